/*
 * Holds a list of complaint types, each an id and a title, inside a class that extends BaseBean
 * rather than declaring its own code and message.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 申请换师傅的原因类型
 */
public class GetComplainTypes extends BaseBean {

    /**
     * Null until set; guard before iterating.
     */
    private List<DataBean> data;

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

        private String id;
        private String complainTypeTitle;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getComplainTypeTitle() {
            return complainTypeTitle;
        }

        public void setComplainTypeTitle(String complainTypeTitle) {
            this.complainTypeTitle = complainTypeTitle;
        }
    }
}
