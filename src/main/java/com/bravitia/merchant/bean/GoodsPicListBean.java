/*
 * Holds a category list as public fields with no accessors; each PayloadBean entry pairs an id and
 * name with a picture, a legacy category id, a custom type and a discount label, all kept as plain
 * strings.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 下单页的服务类目
 */
public class GoodsPicListBean extends BaseBean {

    public String responseAt;
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {

        public String id;
        public String name;
        public String pic;
        public String legacyCategoryId;
        /**
         * OTHER / LOCK 等
         */
        public String customType;
        public String discountLabel;
    }
}
