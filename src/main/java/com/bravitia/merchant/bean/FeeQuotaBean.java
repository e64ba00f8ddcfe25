/*
 * Holds the lower and upper bounds of a fee as numbers, plus a ready-made display string.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 加急费的范围
 */
public class FeeQuotaBean extends BaseBean {

    public String responseAt;
    public PayLoad payload;

    public static class PayLoad implements Serializable {

        public Number minPrice;
        public Number maxPrice;
        /**
         * Stored as given; nothing here builds it from minPrice and maxPrice.
         */
        public String showRange;
    }
}
