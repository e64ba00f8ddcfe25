/*
 * Holds a success flag and a result list of single-text entries; the list is null until set.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 说明文字（取 result 第一条的 Content）
 */
public class ExtraTipsBean implements Serializable {

    public List<ResultBean> result;
    public boolean success;

    public static class ResultBean implements Serializable {

        public String Content;
    }
}
