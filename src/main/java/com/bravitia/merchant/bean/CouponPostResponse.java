/*
 * Carries the result of claiming a coupon: a response timestamp and a payload holding a single
 * participation id.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 领取优惠券的结果
 */
public class CouponPostResponse extends BaseBean {

    private String responseAt;
    /**
     * Null until setPayload. Check it before calling getCouponActivityParticipationId on it.
     */
    private PayloadBean payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {

        /**
         * The only value the payload carries. It is null when never set.
         */
        private String couponActivityParticipationId;

        public String getCouponActivityParticipationId() {
            return couponActivityParticipationId;
        }

        public void setCouponActivityParticipationId(String couponActivityParticipationId) {
            this.couponActivityParticipationId = couponActivityParticipationId;
        }
    }
}
