/*
 * One payload of strings: the pay order id, the top category id, and the customer's name, phone
 * and address. Any field the response omits is null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 按支付单取订单详情，用于“下同样的单”
 */
public class OrderSameBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String payOrderId;
        public String topCategoryId;
        public String customerName;
        public String customerPhone;
        public String address;
    }
}
