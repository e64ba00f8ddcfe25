/*
 * Declares typed handles for the act_coupon_center layout: a toolbar, a three-tab strip with text
 * and indicator views, a rule area, two RecyclerViews, and a refresh layout inside a multi-state
 * container. There are no binding variables, so the base class only stores views. The static
 * inflate and bind methods create or attach the concrete subclass through the data binding runtime
 * using this layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Instances come only from the static factories, which select the concrete class registered for
 * R.layout.act_coupon_center.
 */
public abstract class ActCouponCenterBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  /**
   * Container from the multi-state view library. Which of its states is shown is controlled only
   * through this field.
   */
  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RelativeLayout rltRule;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvUnreceived;

  /**
   * Pull-to-refresh wrapper. Refresh and load callbacks must be attached through this field, since
   * the layout binds nothing to it.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * Plain Views with no text, paired with each tab's LinearLayout and TextView.
   */
  @NonNull
  public final View vTab1;

  @NonNull
  public final View vTab2;

  @NonNull
  public final View vTab3;

  /**
   * Arguments follow field declaration order, and the subclass must map each slot to the matching
   * parameter.
   */
  protected ActCouponCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, LinearLayout llTab, LinearLayout llTab1, LinearLayout llTab2,
      LinearLayout llTab3, MultiStateView msv, RelativeLayout rltRule, RecyclerView rv,
      RecyclerView rvUnreceived, SmartRefreshLayout srl, TextView tvTab1, TextView tvTab2,
      TextView tvTab3, View vTab1, View vTab2, View vTab3) {

    // Registers the component and root with the runtime before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.llTab = llTab;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.msv = msv;
    this.rltRule = rltRule;
    this.rv = rv;
    this.rvUnreceived = rvUnreceived;
    this.srl = srl;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
    this.vTab3 = vTab3;
  }

  @NonNull
  public static ActCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated tree is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCouponCenterBinding>inflateInternal(inflater, R.layout.act_coupon_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCouponCenterBinding>inflateInternal(inflater, R.layout.act_coupon_center, null, false, component);
  }

  public static ActCouponCenterBinding bind(@NonNull View view) {
    // Expects the root view of an act_coupon_center inflation, because that layout id chooses the
    // binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCouponCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActCouponCenterBinding)bind(component, view, R.layout.act_coupon_center);
  }
}
