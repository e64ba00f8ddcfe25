/*
 * Holds only the code and msg of the submission, each with a getter and setter. It is Serializable
 * for Intent or Bundle use.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 评价申请的留言提交结果；code 为 0 表示提交成功
 */
public class AddClaimCommunicate implements Serializable {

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
