/*
 * Jackson model for a paged list response. Its payload carries the page counters and elementList,
 * and each entry holds a creator name, an id, a label, the merchant and an update time. Every
 * class sets ignoreUnknown, so extra JSON properties are skipped instead of failing the read. Each
 * field is bound by its explicit @JsonProperty name.
 */
package com.bravitia.merchant.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderMarkListBean extends BaseBean {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    /**
     * Nested classes are static and Serializable, so the whole tree can go through Java
     * serialization as long as list contents can too.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        /**
         * Boxed Integer counters stay null when the JSON omits them, where an int would read 0.
         */
        @JsonProperty("currentPageSize")
        public Integer currentPageSize;
        @JsonProperty("currentPageNum")
        public Integer currentPageNum;
        @JsonProperty("totalElements")
        public Integer totalElements;
        @JsonProperty("totalPages")
        public Integer totalPages;
        @JsonProperty("elementList")
        public List<ElementListDTO> elementList;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ElementListDTO implements Serializable {

            @JsonProperty("creatorName")
            public String creatorName;
            @JsonProperty("id")
            public String id;
            @JsonProperty("labelInfo")
            public LabelInfoDTO labelInfo;
            @JsonProperty("merchant")
            public MerchantDTO merchant;
            @JsonProperty("updatedAt")
            public String updatedAt;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class LabelInfoDTO implements Serializable {

                @JsonProperty("labelContent")
                public String labelContent;
                /**
                 * Typed as Object, so Jackson keeps whatever JSON value arrives, whether a string,
                 * number, map, list or null.
                 */
                @JsonProperty("labelColorCode")
                public Object labelColorCode;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class MerchantDTO implements Serializable {

                @JsonProperty("merchantNickName")
                public String merchantNickName;
                /**
                 * merchantId and userId are Object like labelColorCode, while legacyMerchantId is
                 * always read as a String.
                 */
                @JsonProperty("merchantId")
                public Object merchantId;
                @JsonProperty("userId")
                public Object userId;
                @JsonProperty("legacyMerchantId")
                public String legacyMerchantId;
            }
        }
    }
}
