/*
 * Response holder whose payload carries three id strings and a refundStatus for one refund. All
 * four fields are strings, so status checks must compare text.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class RefundBean extends BaseBean implements Serializable {

    public Payload payload;

    public static class Payload implements Serializable {
        public String aftersalesServiceId;
        public String id;
        public String originalOrderId;
        public String refundStatus;
    }
}
