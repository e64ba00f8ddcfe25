/*
 * Jackson-bound response listing remark templates. payload holds totalCount and items, and each
 * item carries an id, a name, content, an author string and two time strings. Unknown JSON keys
 * are ignored at every level, so extra server fields do not break parsing.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemarkListBean extends BaseBean implements Serializable {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        /**
         * A boxed count kept independent of items.size(); nothing here checks that the two agree.
         */
        @JsonProperty("totalCount")
        public Integer totalCount;
        @JsonProperty("items")
        public List<ItemsDTO> items;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsDTO implements Serializable {
            @JsonProperty("addPeople")
            public String addPeople;
            @JsonProperty("templateName")
            public String templateName;
            /**
             * time and createdAt are separate raw strings; no parsing or format check happens
             * here.
             */
            @JsonProperty("time")
            public String time;
            @JsonProperty("templateContent")
            public String templateContent;
            @JsonProperty("createdAt")
            public String createdAt;
            @JsonProperty("id")
            public String id;
        }
    }
}
