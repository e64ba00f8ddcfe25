/*
 * Holds one page of question entries, each with an id, title and content, together with the page
 * number, page size, total count and total pages returned with them.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 帮助中心：一个 tab 下的问题列表（分页）
 */
public class HelpCenterDetail extends BaseBean {

    public String responseAt;
    public Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public static class Payload implements Serializable {
        /**
         * All four counts are boxed Integers and stay null when absent; unboxing one in arithmetic
         * or a comparison throws NullPointerException, so check for null first.
         */
        public Integer currentPageNum;
        public Integer currentPageSize;
        public Integer totalElements;
        public Integer totalPages;
        public List<ElementList> elementList;

        public static class ElementList implements Serializable {
            public String id;
            public String title;
            public String content;
        }
    }
}
