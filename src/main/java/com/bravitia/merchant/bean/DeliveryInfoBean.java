/*
 * Holds the payload of a delivery-information response: one nested PayloadBean with text fields
 * (express number and company, status and its description, pickup address with its coordinates and
 * phone, goods count and volume, car description, pay order id), a Long prepaid freight value and
 * a Boolean edit-button flag. Each field has a plain getter and setter pair. No method validates,
 * converts or derives anything, so every value comes back exactly as it was set, and an unset
 * field reads as null.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class DeliveryInfoBean extends BaseBean {

    /**
     * Public and also wrapped by getPayload/setPayload, so code may touch it either way. It is
     * null until set, so check it before reaching into it.
     */
    public PayloadBean payload;


    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * Static nested, so it can be built without a DeliveryInfoBean instance. Every field is an
     * object type, so any value never set reads as null rather than a default.
     */
    public static class PayloadBean {

        /**
         * 车子体积
         */
        private String goodsVolume;
        /**
         * 预计到货日期
         */
        private String predictArrivalDate;
        /**
         * 快递单号
         */
        private String expressNo;
        /**
         * 物流公司
         */
        private String expressCompany;
        /**
         * 预付运费
         */
        private Long advanceFreightMoney;

        /**
         * Kept as a raw String beside deliveryStatusDescription. Nothing here maps one to the
         * other, so each must be set on its own.
         */
        private String deliveryStatus;

        private String deliveryStatusDescription;
        private String pickUpGoodsAddress;
        /**
         * A count held as a String, so numeric use needs parsing and a guard for null or
         * non-numeric text.
         */
        private String goodsCount;

        private String carDescription;

        private String pickUpGoodsPhone;

        private String payOrderId;

        /**
         * 押金的订单号
         */
        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        /**
         * 取货电话
         */
        public String getPickUpGoodsPhone() {
            return pickUpGoodsPhone;
        }

        public void setPickUpGoodsPhone(String pickUpGoodsPhone) {
            this.pickUpGoodsPhone = pickUpGoodsPhone;
        }

        /**
         * 车辆描述
         */
        public String getCarDescription() {
            return carDescription;
        }

        public void setCarDescription(String carDescription) {
            this.carDescription = carDescription;
        }

        /**
         * 取货地址经度
         */
        private String pickUpGoodsAddressLongitude;
        /**
         * 取货地址纬度
         */
        private String pickUpGoodsAddressLatitude;
        /**
         * 是否显示配送信息编辑按钮
         */
        private Boolean showEditDeliveryInfoBtn;

        /**
         * Returns the boxed flag as stored, so null is possible, and unboxing it straight into a
         * boolean throws NullPointerException.
         */
        public Boolean getShowEditDeliveryInfoBtn() {
            return showEditDeliveryInfoBtn;
        }

        public void setShowEditDeliveryInfoBtn(Boolean showEditDeliveryInfoBtn) {
            this.showEditDeliveryInfoBtn = showEditDeliveryInfoBtn;
        }

        public String getGoodsVolume() {
            return goodsVolume;
        }

        public void setGoodsVolume(String goodsVolume) {
            this.goodsVolume = goodsVolume;
        }

        /**
         * Latitude and longitude are Strings with no range or format check, so convert them before
         * any numeric use.
         */
        public String getPickUpGoodsAddressLatitude() {
            return pickUpGoodsAddressLatitude;
        }

        public void setPickUpGoodsAddressLatitude(String pickUpGoodsAddressLatitude) {
            this.pickUpGoodsAddressLatitude = pickUpGoodsAddressLatitude;
        }

        public String getPickUpGoodsAddressLongitude() {
            return pickUpGoodsAddressLongitude;
        }

        public void setPickUpGoodsAddressLongitude(String pickUpGoodsAddressLongitude) {
            this.pickUpGoodsAddressLongitude = pickUpGoodsAddressLongitude;
        }

        public String getDeliveryStatusDescription() {
            return deliveryStatusDescription;
        }

        public void setDeliveryStatusDescription(String deliveryStatusDescription) {
            this.deliveryStatusDescription = deliveryStatusDescription;
        }

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(String deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public String getPredictArrivalDate() {
            return predictArrivalDate;
        }

        public void setPredictArrivalDate(String predictArrivalDate) {
            this.predictArrivalDate = predictArrivalDate;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        /**
         * Boxed Long that is null when never set, so check for null before arithmetic.
         */
        public Long getAdvanceFreightMoney() {
            return advanceFreightMoney;
        }

        public void setAdvanceFreightMoney(Long advanceFreightMoney) {
            this.advanceFreightMoney = advanceFreightMoney;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getPickUpGoodsAddress() {
            return pickUpGoodsAddress;
        }

        public void setPickUpGoodsAddress(String pickUpGoodsAddress) {
            this.pickUpGoodsAddress = pickUpGoodsAddress;
        }
    }
}
