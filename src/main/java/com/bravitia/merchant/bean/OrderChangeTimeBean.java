/*
 * Result of changing an order's time, with code, msg, responseAt and an Integer payload.
 */
package com.bravitia.merchant.bean;

import com.bravitia.merchant.base.mvvm.BaseVO;

/**
 * 类描述：订单修改时间
 */
public class OrderChangeTimeBean extends BaseVO {

    public String responseAt;
    public Integer payload;
    public String code;
    public String msg;
}
