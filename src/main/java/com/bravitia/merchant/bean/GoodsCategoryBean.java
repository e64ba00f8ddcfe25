/*
 * Holds the service categories, kept privately behind getters and setters: a response time and a
 * list of entries. Each entry has an id, a name, a legacy category id and a custom type.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 服务类目（商品分类）
 */
public class GoodsCategoryBean extends BaseBean {

    private String responseAt;
    private List<PayloadBean> payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {

        private String id;
        private String name;
        /**
         * Stored next to id as a second identifier; the class does not map one to the other.
         */
        private String legacyCategoryId;
        /**
         * Public even though it also has a getter and setter, so it can be read or written either
         * way, and both reach the same field.
         */
        public String customType;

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

        public String getLegacyCategoryId() {
            return legacyCategoryId;
        }

        public void setLegacyCategoryId(String legacyCategoryId) {
            this.legacyCategoryId = legacyCategoryId;
        }

        public String getCustomType() {
            return customType;
        }

        public void setCustomType(String customType) {
            this.customType = customType;
        }
    }
}
