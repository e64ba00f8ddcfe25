/*
 * Response holder for a saved template: payload carries ids, a title, two remark strings, and
 * goods picture and video lists.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class SaveTemplateBean extends BaseBean implements Serializable {

    public PayloadBean payload;

    public static class PayloadBean implements Serializable {
        public String merchantId;
        public String categoryId;
        public String id;
        public String topCategoryId;
        public String goodsId;
        public String goodsRemark;
        public String skuId;
        /**
         * Typed Object, so its runtime type depends on the deserializer; cast only after checking.
         */
        public Object legacy;
        public String userId;
        public String title;
        public String serviceRemark;
        public List<GoodsPictureListBean> goodsPictureList;
        /**
         * A wildcard list, readable only as Object, unlike the typed picture list beside it.
         */
        public List<?> goodsVideoList;

        public static class GoodsPictureListBean implements Serializable{
            public String url;
            public String fileId;
        }
    }
}
