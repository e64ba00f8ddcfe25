/*
 * Carries one page of claim rows for the app as a total count and a row list, with plain getters
 * and setters and no checks. Each RowsBean gives one claim's order id, customer contact, address
 * and a status code with its display text.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后赔偿列表（App 分页）
 */
public class ClaimApplyPageListForApp implements Serializable {

    /**
     * Kept apart from rows, so it need not equal rows.size(). It defaults to 0 when never set.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object. It is
     * null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {

        private String id;
        private String payOrderId;
        private String customerName;
        private String customerPhone;
        private String address;
        /**
         * claimStatus holds a code and claimStatusDesc its text. The two are set independently,
         * and nothing keeps them in step.
         */
        private String claimStatus;
        private String claimStatusDesc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getClaimStatus() {
            return claimStatus;
        }

        public void setClaimStatus(String claimStatus) {
            this.claimStatus = claimStatus;
        }

        public String getClaimStatusDesc() {
            return claimStatusDesc;
        }

        public void setClaimStatusDesc(String claimStatusDesc) {
            this.claimStatusDesc = claimStatusDesc;
        }
    }
}
