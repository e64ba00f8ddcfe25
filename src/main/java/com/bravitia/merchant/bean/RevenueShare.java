/*
 * Revenue-share rules envelope: an int code, a message, and a data object holding tiered direct
 * shares plus one indirect share. Percentages travel as strings while tier thresholds are ints.
 * This class does no lookup or tier selection itself.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐返利的分成规则（code 0 为成功）
 */
public class RevenueShare implements Serializable {

    private int code;
    private String msg;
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

    /**
     * Null until set. directShares and indirectShare are set independently, so either one may be
     * null.
     */
    public static class DataBean implements Serializable {

        /**
         * 直推分成，按交易额分档
         */
        private List<DirectSharesBean> directShares;
        /**
         * 再推荐分成比例（百分数）
         */
        private String indirectShare;

        public List<DirectSharesBean> getDirectShares() {
            return directShares;
        }

        public void setDirectShares(List<DirectSharesBean> directShares) {
            this.directShares = directShares;
        }

        public String getIndirectShare() {
            return indirectShare;
        }

        public void setIndirectShare(String indirectShare) {
            this.indirectShare = indirectShare;
        }

        /**
         * One tier; picking the tier that applies is left to callers. For example, with tiers at 0
         * and 10000, a turnover of 15000 meets both thresholds. turnover is a primitive int, so a
         * tier that never sets it reads 0, the same as no threshold.
         */
        public static class DirectSharesBean implements Serializable {

            /**
             * 分成比例（百分数）
             */
            private String share;
            /**
             * 当月累计交易额门槛，0 表示无门槛
             */
            private int turnover;

            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }

            public int getTurnover() {
                return turnover;
            }

            public void setTurnover(int turnover) {
                this.turnover = turnover;
            }
        }
    }
}
