/*
 * Declares two coupon queries for a pay order and quote, and both answer with an
 * OptimalCombineCouponBean through the observer.
 */
package com.bravitia.merchant.model;

import com.bravitia.merchant.bean.OptimalCombineCouponBean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseObserver;

public interface ICouponModel {
    void optimalCombineCoupons(String payOrderId, String quotedId, BaseObserver<OptimalCombineCouponBean> callback);

    void isCouponsAvailable(String payOrderId, String quotedId, List<String> couponsList, BaseObserver<OptimalCombineCouponBean> callback);
}
