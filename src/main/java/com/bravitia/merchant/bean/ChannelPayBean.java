/*
 * Response whose payload is a single string.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class ChannelPayBean extends BaseBean implements Serializable {

    public String payload;
}
