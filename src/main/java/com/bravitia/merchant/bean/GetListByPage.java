/*
 * Models one page of a list: an integer code and message, a total count, and the rows of the
 * current page. Each row is a RowsBean describing a template entry with its id, title, category id
 * and name, product and SKU fields, two remark strings and a list of picture strings. The total is
 * a separate field from rows, so it can exceed rows.size() when only one page is held, and nothing
 * here ties the two together. All fields are unchecked and reached by accessors, and both classes
 * are Serializable.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品模板列表（分页）
 */
public class GetListByPage implements Serializable {

    private int code;
    private String msg;
    /**
     * Primitive int that reads 0 when unset, which cannot be told apart from a real count of zero.
     */
    private int total;
    /**
     * Kept as the caller's list reference. It is null until set, which is a different state from
     * an empty page.
     */
    private List<RowsBean> rows;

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

    public static class RowsBean implements Serializable {

        private String id;
        private String title;
        private String categoriesID;
        private String categoriesName;
        private String productName;
        /**
         * Spelled skuid here, so its accessors are getSkuid and setSkuid rather than the skuId
         * form used in GetGoodsInfoByPayOrderId.
         */
        private String skuid;
        private String skuName;
        private String remark;
        private String goodsRemark;
        /**
         * Picture entries are plain strings; the list is neither copied nor checked for null
         * entries.
         */
        private List<String> pics;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
