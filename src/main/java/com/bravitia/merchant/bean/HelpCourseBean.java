/*
 * Holds the step entries as a list of id and content pairs; the list is exposed as a public field
 * and through accessors.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单帮助：下单步骤说明，按顺序排列
 */
public class HelpCourseBean extends BaseBean {

    public String responseAt;
    public List<PayloadBean> payload;

    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }

    /**
     * No index field exists on an entry, so the list order as received is the only ordering
     * available.
     */
    public static class PayloadBean implements Serializable {
        public String id;
        public String content;
    }
}
