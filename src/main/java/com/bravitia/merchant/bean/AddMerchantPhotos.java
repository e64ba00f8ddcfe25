/*
 * Follows the BaseBean response form: responseAt plus a Boolean payload. The payload is boxed, so
 * it is null until set, and unboxing it then throws NullPointerException.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 上传商家图库图片的结果
 */
public class AddMerchantPhotos extends BaseBean {

    private String responseAt;
    private Boolean payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public Boolean getPayload() {
        return payload;
    }

    public void setPayload(Boolean payload) {
        this.payload = payload;
    }
}
