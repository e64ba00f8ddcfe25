/*
 * Holds a paged list of goods templates: a response time and a payload with page numbers and
 * counts and a list of templates, each with an id, a top category id, a goods name and a service
 * process.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 商品模板分页列表（TradeOrderSkuTemplate/QuerySkuTemplatePaging）
 */
public class GoodTemplateListBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    /**
     * payload is also public, so this getter and the field reach the same object.
     */
    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
        /**
         * Boxed Integer page values, so each may be null when absent.
         */
        public Integer currentPageNum;
        public Integer currentPageSize;
        public Integer totalElements;
        public Integer totalPages;
        public List<ElementListBean> elementList;

        public static class ElementListBean implements Serializable {
            public String id;
            public String topCategoryId;
            public String goodsName;
            /**
             * Kept as a plain string; no check limits it to known values.
             */
            public String serviceProcess;
        }
    }
}
