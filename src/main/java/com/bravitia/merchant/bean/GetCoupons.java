/*
 * Holds one page of coupons as a total count and a list of rows. Each row carries an id, a name,
 * an amount and a threshold as boxed Doubles, the start and end of validity as text, a
 * description, a usage-range text and an order type.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已使用 / 已过期的优惠券（分页）
 */
public class GetCoupons implements Serializable {

    /**
     * total is separate from rows: a page of 10 rows can sit under a total of 35, so use total,
     * not rows.size(), for the overall count.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows need no outer instance.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String couponName;
        /**
         * Boxed Double: null when absent, so unboxing it in arithmetic without a null check throws
         * NullPointerException.
         */
        private Double money;
        private Double accordLimit;
        /**
         * Dates are held as text; no parsing or ordering check happens here, so begin may follow
         * end if given that way.
         */
        private String effectBeginPcStr;
        private String effectEndPcStr;
        private String description;
        private String useRangeString;
        /**
         * A String code; compare with equals.
         */
        private String orderType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }

        public Double getAccordLimit() {
            return accordLimit;
        }

        public void setAccordLimit(Double accordLimit) {
            this.accordLimit = accordLimit;
        }

        public String getEffectBeginPcStr() {
            return effectBeginPcStr;
        }

        public void setEffectBeginPcStr(String effectBeginPcStr) {
            this.effectBeginPcStr = effectBeginPcStr;
        }

        public String getEffectEndPcStr() {
            return effectEndPcStr;
        }

        public void setEffectEndPcStr(String effectEndPcStr) {
            this.effectEndPcStr = effectEndPcStr;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUseRangeString() {
            return useRangeString;
        }

        public void setUseRangeString(String useRangeString) {
            this.useRangeString = useRangeString;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }
}
