/*
 * Extends BaseBean with responseAt and payload, both plain strings. The payload is passed on as
 * received, with no parsing here.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 支付宝授权所需的请求参数（payload 为授权信息串）
 */
public class AlipayAuthorizationData extends BaseBean {

    private String responseAt;
    private String payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
