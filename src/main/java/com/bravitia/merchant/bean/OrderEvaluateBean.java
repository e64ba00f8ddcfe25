/*
 * Holds one order's review as a single payload: an id, a boxed score that stays null when absent,
 * free-text content, a list of label strings and a creation time string.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单评价
 */
public class OrderEvaluateBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String id;
        public Integer score;
        public String content;
        public List<String> labels;
        public String createdAt;
    }
}
