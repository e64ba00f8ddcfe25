/*
 * Declares the typed handle for the activity_cancel_account3 layout: public final references to
 * the action bar, the etCode EditText, the tvGetCode text and the tvPhoneTip text, plus the
 * bindable click-event holder. The static inflate and bind overloads create a binding for that
 * layout or attach one to it. The short forms pass the default component to the deprecated forms
 * that take one explicitly.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.account.CancelAccount3Activity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityCancelAccount3Binding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneTip;

  /**
   * The subclass's setClick stores this and each tap reads it, so it may be null until set; in
   * that case taps do nothing.
   */
  @Bindable
  protected CancelAccount3Activity.ClickEvent mClick;

  protected ActivityCancelAccount3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon abc, EditText etCode, TextView tvGetCode,
      TextView tvPhoneTip) {

    // Passes the observable-field count first; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.tvPhoneTip = tvPhoneTip;
  }

  public abstract void setClick(@Nullable CancelAccount3Activity.ClickEvent click);

  @Nullable
  public CancelAccount3Activity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCancelAccount3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set a component get the
    // library-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccount3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccount3Binding>inflateInternal(inflater, R.layout.activity_cancel_account3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelAccount3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccount3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached.
    return ViewDataBinding.<ActivityCancelAccount3Binding>inflateInternal(inflater, R.layout.activity_cancel_account3, null, false, component);
  }

  public static ActivityCancelAccount3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccount3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_cancel_account3 layout.
    return (ActivityCancelAccount3Binding)bind(component, view, R.layout.activity_cancel_account3);
  }
}
