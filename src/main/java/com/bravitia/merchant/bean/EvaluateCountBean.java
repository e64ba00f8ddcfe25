/*
 * Holds a response timestamp and a payload of four review counts: a total plus good, medium and
 * bad tallies, behind plain getters and setters.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 师傅的评价数量
 */
public class EvaluateCountBean extends BaseBean {

    private String responseAt;
    /**
     * Null until setPayload.
     */
    private PayloadBean payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {

        /**
         * total is stored on its own, not computed from the three counts. With good 8, medium 1
         * and bad 1 it may still read something other than 10. Guard against 0 before dividing by
         * it.
         */
        private int total;
        private int goodCount;
        private int mediumCount;
        private int badCount;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public int getMediumCount() {
            return mediumCount;
        }

        public void setMediumCount(int mediumCount) {
            this.mediumCount = mediumCount;
        }

        public int getBadCount() {
            return badCount;
        }

        public void setBadCount(int badCount) {
            this.badCount = badCount;
        }
    }
}
