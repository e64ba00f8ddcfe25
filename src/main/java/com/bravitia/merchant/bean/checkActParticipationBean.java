/*
 * Holds a public responseAt string and a Boolean payload that may be null, true or false.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 是否参与了活动
 */
public class checkActParticipationBean extends BaseBean {

    public String responseAt;
    public Boolean payload;
}
