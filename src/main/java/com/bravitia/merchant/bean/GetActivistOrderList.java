/*
 * Wraps a status code and message around one data object that carries two phone numbers, a
 * category flag and a list of order items. Each item pairs a title and cost with two counts:
 * amount and the page-set shuliang. Nested classes are static, so items can be built and held
 * without an outer instance.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可申请维修的订单商品
 */
public class GetActivistOrderList implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until set; callers must check it before reading the list.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String factoryPhoneNumber;
        private String locksmithPhone;
        /**
         * Public and boxed, so it can be read directly or through getIsOtherCategory(), and it is
         * null when unset; unboxing it in a condition without a null check throws
         * NullPointerException.
         */
        public Boolean isOtherCategory;
        private List<ActivistOrderListBean> activistOrderList;

        public String getFactoryPhoneNumber() {
            return factoryPhoneNumber;
        }

        public void setFactoryPhoneNumber(String factoryPhoneNumber) {
            this.factoryPhoneNumber = factoryPhoneNumber;
        }

        public String getLocksmithPhone() {
            return locksmithPhone;
        }

        public void setLocksmithPhone(String locksmithPhone) {
            this.locksmithPhone = locksmithPhone;
        }

        public Boolean getIsOtherCategory() {
            return isOtherCategory;
        }

        public void setIsOtherCategory(Boolean isOtherCategory) {
            this.isOtherCategory = isOtherCategory;
        }

        public List<ActivistOrderListBean> getActivistOrderList() {
            return activistOrderList;
        }

        public void setActivistOrderList(List<ActivistOrderListBean> activistOrderList) {
            this.activistOrderList = activistOrderList;
        }

        public static class ActivistOrderListBean implements Serializable {

            private String orderInfoId;
            private String skuTitle;
            /**
             * Primitive double: an unset cost reads as 0.0 and cannot be told apart from a real
             * zero.
             */
            private double maintenanceCost;
            /**
             * amount and shuliang are independent ints, both 0 by default; nothing here keeps the
             * chosen count within amount.
             */
            private int amount;
            /**
             * 选择的数量，由页面设置
             */
            private int shuliang;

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

            public double getMaintenanceCost() {
                return maintenanceCost;
            }

            public void setMaintenanceCost(double maintenanceCost) {
                this.maintenanceCost = maintenanceCost;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getShuliang() {
                return shuliang;
            }

            /**
             * Accepts any int, including negatives or values above amount.
             */
            public void setShuliang(int shuliang) {
                this.shuliang = shuliang;
            }
        }
    }
}
