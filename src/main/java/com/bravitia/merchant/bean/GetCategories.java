/*
 * Wraps a status code and message around a list of service categories, each with an id, a name and
 * a single picture string.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务类目
 */
public class GetCategories implements Serializable {

    private int code;
    private String msg;
    /**
     * Named result, not data as in the sibling response beans, so the accessors are getResult and
     * setResult.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so entries need no outer instance.
     */
    public static class ResultBean implements Serializable {

        private String id;
        private String categoriesName;
        /**
         * A single String despite the plural name; nothing here splits it into several pictures.
         */
        private String pics;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoriesName() {
            return categoriesName;
        }

        public void setCategoriesName(String categoriesName) {
            this.categoriesName = categoriesName;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }
    }
}
