/*
 * Declares the typed handle for the activity_cancel_account1 layout: public final references to
 * its action bar, the ivCheck image view and two text views, plus the bindable click-event holder
 * that the concrete subclass wires to view clicks. The static inflate and bind methods create a
 * binding for that layout or attach one to it. The short overloads supply the data binding
 * library's default component and delegate to the deprecated overloads that take an explicit
 * component.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.account.CancelAccount1Activity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityCancelAccount1Binding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvTips1;

  /**
   * The subclass reads this at tap time, so whatever value is current when a view is tapped
   * decides which handler runs. Set it through setClick so the change is flagged and announced.
   */
  @Bindable
  protected CancelAccount1Activity.ClickEvent mClick;

  protected ActivityCancelAccount1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon abc, AppCompatImageView ivCheck, TextView tvAccount,
      TextView tvTips1) {

    // _localFieldCount tells the base class how many observable fields this binding tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivCheck = ivCheck;
    this.tvAccount = tvAccount;
    this.tvTips1 = tvTips1;
  }

  public abstract void setClick(@Nullable CancelAccount1Activity.ClickEvent click);

  @Nullable
  public CancelAccount1Activity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCancelAccount1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccount1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccount1Binding>inflateInternal(inflater, R.layout.activity_cancel_account1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelAccount1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccount1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccount1Binding>inflateInternal(inflater, R.layout.activity_cancel_account1, null, false, component);
  }

  public static ActivityCancelAccount1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccount1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_cancel_account1 layout.
    return (ActivityCancelAccount1Binding)bind(component, view, R.layout.activity_cancel_account1);
  }
}
