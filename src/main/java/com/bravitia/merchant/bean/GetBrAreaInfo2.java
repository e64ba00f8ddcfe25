/*
 * Wraps a status code and message around a list of areas, each a code paired with a display name,
 * both kept as strings.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 地区信息
 */
public class GetBrAreaInfo2 implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until set; guard before iterating.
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
     * Static nested, so entries need no outer instance.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as a string, so any leading zeros survive and comparisons are by text.
         */
        private String areaCode;
        private String areaName;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
