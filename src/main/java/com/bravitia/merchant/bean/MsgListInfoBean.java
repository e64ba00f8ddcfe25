/*
 * Payload is a list of message category summaries: code, title, content, creation time, icon url
 * and an Integer unread count that can be null.
 */
package com.bravitia.merchant.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class MsgListInfoBean extends BaseBean {

    public List<PayLoad> payload;

    public static class PayLoad {

        public String categoryCode;
        public String title;
        public String content;
        public String createdAt;
        public Integer unReadCount;
        public String iconUrl;
    }
}
