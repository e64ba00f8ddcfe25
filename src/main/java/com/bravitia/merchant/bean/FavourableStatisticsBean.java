/*
 * Holds a response timestamp and a payload of four amounts, all kept as strings.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 优惠统计
 */
public class FavourableStatisticsBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        /**
         * Amounts are text, so adding them up needs conversion first.
         */
        public String totalAmount;
        public String couponAmount;
        public String compensateAmount;
        public String multiGoodsAmount;
    }
}
