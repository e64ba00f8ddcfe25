/*
 * Carries one page of order-activity entries. payload holds boxed Integer paging counters (page
 * number, page size, total elements, total pages), any of which may be null. elementList holds
 * entries that each give an id, a message, its detail text and a creation time string.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单动态（分页）
 */
public class OrderDynamicBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public Integer currentPageNum;
        public Integer currentPageSize;
        public Integer totalElements;
        public Integer totalPages;
        public List<ElementListBean> elementList;

        public static class ElementListBean implements Serializable {

            public String id;
            public String message;
            public String messageDetail;
            public String createdAt;
        }
    }
}
