/*
 * Holds a code, a message and one boolean flag for whether intervention can be requested, each
 * behind plain accessors.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 是否可以申请客服介入
 */
public class GetIsNeedIntervene implements Serializable {

    private int code;
    private String msg;
    private boolean isNeedIntervene;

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

    /**
     * Under JavaBeans naming, this getter and setIsNeedIntervene together expose a property called
     * isNeedIntervene.
     */
    public boolean isIsNeedIntervene() {
        return isNeedIntervene;
    }

    public void setIsNeedIntervene(boolean isNeedIntervene) {
        this.isNeedIntervene = isNeedIntervene;
    }
}
