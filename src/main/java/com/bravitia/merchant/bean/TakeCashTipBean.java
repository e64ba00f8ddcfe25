/*
 * Holds withdrawal limits in a Payload; the fields are typed Number, so callers read them through
 * Number methods such as intValue and must handle null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class TakeCashTipBean  extends BaseBean {

    public String responseAt;
    public Payload payload;

    public static class Payload implements Serializable {

        public Number monthlyFreeWithdrawNum; // 每月免费提现次数
        public Number withdrawDelayReachTime; // 提现后几min到账
        public Number minWithdrawAmount; // 最低提现金额
        public Number withdrawAmountUpperLimit; // 提现金额上限
    }
}
