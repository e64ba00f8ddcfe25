/*
 * Holds one claim application's details: a response timestamp plus a payload with the reason,
 * amount, payout account, contact details and evidence media. The fields are public and unchecked.
 * Reference fields stay null until set, and the double amount reads 0.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 售后赔偿申请详情
 */
public class ClaimApplyInfo extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String id;
        public String payOrderId;
        public String applyReasonType;
        public String applyInstructions;
        /**
         * 申请金额，单位分
         */
        public double applyAmount;
        /**
         * Alipay / Bank / Internal
         */
        public String paymentAccountType;
        public String account;
        public String name;
        public String accountName;
        public String accountsBank;
        public String contactPhone;
        public String wechatNumber;
        public String goodsDamageVideoUrl;
        public String audioFilesUrl;
        /**
         * Each entry pairs an image url with a processTypeName label. The list is null when never
         * set.
         */
        public List<ImagesBean> images;

        public static class ImagesBean implements Serializable {

            public String processTypeName;
            public String url;
        }
    }
}
