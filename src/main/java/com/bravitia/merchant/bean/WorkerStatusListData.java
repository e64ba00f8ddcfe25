/*
 * Holds one page of a paged worker list. It has a responseAt string and a PayloadBean with the
 * paging numbers and an elementList of ElementListBean rows. Each row is one worker's legacyId,
 * name, phone number and remark. All three classes only get and set values. Nothing checks that
 * the paging numbers agree with each other or with the list size, and every field may be null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 收藏 / 拉黑的师傅分页列表
 */
public class WorkerStatusListData extends BaseBean {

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
         * All paging fields are boxed Integers, so null-check them before any arithmetic. Nothing
         * here ties them together: totalElements 45 with currentPageSize 20 fits totalPages 3, but
         * any values are stored as sent. This class does not fix whether currentPageNum counts
         * from 0 or 1.
         */
        private Integer currentPageNum;
        private Integer currentPageSize;
        private Integer totalElements;
        private Integer totalPages;
        /**
         * Holds the rows of the current page by reference. The list may be null or empty, so check
         * it before iterating.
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
         * One listed worker. Every field is a String, phoneNumber included, so leading zeros or
         * separators stay as they were set.
         */
        public static class ElementListBean implements Serializable {

            private String legacyId;
            private String workerName;
            private String phoneNumber;
            private String remark;

            public String getLegacyId() {
                return legacyId;
            }

            public void setLegacyId(String legacyId) {
                this.legacyId = legacyId;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
