/*
 * Holds a response timestamp and a single string payload, both public.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 敏感词过滤
 */
public class FilterBean extends BaseBean {

    public String responseAt;
    public String payload;
}
