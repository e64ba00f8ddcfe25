/*
 * Carries one template in a code, msg and detail envelope rather than the responseAt and payload
 * shape of the BaseBean responses, and it does not extend BaseBean. The outer class and Template
 * are both Serializable, so a whole instance can be written with Java serialization as long as the
 * list stored in pics is itself serializable. Callers read code first and then walk into detail
 * for the template fields.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品模板详情
 */
public class GoodsTemplate implements Serializable {

    /**
     * A primitive int, so a response without code reads as 0; nothing in this class decides which
     * codes count as success.
     */
    private int code;
    private String msg;
    /**
     * Null when the response carries no detail, so check it before reading any Template field.
     */
    private Template detail;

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

    public Template getDetail() {
        return detail;
    }

    public void setDetail(Template detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so it can be created without an enclosing GoodsTemplate instance, which
     * deserializers and Java serialization both need.
     */
    public static class Template implements Serializable {

        private String title;
        private String categoriesID;
        private String categoriesName;
        private String productName;
        private String skuid;
        private String skuName;
        private String remark;
        private String goodsRemark;
        private List<String> pics;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategoriesID() {
            return categoriesID;
        }

        public void setCategoriesID(String categoriesID) {
            this.categoriesID = categoriesID;
        }

        public String getCategoriesName() {
            return categoriesName;
        }

        public void setCategoriesName(String categoriesName) {
            this.categoriesName = categoriesName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(String goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this Template; setPics likewise keeps the caller's list.
         */
        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
