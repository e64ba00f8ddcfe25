/*
 * Holds a response timestamp and a list of labels, each with an id, content text and an int count,
 * behind plain getters and setters.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 商家查询师傅：获取所有的评论标签
 */
public class EvaluateLabelsBean extends BaseBean {

    private String responseAt;
    private List<PayloadBean> payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until setPayload.
     */
    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }

    /**
     * Plays the same role as EvaluateLabelBean's entries, but adds count and uses different field
     * names.
     */
    public static class PayloadBean implements Serializable {

        private String id;
        private String labelContent;
        /**
         * A primitive int, so a label whose count was never set reads 0, the same as a label
         * counted zero times.
         */
        private int count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabelContent() {
            return labelContent;
        }

        public void setLabelContent(String labelContent) {
            this.labelContent = labelContent;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
