/*
 * Gives typed, final access to the four id-bearing views of the act_order_mark_setting layout,
 * plus static factories for it. The inflate overloads all funnel into inflateInternal with that
 * one layout resource, filling in the default binding component when the caller gives none. bind
 * wraps a view tree that already exists instead of inflating a new one.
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

import com.kennyc.view.MultiStateView;
import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderMarkSettingBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  /**
   * Parameters follow alphabetical order of field name, and a subclass must keep that order when
   * it passes its views.
   */
  protected ActOrderMarkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, MultiStateView msv, RecyclerView rv, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.msv = msv;
    this.rv = rv;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ActOrderMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the view is not added to root, which then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActOrderMarkSettingBinding>inflateInternal(inflater, R.layout.act_order_mark_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderMarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null parent with attachToRoot false.
    return ViewDataBinding.<ActOrderMarkSettingBinding>inflateInternal(inflater, R.layout.act_order_mark_setting, null, false, component);
  }

  public static ActOrderMarkSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderMarkSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an act_order_mark_setting layout and casts what the lookup returns.
    return (ActOrderMarkSettingBinding)bind(component, view, R.layout.act_order_mark_setting);
  }
}
