/*
 * Holds the request's code and msg beside the id. Until they are set, code is 0 and msg and id are
 * null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 申请检测维修的提交结果；id 为新建的售后服务单
 */
public class AddCustomerService implements Serializable {

    private int code;
    private String msg;
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
