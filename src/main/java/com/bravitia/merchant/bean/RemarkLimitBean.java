/*
 * Jackson-bound response giving remainingSetCount and maxSetCount in payload. ignoreUnknown on
 * both levels lets extra JSON keys pass without failing deserialization.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemarkLimitBean extends BaseBean {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        /**
         * Both counts are boxed Integers that stay null when absent, so compare them only after a
         * null check.
         */
        @JsonProperty("remainingSetCount")
        public Integer remainingSetCount;
        @JsonProperty("maxSetCount")
        public Integer maxSetCount;
    }
}
