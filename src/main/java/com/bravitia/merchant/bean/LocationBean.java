/*
 * Wraps a plain list of name strings in payload, which is null when absent.
 */
package com.bravitia.merchant.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 省 / 市 / 区名称列表
 */
public class LocationBean extends BaseBean {

    public String responseAt;
    public List<String> payload;
}
