/*
 * Gives typed access to the views of the act_certificate_enterprise layout. It also holds two
 * bindable variables: a CertificationViewModel, exposed as enterpriseCertificateViewModel, and an
 * EnterpriseCertificationActivity. The concrete binding, reached through ViewDataBinding with
 * R.layout.act_certificate_enterprise, finds 27 views and passes them to the constructor, which
 * stores each in a final field. The containers for the content, pass, fail and manual-review
 * states are all held at the same time, and nothing here changes their visibility.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.certification.EnterpriseCertificationActivity;
import com.bravitia.merchant.viewmodel.CertificationViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActCertificateEnterpriseBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final AppCompatImageView aivEnterprise;

  @NonNull
  public final AppCompatImageView aivEnterpriseCover;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout llBusinessInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentFail;

  @NonNull
  public final LinearLayout llContentPass;

  @NonNull
  public final LinearLayout llEnterprise;

  @NonNull
  public final LinearLayout llManualReview;

  @NonNull
  public final LinearLayout llManualReviewFail;

  @NonNull
  public final LinearLayout llManualReviewIng;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNamePass;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvManualReview;

  @NonNull
  public final TextView tvManualReviewFailReason;

  @NonNull
  public final TextView tvMustInput;

  @NonNull
  public final TextView tvRepresentative;

  @NonNull
  public final TextView tvRepresentativePass;

  @NonNull
  public final TextView tvResubmit;

  @NonNull
  public final TextView tvShowCamera;

  @NonNull
  public final TextView tvSocialCode;

  @NonNull
  public final TextView tvSocialCodePass;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * The property name and its type differ: the property is enterpriseCertificateViewModel, but it
   * holds a CertificationViewModel. It is null until the subclass setter stores one.
   */
  @Bindable
  protected CertificationViewModel mEnterpriseCertificateViewModel;

  /**
   * Null until setEnterpriseCertificationActivity stores an activity. The getter returns the field
   * as it is.
   */
  @Bindable
  protected EnterpriseCertificationActivity mEnterpriseCertificationActivity;

  /**
   * A subclass must pass the views in exactly this parameter order. Many parameters share a type,
   * so swapping two TextViews such as tvCompanyName and tvCompanyNamePass would still compile but
   * would store the wrong view in each field.
   */
  protected ActCertificateEnterpriseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon abcToolbar, AppCompatImageView aivEnterprise,
      AppCompatImageView aivEnterpriseCover, LinearLayout bottom, LinearLayout llBusinessInfo,
      LinearLayout llContent, LinearLayout llContentFail, LinearLayout llContentPass,
      LinearLayout llEnterprise, LinearLayout llManualReview, LinearLayout llManualReviewFail,
      LinearLayout llManualReviewIng, TextView tvBack, TextView tvCompanyName,
      TextView tvCompanyNamePass, TextView tvContent, TextView tvManualReview,
      TextView tvManualReviewFailReason, TextView tvMustInput, TextView tvRepresentative,
      TextView tvRepresentativePass, TextView tvResubmit, TextView tvShowCamera,
      TextView tvSocialCode, TextView tvSocialCodePass, TextView tvSubmit, TextView tvTips) {

    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.aivEnterprise = aivEnterprise;
    this.aivEnterpriseCover = aivEnterpriseCover;
    this.bottom = bottom;
    this.llBusinessInfo = llBusinessInfo;
    this.llContent = llContent;
    this.llContentFail = llContentFail;
    this.llContentPass = llContentPass;
    this.llEnterprise = llEnterprise;
    this.llManualReview = llManualReview;
    this.llManualReviewFail = llManualReviewFail;
    this.llManualReviewIng = llManualReviewIng;
    this.tvBack = tvBack;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNamePass = tvCompanyNamePass;
    this.tvContent = tvContent;
    this.tvManualReview = tvManualReview;
    this.tvManualReviewFailReason = tvManualReviewFailReason;
    this.tvMustInput = tvMustInput;
    this.tvRepresentative = tvRepresentative;
    this.tvRepresentativePass = tvRepresentativePass;
    this.tvResubmit = tvResubmit;
    this.tvShowCamera = tvShowCamera;
    this.tvSocialCode = tvSocialCode;
    this.tvSocialCodePass = tvSocialCodePass;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  /**
   * The getter reads the protected field directly, so it returns whatever the subclass setter
   * stored, or null.
   */
  public abstract void setEnterpriseCertificateViewModel(@Nullable CertificationViewModel enterpriseCertificateViewModel);

  @Nullable
  public CertificationViewModel getEnterpriseCertificateViewModel() {
    return mEnterpriseCertificateViewModel;
  }

  public abstract void setEnterpriseCertificationActivity(@Nullable EnterpriseCertificationActivity enterpriseCertificationActivity);

  @Nullable
  public EnterpriseCertificationActivity getEnterpriseCertificationActivity() {
    return mEnterpriseCertificationActivity;
  }

  @NonNull
  public static ActCertificateEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. With attachToRoot true, the views are added
    // to root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCertificateEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_certificate_enterprise and returns its binding, typed
    // by the explicit type argument.
    return ViewDataBinding.<ActCertificateEnterpriseBinding>inflateInternal(inflater, R.layout.act_certificate_enterprise, root, attachToRoot, component);
  }

  @NonNull
  public static ActCertificateEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCertificateEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent and no layout params taken from a parent, so the caller must
    // add it to a view tree.
    return ViewDataBinding.<ActCertificateEnterpriseBinding>inflateInternal(inflater, R.layout.act_certificate_enterprise, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout, using the default component.
   */
  public static ActCertificateEnterpriseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCertificateEnterpriseBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, the view and the layout id to ViewDataBinding and casts the result to
    // this type.
    return (ActCertificateEnterpriseBinding)bind(component, view, R.layout.act_certificate_enterprise);
  }
}
