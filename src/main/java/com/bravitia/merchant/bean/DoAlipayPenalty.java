/*
 * Holds a code and message pair plus a result string, with plain accessors and no checks.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 支付宝支付欠款：result 为支付宝的订单信息串
 */
public class DoAlipayPenalty implements Serializable {

    private int code;
    private String msg;
    /**
     * Passed on as one whole string. This class does not parse or validate it, and it is null
     * until set.
     */
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
