/*
 * Extends BaseBean with one string, result, read through getResult.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 支付宝支付信息：result 为调起支付宝的订单串
 */
public class AliPayInfo extends BaseBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
