/*
 * Exposes the RecyclerView rv and the TextView tvCancel of the dialog_new_bottom_sheet layout, and
 * provides static factories that inflate or bind that layout. It declares no binding variables, so
 * callers use it only as a typed holder of views. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads, and those call ViewDataBinding
 * with the layout id.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;

public abstract class DialogNewBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount is the number of observable fields tracked. rv must come before tvCancel.
   */
  protected DialogNewBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvCancel) {

    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_new_bottom_sheet. With attachToRoot false, a non-null root only supplies
    // layout params.
    return ViewDataBinding.<DialogNewBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_new_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the returned root gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<DialogNewBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_new_bottom_sheet, null, false, component);
  }

  public static DialogNewBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from dialog_new_bottom_sheet, since the cast assumes this
    // binding type is registered for that layout.
    return (DialogNewBottomSheetBinding)bind(component, view, R.layout.dialog_new_bottom_sheet);
  }
}
