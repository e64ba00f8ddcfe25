/*
 * Holds an order's add-on details: a response code and message plus a data record. The data covers
 * the high-opinion promotion and factory urgent add-ons with their costs and statuses, as well as
 * order type, who pays, quote and construction progress, confirmation time and the locksmith's
 * order price. Every field is private with a plain getter and setter pair that stores or returns
 * the value unchanged.
 */
package com.bravitia.merchant.bean;

import com.bravitia.merchant.base.mvvm.BaseVO;

public class OrderAdditionalDetail extends BaseVO {

    /**
     * Primitive int, so a missing code reads as 0 and cannot be told apart from a real 0.
     */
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
     * Flags, statuses and prices are primitives, so absent values read as false, 0 or 0.0, while
     * the Object fields stay null instead.
     */
    public static class DataBean {

        private String id;
        private boolean isPromoteHighOpinion;
        private boolean isFactoryUrgent;
        /**
         * Costs are doubles, so sums can carry binary rounding error: 0.1 plus 0.2 gives
         * 0.30000000000000004, so round or format before display.
         */
        private double promoteHighOpinionCost;
        private double factoryUrgentCost;
        private int promoteHighOpinionStatus;
        /**
         * Typed as Object, so its value is whatever the parser produced for that key, possibly a
         * string, number or map; check the type before casting.
         */
        private Object promoteHighOpinionPassTime;
        private Object highOpinionNoPassedReason;
        private int factoryUrgentStatus;
        private int orderType;
        private boolean isCustomerPay;
        private int quotedProcessState;
        private Object itemValue;
        private int constructionStatus;
        /**
         * Kept as a raw string; no date parsing happens here.
         */
        private String confirmTime;
        private double locksmithGetOrderPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under JavaBean naming the is prefix is stripped from the getter and the set prefix from
         * the setter, so this getter and setIsPromoteHighOpinion both map to a property called
         * isPromoteHighOpinion, matching the field name.
         */
        public boolean isIsPromoteHighOpinion() {
            return isPromoteHighOpinion;
        }

        public void setIsPromoteHighOpinion(boolean isPromoteHighOpinion) {
            this.isPromoteHighOpinion = isPromoteHighOpinion;
        }

        /**
         * Same naming pattern: the property seen by bean tools is isFactoryUrgent.
         */
        public boolean isIsFactoryUrgent() {
            return isFactoryUrgent;
        }

        public void setIsFactoryUrgent(boolean isFactoryUrgent) {
            this.isFactoryUrgent = isFactoryUrgent;
        }

        public double getPromoteHighOpinionCost() {
            return promoteHighOpinionCost;
        }

        public void setPromoteHighOpinionCost(double promoteHighOpinionCost) {
            this.promoteHighOpinionCost = promoteHighOpinionCost;
        }

        public double getFactoryUrgentCost() {
            return factoryUrgentCost;
        }

        public void setFactoryUrgentCost(double factoryUrgentCost) {
            this.factoryUrgentCost = factoryUrgentCost;
        }

        public int getPromoteHighOpinionStatus() {
            return promoteHighOpinionStatus;
        }

        public void setPromoteHighOpinionStatus(int promoteHighOpinionStatus) {
            this.promoteHighOpinionStatus = promoteHighOpinionStatus;
        }

        /**
         * Returns the raw Object as stored; no conversion to a date is done.
         */
        public Object getPromoteHighOpinionPassTime() {
            return promoteHighOpinionPassTime;
        }

        public void setPromoteHighOpinionPassTime(Object promoteHighOpinionPassTime) {
            this.promoteHighOpinionPassTime = promoteHighOpinionPassTime;
        }

        public Object getHighOpinionNoPassedReason() {
            return highOpinionNoPassedReason;
        }

        public void setHighOpinionNoPassedReason(Object highOpinionNoPassedReason) {
            this.highOpinionNoPassedReason = highOpinionNoPassedReason;
        }

        public int getFactoryUrgentStatus() {
            return factoryUrgentStatus;
        }

        public void setFactoryUrgentStatus(int factoryUrgentStatus) {
            this.factoryUrgentStatus = factoryUrgentStatus;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        /**
         * Same naming pattern: the property is isCustomerPay.
         */
        public boolean isIsCustomerPay() {
            return isCustomerPay;
        }

        public void setIsCustomerPay(boolean isCustomerPay) {
            this.isCustomerPay = isCustomerPay;
        }

        public int getQuotedProcessState() {
            return quotedProcessState;
        }

        public void setQuotedProcessState(int quotedProcessState) {
            this.quotedProcessState = quotedProcessState;
        }

        public Object getItemValue() {
            return itemValue;
        }

        public void setItemValue(Object itemValue) {
            this.itemValue = itemValue;
        }

        public int getConstructionStatus() {
            return constructionStatus;
        }

        public void setConstructionStatus(int constructionStatus) {
            this.constructionStatus = constructionStatus;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public double getLocksmithGetOrderPrice() {
            return locksmithGetOrderPrice;
        }

        public void setLocksmithGetOrderPrice(double locksmithGetOrderPrice) {
            this.locksmithGetOrderPrice = locksmithGetOrderPrice;
        }
    }
}
