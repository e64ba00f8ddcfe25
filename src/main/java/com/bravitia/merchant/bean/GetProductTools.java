/*
 * Holds a response made of an integer code, a message and a list of construction tools, each tool
 * with an id, a name and a chek flag. The getters and setters only read and write the fields, so a
 * list that was never set stays null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 施工工具
 */
public class GetProductTools implements Serializable {

    private int code;
    private String msg;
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

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        /**
         * Starts false and changes only through setChek; it is not tied to the id or name.
         */
        private boolean chek;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChek() {
            return chek;
        }

        public void setChek(boolean chek) {
            this.chek = chek;
        }
    }
}
