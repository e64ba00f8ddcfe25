/*
 * Holds a list of tabs, each an id and a display name, exposed both as a public field and through
 * a getter and setter.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 帮助中心的 tab 列表
 */
public class HelpCenterTabBean extends BaseBean {

    public String responseAt;
    public List<PayloadBean> payload;

    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }

    /**
     * The id is kept as received and passed on as a string; nothing here parses it.
     */
    public static class PayloadBean implements Serializable {
        public String id;
        public String name;
    }
}
