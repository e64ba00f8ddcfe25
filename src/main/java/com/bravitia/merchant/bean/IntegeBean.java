/*
 * Wraps a single Integer in payload that stays null when absent; it has the same fields as
 * IMUnReadCountBean.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * payload 是一个整数（未读消息数等）；缺省时为 null
 */
public class IntegeBean extends BaseBean {

    public String responseAt;
    public Integer payload;

    public Integer getPayload() {
        return payload;
    }

    public void setPayload(Integer payload) {
        this.payload = payload;
    }
}
