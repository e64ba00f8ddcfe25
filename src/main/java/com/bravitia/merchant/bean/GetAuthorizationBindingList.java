/*
 * Wraps a status code and message around a list of bound withdrawal accounts, each with an id, a
 * type code, an account string and an account holder name.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现账户的授权绑定
 */
public class GetAuthorizationBindingList implements Serializable {

    /**
     * Defaults to 0 when never set.
     */
    private int code;
    private String msg;
    /**
     * Null until set; an empty list and a null list are distinct states here.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an outer list object.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * 1 支付宝
         */
        private int bindingType;
        private String account;
        private String accountName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getBindingType() {
            return bindingType;
        }

        public void setBindingType(int bindingType) {
            this.bindingType = bindingType;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }
    }
}
