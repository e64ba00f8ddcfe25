/*
 * Holds a timestamp and a raw string payload that is left uninterpreted here.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * payload 是一个字符串，例如免密支付开关 "1" / "0"
 */
public class StringBean extends BaseBean {

    public String responseAt;
    public String payload;
}
