/*
 * Wraps a status code and message around two parts: one application record and a list of progress
 * entries. The application record holds ids, a service type code, status text and detail, time and
 * phone as text, an extension payment's id, type and amount, a repair flag and seven button flags.
 * Each progress entry has an int model type, a title, content, a time and a list of pictures, each
 * picture an int process type and a url. The two parts are set independently; nothing links an
 * entry to the record.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后服务详情：applydata 为申请信息，data 为进度记录
 */
public class GetCustomerServiceDetails implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until set, and independent of data; either may be present without the other.
     */
    private ApplydataBean applydata;
    /**
     * Null until set; the getter returns the same list object, so edits to it change this bean.
     */
    private List<DataBean> data;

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

    public ApplydataBean getApplydata() {
        return applydata;
    }

    public void setApplydata(ApplydataBean applydata) {
        this.applydata = applydata;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class ApplydataBean implements Serializable {

        private String id;
        private String payOrderID;
        private String servicePayOrderID;
        /**
         * 0 检测维修，其余为付费维修
         */
        private int serviceType;
        /**
         * Status text and its detail are separate strings; nothing here derives either from
         * serviceType.
         */
        private String serviceStatuStr;
        private String serviceStatuDetail;
        private String applyTime;
        private String locksmithPhone;
        /**
         * The id, type and amount of the extension payment are separate fields; nothing here keeps
         * them consistent, so for example an amount of 0.0 may sit beside a set id.
         */
        private String extensionPayId;
        private String extensionPayType;
        /**
         * Primitive double, 0.0 when unset.
         */
        private double extensionPayMoney;
        /**
         * Primitive boolean, false when unset.
         */
        private boolean needRepair;
        /**
         * Seven independent flags, all false by default; any mix can be set.
         */
        private boolean isShowExtensionPayAgreedBtn;
        private boolean isShowExtensionPayRefusedBtn;
        private boolean showConfirmBtn;
        private boolean isShowCancelBtn;
        private boolean isShowArbitrationBtn;
        private boolean showAgainApplyBtn;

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

        public String getServicePayOrderID() {
            return servicePayOrderID;
        }

        public void setServicePayOrderID(String servicePayOrderID) {
            this.servicePayOrderID = servicePayOrderID;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceStatuStr() {
            return serviceStatuStr;
        }

        public void setServiceStatuStr(String serviceStatuStr) {
            this.serviceStatuStr = serviceStatuStr;
        }

        public String getServiceStatuDetail() {
            return serviceStatuDetail;
        }

        public void setServiceStatuDetail(String serviceStatuDetail) {
            this.serviceStatuDetail = serviceStatuDetail;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getLocksmithPhone() {
            return locksmithPhone;
        }

        public void setLocksmithPhone(String locksmithPhone) {
            this.locksmithPhone = locksmithPhone;
        }

        public String getExtensionPayId() {
            return extensionPayId;
        }

        public void setExtensionPayId(String extensionPayId) {
            this.extensionPayId = extensionPayId;
        }

        public String getExtensionPayType() {
            return extensionPayType;
        }

        public void setExtensionPayType(String extensionPayType) {
            this.extensionPayType = extensionPayType;
        }

        public double getExtensionPayMoney() {
            return extensionPayMoney;
        }

        public void setExtensionPayMoney(double extensionPayMoney) {
            this.extensionPayMoney = extensionPayMoney;
        }

        public boolean isNeedRepair() {
            return needRepair;
        }

        public void setNeedRepair(boolean needRepair) {
            this.needRepair = needRepair;
        }

        /**
         * The accessor name doubles the prefix, so under JavaBeans naming the property is
         * isShowExtensionPayAgreedBtn, matching the field; the same holds for the refused, cancel
         * and arbitration getters.
         */
        public boolean isIsShowExtensionPayAgreedBtn() {
            return isShowExtensionPayAgreedBtn;
        }

        public void setIsShowExtensionPayAgreedBtn(boolean isShowExtensionPayAgreedBtn) {
            this.isShowExtensionPayAgreedBtn = isShowExtensionPayAgreedBtn;
        }

        public boolean isIsShowExtensionPayRefusedBtn() {
            return isShowExtensionPayRefusedBtn;
        }

        public void setIsShowExtensionPayRefusedBtn(boolean isShowExtensionPayRefusedBtn) {
            this.isShowExtensionPayRefusedBtn = isShowExtensionPayRefusedBtn;
        }

        /**
         * This pair drops the is from the accessor name, so the property name showConfirmBtn
         * equals the field name; showAgainApplyBtn follows the same form.
         */
        public boolean isShowConfirmBtn() {
            return showConfirmBtn;
        }

        public void setShowConfirmBtn(boolean showConfirmBtn) {
            this.showConfirmBtn = showConfirmBtn;
        }

        public boolean isIsShowCancelBtn() {
            return isShowCancelBtn;
        }

        public void setIsShowCancelBtn(boolean isShowCancelBtn) {
            this.isShowCancelBtn = isShowCancelBtn;
        }

        public boolean isIsShowArbitrationBtn() {
            return isShowArbitrationBtn;
        }

        public void setIsShowArbitrationBtn(boolean isShowArbitrationBtn) {
            this.isShowArbitrationBtn = isShowArbitrationBtn;
        }

        public boolean isShowAgainApplyBtn() {
            return showAgainApplyBtn;
        }

        public void setShowAgainApplyBtn(boolean showAgainApplyBtn) {
            this.showAgainApplyBtn = showAgainApplyBtn;
        }
    }

    /**
     * Static, so progress entries need no outer instance and are set as a list through setData.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive int, 0 when unset; nothing here lists its valid values.
         */
        private int modelType;
        private String title;
        private String content;
        private String createTime;
        /**
         * Null until set; guard before iterating, as a null list differs from an empty one.
         */
        private List<AftersalesPicList> aftersalesPicList;

        public int getModelType() {
            return modelType;
        }

        public void setModelType(int modelType) {
            this.modelType = modelType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<AftersalesPicList> getAftersalesPicList() {
            return aftersalesPicList;
        }

        public void setAftersalesPicList(List<AftersalesPicList> aftersalesPicList) {
            this.aftersalesPicList = aftersalesPicList;
        }

        /**
         * Static nested inside DataBean, so pictures can be built without a progress entry.
         */
        public static class AftersalesPicList implements Serializable {

            /**
             * Primitive int, 0 when unset; stored as given with no range check.
             */
            private int processType;
            /**
             * Kept as text; no format check happens here.
             */
            private String url;

            public int getProcessType() {
                return processType;
            }

            public void setProcessType(int processType) {
                this.processType = processType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
