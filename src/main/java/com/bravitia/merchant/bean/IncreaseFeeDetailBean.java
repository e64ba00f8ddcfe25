/*
 * Maps a fee response with Jackson annotations; unknown JSON properties are skipped at both levels
 * rather than causing an error. The payload can turn itself into an OrderPayInfo for the payment
 * step.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 上门服务加价详情（补款支付用）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IncreaseFeeDetailBean extends BaseBean {

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public PayloadDTO payload;

    /**
     * ignoreUnknown is repeated here because the class-level annotation on the outer type does not
     * cover this nested type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        @JsonProperty("increaseFeeId")
        public String increaseFeeId;
        @JsonProperty("orderId")
        public String orderId;
        /**
         * 加价金额
         */
        @JsonProperty("applyMoney")
        public double applyMoney;
        /**
         * 账户余额
         */
        @JsonProperty("balance")
        public double balance;
        /**
         * A boxed Boolean, so it is null when absent. applyMoney and balance are primitive doubles
         * and read as 0.0 when missing.
         */
        @JsonProperty("setWithpassword")
        public Boolean setWithpassword;

        /**
         * 转成支付弹窗用的 OrderPayInfo：应付为加价金额。
         */
        public OrderPayInfo addFeeTransToOrderPayInfo() {
            // The values are passed in the order applyMoney, setWithpassword, balance; swapping
            // the two doubles would still compile but would hand each value to the wrong
            // constructor parameter.
            return new OrderPayInfo(applyMoney, setWithpassword, balance);
        }
    }
}
