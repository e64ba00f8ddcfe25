/*
 * Holds a response timestamp string and a primitive boolean payload.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单是否已支付；缺省为未支付
 */
public class PayStatusBean extends BaseBean {

    public String responseAt;
    public boolean payload;
}
