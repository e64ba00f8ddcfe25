/*
 * Result envelope whose data is a boxed Integer status value. It stays null when not set, so
 * unboxing it needs a check, and an unset code reads 0.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 订单促好评状态（code 0 为成功）：data 为状态值
 */
public class PromoteHighOpinionStatus implements Serializable {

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
