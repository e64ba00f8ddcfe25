/*
 * Wraps completed-work pictures in a code/msg/success/data envelope that the class declares itself
 * rather than inheriting from BaseBean, so it does not share that parent type with the other
 * responses. data holds a rows/total page. Each row groups pictures under a SKU title with a
 * count, a single URL and a list of picture strings.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 完工图片（code/msg/data 格式，data 为分页 rows/total）
 */
public class OrderPicsListPage implements Serializable {

    /**
     * Primitive fields default to 0 and false, so a response missing them reads as code 0 with
     * success false.
     */
    private int code;
    private String msg;
    private boolean success;
    /**
     * Null when the response carries no data object; check it before reading total or rows.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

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

        public static class RowsBean implements Serializable {

            private String skuTitle;
            /**
             * picNum is stored as sent and is not derived from picList, so the two can differ. Use
             * picList.size() when the actual list matters.
             */
            private int picNum;
            /**
             * A single url beside picList; nothing here ties it to any entry of the list.
             */
            private String url;
            private List<String> picList;

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            public int getPicNum() {
                return picNum;
            }

            public void setPicNum(int picNum) {
                this.picNum = picNum;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public List<String> getPicList() {
                return picList;
            }

            public void setPicList(List<String> picList) {
                this.picList = picList;
            }
        }
    }
}
