/*
 * Holds a timestamp and a list of relationship entries, each with a legacy id, a status string and
 * a remark, all behind getter/setter pairs.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 商家与师傅的关系（收藏 / 拉黑）
 */
public class WorkerRelationshipStatusData extends BaseBean {

    private String responseAt;
    private List<PayloadBean> payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }

    /**
     * One entry per item in the list. Because the status rule is containment rather than equality,
     * a single status string could carry both the favorite and the block markers at once.
     */
    public static class PayloadBean implements Serializable {

        private String legacyId;
        /**
         * 包含 favorite 表示已收藏，包含 block 表示已拉黑
         */
        private String status;
        /**
         * The remark is set independently of the status and may be null when unset.
         */
        private String remark;

        public String getLegacyId() {
            return legacyId;
        }

        public void setLegacyId(String legacyId) {
            this.legacyId = legacyId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
