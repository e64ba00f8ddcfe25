/*
 * Holds a response timestamp and a list of orders. Each order is described by its pay order id,
 * status and creation time, all as strings.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 注销账号前待结算的订单
 */
public class PendingSettlementOrdersBean extends BaseBean {

    public String responseAt;
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {

        public String payOrderId;
        public String orderStatus;
        public String creationTime;
    }
}
