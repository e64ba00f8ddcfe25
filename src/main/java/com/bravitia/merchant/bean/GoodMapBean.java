/*
 * Holds a merchant's paged image gallery as public fields: a response time, and a payload with the
 * page number, page size, total elements, total pages and a list of images with an id and a url.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 商家图库（分页）
 */
public class GoodMapBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        /**
         * Integer page values are boxed, so any of them may be null.
         */
        public Integer currentPageNum;
        public Integer currentPageSize;
        public Integer totalElements;
        public Integer totalPages;
        public List<ElementListBean> elementList;

        public static class ElementListBean implements Serializable {

            public String id;
            public String url;
            /**
             * 页面上是否选中
             */
            public boolean isSelected;
        }
    }
}
