/*
 * A flat set of four string fields with no base type, implementing Serializable directly.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 推送消息的分类及跳转参数
 */
public class NotificationCategoryBean implements Serializable {

    public String id;
    public String categoryCode;
    public String businessDataId;
    public String pageCode;
}
