/*
 * Gives typed access to the views of the dialog_income_time_picker layout, among them six
 * WheelView fields, a TagFlowLayout, a cancel image and a confirm text. There is no bindable
 * variable, so the binding carries only view references; listeners and data are set on these
 * fields from outside. Instances come from the inflate or bind factories, and the constructor just
 * stores the views that DialogIncomeTimePickerBindingImpl hands it.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.bravitia.merchant.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class DialogIncomeTimePickerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView aivCancel;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout llChooseDate;

  @NonNull
  public final LinearLayout llInMonth;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final LinearLayout monthPicker;

  /**
   * Also the layout's root view: the subclass fills it from slot 0 of the binding array and clears
   * its tag.
   */
  @NonNull
  public final RelativeLayout rootTimePicker;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TagFlowLayout tflChooseDate;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInMonth;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vChooseDate;

  @NonNull
  public final View vInMonth;

  @NonNull
  public final WheelView year;

  /**
   * The eighteen view arguments are stored in parameter order. Swapping two arguments of the same
   * type, such as two WheelViews, would still compile but would point fields at the wrong views.
   */
  protected DialogIncomeTimePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView aivCancel, WheelView day, WheelView hour,
      LinearLayout llChooseDate, LinearLayout llInMonth, RelativeLayout llTop, WheelView min,
      WheelView month, LinearLayout monthPicker, RelativeLayout rootTimePicker, WheelView second,
      TagFlowLayout tflChooseDate, TextView tvChooseDate, TextView tvConfirm, TextView tvInMonth,
      View vChooseDate, View vInMonth, WheelView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivCancel = aivCancel;
    this.day = day;
    this.hour = hour;
    this.llChooseDate = llChooseDate;
    this.llInMonth = llInMonth;
    this.llTop = llTop;
    this.min = min;
    this.month = month;
    this.monthPicker = monthPicker;
    this.rootTimePicker = rootTimePicker;
    this.second = second;
    this.tflChooseDate = tflChooseDate;
    this.tvChooseDate = tvChooseDate;
    this.tvConfirm = tvConfirm;
    this.tvInMonth = tvInMonth;
    this.vChooseDate = vChooseDate;
    this.vInMonth = vInMonth;
    this.year = year;
  }

  @NonNull
  public static DialogIncomeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIncomeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the dialog view is returned
    // unattached.
    return ViewDataBinding.<DialogIncomeTimePickerBinding>inflateInternal(inflater, R.layout.dialog_income_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIncomeTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIncomeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIncomeTimePickerBinding>inflateInternal(inflater, R.layout.dialog_income_time_picker, null, false, component);
  }

  public static DialogIncomeTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIncomeTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_income_time_picker, and the result is cast to this type.
    return (DialogIncomeTimePickerBinding)bind(component, view, R.layout.dialog_income_time_picker);
  }
}
