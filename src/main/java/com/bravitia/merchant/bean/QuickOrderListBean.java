/*
 * Models a paged response of quick-order entries. code and msg carry the outcome, and isSuccess
 * turns code into a boolean. payload carries paging counters plus elementList. Each element holds
 * one entry's ids and names, along with nested lists of order services, goods pictures and goods
 * videos. The class extends BaseVO, and every nested level implements Serializable.
 */
package com.bravitia.merchant.bean;

import android.text.TextUtils;

import com.bravitia.merchant.base.mvvm.BaseVO;

import java.io.Serializable;
import java.util.List;

public class QuickOrderListBean extends BaseVO implements Serializable {


    /**
     * code : 0
     * msg :
     * payload : {"totalElements":1,"currentPageNum":1,"currentPageSize":1,"totalPages":1,"elementList":[{"id":"L6BV6YVMZX9FS5UFJ8H6J5F8TQ","userId":"L6AND53ZR8SEFMNKKWJ6PDBXF4","merchantId":"L6BC0C4GT3PDFZ8ZXB0K1FKYRC","topCategoryId":"L6ACCHGC7V59ZH7RKGZ7YJ3ZDP","topCategoryName":"测试服务运维","categoryId":"L6ACD2H55RPYRSVXJ7YBEJE7NG","skuId":"L6BBQ251X7H6T1UQSG6X6Y1B14","goodsId":"5N1IQ1SGJ5BECU5EA4Y4YN2HN2","catServiceCode":"10001","goodsPictureList":[],"goodsVideoList":[],"goodsRemark":"","skuName":"333","skuSpecificationList":null,"servicePriceList":[],"orderServiceList":[{"amount":1,"serviceCatId":"L6ACD2H55RPYRSVXJ7YBEJE7NG","serviceCatName":"测试SPU","serviceObject":"测试1","measureUnit":"个","serviceType":1,"itemName":"333","itemId":"L6BV6WNBPS7NNQTXYB26CRBGZW","itemType":1,"itemServiceCode":"59125","measureScope":"","serviceProcess":"单据","userInput":"","merchantPrice":"100","workerPrice":"50","serviceObjectCode":"ABO","subItemCode":"GEA","subItemName":"测试服务","subItemWorkerPrice":40,"subItemMerchantPrice":63}]}]}
     */

    private String code;
    private String msg;
    /**
     * responseAt and payload are public fields without accessors, unlike the private code and msg.
     */
    public String responseAt;
    public PayloadBean payload;


    /**
     * TextUtils.equals is null-safe. A code of "0" gives true, while "200", "" or null gives
     * false. code is compared as a string, so only the exact text "0" counts as success.
     */
    public boolean isSuccess() {
        return TextUtils.equals(code, "0");
    }

    /**
     * Raw response code; isSuccess keeps the success rule in one place, so test success through it
     * rather than comparing here.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stays null until set by deserialization or setMsg.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Paging wrapper. Its counters are boxed Integers, so a missing value reads null and must be
     * checked before arithmetic such as comparing currentPageNum with totalPages.
     */
    public static class PayloadBean implements Serializable {
        /**
         * totalElements : 1
         * currentPageNum : 1
         * currentPageSize : 1
         * totalPages : 1
         * elementList : [{"id":"L6BV6YVMZX9FS5UFJ8H6J5F8TQ","userId":"L6AND53ZR8SEFMNKKWJ6PDBXF4","merchantId":"L6BC0C4GT3PDFZ8ZXB0K1FKYRC","topCategoryId":"L6ACCHGC7V59ZH7RKGZ7YJ3ZDP","topCategoryName":"测试服务运维","categoryId":"L6ACD2H55RPYRSVXJ7YBEJE7NG","skuId":"L6BBQ251X7H6T1UQSG6X6Y1B14","goodsId":"5N1IQ1SGJ5BECU5EA4Y4YN2HN2","catServiceCode":"10001","goodsPictureList":[],"goodsVideoList":[],"goodsRemark":"","skuName":"333","skuSpecificationList":null,"servicePriceList":[],"orderServiceList":[{"amount":1,"serviceCatId":"L6ACD2H55RPYRSVXJ7YBEJE7NG","serviceCatName":"测试SPU","serviceObject":"测试1","measureUnit":"个","serviceType":1,"itemName":"333","itemId":"L6BV6WNBPS7NNQTXYB26CRBGZW","itemType":1,"itemServiceCode":"59125","measureScope":"","serviceProcess":"单据","userInput":"","merchantPrice":"100","workerPrice":"50","serviceObjectCode":"ABO","subItemCode":"GEA","subItemName":"测试服务","subItemWorkerPrice":40,"subItemMerchantPrice":63}]}]
         */

        public Integer totalElements;
        /**
         * None of the paging counters is cross-checked or derived here; totalPages is stored as
         * received, not computed from totalElements and currentPageSize.
         */
        public Integer currentPageNum;
        public Integer currentPageSize;
        public Integer totalPages;
        /**
         * Null until set, so guard before iterating.
         */
        public List<ElementListBean> elementList;

        /**
         * One quick-order entry. Its fields are public, and most also have a getter and setter
         * that read and write the same field with no conversion, so a value set either way is
         * visible both ways.
         */
        public static class ElementListBean implements Serializable {
            /**
             * id : L6BV6YVMZX9FS5UFJ8H6J5F8TQ
             * userId : L6AND53ZR8SEFMNKKWJ6PDBXF4
             * merchantId : L6BC0C4GT3PDFZ8ZXB0K1FKYRC
             * topCategoryId : L6ACCHGC7V59ZH7RKGZ7YJ3ZDP
             * topCategoryName : 测试服务运维
             * categoryId : L6ACD2H55RPYRSVXJ7YBEJE7NG
             * skuId : L6BBQ251X7H6T1UQSG6X6Y1B14
             * goodsId : 5N1IQ1SGJ5BECU5EA4Y4YN2HN2
             * catServiceCode : 10001
             * goodsPictureList : []
             * goodsVideoList : []
             * goodsRemark :
             * skuName : 333
             * skuSpecificationList : null
             * servicePriceList : []
             * orderServiceList : [{"amount":1,"serviceCatId":"L6ACD2H55RPYRSVXJ7YBEJE7NG","serviceCatName":"测试SPU","serviceObject":"测试1","measureUnit":"个","serviceType":1,"itemName":"333","itemId":"L6BV6WNBPS7NNQTXYB26CRBGZW","itemType":1,"itemServiceCode":"59125","measureScope":"","serviceProcess":"单据","userInput":"","merchantPrice":"100","workerPrice":"50","serviceObjectCode":"ABO","subItemCode":"GEA","subItemName":"测试服务","subItemWorkerPrice":40,"subItemMerchantPrice":63}]
             */

            public String id;
            public String userId;
            public String merchantId;
            public String skuId;
            public String goodsId;
            public String categoryId;
            public String topCategoryId;
            public String catServiceCode;
            public String goodsRemark;
            public String skuName;
            public String topCategoryName;
            /**
             * Typed Object, so its runtime type depends on what the deserializer produced; callers
             * must check and cast before use.
             */
            public Object skuSpecificationList;
            /**
             * A wildcard list: elements can be read only as Object, and nothing but null can be
             * added through this reference.
             */
            public List<?> servicePriceList;
            /**
             * Each element is one service line carrying its own prices and codes.
             */
            public List<OrderServiceListBean> orderServiceList;
            /**
             * The picture and video lists share the url/fileId shape but use distinct classes, so
             * typed code cannot mix them.
             */
            public List<GoodsPictureListBean> goodsPictureList;
            public List<GoodsVideoList> goodsVideoList;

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

            /**
             * Returns the stored list itself, not a copy, so changes made through it alter this
             * entry.
             */
            public List<OrderServiceListBean> getOrderServiceList() {
                return orderServiceList;
            }

            /**
             * Keeps the caller's list by reference, so later edits by the caller show through this
             * entry.
             */
            public void setOrderServiceList(List<OrderServiceListBean> orderServiceList) {
                this.orderServiceList = orderServiceList;
            }

            /**
             * Returns the live list; adding to it changes this entry's pictures.
             */
            public List<GoodsPictureListBean> getGoodsPictureList() {
                return goodsPictureList;
            }

            public void setGoodsPictureList(List<GoodsPictureListBean> goodsPictureList) {
                this.goodsPictureList = goodsPictureList;
            }

            /**
             * Returns the live list, as with the picture getter.
             */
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

            /**
             * Returns whatever object was stored, null included; no cast happens here.
             */
            public Object getSkuSpecificationList() {
                return skuSpecificationList;
            }

            public void setSkuSpecificationList(Object skuSpecificationList) {
                this.skuSpecificationList = skuSpecificationList;
            }

            /**
             * Returned as a wildcard list, so callers can only read its elements as Object.
             */
            public List<?> getServicePriceList() {
                return servicePriceList;
            }

            public void setServicePriceList(List<?> servicePriceList) {
                this.servicePriceList = servicePriceList;
            }


            /**
             * Prices come in two forms: merchantPrice and workerPrice are int, while
             * subItemWorkerPrice and subItemMerchantPrice are boxed Doubles that may be null.
             */
            public static class OrderServiceListBean implements Serializable {


                /**
                 * amount : 1
                 * serviceCatId : L6ACD2H55RPYRSVXJ7YBEJE7NG
                 * serviceCatName : 测试SPU
                 * serviceObject : 测试1
                 * measureUnit : 个
                 * serviceType : 1
                 * itemName : 333
                 * itemId : L6BV6WNBPS7NNQTXYB26CRBGZW
                 * itemType : 1
                 * itemServiceCode : 59125
                 * measureScope :
                 * serviceProcess : 单据
                 * userInput :
                 * merchantPrice : 100
                 * workerPrice : 50
                 * serviceObjectCode : ABO
                 * subItemCode : GEA
                 * subItemName : 测试服务
                 * subItemWorkerPrice : 40
                 * subItemMerchantPrice : 63
                 */

                public int amount;
                public String serviceCatId;
                public String serviceCatName;
                public String itemName;
                public String itemId;
                /**
                 * A primitive int, so an unset value reads 0 and cannot be told apart from an
                 * explicit 0.
                 */
                public int itemType;
                public String itemServiceCode;
                public String measureScope;
                public String serviceProcess;
                public String userInput;
                /**
                 * Both item prices are int, so they cannot hold a fractional part.
                 */
                public int merchantPrice;
                public int workerPrice;
                public String serviceObjectCode;
                public String subItemCode;
                public String subItemName;
                /**
                 * Boxed Doubles: null when unset, so unboxing them in double arithmetic without a
                 * check throws NullPointerException.
                 */
                public Double subItemWorkerPrice;
                public Double subItemMerchantPrice;
                /**
                 * A primitive int, so it defaults to 0 when unset.
                 */
                public int serviceType;
                /**
                 * Shares its name with the entry-level catServiceCode but is a separate field;
                 * setting one does not update the other.
                 */
                public String catServiceCode;

            }

            /**
             * url and fileId are independent strings; nothing here derives one from the other.
             */
            public static class GoodsPictureListBean implements Serializable {
                /**
                 * fileId : 1a0eed3e75c64072b26bffe73de4eb7e
                 */
                public String url;
                public String fileId;

            }

            /**
             * The same shape as GoodsPictureListBean but a separate type, so the two cannot be
             * swapped in typed code.
             */
            public static class GoodsVideoList implements Serializable {
                /**
                 * fileId : 1a0eed3e75c64072b26bffe73de4eb7e
                 */
                public String url;
                public String fileId;

            }
        }
    }
}
