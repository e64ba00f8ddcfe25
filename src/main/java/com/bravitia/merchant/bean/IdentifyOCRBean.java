/*
 * Holds one recognition result: an id plus a wordsResult object whose five items each wrap their
 * recognized text in a WordsBean. Reading a value means going through payload, wordsResult, the
 * item and then words, and items the response does not contain stay null, so each level needs a
 * null check.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 身份证 / 营业执照 OCR 识别结果。每个识别项是 {words}。
 */
public class IdentifyOCRBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
        /**
         * 识别记录 id（数字字符串）
         */
        public String id;
        /**
         * Null if the response carries no recognized fields at all.
         */
        public WordsResultBean wordsResult;

        public static class WordsResultBean implements Serializable {
            /**
             * 身份证人像面：姓名、身份证号
             */
            public WordsBean name;
            public WordsBean idNo;
            /**
             * 营业执照：公司名称、统一社会信用代码、法定代表人
             */
            public WordsBean companyName;
            public WordsBean creditCode;
            public WordsBean legalPerson;
        }

        /**
         * A single-field wrapper shared by all five items, so each recognized value is read as
         * item.words.
         */
        public static class WordsBean implements Serializable {
            public String words;
        }
    }
}
