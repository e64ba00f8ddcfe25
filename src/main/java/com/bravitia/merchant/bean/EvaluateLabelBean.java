/*
 * Holds a response timestamp and a list of label entries, each an id and a content string, behind
 * plain getters and setters.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 评价师傅可选的标签
 */
public class EvaluateLabelBean extends BaseBean {

    private String responseAt;
    private List<PayloadBean> payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    /**
     * Returns the stored list reference itself, so edits through it change this object. It is null
     * until setPayload.
     */
    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {

        /**
         * These field names are evaluateLabelId and evaluateLabelContent, unlike
         * EvaluateLabelsBean's id and labelContent, so the two entry classes cannot be swapped.
         */
        private String evaluateLabelId;
        private String evaluateLabelContent;

        public String getEvaluateLabelId() {
            return evaluateLabelId;
        }

        public void setEvaluateLabelId(String evaluateLabelId) {
            this.evaluateLabelId = evaluateLabelId;
        }

        public String getEvaluateLabelContent() {
            return evaluateLabelContent;
        }

        public void setEvaluateLabelContent(String evaluateLabelContent) {
            this.evaluateLabelContent = evaluateLabelContent;
        }
    }
}
