/*
 * Holds the coupon list returned after an order's coupons are checked. Each entry is marked with a
 * check status and exclusivity and combination flags.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单优惠券校验后的可选列表
 */
public class CouponSelectBean extends BaseBean {

    public String responseAt;
    public PayloadDTO payload;

    public static class PayloadDTO implements Serializable {

        public List<CouponsDTO> coupons;

        public static class CouponsDTO implements Serializable {

            /**
             * 0 可选，1 已选，2 不可选
             */
            public int checkStatus;
            public String id;
            /**
             * isExclusive and isCombine are primitive booleans, so an absent value reads as false
             * rather than null.
             */
            public boolean isExclusive;
            public String name;
            public String description;
            /**
             * thresholdAmount and discountAmount are Number and may be null. amount is an int that
             * defaults to 0.
             */
            public Number thresholdAmount;
            public int amount;
            public String effectiveBeginTime;
            public String effectiveEndTime;
            public String effectiveEndTimeStr;
            public String effectiveEndTimePcStr;
            public Number discountAmount;
            public String useRangeString;
            public int couponType;
            public int subType;
            public boolean isCombine;
            public String orderType;
        }
    }
}
