/*
 * Wraps a verification outcome together with the name and number returned with it.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 个人实名认证结果
 */
public class IdentifyResultBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * certificationResult is a primitive boolean, so a response without it reads as false; the two
     * strings stay null when absent.
     */
    public static class PayloadBean implements Serializable {
        /**
         * 是否认证通过
         */
        public boolean certificationResult;
        public String identityName;
        public String identityNumber;
    }
}
