/*
 * Wraps a status code and message around a list of communication records; each record holds an id,
 * text, creator name, creation time and a list of picture strings. The list and each record's
 * picture list are null until set.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 增项补款的沟通记录
 */
public class GetAddItemCommunicates implements Serializable {

    private int code;
    private String msg;
    /**
     * Set as a whole; the getter hands back the same list object, so changes made to it show in
     * this bean.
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
     * Static, so records exist without any outer instance.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String content;
        private String creatorName;
        private String createTime;
        /**
         * Null until set; guard before iterating.
         */
        private List<String> pics;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
