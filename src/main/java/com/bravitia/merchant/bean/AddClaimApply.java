/*
 * Holds the code and msg returned for a new claim application. It is Serializable, so it can be
 * put in an Intent or Bundle.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 新增赔偿申请的结果
 */
public class AddClaimApply implements Serializable {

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
