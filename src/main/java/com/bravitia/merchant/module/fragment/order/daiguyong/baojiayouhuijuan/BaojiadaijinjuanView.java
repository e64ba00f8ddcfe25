/*
 * Callbacks that the coupon presenter delivers results to; onOptimalCombineCoupons receives the
 * server reply to the availability check.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong.baojiayouhuijuan;

import com.bravitia.merchant.bean.AvailableCoupons;
import com.bravitia.merchant.bean.OptimalCombineCouponBean;

import quaralix.esaisj.basic_core.base.BaseView;

public interface BaojiadaijinjuanView extends BaseView{
    void AvailableCoupons(AvailableCoupons availableCoupons);
    void onOptimalCombineCoupons(OptimalCombineCouponBean optimalCombineCoupons);



}
