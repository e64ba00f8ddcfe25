/*
 * Callbacks through which the presenter hands coupon results to a screen. onCouponStatistics has
 * an empty default, so screens that never request counts need not implement it.
 */
package com.bravitia.merchant.module.fragment.me.peichangquan;

import com.bravitia.merchant.bean.CouponPageBean;
import com.bravitia.merchant.bean.CouponPostResponse;
import com.bravitia.merchant.bean.CouponStatisticsBean;
import com.bravitia.merchant.bean.CouponUnreceivedBean;

import quaralix.esaisj.basic_core.base.BaseView;

public interface PeichangquanView extends BaseView {
    //获取优惠券列表完成
    void getCoupons(CouponPageBean data, int page);

    //获取优惠券列表错误
    void getCouponsError(String err);

     default void onCouponStatistics(CouponStatisticsBean bean){

    }

    void getUnreceivedCoupon(CouponUnreceivedBean bean);

    void postReceivedCoupon(CouponPostResponse response, int index);
}
