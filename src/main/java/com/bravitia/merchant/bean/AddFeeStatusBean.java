/*
 * Status of an extension payment. It does not extend BaseBean, so it declares its own code and msg
 * fields. Unknown fields are ignored at both levels.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddFeeStatusBean implements Serializable {

    /**
     * responseAt : 2022-09-14T03:56:31.577+00:00
     * code : 0
     * msg :
     * payload : {"paidAt":"2022-09-14 11:56:00","totalPaidMoney":"1.01","remark":"自行车损",
     * "hasPaid":true}
     */

    @JsonProperty("responseAt")
    public String responseAt;
    /**
     * Read as a String even though the sample shows a number.
     */
    @JsonProperty("code")
    public String code;
    @JsonProperty("msg")
    public String msg;
    @JsonProperty("payload")
    public PayloadDTO payload;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        /**
         * paidAt : 2022-09-14 11:56:00
         * totalPaidMoney : 1.01
         * remark : 自行车损
         * hasPaid : true
         */

        @JsonProperty("paidAt")
        public String paidAt;
        /**
         * Money is kept as text and must be parsed before any arithmetic.
         */
        @JsonProperty("totalPaidMoney")
        public String totalPaidMoney;
        @JsonProperty("remark")
        public String remark;
        /**
         * Boxed, so a missing value is null and must be checked before unboxing.
         */
        @JsonProperty("hasPaid")
        public Boolean hasPaid;
    }
}
