/*
 * Jackson-bound response whose payload is a list of records. Each record links repairInstructions
 * text to workerId, payOrderId and suborderId strings. Unknown keys are ignored on both levels.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RepairInstructionsResponse extends BaseBean {

    /**
     * A list, so it may hold several records; it stays null if never set.
     */
    @JsonProperty("payload")
    public List<PayloadDTO> payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        @JsonProperty("repairInstructions")
        public String repairInstructions;
        @JsonProperty("workerId")
        public String workerId;
        @JsonProperty("payOrderId")
        public String payOrderId;

        @JsonProperty("suborderId")
        public String suborderId;

    }
}
