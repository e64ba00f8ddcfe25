/*
 * Declares the view fields of the client information layout, which mixes editable inputs, images,
 * row containers and text labels, plus two bindable variables: a ClientInfoActivity and a
 * PlaceOrderViewModel. A subclass passes the located views into the single constructor and
 * implements the two setters; the getters only return the stored references. Static inflate and
 * bind methods produce an instance for R.layout.act_client_info. The overloads that take no
 * component argument delegate to the deprecated ones with DataBindingUtil's default component.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.bravitia.merchant.module.fragment.placeorder.ClientInfoActivity;
import com.bravitia.merchant.viewmodel.PlaceOrderViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Public final fields give callers typed access to each view without lookups, fixed once the
 * constructor runs.
 */
public abstract class ActClientInfoBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abcToolbar;

  /**
   * The et fields are EditText inputs whose text callers read and write directly.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etFloor;

  @NonNull
  public final EditText etLogistics;

  @NonNull
  public final EditText etOrderidFrom;

  @NonNull
  public final EditText etPhoneExtension;

  /**
   * The image views are exposed so callers can attach handlers or change images; this class sets
   * none itself.
   */
  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final AppCompatImageView ivHopeTimeArrow;

  @NonNull
  public final AppCompatImageView ivHopeTimeClean;

  @NonNull
  public final AppCompatImageView ivLogisticsArrow;

  @NonNull
  public final AppCompatImageView ivLogisticsClean;

  @NonNull
  public final AppCompatImageView ivRemark;

  @NonNull
  public final AppCompatImageView ivRemarkArrow;

  @NonNull
  public final AppCompatImageView ivRemarkTips;

  @NonNull
  public final AppCompatImageView ivSpread;

  @NonNull
  public final AppCompatImageView ivVirturlBtn;

  @NonNull
  public final AppCompatImageView ivVirturlQuestion;

  /**
   * The row containers are exposed so callers can show, hide or handle taps on whole rows.
   */
  @NonNull
  public final LinearLayout llElevator;

  @NonNull
  public final LinearLayout llFloor;

  @NonNull
  public final LinearLayout llKehudizhi;

  @NonNull
  public final LinearLayout llLogistics;

  @NonNull
  public final LinearLayout llLogisticsId;

  @NonNull
  public final LinearLayout llOrderContact;

  @NonNull
  public final LinearLayout llOrderFrom;

  @NonNull
  public final LinearLayout llOrderFromContent;

  @NonNull
  public final LinearLayout llRequire;

  @NonNull
  public final LinearLayout llSpread;

  @NonNull
  public final LinearLayout llStick;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final TextView tvBack;

  /**
   * Despite its tv prefix, this field is an EditText, so its text can be edited and read back like
   * the et fields.
   */
  @NonNull
  public final EditText tvCustomer;

  /**
   * Also an EditText, typed the same way as tvCustomer.
   */
  @NonNull
  public final EditText tvCustomerPhone;

  @NonNull
  public final TextView tvHopeTime;

  @NonNull
  public final TextView tvKehudizhi;

  @NonNull
  public final TextView tvLishikehu;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoElevator;

  @NonNull
  public final TextView tvOrderContactor;

  @NonNull
  public final TextView tvOrderFrom;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkService;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvShibiedizhi;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvVirturlTip;

  @NonNull
  public final TextView tvYesElevator;

  @Bindable
  protected ClientInfoActivity mClientInfoActivity;

  /**
   * The view model variable, stored and returned the same way as the activity variable.
   */
  @Bindable
  protected PlaceOrderViewModel mPlaceOrderViewModel;

  /**
   * The parameter order is the contract with subclasses. Many parameters share a type, so passing
   * two views in swapped positions would still compile but wire the wrong fields.
   */
  protected ActClientInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, EditText etAddress, EditText etAddressDetail, EditText etFloor,
      EditText etLogistics, EditText etOrderidFrom, EditText etPhoneExtension,
      AppCompatImageView ivGuide, AppCompatImageView ivHopeTimeArrow,
      AppCompatImageView ivHopeTimeClean, AppCompatImageView ivLogisticsArrow,
      AppCompatImageView ivLogisticsClean, AppCompatImageView ivRemark,
      AppCompatImageView ivRemarkArrow, AppCompatImageView ivRemarkTips,
      AppCompatImageView ivSpread, AppCompatImageView ivVirturlBtn,
      AppCompatImageView ivVirturlQuestion, LinearLayout llElevator, LinearLayout llFloor,
      LinearLayout llKehudizhi, LinearLayout llLogistics, LinearLayout llLogisticsId,
      LinearLayout llOrderContact, LinearLayout llOrderFrom, LinearLayout llOrderFromContent,
      LinearLayout llRequire, LinearLayout llSpread, LinearLayout llStick, RelativeLayout rlRemark,
      TextView tvBack, EditText tvCustomer, EditText tvCustomerPhone, TextView tvHopeTime,
      TextView tvKehudizhi, TextView tvLishikehu, TextView tvLogistics, TextView tvNext,
      TextView tvNoElevator, TextView tvOrderContactor, TextView tvOrderFrom, TextView tvRemark,
      TextView tvRemarkService, TextView tvRequire, TextView tvShibiedizhi, TextView tvSpread,
      TextView tvVirturlTip, TextView tvYesElevator) {

    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.etAddress = etAddress;
    this.etAddressDetail = etAddressDetail;
    this.etFloor = etFloor;
    this.etLogistics = etLogistics;
    this.etOrderidFrom = etOrderidFrom;
    this.etPhoneExtension = etPhoneExtension;
    this.ivGuide = ivGuide;
    this.ivHopeTimeArrow = ivHopeTimeArrow;
    this.ivHopeTimeClean = ivHopeTimeClean;
    this.ivLogisticsArrow = ivLogisticsArrow;
    this.ivLogisticsClean = ivLogisticsClean;
    this.ivRemark = ivRemark;
    this.ivRemarkArrow = ivRemarkArrow;
    this.ivRemarkTips = ivRemarkTips;
    this.ivSpread = ivSpread;
    this.ivVirturlBtn = ivVirturlBtn;
    this.ivVirturlQuestion = ivVirturlQuestion;
    this.llElevator = llElevator;
    this.llFloor = llFloor;
    this.llKehudizhi = llKehudizhi;
    this.llLogistics = llLogistics;
    this.llLogisticsId = llLogisticsId;
    this.llOrderContact = llOrderContact;
    this.llOrderFrom = llOrderFrom;
    this.llOrderFromContent = llOrderFromContent;
    this.llRequire = llRequire;
    this.llSpread = llSpread;
    this.llStick = llStick;
    this.rlRemark = rlRemark;
    this.tvBack = tvBack;
    this.tvCustomer = tvCustomer;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvHopeTime = tvHopeTime;
    this.tvKehudizhi = tvKehudizhi;
    this.tvLishikehu = tvLishikehu;
    this.tvLogistics = tvLogistics;
    this.tvNext = tvNext;
    this.tvNoElevator = tvNoElevator;
    this.tvOrderContactor = tvOrderContactor;
    this.tvOrderFrom = tvOrderFrom;
    this.tvRemark = tvRemark;
    this.tvRemarkService = tvRemarkService;
    this.tvRequire = tvRequire;
    this.tvShibiedizhi = tvShibiedizhi;
    this.tvSpread = tvSpread;
    this.tvVirturlTip = tvVirturlTip;
    this.tvYesElevator = tvYesElevator;
  }

  /**
   * Abstract, so whether setting the activity triggers a rebind depends on the subclass.
   */
  public abstract void setClientInfoActivity(@Nullable ClientInfoActivity clientInfoActivity);

  @Nullable
  public ClientInfoActivity getClientInfoActivity() {
    // Returns null until the subclass setter has stored an activity.
    return mClientInfoActivity;
  }

  /**
   * Abstract for the same reason as setClientInfoActivity.
   */
  public abstract void setPlaceOrderViewModel(@Nullable PlaceOrderViewModel placeOrderViewModel);

  @Nullable
  public PlaceOrderViewModel getPlaceOrderViewModel() {
    // Returns null until a view model has been set.
    return mPlaceOrderViewModel;
  }

  @NonNull
  public static ActClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When root is null, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_client_info and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActClientInfoBinding>inflateInternal(inflater, R.layout.act_client_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the new root view detached until the caller adds it.
    return ViewDataBinding.<ActClientInfoBinding>inflateInternal(inflater, R.layout.act_client_info, null, false, component);
  }

  public static ActClientInfoBinding bind(@NonNull View view) {
    // Binds an already inflated view, which is expected to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActClientInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns the general ViewDataBinding type.
    return (ActClientInfoBinding)bind(component, view, R.layout.act_client_info);
  }
}
