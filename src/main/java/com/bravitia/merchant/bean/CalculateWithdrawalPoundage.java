/*
 * Holds the withdrawal fee response: code, msg and data, the fee as a double.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 提现手续费
 */
public class CalculateWithdrawalPoundage implements Serializable {

    private int code;
    private String msg;
    /**
     * data is a primitive, so a missing fee reads as 0.0.
     */
    private double data;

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

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
