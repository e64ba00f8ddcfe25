/*
 * Describes one action button on an order: a display title, an action code, a nullable enable flag
 * and a free-form parameter map. All are plain fields behind getters and setters, and the class is
 * Serializable so a button list can travel with its order.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 订单按钮：标题、动作编码、是否可点，以及动作需要的参数
 */
public class OrderInfoButtonListBean implements Serializable {

    private String title;
    /**
     * 动作编码，例如 Repair、Apply_Claim、View_Post_Sale、Agree_Filling
     */
    private String action;
    /**
     * 为空时按可点处理
     */
    private Boolean enableClick;
    /**
     * 动作参数，例如 customerServiceId、totalFactoryCost
     */
    private Map<String, Object> payload;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Boolean getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(Boolean enableClick) {
        this.enableClick = enableClick;
    }

    /**
     * Map values are untyped Objects, so each reader must cast a parameter to the type it expects
     * for that action.
     */
    public Map<String, Object> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, Object> payload) {
        this.payload = payload;
    }
}
