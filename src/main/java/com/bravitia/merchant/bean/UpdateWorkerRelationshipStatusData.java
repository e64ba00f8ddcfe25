/*
 * Holds a timestamp and a boxed Boolean payload behind getter/setter pairs. The payload stays null
 * unless set, so unboxing it needs a check.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 收藏 / 拉黑 / 取消 / 备注师傅的结果（code "0" 为成功）
 */
public class UpdateWorkerRelationshipStatusData extends BaseBean {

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
