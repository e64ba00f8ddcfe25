/*
 * Holds a category's discount list as public fields. The prices are boxed Double values, so a
 * missing price stays null rather than 0.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 分类的优惠列表
 */
public class GoodDiscountBean extends BaseBean {

    public String responseAt;
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {

        public String goodsName;
        /**
         * A boxed Double: null means no value was set, which is different from 0.0.
         */
        public Double discountPrice;
        public Double originalPrice;
    }
}
