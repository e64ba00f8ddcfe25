/*
 * The payload is the id itself as a plain string, with no wrapper object.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 交易单对应的旧版支付单 id
 */
public class PayOrderIdBean extends BaseBean {

    public String responseAt;
    public String payload;
}
