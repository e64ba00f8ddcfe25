/*
 * Jackson-mapped response for an extension-pay application record. Unknown fields are ignored at
 * both levels, so fields the server adds do not break parsing.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddFeeAlreadyBean extends BaseBean {

    /**
     * responseAt : 2022-09-14T09:43:37.040+00:00
     * payload : {"id":38,"orderId":"1201312702897811833","dateCustomerHandle":null,
     * "aftersalesServiceId":"123456789","extensionPayStatus":"1","applyMoney":1,"applyReason":"涨价了",
     * "extensionPayType":1}
     */

    @JsonProperty("responseAt")
    public String responseAt;
    /**
     * Stays null when the response has no payload key.
     */
    @JsonProperty("payload")
    public PayloadDTO payload;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        /**
         * id : 38
         * orderId : 1201312702897811833
         * dateCustomerHandle : null
         * aftersalesServiceId : 123456789
         * extensionPayStatus : 1
         * applyMoney : 1
         * applyReason : 涨价了
         * extensionPayType : 1
         */

        @JsonProperty("id")
        public String id;
        /**
         * Kept as a String, so long numeric ids keep every digit. The numeric id above is also
         * read into a String.
         */
        @JsonProperty("orderId")
        public String orderId;
        /**
         * Typed Object, so a null, a string or a nested value can all be bound without a type
         * error.
         */
        @JsonProperty("dateCustomerHandle")
        public Object dateCustomerHandle;
        @JsonProperty("aftersalesServiceId")
        public String aftersalesServiceId;
        @JsonProperty("extensionPayStatus")
        public String extensionPayStatus;
        /**
         * Boxed types here and below, so an absent or null value stays null instead of becoming
         * zero.
         */
        @JsonProperty("applyMoney")
        public Double applyMoney;
        @JsonProperty("applyReason")
        public String applyReason;
        @JsonProperty("extensionPayType")
        public Integer extensionPayType;
    }
}
