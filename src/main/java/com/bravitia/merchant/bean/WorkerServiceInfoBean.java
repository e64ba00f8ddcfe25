/*
 * Holds a response about one worker's service information. It has a responseAt string and a nested
 * PayloadBean, which carries the worker's legacyId, two string lists for service areas and
 * categories, and a completed order count. Both classes only get and set values, with no checks,
 * so any field, including the lists, may be null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 师傅的服务信息（code "0" 为成功）
 */
public class WorkerServiceInfoBean extends BaseBean {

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

        private String legacyId;
        /**
         * Each list is stored and returned by reference, so a caller that changes a returned list
         * changes the list held here.
         */
        private List<String> serviceAreas;
        private List<String> serviceCategories;
        /**
         * This is a boxed Integer, so an unset count is null rather than 0. Unboxing it into an
         * int without a null check would throw.
         */
        private Integer completedOrderCount;

        public String getLegacyId() {
            return legacyId;
        }

        public void setLegacyId(String legacyId) {
            this.legacyId = legacyId;
        }

        public List<String> getServiceAreas() {
            return serviceAreas;
        }

        public void setServiceAreas(List<String> serviceAreas) {
            this.serviceAreas = serviceAreas;
        }

        public List<String> getServiceCategories() {
            return serviceCategories;
        }

        public void setServiceCategories(List<String> serviceCategories) {
            this.serviceCategories = serviceCategories;
        }

        public Integer getCompletedOrderCount() {
            return completedOrderCount;
        }

        public void setCompletedOrderCount(Integer completedOrderCount) {
            this.completedOrderCount = completedOrderCount;
        }
    }
}
