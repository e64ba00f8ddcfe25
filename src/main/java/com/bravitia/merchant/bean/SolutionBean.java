/*
 * Holds a response timestamp and a payload with the answer's title and content strings. Both are
 * exposed through getter/setter pairs rather than public fields.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 疑难问题的解答内容
 */
public class SolutionBean extends BaseBean {

    private String responseAt;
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

    /**
     * Either field may be null when unset. The content is returned exactly as stored, with no
     * formatting applied here.
     */
    public static class PayloadBean implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
