/*
 * Holds a list of id and name pairs; the payload field is public and also has a getter and setter.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 下单用的二级商品类目（querySubGoodsCategoryListForOrder）
 */
public class GoodsTypeBean extends BaseBean {

    public String responseAt;
    public List<PayloadBean> payload;

    /**
     * The getter and the public field reach the same list, so code may use either and see the same
     * value.
     */
    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
        public String id;
        public String name;
    }
}
