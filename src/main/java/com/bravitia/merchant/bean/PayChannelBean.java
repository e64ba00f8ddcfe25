/*
 * payload is a boxed Integer channel code, so a missing value arrives as null, not 0.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 分账订单可用的支付渠道（payload 为渠道编号）
 */
public class PayChannelBean extends BaseBean {

    public String responseAt;
    public Integer payload;
}
