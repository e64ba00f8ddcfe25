/*
 * Holds a timestamp and one notice: title, content and push-time strings, plus a boxed unread
 * count that is null if never set.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 服务通知的最新一条及未读数
 */
public class ServiceNoticeBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String title;
        public String content;
        public String pushedAt;
        public Integer unReadCount;
    }
}
