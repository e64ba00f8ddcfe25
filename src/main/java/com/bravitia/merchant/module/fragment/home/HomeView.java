/*
 * Declares the callbacks through which HomePresenter delivers home-screen results. getInitIndex,
 * getError, toastError and getUnreceivedCoupon must be implemented, while every other callback
 * defaults to doing nothing, so an implementing screen overrides only the results it displays.
 */
package com.bravitia.merchant.module.fragment.home;

import com.bravitia.merchant.bean.BannerListBean;
import com.bravitia.merchant.bean.CouponDoubleBean;
import com.bravitia.merchant.bean.CouponPostResponse;
import com.bravitia.merchant.bean.CouponUnreceivedBean;
import com.bravitia.merchant.bean.InitIndex;
import com.bravitia.merchant.bean.PayloadBooleanBean;
import com.bravitia.merchant.bean.PendingOrderCountBean;
import com.bravitia.merchant.bean.QuickOrderListBean;
import com.bravitia.merchant.bean.UserCouponInfo;
import com.bravitia.merchant.bean.UserInfoBean;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;

public interface HomeView extends BaseView {
    void getInitIndex(InitIndex result);

    void getError(String msg);

    /**
     * payload may be null when the response or its payload was missing.
     */
    default void onMerchantCompletedOrderCount(Integer payload) {
    }


    /**
     * Receives the full error bean, not just its message.
     */
    default void onMerchantCompletedOrderCountError(BaseErrorBean baseErrorBean) {
    }

    default void onUserCouponInfo(UserCouponInfo.PayloadBean payload) {
    }

    /**
     * The presenter sends both success and failure texts for coupon claims through this one
     * method.
     */
    void toastError(String msg);

    void getUnreceivedCoupon(CouponUnreceivedBean payload);

    default void postReceivedCoupon(CouponPostResponse payload){

    }

    default void getQuickOrderList(QuickOrderListBean.PayloadBean payload) {
    }

    /**
     * position is exactly the value given to HomePresenter.deleteTradeOrderSkuRecords. This is
     * called only when the deletion payload is true.
     */
    default void deleteTradeOrderSkuRecords(PayloadBooleanBean payload, int position) { }

    default void getMobileBanner(BannerListBean.PayloadBean payload){}

    default void getPendingOrderCount(PendingOrderCountBean.PayloadBean payload){}

    default void onDoubleSendCouponsConfigure(CouponDoubleBean.Payload payload){

    }

    /**
     * This is called only with a non-null order number.
     */
    default void onMerchantTotalOrderCount(Integer payload){

    }

    default void onGetUserInfo(UserInfoBean.PayloadDTO payload){}
}
