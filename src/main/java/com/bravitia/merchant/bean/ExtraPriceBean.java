/*
 * Holds a response with a text timestamp and a payload of three refund-related amounts, reached
 * through getPayload().
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 退款时的附加费用
 */
public class ExtraPriceBean extends BaseBean {

    private String responseAt;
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
         * Boxed Double fields stay null when unset, so a missing amount can be told apart from
         * 0.0; unbox only after a null check.
         */
        public Double tripCost;
        public Double highOpinionPrice;
        public Double refundableCostWithoutPraise;
    }
}
