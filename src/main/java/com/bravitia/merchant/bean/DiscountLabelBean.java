/*
 * Holds a response whose payload is a list of id and label pairs, plus a responseAt string.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class DiscountLabelBean extends BaseBean {

    public List<PayloadBean> payload;
    public String responseAt;


    public static class PayloadBean implements Serializable {

        public String id;
        public String label;

    }
}
