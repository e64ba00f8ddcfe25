/*
 * Holds the detail of a running-fee or second-visit fee request: the request id, its pay order id,
 * a type code, a status code with its text, when and why it was applied for, picture evidence, the
 * amount requested and paid, a contact phone, and three flags that say which action buttons to
 * show. Every member is a plain field with a getter and setter, and no value is derived from
 * another. For example, paidMoney is not computed from money.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 空跑费（二次上门费）申请详情
 */
public class GetRunningFeeDetail implements Serializable {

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
        /**
         * Kept separate from id; the two identifiers are stored independently.
         */
        private String payOrderID;
        /**
         * 4 为空跑费，其他为二次上门费
         */
        private int extensionPayType;
        /**
         * 0 待处理
         */
        private int extensionPayStatus;
        /**
         * 处理状态说明
         */
        private String extensionPayStatusStr;
        /**
         * Kept as text; no date parsing is done.
         */
        private String applyTime;
        /**
         * 空跑情况说明
         */
        private String applyReason;
        /**
         * 图片凭证
         */
        private List<String> pics;
        /**
         * 申请金额
         */
        private double money;
        /**
         * 已付金额
         */
        private double paidMoney;
        /**
         * Stored as a plain string without any format check.
         */
        private String locksmithPhone;
        /**
         * The three button flags are independent booleans; nothing here stops more than one of
         * them from being true at once.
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

        public int getExtensionPayType() {
            return extensionPayType;
        }

        public void setExtensionPayType(int extensionPayType) {
            this.extensionPayType = extensionPayType;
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

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getPaidMoney() {
            return paidMoney;
        }

        /**
         * Stored as set; nothing checks it against money, so it may be smaller or larger.
         */
        public void setPaidMoney(double paidMoney) {
            this.paidMoney = paidMoney;
        }

        public String getLocksmithPhone() {
            return locksmithPhone;
        }

        public void setLocksmithPhone(String locksmithPhone) {
            this.locksmithPhone = locksmithPhone;
        }

        public boolean isShowAgreedBtn() {
            return isShowAgreedBtn;
        }

        /**
         * The property name seen through this setter and its isShowAgreedBtn getter is
         * showAgreedBtn, while the field keeps the is prefix. Renaming either side changes how the
         * value is reached.
         */
        public void setShowAgreedBtn(boolean showAgreedBtn) {
            isShowAgreedBtn = showAgreedBtn;
        }

        public boolean isShowRefusedBtn() {
            return isShowRefusedBtn;
        }

        public void setShowRefusedBtn(boolean showRefusedBtn) {
            isShowRefusedBtn = showRefusedBtn;
        }

        public boolean isShowArbitrationBtn() {
            return isShowArbitrationBtn;
        }

        public void setShowArbitrationBtn(boolean showArbitrationBtn) {
            isShowArbitrationBtn = showArbitrationBtn;
        }
    }
}
