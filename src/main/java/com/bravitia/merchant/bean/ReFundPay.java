/*
 * Holds a response timestamp and a boxed Boolean payload that may be null.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 退款后结算的结果
 */
public class ReFundPay extends BaseBean {

    public String responseAt;
    public Boolean payload;
}
