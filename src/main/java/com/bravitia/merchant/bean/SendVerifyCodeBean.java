/*
 * Holds a timestamp and a boxed Boolean payload. The public field and its getter/setter expose the
 * same value, which is null unless set.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 发送短信/语音验证码的结果
 */
public class SendVerifyCodeBean extends BaseBean {

    public String responseAt;
    public Boolean payload;

    public Boolean getPayload() {
        return payload;
    }

    public void setPayload(Boolean payload) {
        this.payload = payload;
    }
}
