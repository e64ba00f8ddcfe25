/*
 * Models a paged claim-list response: a code and msg status pair, a response timestamp, and a
 * payload holding paging counters plus a list of claim elements. Each element describes one claim
 * with customer details, payment and status, and nests its own list of item entries. Every layer
 * is a plain class with private fields, public getters and setters, and no checks. Absent values
 * therefore stay at Java defaults: 0 for numbers and null for strings and lists.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后赔偿列表（分页）
 */
public class ClaimListData implements Serializable {

    /**
     * Left at 0 if never set, so an explicit 0 cannot be told apart from a missing code.
     */
    private int code;
    private String msg;
    private String responseAt;
    /**
     * Null until setPayload, so check it before reading paging data or elements.
     */
    private PayloadBean payload;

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
         * The four paging counters are separate ints with no link enforced between them. For
         * example, totalElements 45 with currentPageSize 20 matches totalPages 3 (45 / 20 rounded
         * up), but this class never computes or checks that.
         */
        private int currentPageNum;
        private int currentPageSize;
        private int totalElements;
        private int totalPages;
        /**
         * May be null, and nothing ties its size to currentPageSize.
         */
        private List<ElementListBean> elementList;

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public void setCurrentPageNum(int currentPageNum) {
            this.currentPageNum = currentPageNum;
        }

        public int getCurrentPageSize() {
            return currentPageSize;
        }

        public void setCurrentPageSize(int currentPageSize) {
            this.currentPageSize = currentPageSize;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Returns the stored list reference itself, so a caller that adds or removes entries
         * changes this payload.
         */
        public List<ElementListBean> getElementList() {
            return elementList;
        }

        public void setElementList(List<ElementListBean> elementList) {
            this.elementList = elementList;
        }

        public static class ElementListBean implements Serializable {

            /**
             * id and claimApplyId are distinct fields and either may be null. Do not substitute
             * one for the other.
             */
            private String id;
            /**
             * 赔偿申请Id（撤销申请时传）
             */
            private String claimApplyId;
            private String payOrderId;
            private String customerName;
            private String customerPhone;
            private String address;
            private String orderTypeStr;
            /**
             * 客户实付，单位分
             */
            private double customerPay;
            /**
             * claimStatus is a code and claimStatusDesc its display text. Both are set separately,
             * and nothing keeps them consistent.
             */
            private String claimStatus;
            private String claimStatusDesc;
            /**
             * A plain int with no unit stated, unlike customerPay, which is a double in fen. Do
             * not mix the two.
             */
            private int amount;
            /**
             * Each OrderListBean carries its own payOrderId, and nothing checks that it matches
             * this element's payOrderId.
             */
            private List<OrderListBean> orderList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getClaimApplyId() {
                return claimApplyId;
            }

            public void setClaimApplyId(String claimApplyId) {
                this.claimApplyId = claimApplyId;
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

            public String getOrderTypeStr() {
                return orderTypeStr;
            }

            public void setOrderTypeStr(String orderTypeStr) {
                this.orderTypeStr = orderTypeStr;
            }

            /**
             * Returns fen as a double; e.g. 2550 means 25.50 after dividing by 100. Whole fen
             * values are held exactly in a double.
             */
            public double getCustomerPay() {
                return customerPay;
            }

            public void setCustomerPay(double customerPay) {
                this.customerPay = customerPay;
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

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public void setOrderList(List<OrderListBean> orderList) {
                this.orderList = orderList;
            }

            /**
             * Line item nested under a claim element. Like the outer layers, it has no logic
             * beyond field access.
             */
            public static class OrderListBean implements Serializable {

                private String payOrderId;
                /**
                 * A list of image urls per item, unlike CustomerServiceListPage's single orderPic
                 * string. It is null until set.
                 */
                private List<String> imageUrls;
                private String skuTitle;
                private String serviceItem;
                private String specification;
                /**
                 * 单价，单位分
                 */
                private double unitPrice;
                /**
                 * Belongs to the item and is independent of the element-level amount field.
                 */
                private int amount;

                public String getPayOrderId() {
                    return payOrderId;
                }

                public void setPayOrderId(String payOrderId) {
                    this.payOrderId = payOrderId;
                }

                public List<String> getImageUrls() {
                    return imageUrls;
                }

                public void setImageUrls(List<String> imageUrls) {
                    this.imageUrls = imageUrls;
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

                /**
                 * Fen as a double; 999 reads as 9.99 once divided by 100.
                 */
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
}
