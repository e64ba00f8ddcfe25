/*
 * Response holder whose payload wraps a list of refund type names as plain strings.
 */
package com.bravitia.merchant.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class RefundTypeBean extends BaseBean {

    public Payload payload;

    public static class Payload{
        public List<String> refundTypes;
    }

}
