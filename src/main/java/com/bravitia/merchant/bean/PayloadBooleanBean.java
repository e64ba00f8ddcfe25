/*
 * Same shape as PayStatusBean: a timestamp string plus a primitive boolean payload.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * payload 是 boolean；缺省时为 false
 */
public class PayloadBooleanBean extends BaseBean {

    public String responseAt;
    public boolean payload;
}
