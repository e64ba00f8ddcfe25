/*
 * Wraps a status code and message around one detail record for an added-item payment. The record
 * holds ids, the requested and paid amounts, reason, time, pictures, a status code with its text,
 * a phone number, a list of named priced items, and three flags for which action buttons to show.
 * Money fields are primitive doubles, so missing values read as 0.0.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 增项补款详情
 */
public class GetAddItemDetail implements Serializable {

    private int code;
    private String msg;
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

        /**
         * 追加费用ID
         */
        private String id;
        private String payOrderID;
        /**
         * money and paidMoney are separate doubles; nothing here derives one from the other or
         * from the item prices, so, for example, items of 30.0 and 20.0 do not make money 50.0
         * unless it was set so.
         */
        private double money;
        private String reason;
        private String createTime;
        /**
         * Null until set; guard before iterating.
         */
        private List<String> pics;
        /**
         * 0 待处理
         */
        private int extensionPayStatus;
        /**
         * 处理状态说明
         */
        private String extensionPayStatusStr;
        /**
         * 已付金额
         */
        private double paidMoney;
        private String locksmithPhone;
        /**
         * 加项维修项目
         */
        private List<ItemsBean> items;
        /**
         * Three independent flags, all false by default; more than one can be true at once.
         */
        private boolean isShowAgreedBtn;
        private boolean isShowRefusedBtn;
        private boolean isShowArbitrationBtn;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayOrderID() {
            return payOrderID;
        }

        public void setPayOrderID(String payOrderID) {
            this.payOrderID = payOrderID;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
        public int getExtensionPayStatus() {
            return extensionPayStatus;
        }

        public void setExtensionPayStatus(int extensionPayStatus) {
            this.extensionPayStatus = extensionPayStatus;
        }

        public String getExtensionPayStatusStr() {
            return extensionPayStatusStr;
        }

        public void setExtensionPayStatusStr(String extensionPayStatusStr) {
            this.extensionPayStatusStr = extensionPayStatusStr;
        }

        public double getPaidMoney() {
            return paidMoney;
        }

        public void setPaidMoney(double paidMoney) {
            this.paidMoney = paidMoney;
        }

        public String getLocksmithPhone() {
            return locksmithPhone;
        }

        public void setLocksmithPhone(String locksmithPhone) {
            this.locksmithPhone = locksmithPhone;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Under JavaBeans naming this getter and setShowAgreedBtn form the property showAgreedBtn,
         * while the field is isShowAgreedBtn; code that goes by fields and code that goes by
         * accessors see different names.
         */
        public boolean isShowAgreedBtn() {
            return isShowAgreedBtn;
        }

        public void setShowAgreedBtn(boolean showAgreedBtn) {
            isShowAgreedBtn = showAgreedBtn;
        }

        /**
         * Same pattern: property showRefusedBtn, field isShowRefusedBtn.
         */
        public boolean isShowRefusedBtn() {
            return isShowRefusedBtn;
        }

        public void setShowRefusedBtn(boolean showRefusedBtn) {
            isShowRefusedBtn = showRefusedBtn;
        }

        /**
         * Same pattern: property showArbitrationBtn, field isShowArbitrationBtn.
         */
        public boolean isShowArbitrationBtn() {
            return isShowArbitrationBtn;
        }

        public void setShowArbitrationBtn(boolean showArbitrationBtn) {
            isShowArbitrationBtn = showArbitrationBtn;
        }

        public static class ItemsBean implements Serializable {

            private String name;
            /**
             * Primitive double, 0.0 when unset.
             */
            private double price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
