/*
 * Jackson mapping for a paged list response: the top level carries responseAt and a Payload, and
 * Payload carries paging numbers plus a list of ElementListDTO rows with amounts, ids, channel,
 * account and time. Every class ignores unknown JSON properties, so extra server fields are
 * skipped instead of failing the parse.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TakeCashListBean extends BaseBean {

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public Payload payload;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Payload implements Serializable {

        /**
         * The paging fields are boxed Integer, so an absent key leaves null rather than 0, and
         * callers must null-check before unboxing.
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

            /**
             * The two amounts are boxed Double and likewise stay null when their keys are missing.
             */
            @JsonProperty("depositMoney")
            public Double depositMoney;
            @JsonProperty("depositFundLogId")
            public String depositFundLogId;
            @JsonProperty("channelName")
            public String channelName;
            @JsonProperty("withdrawalAccount")
            public String withdrawalAccount;
            @JsonProperty("depositTime")
            public String depositTime;
            @JsonProperty("withdrawalMoneyLimit")
            public Double withdrawalMoneyLimit;

        }
    }
}
