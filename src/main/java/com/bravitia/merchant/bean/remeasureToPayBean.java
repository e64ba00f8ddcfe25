/*
 * Response holder whose Payload gives an extension amount as a Number, together with
 * extensionPayId and orderId strings.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class remeasureToPayBean  extends BaseBean {

    public Payload payload;

    public static class Payload {

        public Number extensionMoney;
        public String extensionPayId;
        public String orderId;
    }
}
