/*
 * Response holding an extension-pay payload. Only the outer class ignores unknown properties; the
 * nested payload has no such annotation, so how unknown payload fields are handled depends on the
 * mapper's settings.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddFeeBukuanBean extends BaseBean {

    /**
     * id : 10
     * applyMoney : 50.0
     * applyReason : dda
     * extensionPayStatus : 0
     * dateCustomerHandle : null
     */

    public PayloadBean payload;

    public static class PayloadBean  implements Serializable {
        /**
         * id : 10
         * applyMoney : 50.0
         * applyReason : dda
         * extensionPayStatus : 0
         * dateCustomerHandle : null
         */

        @JsonProperty("id")
        public String id;
        @JsonProperty("orderId")
        public String orderId;
        /**
         * Number lets the parser choose an integer or decimal type, so callers must convert it
         * before doing arithmetic.
         */
        @JsonProperty("applyMoney")
        public Number applyMoney;
        @JsonProperty("applyReason")
        public String applyReason;
        @JsonProperty("extensionPayStatus")
        public String extensionPayStatus;
        @JsonProperty("dateCustomerHandle")
        public String dateCustomerHandle;
    }
}
