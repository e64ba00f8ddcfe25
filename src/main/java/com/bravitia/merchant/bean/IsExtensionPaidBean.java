/*
 * Wraps a primitive boolean, so a response without payload reads as false.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 附加费用（加急、促好评、补款等）是否已支付；缺省为未支付
 */
public class IsExtensionPaidBean extends BaseBean {

    public String responseAt;
    public boolean payload;
}
