/*
 * Result envelope with an int code, a message and a String data field. The code is a primitive
 * int, so it reads 0 when never set, the same value as success.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 申请促好评的结果（code 0 为成功）：data 为促好评费用的附加支付单 id
 */
public class PromoteHighOpinion implements Serializable {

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
