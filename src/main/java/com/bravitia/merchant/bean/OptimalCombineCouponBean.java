/*
 * Response whose private payload is a list of OptimalCombinCoupons.DataBean, reached only through
 * its getter and setter and null until set.
 */
package com.bravitia.merchant.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OptimalCombineCouponBean extends BaseBean {

    private List<OptimalCombinCoupons.DataBean> payload;

    public List<OptimalCombinCoupons.DataBean> getPayload() {
        return payload;
    }

    public void setPayload(List<OptimalCombinCoupons.DataBean> payload) {
        this.payload = payload;
    }
}
