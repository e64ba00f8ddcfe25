/*
 * Holds a type-lookup response as a timestamp and a list of entries, each with id, code and name
 * strings, all public and unchecked.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 公共类型（按 typeCode 查询）
 */
public class CommonTypeBean extends BaseBean {

    public String responseAt;
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {

        public String id;
        public String code;
        public String name;
    }
}
