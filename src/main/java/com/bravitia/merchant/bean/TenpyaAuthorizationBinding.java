/*
 * Result envelope with an int code, a message and a String data field. The code is primitive, so
 * an unset code reads 0, the same as success.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 微信提现授权绑定的结果（code 0 为成功）
 */
public class TenpyaAuthorizationBinding implements Serializable {

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
