/*
 * Legacy result with a primitive int status and a string text. An unset status reads 0, which
 * differs from the success value 1.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 旧接口的操作结果：status 1 为成功，result 为提示文字
 */
public class Result implements Serializable {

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
