/*
 * Wraps a single Integer count that stays null when absent; it has the same fields as IntegeBean.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * IM 未读消息数
 */
public class IMUnReadCountBean extends BaseBean {

    public String responseAt;
    public Integer payload;

    public Integer getPayload() {
        return payload;
    }

    public void setPayload(Integer payload) {
        this.payload = payload;
    }
}
