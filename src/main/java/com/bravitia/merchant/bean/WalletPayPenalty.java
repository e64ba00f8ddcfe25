/*
 * Result envelope with an int code, a message and a boxed Boolean data. The primitive code reads 0
 * when unset, the success value, and the data stays null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 用余额支付商家欠款的结果（code 0 为成功）
 */
public class WalletPayPenalty implements Serializable {

    private int code;
    private String msg;
    private Boolean data;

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

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
