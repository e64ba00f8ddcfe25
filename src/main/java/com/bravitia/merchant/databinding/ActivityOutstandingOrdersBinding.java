/*
 * Holds typed references to three views of the activity_outstanding_orders layout and the
 * click-handler variable, and offers static factories that inflate or bind that layout through
 * ViewDataBinding. The overloads that take no component pass DataBindingUtil's default component
 * on to the deprecated overloads, and those do the actual inflate or bind. setClick is abstract,
 * so a subclass does the storing and any rebinding. This class keeps the handler in mClick only so
 * that getClick can return it.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.account.OutstandingOrdersActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityOutstandingOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTopCue;

  /**
   * Null until setClick runs. The subclass reads it at tap time, not at bind time, so replacing it
   * changes which handler a later tap reaches.
   */
  @Bindable
  protected OutstandingOrdersActivity.ClickEvent mClick;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The three views must
   * arrive in this parameter order.
   */
  protected ActivityOutstandingOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon abc, RecyclerView rvContent, TextView tvTopCue) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.rvContent = rvContent;
    this.tvTopCue = tvTopCue;
  }

  public abstract void setClick(@Nullable OutstandingOrdersActivity.ClickEvent click);

  @Nullable
  public OutstandingOrdersActivity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityOutstandingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutstandingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.activity_outstanding_orders so that the inflated tree is matched to this
    // binding type. root and attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityOutstandingOrdersBinding>inflateInternal(inflater, R.layout.activity_outstanding_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutstandingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutstandingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivityOutstandingOrdersBinding>inflateInternal(inflater, R.layout.activity_outstanding_orders, null, false, component);
  }

  public static ActivityOutstandingOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutstandingOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from activity_outstanding_orders, because the cast assumes
    // that the binding registered for that layout is this type.
    return (ActivityOutstandingOrdersBinding)bind(component, view, R.layout.activity_outstanding_orders);
  }
}
