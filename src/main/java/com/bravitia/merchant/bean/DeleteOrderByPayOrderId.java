/*
 * Holds a three-part result with plain accessors: an int code that defaults to 0, and msg and res
 * strings that stay null until set.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 删除订单的结果：code 为 1 表示已删除，res 为提示文字
 */
public class DeleteOrderByPayOrderId implements Serializable {

    private int code;
    private String msg;
    /**
     * Kept apart from msg, so the two strings can differ.
     */
    private String res;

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

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
