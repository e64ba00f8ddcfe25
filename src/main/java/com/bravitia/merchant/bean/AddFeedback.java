/*
 * Gives the feedback result as two booleans, result and success. Both stay false until set,
 * because primitive booleans default to false.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 意见反馈提交结果
 */
public class AddFeedback implements Serializable {

    private boolean result;
    private boolean success;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
