/*
 * Maps one page of the message-center list, with page counters and a list of messages. Each
 * message has ids, category, title, content, and timestamps for push, read, create, update and
 * delete. It also has a page path object and two lists of key, value and color rows. All classes
 * skip unknown JSON keys and bind fields by the explicit names in JsonProperty.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 类描述：消息中心 消息列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgListBean extends BaseBean {

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public PayloadDTO payload;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable{
        @JsonProperty("currentPageNum")
        public Integer currentPageNum;
        @JsonProperty("totalPages")
        public Integer totalPages;
        @JsonProperty("totalElements")
        public Integer totalElements;
        @JsonProperty("currentPageSize")
        public Integer currentPageSize;
        @JsonProperty("elementList")
        public List<ElementListDTO> elementList;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ElementListDTO implements Serializable {
            @JsonProperty("id")
            public String id;
            @JsonProperty("businessDataId")
            public String businessDataId;
            @JsonProperty("categoryCode")
            public String categoryCode;
            @JsonProperty("extendParam1")
            public String extendParam1;
            @JsonProperty("clientId")
            public String clientId;
            @JsonProperty("title")
            public String title;
            @JsonProperty("content")
            public String content;
            @JsonProperty("pushedAt")
            public String pushedAt;
            @JsonProperty("readAt")
            public String readAt;
            @JsonProperty("createdAt")
            public String createdAt;
            @JsonProperty("updatedAt")
            public String updatedAt;
            /**
             * Typed as Object, so Jackson fills it with whatever JSON type arrives, such as null,
             * a string or a map; callers must check the type before using it.
             */
            @JsonProperty("deletedAt")
            public Object deletedAt;
            /**
             * A single object giving a page code and display text; null when the key is absent.
             */
            @JsonProperty("pagePath")
            public PagePathDTO pagePath;
            @JsonProperty("contentData")
            public List<ContentDataDTO> contentData;
            /**
             * Reuses ContentDataDTO, so extendData rows have the same key, value and color shape
             * as contentData.
             */
            @JsonProperty("extendData")
            public List<ContentDataDTO> extendData;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class PagePathDTO implements Serializable{
                @JsonProperty("pageCode")
                public String pageCode;
                @JsonProperty("text")
                public String text;
            }
            /**
             * Every field in a row is a string, including color, so any color parsing happens in
             * the caller.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ContentDataDTO implements Serializable{
                @JsonProperty("key")
                public String key;
                @JsonProperty("value")
                public String value;
                @JsonProperty("color")
                public String color;
            }
        }
    }
}
