/*
 * Gives typed access to the act_xuanzewuliugongsi layout through Android data binding and exposes
 * its ActionBarCommon as abc. New trees come from the inflate overloads and existing ones from
 * bind. Every overload without a component argument forwards DataBindingUtil.getDefaultComponent()
 * to the overload that takes one.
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

public abstract class ActXuanzewuliugongsiBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  /**
   * Subclasses pass the abc view they mapped and the number of observable fields the base class
   * should track.
   */
  protected ActXuanzewuliugongsiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
  }

  @NonNull
  public static ActXuanzewuliugongsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActXuanzewuliugongsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActXuanzewuliugongsiBinding>inflateInternal(inflater, R.layout.act_xuanzewuliugongsi, root, attachToRoot, component);
  }

  @NonNull
  public static ActXuanzewuliugongsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActXuanzewuliugongsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached, so the caller decides where it
    // goes.
    return ViewDataBinding.<ActXuanzewuliugongsiBinding>inflateInternal(inflater, R.layout.act_xuanzewuliugongsi, null, false, component);
  }

  public static ActXuanzewuliugongsiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActXuanzewuliugongsiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActXuanzewuliugongsiBinding)bind(component, view, R.layout.act_xuanzewuliugongsi);
  }
}
