/*
 * Wraps a single count inside a payload object.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 某地区可提供服务的师傅数量
 */
public class LocationMasterCountBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {
        /**
         * A boxed Integer, null when absent; unboxing a null here throws NullPointerException.
         */
        public Integer total;
    }
}
