/*
 * Models one page of the app order list in rows/total form, using private fields behind plain
 * getters and setters rather than public fields. Each row carries the order's pay id, status value
 * and text, order type, extension pay id, customer contact and address, cost, creation time and
 * its goods lines. Each goods line adds the SKU title, service item, two remarks, a tool list, its
 * own order type, unit price, quantity and picture URLs.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单列表（api/OrderManage/OrderListForApp，分页 rows/total）
 */
public class OrderListForApp extends BaseBean {

    /**
     * Primitive int, so it stays 0 when the response omits it. It counts all matching orders, not
     * just the rows of this page.
     */
    private int total;
    /**
     * Stays null when the response carries no rows, so check it before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {

        private String payOrderID;
        /**
         * Numeric status held as a double beside its display text oStatusStr. The two are separate
         * fields, and setting one never updates the other.
         */
        private double oStatus;
        private String oStatusStr;
        /**
         * Order type of the row. Each goods line also carries its own orderType, and the two are
         * read independently.
         */
        private int orderType;
        private String extensionPayID;
        private String customerName;
        private String customerPhone;
        private String address;
        /**
         * Cost as a double. Format it to the needed decimals for display, because binary doubles
         * print sums such as 0.1 + 0.2 as 0.30000000000000004.
         */
        private double orderCost;
        /**
         * Creation time kept as the raw string received; no parsing happens here.
         */
        private String creationTime;
        private List<OrderGoodsItemBean> orderGoodsItem;

        public String getPayOrderID() {
            return payOrderID;
        }

        public void setPayOrderID(String payOrderID) {
            this.payOrderID = payOrderID;
        }

        public double getOStatus() {
            return oStatus;
        }

        public void setOStatus(double oStatus) {
            this.oStatus = oStatus;
        }

        public String getOStatusStr() {
            return oStatusStr;
        }

        public void setOStatusStr(String oStatusStr) {
            this.oStatusStr = oStatusStr;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getExtensionPayID() {
            return extensionPayID;
        }

        public void setExtensionPayID(String extensionPayID) {
            this.extensionPayID = extensionPayID;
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

        public double getOrderCost() {
            return orderCost;
        }

        public void setOrderCost(double orderCost) {
            this.orderCost = orderCost;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public List<OrderGoodsItemBean> getOrderGoodsItem() {
            return orderGoodsItem;
        }

        public void setOrderGoodsItem(List<OrderGoodsItemBean> orderGoodsItem) {
            this.orderGoodsItem = orderGoodsItem;
        }

        /**
         * A different type from OrderListBean.RowsBean.OrderGoodsItemBean despite the same simple
         * name. It adds _OrderRemark, tools and orderType, and lacks the install video and
         * environment picture fields.
         */
        public static class OrderGoodsItemBean implements Serializable {

            private String orderInfoId;
            private String skuTitle;
            private String serviceItem;
            private String goodsRemark;
            /**
             * A remark held separately from goodsRemark. Its accessors keep the leading
             * underscore, as get_OrderRemark and set_OrderRemark.
             */
            private String _OrderRemark;
            /**
             * Tool names as strings; null when not filled rather than an empty list.
             */
            private List<String> tools;
            private int orderType;
            private double price;
            /**
             * Quantity as a double, while OrderList holds its amount as a String, so values moving
             * between them need conversion.
             */
            private double amount;
            /**
             * URLs are stored as given; nothing here checks whether they are absolute or relative.
             */
            private List<String> picUrls;

            public String getOrderInfoId() {
                return orderInfoId;
            }

            public void setOrderInfoId(String orderInfoId) {
                this.orderInfoId = orderInfoId;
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

            public String getGoodsRemark() {
                return goodsRemark;
            }

            public void setGoodsRemark(String goodsRemark) {
                this.goodsRemark = goodsRemark;
            }

            public String get_OrderRemark() {
                return _OrderRemark;
            }

            public void set_OrderRemark(String _OrderRemark) {
                this._OrderRemark = _OrderRemark;
            }

            public List<String> getTools() {
                return tools;
            }

            public void setTools(List<String> tools) {
                this.tools = tools;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public List<String> getPicUrls() {
                return picUrls;
            }

            public void setPicUrls(List<String> picUrls) {
                this.picUrls = picUrls;
            }
        }
    }
}
