/*
 * Maps the order payment info response with Jackson and converts it for the payment dialog.
 * payload gives the total fee, balance, password flag and a list of per-order payment entries.
 * Each entry has a trade order id, a legacy pay order id, goods text and its individual payment
 * lines. transToOrderPayInfo copies only the three dialog values and the inherited code, message
 * and success status into a new OrderPayInfo; the per-order lists stay here.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单支付信息（merchantapi/orderPay/orderPayInfo）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderPayInfoBean extends BaseBean {

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public PayloadBean payload;

    /**
     * 转成支付弹窗用的 OrderPayInfo；payload 为空时金额都是 0。
     */
    public OrderPayInfo transToOrderPayInfo() {
        OrderPayInfo orderPayInfo = new OrderPayInfo();
        // With no payload the password flag also stays null, along with the zero amounts.
        if (payload != null) {
            orderPayInfo.setTotalPrice(payload.totalFee);
            orderPayInfo.setBalance(payload.balance);
            orderPayInfo.setSetWithpassword(payload.setWithpassword);
        }
        // The status fields are copied whether or not payload exists, so a failed response still
        // passes its code and message on.
        orderPayInfo.setCode(getCode());
        orderPayInfo.setMsg(getMsg());
        orderPayInfo.setSuccess(isSuccess());
        return orderPayInfo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadBean implements Serializable {
        /**
         * Primitive doubles read 0 when the key is absent, while the Boolean setWithpassword stays
         * null.
         */
        @JsonProperty("totalFee")
        public double totalFee;
        @JsonProperty("balance")
        public double balance;
        @JsonProperty("setWithpassword")
        public Boolean setWithpassword;
        @JsonProperty("orderPaymentInfoList")
        public List<OrderPaymentInfoListBean> orderPaymentInfoList;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrderPaymentInfoListBean implements Serializable {
            @JsonProperty("tradeOrderId")
            public String tradeOrderId;
            @JsonProperty("legacyPayOrderId")
            public String legacyPayOrderId;
            @JsonProperty("goodsInfo")
            public String goodsInfo;
            @JsonProperty("paymentInfoList")
            public List<PaymentInfoListBean> paymentInfoList;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class PaymentInfoListBean implements Serializable {
                @JsonProperty("paymentId")
                public String paymentId;
                @JsonProperty("paymentType")
                public Integer paymentType;
                @JsonProperty("actualMoney")
                public Double actualMoney;
                /**
                 * Both money fields are boxed Doubles, so a missing value stays null; nothing here
                 * relates actualMoney to originalMoney.
                 */
                @JsonProperty("originalMoney")
                public Double originalMoney;
            }
        }
    }
}
