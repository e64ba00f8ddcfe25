/*
 * Jackson mapping for a nested key and title list. The top level holds a code, a key, and a list
 * of DataDTO groups; each group has its own key, title and list of key/name ItemsDTO entries.
 * Unknown properties are ignored at every level.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WuliuInfoBean extends BaseBean {

    /**
     * The JSON key code is bound to the field codeX, so Java code must read codeX.
     */
    @JsonProperty("code")
    public Integer codeX;
    @JsonProperty("key")
    public Object key;
    @JsonProperty("data")
    public List<DataDTO> data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataDTO implements Serializable {

        @JsonProperty("key")
        public String key;
        @JsonProperty("title")
        public String title;
        @JsonProperty("items")
        public List<ItemsDTO> items;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsDTO implements Serializable {

            @JsonProperty("key")
            public String key;
            @JsonProperty("name")
            public String name;
        }
    }
}
