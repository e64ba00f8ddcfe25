/*
 * Declares the typed handle for the activity_cancel_account2 layout. It holds public final
 * references to the action bar, the etOtherReasons EditText, five image views iv1 to iv5, three
 * LinearLayouts, the rvCannot RecyclerView and the tvLimit TextView, plus the bindable click-event
 * holder. The static inflate and bind overloads create a binding for that layout or attach one to
 * it; the short forms fill in the default component and delegate to the deprecated forms that take
 * one explicitly.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.account.CancelAccount2Activity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityCancelAccount2Binding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etOtherReasons;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final AppCompatImageView iv4;

  @NonNull
  public final AppCompatImageView iv5;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final RecyclerView rvCannot;

  @NonNull
  public final TextView tvLimit;

  /**
   * Holds the handler the subclass calls on every tap. It is read when the tap happens, so
   * swapping it through setClick takes effect on the next click.
   */
  @Bindable
  protected CancelAccount2Activity.ClickEvent mClick;

  protected ActivityCancelAccount2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon abc, EditText etOtherReasons, AppCompatImageView iv1,
      AppCompatImageView iv2, AppCompatImageView iv3, AppCompatImageView iv4,
      AppCompatImageView iv5, LinearLayout llEdit, LinearLayout llNo, LinearLayout llYes,
      RecyclerView rvCannot, TextView tvLimit) {

    // Passes the observable-field count to the base class before the view fields are assigned; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etOtherReasons = etOtherReasons;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.llEdit = llEdit;
    this.llNo = llNo;
    this.llYes = llYes;
    this.rvCannot = rvCannot;
    this.tvLimit = tvLimit;
  }

  public abstract void setClick(@Nullable CancelAccount2Activity.ClickEvent click);

  @Nullable
  public CancelAccount2Activity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCancelAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccount2Binding>inflateInternal(inflater, R.layout.activity_cancel_account2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, for the caller to
    // place.
    return ViewDataBinding.<ActivityCancelAccount2Binding>inflateInternal(inflater, R.layout.activity_cancel_account2, null, false, component);
  }

  public static ActivityCancelAccount2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccount2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_cancel_account2 layout.
    return (ActivityCancelAccount2Binding)bind(component, view, R.layout.activity_cancel_account2);
  }
}
