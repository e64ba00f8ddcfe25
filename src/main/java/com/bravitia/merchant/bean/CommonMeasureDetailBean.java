/*
 * Holds a measurement-detail response as a timestamp and a list of key, name and value string
 * triples. Each value stays a raw string with no parsing.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 丈量数据详情
 */
public class CommonMeasureDetailBean extends BaseBean {

    public String responseAt;
    public List<PayloadDTO> payload;

    public static class PayloadDTO implements Serializable {

        public String fieldKey;
        public String fieldName;
        public String fieldValue;
    }
}
