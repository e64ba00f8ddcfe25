/*
 * Wraps a code, a message and a single DataBean describing one refund application: its id, status,
 * reason, refund amount and application time. Status and time are kept as unparsed strings, every
 * field is set and read through accessors, and both classes are Serializable.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 最近一次退款申请
 */
public class GetLatestRefundApply implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until setData is called, so callers reading the refund details need to check it first.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String status;
        private String reason;
        /**
         * A binary double, so values such as 0.1 are held only approximately. An unset amount
         * reads 0.0.
         */
        private double refundAmount;
        private String applyTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }
    }
}
