/*
 * Declares the view fields and two bindable variables for the personal certification layout, and
 * offers static factories that inflate or bind that layout. A subclass passes the located views
 * into the constructor and implements the two setters; the getters return whatever those setters
 * last stored. Each factory that takes no component argument forwards to its deprecated overload
 * with DataBindingUtil's default component. Those overloads call ViewDataBinding with
 * R.layout.act_certificate_personal.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.certification.PersonalCertificationActivity;
import com.bravitia.merchant.viewmodel.CertificationViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Abstract, so the factories below return a concrete subclass instance that ViewDataBinding
 * creates for the layout id.
 */
public abstract class ActCertificatePersonalBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final AppCompatImageView aivNegative;

  @NonNull
  public final AppCompatImageView aivNegativeCover;

  @NonNull
  public final AppCompatImageView aivPositive;

  @NonNull
  public final AppCompatImageView aivPositiveCover;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentFail;

  @NonNull
  public final LinearLayout llContentPass;

  @NonNull
  public final LinearLayout llIdCardInfo;

  @NonNull
  public final RelativeLayout rlNegative;

  @NonNull
  public final RelativeLayout rlPositive;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIdCardName;

  @NonNull
  public final TextView tvIdCardNo;

  @NonNull
  public final TextView tvIdNamePass;

  @NonNull
  public final TextView tvIdNoPass;

  @NonNull
  public final TextView tvLeftTips;

  @NonNull
  public final TextView tvMustInput;

  @NonNull
  public final TextView tvResubmit;

  @NonNull
  public final TextView tvRightTips;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected CertificationViewModel mPersonalCertificateViewModel;

  @Bindable
  protected PersonalCertificationActivity mPersonalCertificationActivity;

  protected ActCertificatePersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon abcToolbar, AppCompatImageView aivNegative,
      AppCompatImageView aivNegativeCover, AppCompatImageView aivPositive,
      AppCompatImageView aivPositiveCover, LinearLayout llContent, LinearLayout llContentFail,
      LinearLayout llContentPass, LinearLayout llIdCardInfo, RelativeLayout rlNegative,
      RelativeLayout rlPositive, TextView tvBack, TextView tvContent, TextView tvIdCardName,
      TextView tvIdCardNo, TextView tvIdNamePass, TextView tvIdNoPass, TextView tvLeftTips,
      TextView tvMustInput, TextView tvResubmit, TextView tvRightTips, TextView tvSubmit) {

    // _localFieldCount tells the base class how many observable fields the subclass may register;
    // each view reference below is fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.aivNegative = aivNegative;
    this.aivNegativeCover = aivNegativeCover;
    this.aivPositive = aivPositive;
    this.aivPositiveCover = aivPositiveCover;
    this.llContent = llContent;
    this.llContentFail = llContentFail;
    this.llContentPass = llContentPass;
    this.llIdCardInfo = llIdCardInfo;
    this.rlNegative = rlNegative;
    this.rlPositive = rlPositive;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvIdCardName = tvIdCardName;
    this.tvIdCardNo = tvIdCardNo;
    this.tvIdNamePass = tvIdNamePass;
    this.tvIdNoPass = tvIdNoPass;
    this.tvLeftTips = tvLeftTips;
    this.tvMustInput = tvMustInput;
    this.tvResubmit = tvResubmit;
    this.tvRightTips = tvRightTips;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Abstract, so the subclass decides whether storing a new value also marks the binding dirty or
   * schedules a rebind.
   */
  public abstract void setPersonalCertificateViewModel(@Nullable CertificationViewModel personalCertificateViewModel);

  @Nullable
  public CertificationViewModel getPersonalCertificateViewModel() {
    // Returns null until a setter has stored a value.
    return mPersonalCertificateViewModel;
  }

  public abstract void setPersonalCertificationActivity(@Nullable PersonalCertificationActivity personalCertificationActivity);

  @Nullable
  public PersonalCertificationActivity getPersonalCertificationActivity() {
    return mPersonalCertificationActivity;
  }

  @NonNull
  public static ActCertificatePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot only has an effect when a parent is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCertificatePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_certificate_personal and returns the binding created
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<ActCertificatePersonalBinding>inflateInternal(inflater, R.layout.act_certificate_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActCertificatePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated view is not attached anywhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCertificatePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the new root view detached.
    return ViewDataBinding.<ActCertificatePersonalBinding>inflateInternal(inflater, R.layout.act_certificate_personal, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to be the root of this layout.
   */
  public static ActCertificatePersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCertificatePersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns the general ViewDataBinding type.
    return (ActCertificatePersonalBinding)bind(component, view, R.layout.act_certificate_personal);
  }
}
