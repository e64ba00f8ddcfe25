/*
 * Holds a response whose payload carries one message string. payload is null until set, so check
 * it before reading message.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 删除图库图片的结果
 */
public class DeletePicBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String message;
    }
}
