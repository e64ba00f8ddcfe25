/*
 * Response whose payload is a NotificationCategoryBean, exposed through a getter and setter.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AliMessageBean extends BaseBean {

    public NotificationCategoryBean payload;

    public NotificationCategoryBean getPayload() {
        return payload;
    }

    public void setPayload(NotificationCategoryBean payload) {
        this.payload = payload;
    }
}
