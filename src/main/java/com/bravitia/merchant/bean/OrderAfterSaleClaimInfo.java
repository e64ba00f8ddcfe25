/*
 * Models a claim as a tree: the payload carries the claim id, its status code, title and details,
 * plus a list of applications. Each application holds its contact data, reason, amount and its own
 * list of communication records, and each record carries a source type, a type, a creation time,
 * text and image URLs. Any of these lists can be null when the response omits it, so a screen has
 * to check each level before walking down to the records. All the nested types are static and
 * Serializable, so the tree can be written by Java serialization as long as the stored lists are
 * serializable too.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 售后赔偿详情：赔偿状态、申请记录和客服沟通记录
 */
public class OrderAfterSaleClaimInfo extends BaseBean {

    private String responseAt;
    /**
     * Null when the response has no claim, so check it before reading any claim field.
     */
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
        /**
         * claimStatus: APPLICATION / CUSTOMER_SERVICE_AGREED / CUSTOMER_SERVICE_REFUSED /
         * FINANCIAL_TURN_PARAGRAPH / FINANCIAL_REFUSED / CANCEL
         */
        private String id;
        /**
         * Kept as a raw string, so a value outside the listed set passes through unchanged;
         * compare with equals on a known constant rather than calling equals on the field, which
         * may be null.
         */
        private String claimStatus;
        /**
         * The title and details are display text and are never derived from claimStatus in this
         * class.
         */
        private String claimStatusTitle;
        private String claimStatusDetails;
        /**
         * Null rather than empty when absent; each entry is one application and owns its own
         * communication list.
         */
        private List<ClaimApplyListBean> claimApplyList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClaimStatus() {
            return claimStatus;
        }

        public void setClaimStatus(String claimStatus) {
            this.claimStatus = claimStatus;
        }

        public String getClaimStatusTitle() {
            return claimStatusTitle;
        }

        public void setClaimStatusTitle(String claimStatusTitle) {
            this.claimStatusTitle = claimStatusTitle;
        }

        public String getClaimStatusDetails() {
            return claimStatusDetails;
        }

        public void setClaimStatusDetails(String claimStatusDetails) {
            this.claimStatusDetails = claimStatusDetails;
        }

        /**
         * Returns the stored list itself, not a copy, so edits by a caller change this payload.
         */
        public List<ClaimApplyListBean> getClaimApplyList() {
            return claimApplyList;
        }

        public void setClaimApplyList(List<ClaimApplyListBean> claimApplyList) {
            this.claimApplyList = claimApplyList;
        }

        /**
         * Static nested inside PayloadBean, so entries can be built without any enclosing
         * instance.
         */
        public static class ClaimApplyListBean implements Serializable {
            private String id;
            private String applyTime;
            private String contactPhone;
            private String wechatNumber;
            private String claimReason;
            /**
             * A boxed Double, null when the amount is missing; format it only after a null check,
             * since unboxing a null throws NullPointerException.
             */
            private Double claimMoney;
            /**
             * Each application keeps its own records, so records from two applications never share
             * a list.
             */
            private List<ClaimCommunicateListBean> claimCommunicateList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public String getWechatNumber() {
                return wechatNumber;
            }

            public void setWechatNumber(String wechatNumber) {
                this.wechatNumber = wechatNumber;
            }

            public String getClaimReason() {
                return claimReason;
            }

            public void setClaimReason(String claimReason) {
                this.claimReason = claimReason;
            }

            public Double getClaimMoney() {
                return claimMoney;
            }

            public void setClaimMoney(Double claimMoney) {
                this.claimMoney = claimMoney;
            }

            public List<ClaimCommunicateListBean> getClaimCommunicateList() {
                return claimCommunicateList;
            }

            public void setClaimCommunicateList(List<ClaimCommunicateListBean> claimCommunicateList) {
                this.claimCommunicateList = claimCommunicateList;
            }

            /**
             * One communication record; imageUrls is null when a record has no image list, so
             * text-only records need that check.
             */
            public static class ClaimCommunicateListBean implements Serializable {
                /**
                 * sourceType 1 为客服发出
                 */
                private int sourceType;
                /**
                 * communicateType, dateCreated and imageType are kept as raw strings; nothing here
                 * parses the date or checks the type values.
                 */
                private String communicateType;
                private String dateCreated;
                private String content;
                private String imageType;
                private List<String> imageUrls;

                /**
                 * sourceType is a primitive int, so a record without it reads as 0, which is
                 * different from the value 1.
                 */
                public int getSourceType() {
                    return sourceType;
                }

                public void setSourceType(int sourceType) {
                    this.sourceType = sourceType;
                }

                public String getCommunicateType() {
                    return communicateType;
                }

                public void setCommunicateType(String communicateType) {
                    this.communicateType = communicateType;
                }

                public String getDateCreated() {
                    return dateCreated;
                }

                public void setDateCreated(String dateCreated) {
                    this.dateCreated = dateCreated;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getImageType() {
                    return imageType;
                }

                public void setImageType(String imageType) {
                    this.imageType = imageType;
                }

                /**
                 * Returns the stored list itself; adding or removing URLs through it changes this
                 * record.
                 */
                public List<String> getImageUrls() {
                    return imageUrls;
                }

                public void setImageUrls(List<String> imageUrls) {
                    this.imageUrls = imageUrls;
                }

            }
        }
    }
}
