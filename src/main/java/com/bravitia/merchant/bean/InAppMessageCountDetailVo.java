/*
 * Holds a list of categories, each with a code, a name and an unread count, read through public
 * fields only.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 优惠类站内消息的分类与未读数
 */
public class InAppMessageCountDetailVo extends BaseBean {

    public String responseAt;
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {
        public String categoryCode;
        public String categoryName;
        /**
         * A boxed Integer that is null when absent; treat null as unknown, or substitute 0 before
         * adding counts.
         */
        public Integer unReadCount;
    }
}
