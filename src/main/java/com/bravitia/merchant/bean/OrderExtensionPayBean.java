/*
 * Maps the extra-charge payment response with Jackson. payload carries a payment transaction id
 * and a createPayResponse holding the amount, a sub-mode string and Alipay parameters. Every
 * nested level ignores unknown properties, so extra server fields do not fail deserialization.
 * Each field pins its JSON key with @JsonProperty, so renaming a Java field does not change the
 * key it reads.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 附加费用支付（merchantapi/orderPay/extensionPay）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderExtensionPayBean extends BaseBean {

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public PayloadDTO payload;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        @JsonProperty("payTransactionId")
        public String payTransactionId;
        @JsonProperty("createPayResponse")
        public CreatePayResponseDTO createPayResponse;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CreatePayResponseDTO implements Serializable {
            @JsonProperty("subMode")
            public String subMode;
            /**
             * Boxed Double, so a missing amount stays null rather than reading as 0.
             */
            @JsonProperty("transactionMoney")
            public Double transactionMoney;
            @JsonProperty("alipayParam")
            public AlipayParamDTO alipayParam;
            /**
             * Typed as Object, so Jackson fills it with whatever JSON shape arrives (a map, a list
             * or a scalar), and readers must check and cast it themselves.
             */
            @JsonProperty("umsAppPayParams")
            public Object umsAppPayParams;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AlipayParamDTO implements Serializable {
                @JsonProperty("appPayParam")
                public String appPayParam;
                @JsonProperty("codeUrl")
                public String codeUrl;
            }
        }
    }
}
