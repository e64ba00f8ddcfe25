/*
 * Holds one page of account-detail records: a response timestamp plus a payload carrying page
 * counters and the rows for the current page. Unlike several sibling beans, its fields are private
 * and reached through getter/setter pairs. The nested payload and row types implement Serializable
 * as well. No paging arithmetic happens here; the counters are stored exactly as they are set.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 账户明细分页列表
 */
public class PaymentPageListData extends BaseBean {

    private String responseAt;
    private PayloadBean payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {

        /**
         * The page counters are boxed Integers, so each stays null until it is set. Unboxing one
         * to int without a null check throws NullPointerException.
         */
        private Integer currentPageNum;
        private Integer currentPageSize;
        private Integer totalElements;
        private Integer totalPages;
        /**
         * Null until set, so check it before iterating.
         */
        private List<ElementListBean> elementList;

        public Integer getCurrentPageNum() {
            return currentPageNum;
        }

        public void setCurrentPageNum(Integer currentPageNum) {
            this.currentPageNum = currentPageNum;
        }

        public Integer getCurrentPageSize() {
            return currentPageSize;
        }

        public void setCurrentPageSize(Integer currentPageSize) {
            this.currentPageSize = currentPageSize;
        }

        public Integer getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(Integer totalElements) {
            this.totalElements = totalElements;
        }

        public Integer getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(Integer totalPages) {
            this.totalPages = totalPages;
        }

        public List<ElementListBean> getElementList() {
            return elementList;
        }

        public void setElementList(List<ElementListBean> elementList) {
            this.elementList = elementList;
        }

        /**
         * A row shares the field names legacyTransactionId, payStatus, paymentType, dateEnd and
         * amount with PaymentInfoBean.PayloadBean, which also has remark. amount and dateEnd are
         * raw strings, so any numeric or date handling is left to the caller.
         */
        public static class ElementListBean implements Serializable {

            /**
             * 详情页用的支付记录 id
             */
            private String legacyTransactionId;
            /**
             * 已支付 / 未支付 / 支付失败
             */
            private String payStatus;
            private String paymentType;
            private String dateEnd;
            private String amount;

            public String getLegacyTransactionId() {
                return legacyTransactionId;
            }

            public void setLegacyTransactionId(String legacyTransactionId) {
                this.legacyTransactionId = legacyTransactionId;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public String getDateEnd() {
                return dateEnd;
            }

            public void setDateEnd(String dateEnd) {
                this.dateEnd = dateEnd;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
