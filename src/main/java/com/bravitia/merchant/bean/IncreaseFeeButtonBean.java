/*
 * Wraps a nullable Boolean; null means the response left the flag out.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单是否显示“上门服务加价”按钮
 */
public class IncreaseFeeButtonBean extends BaseBean {

    public String responseAt;
    public Boolean payload;
}
