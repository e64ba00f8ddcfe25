/*
 * Holds a response with a code, a message and a data object that pairs a reference code with a QR
 * code, both stored as strings. The accessors only read and write the fields.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 推荐码
 */
public class GetReferenceCode implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String referenceCode;
        /**
         * A plain String; this class neither renders nor checks it.
         */
        private String qrCode;

        public String getReferenceCode() {
            return referenceCode;
        }

        public void setReferenceCode(String referenceCode) {
            this.referenceCode = referenceCode;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }
}
