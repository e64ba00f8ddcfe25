/*
 * Wraps one object with an id plus a code and name pair, read through public fields only.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 按编号查询的测量服务对象
 */
public class MeasureServiceObjectData extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {
        public String id;
        public String serviceObjectCode;
        public String serviceObjectName;
    }
}
