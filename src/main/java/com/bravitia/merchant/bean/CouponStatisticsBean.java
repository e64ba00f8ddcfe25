/*
 * Holds unused, used and expired coupon counts as strings, so they must be parsed before any
 * arithmetic.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 优惠券数量统计
 */
public class CouponStatisticsBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String unusedCountStr;
        public String usedCountStr;
        public String expiredCountStr;
    }
}
