/*
 * One page of order contacts: primitive int page counters, which read as 0 when absent, and a list
 * of entries holding an id, a contact name and a phone. Only the outer class is Serializable.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OrderContactBean extends BaseBean implements Serializable {

    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean {

        public int currentPageNum;
        public int currentPageSize;
        public int totalElements;
        public int totalPages;
        public List<ElementListBean> elementList;

        public static class ElementListBean {

            public String id;
            public String contacts;
            public String contactsPhone;
        }
    }
}
