/*
 * Response holder for coupon pricing. PayloadBean carries price totals and discount amounts, a
 * list of per-category discount entries, and the coupon list. Each CouponsBean describes one
 * coupon with its amounts, validity times, type codes and flags.
 */
package com.bravitia.merchant.bean;

import com.bravitia.merchant.base.mvvm.BaseVO;

import java.io.Serializable;
import java.util.List;

public class UsableCouponBean extends BaseVO implements Serializable {

    public String responseAt;
    public PayloadBean payload;
    public String code;
    public String msg;

    public static class PayloadBean {

        public Double goodsTotalPrice;
        public Double goodsCategoryDiscountAmount;
        public Double orderDiscountAmount;
        public Double discountAmount;
        public Double payTotalPrice;
        public List<OrderCategoryDiscountVoList> orderCategoryDiscountVoList;
        public List<CouponsBean> coupons;

        /**
         * Numeric fields here are boxed, so any of them may be null when the key is absent.
         */
        public static class OrderCategoryDiscountVoList{

            public Double discount;
            public Double discountCost;
            public Integer endNumber;
            public Integer beginNumber;
            public Integer discountGoodsNumber;
            public List<String> categoryNames;
        }

        public static class CouponsBean {

            /**
             * The primitive fields checkStatus, amount, couponType, subType, isExclusive and
             * isCombine read as 0 or false when absent. The Number fields thresholdAmount and
             * discountAmount stay null instead.
             */
            public int checkStatus;
            public String id;
            public boolean isExclusive;
            public String name;
            public String description;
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
