/*
 * Models a deposit payment response for Jackson, with unknown keys ignored at every level. The
 * nested payload carries transaction ids, status, channel and a createPayResponse with per-channel
 * parameter blocks. trans2AliPayBeana walks payload, then createPayResponse, then alipayParam, and
 * copies appPayParam plus the inherited code and msg into a new AliPayInfo.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DepositBean extends BaseBean implements Serializable {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    /**
     * Builds a new AliPayInfo on each call. The result is set only when payload, createPayResponse
     * and alipayParam are all non-null, so a missing level leaves it unset instead of throwing.
     * Code and msg are copied every time, even then.
     */
    public AliPayInfo trans2AliPayBeana() {

        AliPayInfo aliPayInfo = new AliPayInfo();

        if (payload != null && payload.createPayResponse != null) {
            if (payload.createPayResponse.alipayParam != null) {
                aliPayInfo.setResult(payload.createPayResponse.alipayParam.appPayParam);
            }
        }
        aliPayInfo.setCode(getCode());
        aliPayInfo.setMsg(getMsg());
        return aliPayInfo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        @JsonProperty("createPayResponse")
        public CreatePayResponseDTO createPayResponse;
        @JsonProperty("channelTransactionId")
        public String channelTransactionId;
        @JsonProperty("payTransactionId")
        public String payTransactionId;
        /**
         * Boxed Integers stay null when the key is absent from the JSON.
         */
        @JsonProperty("expireTime")
        public Integer expireTime;
        @JsonProperty("payStatus")
        public Integer payStatus;
        @JsonProperty("platformChannelAccount")
        public String platformChannelAccount;
        @JsonProperty("channel")
        public Integer channel;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CreatePayResponseDTO implements Serializable {

            @JsonProperty("appBusiCode")
            public String appBusiCode;
            @JsonProperty("appBusiSeqNo")
            public String appBusiSeqNo;
            @JsonProperty("appUserId")
            public String appUserId;
            /**
             * Object-typed fields take whatever JSON shape arrives (map, list, string, number or
             * null) and are left uninterpreted here.
             */
            @JsonProperty("tradeTransactionId")
            public Object tradeTransactionId;
            @JsonProperty("payTransactionId")
            public String payTransactionId;
            @JsonProperty("payChannel")
            public String payChannel;
            @JsonProperty("subMode")
            public String subMode;
            @JsonProperty("orderRemark")
            public Object orderRemark;
            /**
             * Declared as Number, so Jackson picks the concrete subtype from the JSON literal.
             * Read it with intValue or doubleValue rather than casting to one type.
             */
            @JsonProperty("totalMoney")
            public Number totalMoney;
            @JsonProperty("alipayParam")
            public AlipayParamDTO alipayParam;

            /**
             * String here while PayloadDTO.payStatus is Integer, so compare each level using its
             * own type.
             */
            @JsonProperty("payStatus")
            public String payStatus;

            @JsonProperty("appKey")
            public String appKey;
            @JsonProperty("douyinPayParam")
            public Object douyinPayParam;
            @JsonProperty("wechatPayParam")
            public Object wechatPayParam;
            @JsonProperty("umsAppPayParams")
            public Object umsAppPayParams;


            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AlipayParamDTO implements Serializable {

                @JsonProperty("tradeNo")
                public String tradeNo;
                @JsonProperty("actionUrl")
                public String actionUrl;
                @JsonProperty("formParams")
                public Object formParams;
                @JsonProperty("appPayParam")
                public String appPayParam;
                @JsonProperty("codeUrl")
                public String codeUrl;
            }
        }
    }
}
