/*
 * Response holder carrying responseAt and a payload with a single orderNumber string.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class showOrderNumber extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean {

        public String orderNumber;
    }
}
