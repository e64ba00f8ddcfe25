/*
 * Holds a response whose payload carries one deep-link string. Both payload and the link may be
 * null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 应用市场的深链接
 */
public class DeepLinkBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String miMarketDeepLink;
    }
}
