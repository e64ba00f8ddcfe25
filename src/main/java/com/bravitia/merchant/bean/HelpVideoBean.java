/*
 * Wraps a single entry that holds an id and a link URL, exposed through a public field and through
 * accessors.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单帮助视频；payload.id 用来再取步骤说明
 */
public class HelpVideoBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
        public String id;
        /**
         * Kept as a raw string; nothing in this class checks that it is a well-formed URL.
         */
        public String linkUrl;
    }
}
