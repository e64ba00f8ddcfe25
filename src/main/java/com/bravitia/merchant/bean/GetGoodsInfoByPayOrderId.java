/*
 * Carries an integer code, a message and a list of ResultBean rows, each giving a category id, SKU
 * id, SKU title and an integer amount. All state is private fields reached through getters and
 * setters, with no checks or derived values, and both classes are Serializable.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 支付单的商品信息
 */
public class GetGoodsInfoByPayOrderId implements Serializable {

    private int code;
    private String msg;
    /**
     * Stored and returned as the same reference, not copied, so later changes made through the
     * caller's list show here. Null until set.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String categoriesId;
        private String skuId;
        private String skuTitle;
        /**
         * Primitive int, so an unset amount reads 0 rather than null.
         */
        private int amount;

        public String getCategoriesId() {
            return categoriesId;
        }

        public void setCategoriesId(String categoriesId) {
            this.categoriesId = categoriesId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public void setSkuTitle(String skuTitle) {
            this.skuTitle = skuTitle;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
