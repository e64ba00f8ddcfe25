/*
 * Uses a code, msg, success and data envelope that does not extend BaseBean, and it also carries a
 * phone number. The code and success values are copied as received, and nothing here ties one to
 * the other.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 是否可以获取师傅联系方式（code/msg/data 格式，code 1 为成功）
 */
public class OpenServiceContact implements Serializable {

    private int code;
    private String msg;
    /**
     * Primitive booleans read as false when absent, so a missing success and a refusal look the
     * same.
     */
    private boolean success;
    /**
     * 是否可以获取联系方式
     */
    private boolean data;
    private String locksmithPhone;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Named isData per the JavaBeans rule for primitive booleans; bean-based mappers map isData
     * and setData to the property "data", so renaming either accessor changes that mapping.
     */
    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public String getLocksmithPhone() {
        return locksmithPhone;
    }

    public void setLocksmithPhone(String locksmithPhone) {
        this.locksmithPhone = locksmithPhone;
    }
}
