/*
 * Binds the act_income layout to a typed object with fields for 32 of its views: an
 * ActionBarCommon, three AppCompatImageViews, five LinearLayouts, fifteen TextViews, five plain
 * Views, a MultiStateView, a SmartRefreshLayout and a RecyclerView. The four inflate overloads all
 * end in inflateInternal with R.layout.act_income, and the two bind overloads end in the library's
 * bind with that id. Callers therefore work through named fields instead of findViewById.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActIncomeBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivFavourableTips;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llIn;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTodayTitle;

  /**
   * Held as its concrete MultiStateView type, so its own state methods can be called without a
   * cast.
   */
  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rv;

  /**
   * Kept as SmartRefreshLayout rather than View, so refresh and load listeners can be set on it
   * directly.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Typed only as View, so only View's own methods are reachable without a cast; tabIncome, vAll,
   * vIn and vOut are typed the same way.
   */
  @NonNull
  public final View tabFavourable;

  @NonNull
  public final View tabIncome;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvLastMoney;

  @NonNull
  public final TextView tvLastMoneyTitle;

  @NonNull
  public final TextView tvMonthLast;

  @NonNull
  public final TextView tvMonthLastTitle;

  @NonNull
  public final TextView tvMonthThis;

  @NonNull
  public final TextView tvMonthThisTitle;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayTitle;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeekTitle;

  @NonNull
  public final View vAll;

  @NonNull
  public final View vIn;

  @NonNull
  public final View vOut;

  protected ActIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, AppCompatImageView ivArrow, AppCompatImageView ivFavourableTips,
      AppCompatImageView ivTips, LinearLayout llAll, LinearLayout llIn, LinearLayout llOut,
      LinearLayout llTime, LinearLayout llTodayTitle, MultiStateView msv, RecyclerView rv,
      SmartRefreshLayout srl, View tabFavourable, View tabIncome, TextView title, TextView tvAll, TextView tvIn,
      TextView tvLastMoney, TextView tvLastMoneyTitle, TextView tvMonthLast,
      TextView tvMonthLastTitle, TextView tvMonthThis, TextView tvMonthThisTitle, TextView tvOut,
      TextView tvTime, TextView tvToday, TextView tvTodayTitle, TextView tvWeek,
      TextView tvWeekTitle, View vAll, View vIn, View vOut) {

    // Parameters follow the alphabetical order of the field names, and a subclass must pass each
    // view in its matching position. Many neighbours share a type, such as the fifteen TextViews
    // from title to tvWeekTitle, so swapping two of them would still compile and leave both fields
    // pointing at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivArrow = ivArrow;
    this.ivFavourableTips = ivFavourableTips;
    this.ivTips = ivTips;
    this.llAll = llAll;
    this.llIn = llIn;
    this.llOut = llOut;
    this.llTime = llTime;
    this.llTodayTitle = llTodayTitle;
    this.msv = msv;
    this.rv = rv;
    this.srl = srl;
    this.tabFavourable = tabFavourable;
    this.tabIncome = tabIncome;
    this.title = title;
    this.tvAll = tvAll;
    this.tvIn = tvIn;
    this.tvLastMoney = tvLastMoney;
    this.tvLastMoneyTitle = tvLastMoneyTitle;
    this.tvMonthLast = tvMonthLast;
    this.tvMonthLastTitle = tvMonthLastTitle;
    this.tvMonthThis = tvMonthThis;
    this.tvMonthThisTitle = tvMonthThisTitle;
    this.tvOut = tvOut;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
    this.tvTodayTitle = tvTodayTitle;
    this.tvWeek = tvWeek;
    this.tvWeekTitle = tvWeekTitle;
    this.vAll = vAll;
    this.vIn = vIn;
    // Each field is assigned exactly once here and, being final, keeps that view for the binding's
    // lifetime.
    this.vOut = vOut;
  }

  @NonNull
  public static ActIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; it takes an explicit component, which the three-argument form fills with
    // the default.
    return ViewDataBinding.<ActIncomeBinding>inflateInternal(inflater, R.layout.act_income, root, attachToRoot, component);
  }

  @NonNull
  public static ActIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the caller is responsible for adding the
    // root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other overloads; only the parent and attach flag are fixed here.
    return ViewDataBinding.<ActIncomeBinding>inflateInternal(inflater, R.layout.act_income, null, false, component);
  }

  public static ActIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an act_income layout.
    return (ActIncomeBinding)bind(component, view, R.layout.act_income);
  }
}
