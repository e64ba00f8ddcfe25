/*
 * Holds an int status code, a message and a single string of data, read and written only through
 * plain accessors with no checks.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 申请加急的结果：data 为加急费的支付单 id
 */
public class FactoryUrgent implements Serializable {

    /**
     * Defaults to 0 when never set.
     */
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
