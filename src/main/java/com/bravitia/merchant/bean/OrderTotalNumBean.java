/*
 * Holds the merchant's total historical order count in payload.orderNumber, a boxed Integer behind
 * a payload that may itself be null. It has the same shape as OrderCompletedCount but is a
 * separate type, so the two cannot be swapped for each other.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 商家历史订单总数，判断是否首次下单
 */
public class OrderTotalNumBean extends BaseBean {

    private String responseAt;
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
        private Integer orderNumber;

        public Integer getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(Integer orderNumber) {
            this.orderNumber = orderNumber;
        }
    }
}
