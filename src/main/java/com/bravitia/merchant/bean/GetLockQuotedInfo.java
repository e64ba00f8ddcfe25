/*
 * Holds a paged list of quotes: an integer code and message, a total count, and rows. Each
 * RowsBean gives a quote id, the quoting person's id, name and head image string, a quoted price,
 * a quote time and a remark. As in GetListByPage, total is stored independently of rows and is not
 * checked against its size. Values are set and read through accessors with no validation.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 师傅报价列表
 */
public class GetLockQuotedInfo implements Serializable {

    private int code;
    private String msg;
    private int total;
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
        private String locksmithId;
        private String locksmithName;
        private String headImg;
        /**
         * A primitive double, so an unset price reads 0.0 and binary rounding applies. For
         * example, 19.9 is held as the nearest double, not exactly.
         */
        private double quotedPrice;
        /**
         * Kept as a string; no date parsing or format check happens here.
         */
        private String quotedTime;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLocksmithId() {
            return locksmithId;
        }

        public void setLocksmithId(String locksmithId) {
            this.locksmithId = locksmithId;
        }

        public String getLocksmithName() {
            return locksmithName;
        }

        public void setLocksmithName(String locksmithName) {
            this.locksmithName = locksmithName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public double getQuotedPrice() {
            return quotedPrice;
        }

        public void setQuotedPrice(double quotedPrice) {
            this.quotedPrice = quotedPrice;
        }

        public String getQuotedTime() {
            return quotedTime;
        }

        public void setQuotedTime(String quotedTime) {
            this.quotedTime = quotedTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
