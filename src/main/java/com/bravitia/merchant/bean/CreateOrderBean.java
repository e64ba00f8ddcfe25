/*
 * Holds an order-creation response: a payload id and a nested legacy object with a separate order
 * id. Reaching legacyOrderId needs both payload and legacy to be non-null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 创建订单的结果
 */
public class CreateOrderBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String id;
        public LegacyBean legacy;

        public static class LegacyBean implements Serializable {

            public String legacyOrderId;
        }
    }
}
