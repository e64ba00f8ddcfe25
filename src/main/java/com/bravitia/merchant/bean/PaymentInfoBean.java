/*
 * Holds one payment record's detail. It pairs a timestamp string with a nested payload whose
 * fields, including amount and status, are all kept as plain strings.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 一条账户明细（支付记录）的详情
 */
public class PaymentInfoBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String legacyTransactionId;
        public String paymentType;
        public String payStatus;
        public String amount;
        public String dateEnd;
        public String remark;
    }
}
