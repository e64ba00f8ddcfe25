/*
 * Payload is a list of per-order entries, each pairing an orderId with a message detail that holds
 * discount text and an order track id.
 */
package com.bravitia.merchant.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OrderAfterCouponBean extends BaseBean {

    public List<Payload> payload;

    public static class Payload {

        public MessageDetail messageDetail;
        public String orderId;

        public static class MessageDetail {
            public String discountMessageDetail;
            public String orderDynamicDetailId;//订单轨迹id
        }

    }
}
