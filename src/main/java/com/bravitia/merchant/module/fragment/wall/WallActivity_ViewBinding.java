/*
 * Binds WallActivity's annotated fields to views in a layout and routes their clicks to
 * onViewClicked, in the form ButterKnife uses. The constructor looks up every required view and
 * assigns it to the target's field. It also attaches a debouncing click listener to each clickable
 * view and keeps that view in its own field. unbind later clears the target's fields and those
 * listeners, and it may run only once.
 */
package com.bravitia.merchant.module.fragment.wall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

public class WallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private WallActivity target;

  /**
   * Held so unbind can detach the listener. Only views with a click handler get a field like this.
   */
  private View llCouponView;

  private View llCompensationView;

  private View linShouzhimingxiView;

  private View linZhanghumingxiView;

  private View llPaySettingView;

  private View linZhanghuchongzhiView;

  /**
   * lin_yuertixian has no field on WallActivity, so this is its only reference.
   */
  private View linYuertixianView;

  public WallActivity_ViewBinding(WallActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WallActivity_ViewBinding(final WallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or is of another type. The quoted
    // text names the field in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    target.aiv_coupon = Utils.findRequiredViewAsType(source, R.id.aiv_coupon, "field 'aiv_coupon'", AppCompatImageView.class);
    // Bound as a plain View, so no type check is made.
    target.vRed = Utils.findRequiredView(source, R.id.v_youhuiquan_red, "field 'vRed'");
    target.v_compensation = Utils.findRequiredView(source, R.id.v_compensation, "field 'v_compensation'");
    View view;
    // Fetched once as a View and cast separately, so the field and the listener holder are the
    // same instance.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onViewClicked'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    llCouponView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all such listeners and
    // re-enables it on the next main-thread post. A burst of taps on any of these views therefore
    // yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compensation, "field 'll_compensation' and method 'onViewClicked'");
    target.ll_compensation = Utils.castView(view, R.id.ll_compensation, "field 'll_compensation'", LinearLayout.class);
    llCompensationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_compensation_num = Utils.findRequiredViewAsType(source, R.id.tv_compensation_num, "field 'tv_compensation_num'", TextView.class);
    target.tv_take_count = Utils.findRequiredViewAsType(source, R.id.tv_take_count, "field 'tv_take_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_shouzhimingxi, "field 'lin_shouzhimingxi' and method 'onViewClicked'");
    target.lin_shouzhimingxi = Utils.castView(view, R.id.lin_shouzhimingxi, "field 'lin_shouzhimingxi'", LinearLayout.class);
    linShouzhimingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_zhanghumingxi, "field 'lin_zhanghumingxi' and method 'onViewClicked'");
    target.lin_zhanghumingxi = Utils.castView(view, R.id.lin_zhanghumingxi, "field 'lin_zhanghumingxi'", LinearLayout.class);
    linZhanghumingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_setting, "field 'll_pay_setting' and method 'onViewClicked'");
    target.ll_pay_setting = Utils.castView(view, R.id.ll_pay_setting, "field 'll_pay_setting'", LinearLayout.class);
    llPaySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhanghuchongzhi, "field 'lin_zhanghuchongzhi' and method 'onViewClicked'");
    // Cast to TextView to match the field's declared type.
    target.lin_zhanghuchongzhi = Utils.castView(view, R.id.lin_zhanghuchongzhi, "field 'lin_zhanghuchongzhi'", TextView.class);
    linZhanghuchongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here; the description names just the method.
    view = Utils.findRequiredView(source, R.id.lin_yuertixian, "method 'onViewClicked'");
    linYuertixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WallActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views; any code that reads these fields afterwards sees null.
    target.srl = null;
    target.tv_qian = null;
    target.tv_coupon_num = null;
    target.aiv_coupon = null;
    target.vRed = null;
    target.v_compensation = null;
    target.ll_coupon = null;
    target.ll_compensation = null;
    target.tv_compensation_num = null;
    target.tv_take_count = null;
    target.lin_shouzhimingxi = null;
    target.ll_button = null;
    target.ll_money = null;
    target.lin_zhanghumingxi = null;
    target.ll_pay_setting = null;
    target.lin_zhanghuchongzhi = null;

    // Detaching the listeners stops taps from calling into the target after unbind.
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llCompensationView.setOnClickListener(null);
    llCompensationView = null;
    linShouzhimingxiView.setOnClickListener(null);
    linShouzhimingxiView = null;
    linZhanghumingxiView.setOnClickListener(null);
    linZhanghumingxiView = null;
    llPaySettingView.setOnClickListener(null);
    llPaySettingView = null;
    linZhanghuchongzhiView.setOnClickListener(null);
    linZhanghuchongzhiView = null;
    linYuertixianView.setOnClickListener(null);
    linYuertixianView = null;
  }
}
