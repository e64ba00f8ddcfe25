/*
 * Holds a list of entries, each tying an id and an order id to a code and name pair, read through
 * public fields only.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单的商家测量数据列表
 */
public class MerchantMeasureDataListData extends BaseBean {

    public String responseAt;
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {
        public String id;
        public String orderId;
        public String serviceObjectCode;
        public String serviceObjectName;
    }
}
