/*
 * Uses the result and error shape instead of responseAt and payload; result is a list of id and
 * cost entries, exposed both as a public field and through accessors.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 促好评金额列表（api/Additional/GetPromoteHighOpinionList，result 格式）
 */
public class HignOpinionListBean extends BaseBean {

    public List<ResultBean> result;
    public Object error;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        public String id;
        /**
         * A boxed Double, so it is null when a cost is missing and unboxing it throws
         * NullPointerException.
         */
        public Double cost;
    }
}
