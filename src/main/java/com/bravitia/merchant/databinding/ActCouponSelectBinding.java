/*
 * Gives typed access to the act_coupon_select layout by holding its action bar, list and OK text
 * view as public final fields. Static factories either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument reads
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, so every
 * creation path ends in inflateInternal or bind with the same layout id. A concrete subclass
 * locates the three views and hands them up through the constructor.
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

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActCouponSelectBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOk;

  /**
   * The views arrive already located. The constructor stores them only after the superclass has
   * recorded the root and the number of observed fields.
   */
  protected ActCouponSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, RecyclerView rv, TextView tvOk) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.rv = rv;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the layout's top-level size parameters be
    // resolved against root without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCouponSelectBinding>inflateInternal(inflater, R.layout.act_coupon_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated view stays detached, and the layout parameters of its top
    // element have no parent to be applied against.
    return ViewDataBinding.<ActCouponSelectBinding>inflateInternal(inflater, R.layout.act_coupon_select, null, false, component);
  }

  public static ActCouponSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCouponSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result of the base bind call is cast to this type.
    return (ActCouponSelectBinding)bind(component, view, R.layout.act_coupon_select);
  }
}
