/*
 * Gives typed access to the views of the act_account_safe layout. It also holds two bindable
 * variables, an AccountSaveActivity and an AccountSaveViewModel. The static inflate and bind
 * methods go through ViewDataBinding with R.layout.act_account_safe, which supplies the concrete
 * subclass. That subclass fills the final view fields once in the constructor and implements the
 * abstract setters. The view fields then stay fixed for the binding's life, while the two
 * variables can be set and read at any time.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.account.AccountSaveActivity;
import com.bravitia.merchant.viewmodel.AccountSaveViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final ImageView ivChangePhoneArrow;

  @NonNull
  public final ImageView ivEnterpriseStatus;

  @NonNull
  public final ImageView ivPersonalStatus;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final LinearLayout llIdentifyEnterprise;

  @NonNull
  public final LinearLayout llIdentifyPersonal;

  @NonNull
  public final LinearLayout llLoginPwd;

  @NonNull
  public final LinearLayout llLogoff;

  @NonNull
  public final LinearLayout llPayPwd;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvEnterpriseStatus;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPayPwd;

  @NonNull
  public final TextView tvPersonalStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  /**
   * This field is null until a subclass setter stores an activity, so getAccountSaveActivity may
   * return null.
   */
  @Bindable
  protected AccountSaveActivity mAccountSaveActivity;

  @Bindable
  protected AccountSaveViewModel mAccountSaveViewModel;

  /**
   * Stores each view the subclass already found. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected ActAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, ImageView ivChangePhoneArrow, ImageView ivEnterpriseStatus,
      ImageView ivPersonalStatus, LinearLayout llChangePhone, LinearLayout llIdentifyEnterprise,
      LinearLayout llIdentifyPersonal, LinearLayout llLoginPwd, LinearLayout llLogoff,
      LinearLayout llPayPwd, TextView tvChangePhone, TextView tvEnterpriseStatus,
      TextView tvLoginPwd, TextView tvLogout, TextView tvPayPwd, TextView tvPersonalStatus,
      TextView tvPhone, TextView tvTips) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivChangePhoneArrow = ivChangePhoneArrow;
    this.ivEnterpriseStatus = ivEnterpriseStatus;
    this.ivPersonalStatus = ivPersonalStatus;
    this.llChangePhone = llChangePhone;
    this.llIdentifyEnterprise = llIdentifyEnterprise;
    this.llIdentifyPersonal = llIdentifyPersonal;
    this.llLoginPwd = llLoginPwd;
    this.llLogoff = llLogoff;
    this.llPayPwd = llPayPwd;
    this.tvChangePhone = tvChangePhone;
    this.tvEnterpriseStatus = tvEnterpriseStatus;
    this.tvLoginPwd = tvLoginPwd;
    this.tvLogout = tvLogout;
    this.tvPayPwd = tvPayPwd;
    this.tvPersonalStatus = tvPersonalStatus;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
  }

  public abstract void setAccountSaveActivity(@Nullable AccountSaveActivity accountSaveActivity);

  @Nullable
  public AccountSaveActivity getAccountSaveActivity() {
    return mAccountSaveActivity;
  }

  public abstract void setAccountSaveViewModel(@Nullable AccountSaveViewModel accountSaveViewModel);

  @Nullable
  public AccountSaveViewModel getAccountSaveViewModel() {
    return mAccountSaveViewModel;
  }

  /**
   * Delegates to the four-argument form with the default DataBindingComponent. With attachToRoot
   * true, the inflated views are added to root.
   */
  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_account_safe and returns its binding. When attachToRoot is false, root
    // still supplies the layout params of the inflated view.
    return ViewDataBinding.<ActAccountSafeBinding>inflateInternal(inflater, R.layout.act_account_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the views are not attached and take no layout params from a
    // parent, so the caller must add the returned root itself.
    return ViewDataBinding.<ActAccountSafeBinding>inflateInternal(inflater, R.layout.act_account_safe, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view passed should be the root of an
   * act_account_safe layout.
   */
  public static ActAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, the view and the layout id to ViewDataBinding and casts the result to
    // this type.
    return (ActAccountSafeBinding)bind(component, view, R.layout.act_account_safe);
  }
}
