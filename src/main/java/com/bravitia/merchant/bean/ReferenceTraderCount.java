/*
 * Result envelope whose data is a boxed Integer count. Callers must null-check data before
 * unboxing it, because unset data is null while an unset code reads 0.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 已推荐的商家数（code 0 为成功）
 */
public class ReferenceTraderCount implements Serializable {

    private int code;
    private String msg;
    private Integer data;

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

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
