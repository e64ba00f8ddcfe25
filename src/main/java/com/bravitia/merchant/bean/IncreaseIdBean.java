/*
 * Wraps a single string id in payload, which is null when absent.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 保存订单加价后返回的加价单 id
 */
public class IncreaseIdBean extends BaseBean {

    public String responseAt;
    public String payload;
}
