/*
 * Holds a timestamp and a list of strings, both public and null until set.
 */
package com.bravitia.merchant.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单动态滚动文字
 */
public class DynamicStringBean extends BaseBean {

    public String responseAt;
    public List<String> payload;
}
