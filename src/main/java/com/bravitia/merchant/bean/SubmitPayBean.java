/*
 * Holds a timestamp and a payload with one codeUrl string; the payload object is null unless set.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 旧版平安支付提交（OrderPay/SubmitPay），返回支付宝二维码地址
 */
public class SubmitPayBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {
        public String codeUrl;
    }
}
