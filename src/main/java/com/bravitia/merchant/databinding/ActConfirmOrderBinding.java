/*
 * Declares the typed view handles and the two bindable variables for the act_confirm_order layout,
 * leaving the binding logic to a concrete subclass. The protected constructor receives every view
 * already located in the inflated tree and stores it in a public final field that callers read
 * after inflating or binding. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.act_confirm_order, and bind attaches to a view of
 * that layout that already exists. Each uses DataBindingUtil's default component unless one is
 * passed. The activity and view-model references live in protected @Bindable fields written only
 * through abstract setters.
 */
package com.bravitia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.fragment.placeorder.ConfirmOrderActivity;
import com.bravitia.merchant.viewmodel.PlaceOrderViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Instances come only from inflate or bind, which select the concrete class registered for the
 * layout id. Because the constructor is protected, nothing else builds one directly.
 */
public abstract class ActConfirmOrderBinding extends ViewDataBinding {
  /**
   * Toolbar view from the actionbarex library. The subclass fills it with the view whose id is
   * abc_toolbar.
   */
  @NonNull
  public final ActionBarCommon abcToolbar;

  /**
   * Editable amount fields with no two-way binding. Their text moves to and from the screen only
   * through these handles, never through a bound variable.
   */
  @NonNull
  public final EditText etHopePrice;

  @NonNull
  public final EditText etRewardPrice;

  @NonNull
  public final EditText etUrgentPrice;

  @NonNull
  public final AppCompatImageView ivAddserviceTips;

  @NonNull
  public final AppCompatImageView ivChangeAuto;

  @NonNull
  public final AppCompatImageView ivQuickOrder;

  /**
   * Row containers tied to no bound expression, so any visibility or content change has to be made
   * through these fields.
   */
  @NonNull
  public final LinearLayout llHopePrice;

  @NonNull
  public final LinearLayout llOnceCount;

  @NonNull
  public final LinearLayout llOrderPrice;

  @NonNull
  public final LinearLayout llPriceAll;

  @NonNull
  public final LinearLayout llPriceCoupon;

  @NonNull
  public final LinearLayout llPriceFast;

  @NonNull
  public final LinearLayout llPriceFreight;

  @NonNull
  public final LinearLayout llPriceTotal;

  @NonNull
  public final LinearLayout llRewardPrice;

  @NonNull
  public final LinearLayout llShangpinZhekou;

  @NonNull
  public final LinearLayout llUrgent;

  @NonNull
  public final LinearLayout llUrgentModify;

  @NonNull
  public final LinearLayout llZhekou;

  /**
   * List of goods. The layout binds no adapter or data to it, so both must be supplied through
   * this field after inflation.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBaojiaTip;

  @NonNull
  public final TextView tvCouponPrice;

  /**
   * Declared as a LinearLayout despite its tv prefix, so callers must treat it as a container, not
   * as a TextView.
   */
  @NonNull
  public final LinearLayout tvCouponSavaTips;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGongjian;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvJiajiTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice40Tip;

  @NonNull
  public final TextView tvPriceAllTitle;

  @NonNull
  public final TextView tvPriceCoupon;

  @NonNull
  public final TextView tvPriceCouponIc;

  @NonNull
  public final TextView tvPriceFast;

  @NonNull
  public final TextView tvPriceFreight;

  @NonNull
  public final TextView tvPriceGoods;

  @NonNull
  public final TextView tvPricePaytotal;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvPriceZhekou;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvShangpinZhekou;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvXuanshangTip;

  @NonNull
  public final TextView tvYikoujiaTip;

  @Bindable
  protected ConfirmOrderActivity mConfirmOrderActivity;

  /**
   * Shares its BR id name, placeOrderViewModel, with other bindings that declare the same
   * variable.
   */
  @Bindable
  protected PlaceOrderViewModel mPlaceOrderViewModel;

  /**
   * Arguments follow the field declaration order, and the subclass must pass each mapped view in
   * exactly this order. _localFieldCount is how many observable fields the subclass tracks.
   */
  protected ActConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, EditText etHopePrice, EditText etRewardPrice,
      EditText etUrgentPrice, AppCompatImageView ivAddserviceTips, AppCompatImageView ivChangeAuto,
      AppCompatImageView ivQuickOrder, LinearLayout llHopePrice, LinearLayout llOnceCount,
      LinearLayout llOrderPrice, LinearLayout llPriceAll, LinearLayout llPriceCoupon,
      LinearLayout llPriceFast, LinearLayout llPriceFreight, LinearLayout llPriceTotal,
      LinearLayout llRewardPrice, LinearLayout llShangpinZhekou, LinearLayout llUrgent,
      LinearLayout llUrgentModify, LinearLayout llZhekou, RecyclerView rvGoods, TextView tvAddress,
      TextView tvBaojiaTip, TextView tvCouponPrice, LinearLayout tvCouponSavaTips,
      TextView tvCouponTips, TextView tvCouponTitle, TextView tvEdit, TextView tvGongjian,
      TextView tvGoodsCount, TextView tvJiajiTips, TextView tvName, TextView tvPhone,
      TextView tvPrice40Tip, TextView tvPriceAllTitle, TextView tvPriceCoupon,
      TextView tvPriceCouponIc, TextView tvPriceFast, TextView tvPriceFreight,
      TextView tvPriceGoods, TextView tvPricePaytotal, TextView tvPriceTotal,
      TextView tvPriceZhekou, TextView tvRewardCount, TextView tvShangpinZhekou, TextView tvSubmit,
      TextView tvTips, TextView tvTips2, TextView tvTotalCount, TextView tvXuanshangTip,
      TextView tvYikoujiaTip) {

    // The super call registers the component and root with the runtime first. The view fields are
    // then assigned once and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.etHopePrice = etHopePrice;
    this.etRewardPrice = etRewardPrice;
    this.etUrgentPrice = etUrgentPrice;
    this.ivAddserviceTips = ivAddserviceTips;
    this.ivChangeAuto = ivChangeAuto;
    this.ivQuickOrder = ivQuickOrder;
    this.llHopePrice = llHopePrice;
    this.llOnceCount = llOnceCount;
    this.llOrderPrice = llOrderPrice;
    this.llPriceAll = llPriceAll;
    this.llPriceCoupon = llPriceCoupon;
    this.llPriceFast = llPriceFast;
    this.llPriceFreight = llPriceFreight;
    this.llPriceTotal = llPriceTotal;
    this.llRewardPrice = llRewardPrice;
    this.llShangpinZhekou = llShangpinZhekou;
    this.llUrgent = llUrgent;
    this.llUrgentModify = llUrgentModify;
    this.llZhekou = llZhekou;
    this.rvGoods = rvGoods;
    this.tvAddress = tvAddress;
    this.tvBaojiaTip = tvBaojiaTip;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponSavaTips = tvCouponSavaTips;
    this.tvCouponTips = tvCouponTips;
    this.tvCouponTitle = tvCouponTitle;
    this.tvEdit = tvEdit;
    this.tvGongjian = tvGongjian;
    this.tvGoodsCount = tvGoodsCount;
    this.tvJiajiTips = tvJiajiTips;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPrice40Tip = tvPrice40Tip;
    this.tvPriceAllTitle = tvPriceAllTitle;
    this.tvPriceCoupon = tvPriceCoupon;
    this.tvPriceCouponIc = tvPriceCouponIc;
    this.tvPriceFast = tvPriceFast;
    this.tvPriceFreight = tvPriceFreight;
    this.tvPriceGoods = tvPriceGoods;
    this.tvPricePaytotal = tvPricePaytotal;
    this.tvPriceTotal = tvPriceTotal;
    this.tvPriceZhekou = tvPriceZhekou;
    this.tvRewardCount = tvRewardCount;
    this.tvShangpinZhekou = tvShangpinZhekou;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTotalCount = tvTotalCount;
    this.tvXuanshangTip = tvXuanshangTip;
    this.tvYikoujiaTip = tvYikoujiaTip;
  }

  /**
   * Implemented by the subclass, which decides whether a new activity marks anything dirty or
   * requests a rebind.
   */
  public abstract void setConfirmOrderActivity(@Nullable ConfirmOrderActivity confirmOrderActivity);

  @Nullable
  public ConfirmOrderActivity getConfirmOrderActivity() {
    // Returns the last value passed to the setter, or null if none was set.
    return mConfirmOrderActivity;
  }

  /**
   * The subclass stores the value. Any rebinding that follows depends on that implementation.
   */
  public abstract void setPlaceOrderViewModel(@Nullable PlaceOrderViewModel placeOrderViewModel);

  @Nullable
  public PlaceOrderViewModel getPlaceOrderViewModel() {
    return mPlaceOrderViewModel;
  }

  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the component installed as DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller adds the view later.
    return ViewDataBinding.<ActConfirmOrderBinding>inflateInternal(inflater, R.layout.act_confirm_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, matching the overload above but with an
    // explicit component.
    return ViewDataBinding.<ActConfirmOrderBinding>inflateInternal(inflater, R.layout.act_confirm_order, null, false, component);
  }

  public static ActConfirmOrderBinding bind(@NonNull View view) {
    // The view must be the root of an act_confirm_order inflation, because the layout id passed
    // down selects which binding class is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id maps to a subclass of this type.
    return (ActConfirmOrderBinding)bind(component, view, R.layout.act_confirm_order);
  }
}
