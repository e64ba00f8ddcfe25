/*
 * Wraps a pair of identifiers, a worker id and a chat user id, in a payload object that is
 * reachable through the public field or the accessors.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 师傅的 IM 账号
 */
public class IMMasterBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
        public String workerId;
        public String timUserId;
    }
}
