/*
 * Holds a list of coupon offers, each with an id, a total amount and a description, plus a
 * response timestamp, behind plain getters and setters.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 待领取的优惠券
 */
public class CouponUnreceivedBean extends BaseBean {

    private String responseAt;
    /**
     * getPayload returns this same list reference, not a copy. It is null until set.
     */
    private List<PayloadBean> payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {

        private String id;
        /**
         * 金额，单位分
         */
        private Integer totalAmount;
        private String activityDescription;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * A boxed Integer in fen, so it may be null; e.g. 500 reads as 5.00 after dividing by 100.
         * Unboxing null into an int throws NullPointerException.
         */
        public Integer getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Integer totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getActivityDescription() {
            return activityDescription;
        }

        public void setActivityDescription(String activityDescription) {
            this.activityDescription = activityDescription;
        }
    }
}
