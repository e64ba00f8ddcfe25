/*
 * Uses a code, msg, success and data envelope in which data is a list of coupon entries, each
 * carrying a status, amounts, validity strings and a description. Every level implements
 * Serializable, so the data list can be written by Java serialization as long as the list
 * implementation itself is serializable.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报价单可用代金券的最优组合（code/msg/data 格式）。
 * 选好的列表整体放进 Intent 传回，所以可序列化。
 */
public class OptimalCombinCoupons implements Serializable {

    /**
     * A primitive int, so it reads as 0 when absent; this class does not interpret it.
     */
    private int code;
    private String msg;
    private boolean success;
    /**
     * Null rather than empty when absent; check before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an enclosing instance, as deserializers and
     * Java serialization require.
     */
    public static class DataBean implements Serializable {

        /**
         * 0 已选中，1 可选，2 不可选
         */
        private int checkStatus;
        private String id;
        private String couponName;
        /**
         * money and accordLimit are boxed Doubles, null when absent; comparing money with
         * accordLimit after unboxing throws NullPointerException if either is missing.
         */
        private Double money;
        private Double accordLimit;
        /**
         * The validity bounds are kept as display strings; nothing here parses them into dates.
         */
        private String effectBeginPcStr;
        private String effectEndPcStr;
        private String description;

        /**
         * checkStatus is a primitive int, so an entry without it reads as 0, the same value as the
         * first state listed for it.
         */
        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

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
    }
}
