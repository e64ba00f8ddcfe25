/*
 * Carries one page of after-sales service records as a total count and a list of rows. Each row
 * holds customer details, a service type as both number and text, a status text, a progress flag
 * and its item entries. All layers use private fields with plain getters and setters and do no
 * checking or conversion.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后服务列表（分页）
 */
public class CustomerServiceListPage implements Serializable {

    /**
     * Stored apart from rows, so it need not equal rows.size(). It is 0 when never set.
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
     * Returns the stored list itself rather than a copy. It is null until setRows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {

        private String id;
        private String customerName;
        private String customerPhone;
        private String address;
        /**
         * serviceType is the numeric form and serviceTypeStr a display text. They are set
         * separately, and nothing keeps them matching; e.g. a row could hold 2 with the text for
         * another type.
         */
        private int serviceType;
        private String serviceTypeStr;
        private String statusStr;
        /**
         * A primitive boolean, so an absent value means false.
         */
        private boolean isNewCustomerServiceProgress;
        private List<OrderListBean> orderList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceTypeStr() {
            return serviceTypeStr;
        }

        public void setServiceTypeStr(String serviceTypeStr) {
            this.serviceTypeStr = serviceTypeStr;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        /**
         * Both accessor names carry a doubled is prefix. Under JavaBeans naming, both map to a
         * property called isNewCustomerServiceProgress, so renaming only one of them splits the
         * property.
         */
        public boolean isIsNewCustomerServiceProgress() {
            return isNewCustomerServiceProgress;
        }

        public void setIsNewCustomerServiceProgress(boolean isNewCustomerServiceProgress) {
            this.isNewCustomerServiceProgress = isNewCustomerServiceProgress;
        }

        /**
         * Returns the stored item list itself. It is null until setOrderList.
         */
        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * Line item of a service record. It has a single orderPic string, where ClaimListData's
         * items have an imageUrls list.
         */
        public static class OrderListBean implements Serializable {

            private String orderPic;
            private String skuTitle;
            private String serviceItem;
            private String specification;
            /**
             * No unit is stated for unitPrice here. The sibling item class in ClaimListData marks
             * its unitPrice as fen.
             */
            private double unitPrice;
            /**
             * An int that reads 0 when unset.
             */
            private int amount;

            public String getOrderPic() {
                return orderPic;
            }

            public void setOrderPic(String orderPic) {
                this.orderPic = orderPic;
            }

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            public String getServiceItem() {
                return serviceItem;
            }

            public void setServiceItem(String serviceItem) {
                this.serviceItem = serviceItem;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }
    }
}
