/*
 * Wraps a response timestamp and a payload whose only content is a list of OrderInfoButtonListBean
 * entries. The private fields are reached through getter/setter pairs, and the class holds no
 * logic.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 申请售后页可用的售后按钮
 */
public class ShenQingShouHouButtonBean extends BaseBean {

    private String responseAt;
    private PayloadBean payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {

        /**
         * Null until set, so check it before iterating; the order of entries is the order they
         * were set.
         */
        private List<OrderInfoButtonListBean> btnList;

        public List<OrderInfoButtonListBean> getBtnList() {
            return btnList;
        }

        public void setBtnList(List<OrderInfoButtonListBean> btnList) {
            this.btnList = btnList;
        }
    }
}
