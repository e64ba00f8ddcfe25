/*
 * The status is a primitive int, so an unset status reads 0, which is not the sent value 1; result
 * is a string that may be null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 发送验证码的结果：status 1 为已发送，result 为提示文字
 */
public class VerificationCode implements Serializable {

    private int status;
    private String result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
