/*
 * Holds a paged coupon list: paging counters and a list of coupon entries with public, unchecked
 * fields.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 优惠券列表（分页）
 */
public class CouponPageBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public int currentPageNum;
        public int currentPageSize;
        public int totalElements;
        public int totalPages;
        public List<ElementListBean> elementList;

        public static class ElementListBean implements Serializable {

            public String id;
            public String name;
            public String description;
            /**
             * thresholdAmount and discountAmount are Number and may be null, while amount is a
             * primitive int that defaults to 0. Only the Number fields need a null check before
             * use.
             */
            public Number thresholdAmount;
            public int amount;
            public Number discountAmount;
            public String effectiveBeginTime;
            public String effectiveEndTime;
            /**
             * Two preformatted end-time strings sit beside the raw effectiveEndTime, and nothing
             * keeps the three in step.
             */
            public String effectiveEndTimeStr;
            public String effectiveEndTimePcStr;
            public String useRangeString;
            public int couponType;
            public int subType;
            public int status;
            public String orderType;
        }
    }
}
