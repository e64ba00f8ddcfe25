/*
 * Holds a response timestamp and a string payload, both as public fields.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 申请退款的结果（code "0" 为成功）
 */
public class RefundApplyBean extends BaseBean {

    public String responseAt;
    public String payload;
}
