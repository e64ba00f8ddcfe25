/*
 * Holds a coupon-doubling configuration: a multiplier count, a rules image string, and two image
 * descriptors with url and size.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 优惠券翻倍发放的配置
 */
public class CouponDoubleBean extends BaseBean {

    public String responseAt;
    public Payload payload;

    public static class Payload implements Serializable {

        public Integer timesSendCoupons;
        public String couponRuleDetailsPic;
        public Pic timesSendCouponsPic;
        public Pic paySuccessActivityPic;

        public static class Pic implements Serializable {

            public String url;
            /**
             * Typed as Number, so callers pick intValue or doubleValue. Either value may be null.
             */
            public Number width;
            public Number height;
        }
    }
}
