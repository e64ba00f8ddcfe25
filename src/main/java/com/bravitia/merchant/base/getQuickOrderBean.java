/*
 * Plain data holder for a paged quick-order response, with a code, msg and response time beside
 * the payload. PayloadBean holds page counters and elementList. Each ElementListBean describes one
 * order line with its ids, category names, service items, pictures, videos and remark.
 * ElementListBean exposes getters and setters over fields that are themselves public, so both
 * routes read and write the same state, while the other nested classes have public fields only.
 */
package com.bravitia.merchant.base;

import com.bravitia.merchant.base.mvvm.BaseVO;

import java.io.Serializable;
import java.util.List;

public  class getQuickOrderBean  extends BaseVO implements Serializable {

    /**
     * Left null unless assigned, so payload itself needs a null check before payload.elementList
     * is read.
     */
    public PayloadBean payload;
    public String code;
    public String msg;
    public String responseAt;

    public static class PayloadBean implements Serializable {


        /**
         * Primitive ints read 0 when never assigned, so a missing counter looks the same as a real
         * 0.
         */
        public int currentPageSize;
        public int currentPageNum;
        public int totalElements;
        public int totalPages;
        /**
         * Left null when never assigned, unlike the int counters above.
         */
        public List<ElementListBean> elementList;


        /**
         * One order line. All of its List fields may be null until assigned, and Java
         * serialization of the whole bean also needs the list elements to be serializable at
         * runtime.
         */
        public static class ElementListBean implements Serializable {

            public String id;
            public String userId;
            public String merchantId;
            public String skuId;
            public String goodsId;
            public String categoryId;
            public String topCategoryId;
            public String catServiceCode;
            /**
             * Each service entry carries its own catServiceCode alongside this line-level one.
             */
            public List<OrderServiceListBean> orderServiceList;
            public List<GoodsPictureListBean> goodsPictureList;
            /**
             * Pictures and videos use separate classes that share the same fileId and url shape.
             */
            public List<GoodsVideoList> goodsVideoList;
            public String goodsRemark;
            public String skuName;
            public String topCategoryName;
            /**
             * Typed as Object, so any value can be stored, and readers must check its type before
             * casting.
             */
            public Object skuSpecificationList;
            /**
             * The elements are untyped, and nothing in this class fixes what a price entry holds.
             */
            public List<?> servicePriceList;

            /**
             * Accessors only pass the field through, with no copying, defaults or validation, so a
             * null list comes back as null.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getTopCategoryId() {
                return topCategoryId;
            }

            public void setTopCategoryId(String topCategoryId) {
                this.topCategoryId = topCategoryId;
            }

            public String getCatServiceCode() {
                return catServiceCode;
            }

            public void setCatServiceCode(String catServiceCode) {
                this.catServiceCode = catServiceCode;
            }

            public List<OrderServiceListBean> getOrderServiceList() {
                return orderServiceList;
            }

            public void setOrderServiceList(List<OrderServiceListBean> orderServiceList) {
                this.orderServiceList = orderServiceList;
            }

            public List<GoodsPictureListBean> getGoodsPictureList() {
                return goodsPictureList;
            }

            public void setGoodsPictureList(List<GoodsPictureListBean> goodsPictureList) {
                this.goodsPictureList = goodsPictureList;
            }

            public List<GoodsVideoList> getGoodsVideoList() {
                return goodsVideoList;
            }

            public void setGoodsVideoList(List<GoodsVideoList> goodsVideoList) {
                this.goodsVideoList = goodsVideoList;
            }

            public String getGoodsRemark() {
                return goodsRemark;
            }

            public void setGoodsRemark(String goodsRemark) {
                this.goodsRemark = goodsRemark;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getTopCategoryName() {
                return topCategoryName;
            }

            public void setTopCategoryName(String topCategoryName) {
                this.topCategoryName = topCategoryName;
            }

            public Object getSkuSpecificationList() {
                return skuSpecificationList;
            }

            public void setSkuSpecificationList(Object skuSpecificationList) {
                this.skuSpecificationList = skuSpecificationList;
            }

            public List<?> getServicePriceList() {
                return servicePriceList;
            }

            public void setServicePriceList(List<?> servicePriceList) {
                this.servicePriceList = servicePriceList;
            }

            public static class GoodsVideoList implements Serializable {

                public String fileId;
                public String url;
            }


            public static class GoodsPictureListBean implements Serializable {


                public String fileId;
                public String url;


            }

            /**
             * One priced service item within an order line, with prices split into whole-item and
             * sub-item values.
             */
            public static class OrderServiceListBean implements Serializable {

                public String itemId;
                public String serviceCatId;
                public String serviceCatName;
                public String itemName;
                public String serviceObjectCode;
                public String itemServiceCode;
                /**
                 * Both itemType and serviceType default to 0 when never set.
                 */
                public int itemType;
                public String subItemCode;
                public String subItemName;

                /**
                 * amount is an int, so it holds whole numbers only.
                 */
                public int amount;
                public String serviceProcess;
                public String catServiceCode;
                public int serviceType;
                /**
                 * workerPrice and merchantPrice are int and default to 0. The sub-item prices are
                 * boxed Double, so they stay null when unset and can carry fractions, and readers
                 * must null-check them before unboxing.
                 */
                public int workerPrice;
                public Double subItemWorkerPrice;
                public int merchantPrice;
                public Double subItemMerchantPrice;
                /**
                 * Free-text fields are kept as given, and nothing in this class parses userInput
                 * or measureScope.
                 */
                public String userInput;
                public String measureScope;

            }
        }
    }
}
