/*
 * Carries one page of order sources. payload holds boxed Integer paging counters that may be null,
 * plus elementList, where each entry pairs an id with a source string.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单来源（分页）
 */
public class OrderFromBean extends BaseBean {

    public String responseAt;
    public PayloadDTO payload;

    public static class PayloadDTO implements Serializable {

        public Integer currentPageNum;
        public Integer currentPageSize;
        public Integer totalElements;
        public Integer totalPages;
        public List<ElementListDTO> elementList;

        public static class ElementListDTO implements Serializable {

            public String id;
            public String source;
        }
    }
}
