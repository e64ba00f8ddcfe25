/*
 * Holds the code and msg returned after the Alipay authorization code is submitted, each with a
 * getter and setter.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 支付宝授权码提交结果
 */
public class AliPayAuthorizeCallback implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
