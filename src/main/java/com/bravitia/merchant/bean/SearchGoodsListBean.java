/*
 * Models one page of goods search results. payload holds paging counters and elementList. Each
 * entry describes a goods item with category names, sales status, sort order, score, floor price
 * and order types. The paging counters are primitive int here, unlike the boxed Integer fields in
 * QuickOrderListBean, so unset values read 0.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class SearchGoodsListBean extends BaseBean implements Serializable {

    /**
     * payload : {"currentPageNum":1,"currentPageSize":20,"elementList":[{"categoryId":"L6BZ3QGF7SFKJ2WT8P0NNKXZE1","categoryName":"测试服务分类","salesStatus":1,"goodsId":"1836E251EFT0WU76RNEEY5DFC6","sortOrder":1,"topCategoryName":"测试服务运维","score":1,"topCategoryId":"L6BZ3SDRWV5K71RZ76CHKMGM0D","floorPrice":"120","ancestorName":"测试服务运维","goodsName":"测试返现服务","orderType":["1"]}],"totalElements":1,"totalPages":1}
     * responseAt : 1684812760
     */

    public PayloadBean payload;
    public String responseAt;

    /**
     * Counters are stored as received; nothing here derives totalPages from totalElements and
     * currentPageSize.
     */
    public static class PayloadBean implements Serializable {
        /**
         * currentPageNum : 1
         * currentPageSize : 20
         * elementList : [{"categoryId":"L6BZ3QGF7SFKJ2WT8P0NNKXZE1","categoryName":"测试服务分类","salesStatus":1,"goodsId":"1836E251EFT0WU76RNEEY5DFC6","sortOrder":1,"topCategoryName":"测试服务运维","score":1,"topCategoryId":"L6BZ3SDRWV5K71RZ76CHKMGM0D","floorPrice":"120","ancestorName":"测试服务运维","goodsName":"测试返现服务","orderType":["1"]}]
         * totalElements : 1
         * totalPages : 1
         */

        public int currentPageNum;
        public int currentPageSize;
        public int totalElements;
        public int totalPages;
        public List<ElementListBean> elementList;

        public static class ElementListBean implements Serializable {
            /**
             * categoryId : L6BZ3QGF7SFKJ2WT8P0NNKXZE1
             * categoryName : 测试服务分类
             * salesStatus : 1
             * goodsId : 1836E251EFT0WU76RNEEY5DFC6
             * sortOrder : 1
             * topCategoryName : 测试服务运维
             * score : 1
             * topCategoryId : L6BZ3SDRWV5K71RZ76CHKMGM0D
             * floorPrice : 120
             * ancestorName : 测试服务运维
             * goodsName : 测试返现服务
             * orderType : ["1"]
             */

            public String categoryId;
            public String categoryName;
            /**
             * salesStatus and sortOrder are primitive ints, so unset values read 0 and cannot be
             * told apart from an explicit 0.
             */
            public int salesStatus;
            public String goodsId;
            public int sortOrder;
            public String topCategoryName;
            /**
             * A double, so whole-number scores are held exactly while fractional ones may round.
             */
            public double score;
            public String topCategoryId;
            /**
             * Kept as a String, so numeric comparison or sorting needs parsing first; as text,
             * "120" sorts before "90".
             */
            public String floorPrice;
            public String ancestorName;
            public String goodsName;
            /**
             * Order types are strings such as "1", so compare them with equals, not as numbers.
             */
            public List<String> orderType;
            /**
             * Stays null when never set, so guard before iterating.
             */
            public List<String> categoryAncestorIdList;
        }
    }
}
