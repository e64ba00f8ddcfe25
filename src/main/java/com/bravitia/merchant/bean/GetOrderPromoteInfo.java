/*
 * Extends BaseBean with one DataBean holding a promotion status code, a confirm time and a
 * check-out time as strings, a reason text for a failed review, and a list of picture strings.
 * DataBean implements Serializable itself. The outer class implements nothing directly and takes
 * its other members and interfaces from BaseBean.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 促好评信息
 */
public class GetOrderPromoteInfo extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitive int, so an unset status reads 0; no allowed values are listed in this class.
         */
        private int promoteHighOpinionStatus;
        private String confirmTime;
        private String checkOutTime;
        private String highOpinionNoPassedReason;
        private List<String> pics;

        public int getPromoteHighOpinionStatus() {
            return promoteHighOpinionStatus;
        }

        public void setPromoteHighOpinionStatus(int promoteHighOpinionStatus) {
            this.promoteHighOpinionStatus = promoteHighOpinionStatus;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getCheckOutTime() {
            return checkOutTime;
        }

        public void setCheckOutTime(String checkOutTime) {
            this.checkOutTime = checkOutTime;
        }

        public String getHighOpinionNoPassedReason() {
            return highOpinionNoPassedReason;
        }

        public void setHighOpinionNoPassedReason(String highOpinionNoPassedReason) {
            this.highOpinionNoPassedReason = highOpinionNoPassedReason;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
