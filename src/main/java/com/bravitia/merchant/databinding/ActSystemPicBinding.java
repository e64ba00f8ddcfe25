/*
 * Wraps the act_system_pic layout in a typed Android data binding that exposes its ActionBarCommon
 * as abc. Either inflate a fresh tree with one of the inflate overloads or attach to an inflated
 * one with bind. The short overloads supply DataBindingUtil.getDefaultComponent() and forward to
 * the long ones.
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

public abstract class ActSystemPicBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  /**
   * abc must be the view found for the abc id; the subclass takes it from slot 1 of its binding
   * array.
   */
  protected ActSystemPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
  }

  @NonNull
  public static ActSystemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSystemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSystemPicBinding>inflateInternal(inflater, R.layout.act_system_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ActSystemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSystemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSystemPicBinding>inflateInternal(inflater, R.layout.act_system_pic, null, false, component);
  }

  public static ActSystemPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSystemPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the binding up by this layout id and the view's tag, so view is expected
    // to be the root of an act_system_pic tree.
    return (ActSystemPicBinding)bind(component, view, R.layout.act_system_pic);
  }
}
