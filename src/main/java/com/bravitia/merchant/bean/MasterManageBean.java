/*
 * Maps one page of a master listing response: a response timestamp and a payload holding page
 * counters and the entries on that page. Each entry carries ids, status, cooperation count, praise
 * rate, name, a numeric score and the service areas it covers. Every class here ignores unknown
 * JSON keys. Each field is bound by the explicit key in its JsonProperty annotation.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MasterManageBean extends BaseBean {

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public PayloadDTO payload;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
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
        public static class ElementListDTO implements Serializable{
            @JsonProperty("id")
            public String id;
            @JsonProperty("remark")
            public String remark;
            @JsonProperty("legacyId")
            public String legacyId;
            @JsonProperty("status")
            public String status;
            /**
             * Counts and rates arrive as strings, so callers must convert them before doing
             * arithmetic; only score is numeric.
             */
            @JsonProperty("cooperationCount")
            public String cooperationCount;
            @JsonProperty("praiseRate")
            public String praiseRate;
            @JsonProperty("locksmithName")
            public String locksmithName;
            @JsonProperty("score")
            public Double score;
            @JsonProperty("serviceArea")
            public List<String> serviceArea;
        }
    }

}
