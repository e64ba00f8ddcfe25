/*
 * Wraps a status code, message and success flag around one claim record. The record carries its
 * id, a payment order id, a status code and its description as strings, and a list of
 * communication entries. Each entry holds who posted it, a date and content as text, a picture
 * type and a list of picture strings.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 赔偿申请详情（含沟通记录）
 */
public class GetClaimApply implements Serializable {

    private int code;
    private String msg;
    /**
     * Independent of code; nothing here derives one from the other, so check whichever the caller
     * relies on.
     */
    private boolean success;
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

        private String id;
        private String payOrderId;
        /**
         * The status is a String, not an int, so compare with equals, not ==.
         */
        private String claimStatus;
        /**
         * Stored separately from claimStatus; nothing keeps the two in step.
         */
        private String claimStatusDesc;
        /**
         * Null until set; guard before iterating.
         */
        private List<ClaimCommunicateListBean> claimCommunicateList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getClaimStatus() {
            return claimStatus;
        }

        public void setClaimStatus(String claimStatus) {
            this.claimStatus = claimStatus;
        }

        public String getClaimStatusDesc() {
            return claimStatusDesc;
        }

        public void setClaimStatusDesc(String claimStatusDesc) {
            this.claimStatusDesc = claimStatusDesc;
        }

        public List<ClaimCommunicateListBean> getClaimCommunicateList() {
            return claimCommunicateList;
        }

        public void setClaimCommunicateList(List<ClaimCommunicateListBean> claimCommunicateList) {
            this.claimCommunicateList = claimCommunicateList;
        }

        /**
         * Static nested two levels deep, so entries can be built without a DataBean or outer
         * instance.
         */
        public static class ClaimCommunicateListBean implements Serializable {

            private String messagePeople;
            /**
             * Date kept as text; no parsing or format check happens here.
             */
            private String date;
            private String content;
            /**
             * A separate field from pic; nothing here checks that it matches the pictures listed.
             */
            private String picType;
            /**
             * Null until set; guard before iterating, and note that a null list differs from an
             * empty one.
             */
            private List<String> pic;

            public String getMessagePeople() {
                return messagePeople;
            }

            public void setMessagePeople(String messagePeople) {
                this.messagePeople = messagePeople;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPicType() {
                return picType;
            }

            public void setPicType(String picType) {
                this.picType = picType;
            }

            public List<String> getPic() {
                return pic;
            }

            public void setPic(List<String> pic) {
                this.pic = pic;
            }
        }
    }
}
