/*
 * Gives typed access to the act_add_goods layout, whose only exposed view is the ActionBarCommon
 * abc, and holds no bindable variables. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.act_add_goods. The concrete subclass passes the action bar into
 * the constructor, which stores it once.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActAddGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  protected ActAddGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
  }

  @NonNull
  public static ActAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true, the inflated views are added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAddGoodsBinding>inflateInternal(inflater, R.layout.act_add_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the inflated root unattached, so the caller must add it to
    // a view tree.
    return ViewDataBinding.<ActAddGoodsBinding>inflateInternal(inflater, R.layout.act_add_goods, null, false, component);
  }

  /**
   * The view should be the root of an inflated act_add_goods layout.
   */
  public static ActAddGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAddGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActAddGoodsBinding)bind(component, view, R.layout.act_add_goods);
  }
}
