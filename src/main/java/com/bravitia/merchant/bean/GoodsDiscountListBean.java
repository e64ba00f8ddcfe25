/*
 * Holds the discounts for fixed-price and quoted goods. The payload has two optional parts: a
 * fixed part listing goods with boxed discount and original prices, and a quoted part with a text
 * description, a discount and start and end times, all stored as strings.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 一口价 / 报价商品的优惠
 */
public class GoodsDiscountListBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        /**
         * Either part may be null; nothing here requires both to be present.
         */
        public FixedGoodsDiscountBean fixedGoodsDiscount;
        public QuotedGoodsDiscountBean quotedGoodsDiscount;

        public static class FixedGoodsDiscountBean implements Serializable {

            public List<GoodsDiscountList> goodsDiscountList;

            public static class GoodsDiscountList implements Serializable {

                public String goodsName;
                public Double discountPrice;
                public Double originalPrice;
            }
        }

        public static class QuotedGoodsDiscountBean implements Serializable {

            public String categoryDiscountDescribe;
            /**
             * Kept as a string, not a number, so it is never parsed here.
             */
            public String discount;
            public String startTime;
            public String endTime;
        }
    }
}
