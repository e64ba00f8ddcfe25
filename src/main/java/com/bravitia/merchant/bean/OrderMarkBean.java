/*
 * Holds an order's mark as one payload: the pay order id it belongs to, a colour label code string
 * and a free-text remark.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单标记（颜色标签和备注）
 */
public class OrderMarkBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String payOrderId;
        public String labelColorCode;
        public String remark;
    }
}
