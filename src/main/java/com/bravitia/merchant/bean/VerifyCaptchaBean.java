/*
 * Holds a timestamp and a boxed Boolean payload that stays null unless set.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 校验短信验证码的结果（code "0" 为通过）
 */
public class VerifyCaptchaBean extends BaseBean {

    public String responseAt;
    public Boolean payload;
}
