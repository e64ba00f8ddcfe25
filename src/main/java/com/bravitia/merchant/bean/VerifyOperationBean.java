/*
 * Response holder whose Payload carries a data string, a code string, and a success flag that
 * reads false when absent.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class VerifyOperationBean  extends BaseBean  implements Serializable {

    public Payload payload;

    public static class Payload implements Serializable {
        public String data;
        public String code;
        public boolean success;
    }
}
