/*
 * Wraps a list of outstanding penalty entries in the data field. Each entry carries its own id,
 * the linked after-sale id, the basis text and the amount. The list is null until set.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 商家待处理的处罚欠款（code/msg/success/data 格式）
 */
public class WaitHandleTraderPenaltys extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * penaltyMoney is a primitive double, so it reads 0.0 when unset. Being binary floating point,
     * it can show rounding: 0.1 + 0.2 sums to 0.30000000000000004, so summed amounts may need
     * rounding before display.
     */
    public static class DataBean implements Serializable {
        /**
         * 欠款 id，支付时作为订单号提交
         */
        private String id;
        /**
         * 对应的售后服务单 id
         */
        private String customerServiceId;
        /**
         * 处罚依据（订单号等）
         */
        private String penaltyBaseOn;
        /**
         * 欠款金额
         */
        private double penaltyMoney;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomerServiceId() {
            return customerServiceId;
        }

        public void setCustomerServiceId(String customerServiceId) {
            this.customerServiceId = customerServiceId;
        }

        public String getPenaltyBaseOn() {
            return penaltyBaseOn;
        }

        public void setPenaltyBaseOn(String penaltyBaseOn) {
            this.penaltyBaseOn = penaltyBaseOn;
        }

        public double getPenaltyMoney() {
            return penaltyMoney;
        }

        public void setPenaltyMoney(double penaltyMoney) {
            this.penaltyMoney = penaltyMoney;
        }
    }
}
