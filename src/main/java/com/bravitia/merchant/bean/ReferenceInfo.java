/*
 * Holds a response with an int code, a msg and a DataBean of referral figures, each reached only
 * through getters and setters. code is a primitive int here, unlike the String code in
 * QuickOrderListBean, so an unset code reads 0 and cannot be told apart from an explicit 0.
 */
package com.bravitia.merchant.bean;

public class ReferenceInfo {

    /**
     * code : 0
     * msg : 处理成功
     * data : {"referenceCode":"zbkd","referenceCount":0,"referenceBalance":0,"todayRebate":1300,"monthRebate":1300,"totalRebate":1300,"totalRebateStr":"3476 元"}
     */

    private int code;
    private String msg;
    private DataBean data;

    /**
     * A primitive accessor: returns 0 when no code was ever set.
     */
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

    /**
     * Returns null if data was never set, so check it before reading any figure.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The money figures are doubles, so sums can carry binary rounding error; for example, 0.1 +
     * 0.2 gives 0.30000000000000004. Format the values before display.
     */
    public static class DataBean {
        /**
         * referenceCode : zbkd
         * referenceCount : 0
         * referenceBalance : 0
         * todayRebate : 1300
         * monthRebate : 1300
         * totalRebate : 1300
         * totalRebateStr : 3476 元
         */

        private String referenceCode;
        /**
         * A whole-number count, so a primitive int that defaults to 0 when unset.
         */
        private int referenceCount;
        private double referenceBalance;
        private double todayRebate;
        private double monthRebate;
        private double totalRebate;
        /**
         * A preformatted text kept apart from totalRebate. Nothing here derives one from the
         * other, so they can disagree if set independently.
         */
        private String totalRebateStr;

        public String getReferenceCode() {
            return referenceCode;
        }

        public void setReferenceCode(String referenceCode) {
            this.referenceCode = referenceCode;
        }

        public int getReferenceCount() {
            return referenceCount;
        }

        public void setReferenceCount(int referenceCount) {
            this.referenceCount = referenceCount;
        }

        public double getReferenceBalance() {
            return referenceBalance;
        }

        public void setReferenceBalance(double referenceBalance) {
            this.referenceBalance = referenceBalance;
        }

        public double getTodayRebate() {
            return todayRebate;
        }

        public void setTodayRebate(double todayRebate) {
            this.todayRebate = todayRebate;
        }

        public double getMonthRebate() {
            return monthRebate;
        }

        public void setMonthRebate(double monthRebate) {
            this.monthRebate = monthRebate;
        }

        public double getTotalRebate() {
            return totalRebate;
        }

        public void setTotalRebate(double totalRebate) {
            this.totalRebate = totalRebate;
        }

        public String getTotalRebateStr() {
            return totalRebateStr;
        }

        public void setTotalRebateStr(String totalRebateStr) {
            this.totalRebateStr = totalRebateStr;
        }
    }
}
