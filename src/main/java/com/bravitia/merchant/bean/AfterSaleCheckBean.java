/*
 * After-sale eligibility check whose payload carries boxed flags for repair and claim plus a
 * message.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AfterSaleCheckBean extends BaseBean {

    private Data payload;
    public Data getPayload() {
        return payload;
    }

    public void setPayload(Data payload) {
        this.payload = payload;
    }

    public static class Data {

        /**
         * Boxed flags may be null when the key is absent, so unbox them only after a null check.
         */
        private Boolean allowApplyRepair;
        private Boolean allowApplyClaim;
        public Boolean hasApplyRepairCanNotApplyRepair;
//        提示 hasApplyRepairCanNotApplyRepair的情况，直接提示   payload.message  字段的提示语提示用户
        public String message;
        public Boolean getAllowApplyRepair() {
            return allowApplyRepair;
        }

        public void setAllowApplyRepair(Boolean allowApplyRepair) {
            this.allowApplyRepair = allowApplyRepair;
        }

        public Boolean getAllowApplyClaim() {
            return allowApplyClaim;
        }

        public void setAllowApplyClaim(Boolean allowApplyClaim) {
            this.allowApplyClaim = allowApplyClaim;
        }

        public Boolean getHasApplyRepairCanNotApplyRepair() {
            return hasApplyRepairCanNotApplyRepair;
        }

        public String getMessage() {
            return message;
        }
    }
}
