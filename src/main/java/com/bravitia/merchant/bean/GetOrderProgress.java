/*
 * Holds an order's progress view. At the top level are an order info id, order time, SKU title and
 * service string. It also holds a list of MallOrderProgressOutBean steps, each with a detail text,
 * a date and a date-time string, and a list of MallServiceItemsBean entries, each wrapping one
 * item string. The steps list keeps whatever order it was set in; no sorting by date happens here.
 * All fields use accessors, and every class is Serializable.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 施工进度
 */
public class GetOrderProgress implements Serializable {

    private String orderInfoID;
    private String orderTime;
    private String skuTitle;
    private String mallService;
    /**
     * Both lists are stored by reference and are null until set.
     */
    private List<MallOrderProgressOutBean> mallOrderProgressOut;
    private List<MallServiceItemsBean> mallServiceItems;

    public String getOrderInfoID() {
        return orderInfoID;
    }

    public void setOrderInfoID(String orderInfoID) {
        this.orderInfoID = orderInfoID;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public String getMallService() {
        return mallService;
    }

    public void setMallService(String mallService) {
        this.mallService = mallService;
    }

    public List<MallOrderProgressOutBean> getMallOrderProgressOut() {
        return mallOrderProgressOut;
    }

    public void setMallOrderProgressOut(List<MallOrderProgressOutBean> mallOrderProgressOut) {
        this.mallOrderProgressOut = mallOrderProgressOut;
    }

    public List<MallServiceItemsBean> getMallServiceItems() {
        return mallServiceItems;
    }

    public void setMallServiceItems(List<MallServiceItemsBean> mallServiceItems) {
        this.mallServiceItems = mallServiceItems;
    }

    public static class MallOrderProgressOutBean implements Serializable {

        private String detail;
        /**
         * date and dateTime are independent strings. Nothing here derives one from the other or
         * checks that they agree.
         */
        private String date;
        private String dateTime;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }

    /**
     * Has the same single item field as ServiceItemBean in GetMallOrdertail, but is a separate
     * type, so the two cannot be assigned to each other.
     */
    public static class MallServiceItemsBean implements Serializable {

        private String item;

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }
    }
}
