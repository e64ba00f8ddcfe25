/*
 * Plain request holder that mirrors the order, SKU and service fields of getCalPriceBean, but
 * without annotations, goodsIndex, couponIds, urgent money, advance freight or a conversion
 * method. Its primitive fields default to 0.
 */
package com.bravitia.merchant.bean;

import java.util.List;

public class getUsableCouponBean {

    public int highOpinion;
    public String goodsCategoryId;
    public int orderType;
    public int urgent;
    public Number rewardOrderMoney;
    public List<GoodsSkuInfoListBean> goodsSkuInfoList;

    public static class GoodsSkuInfoListBean {

        public String goodsSkuId;
        public List<ServiceListBean> serviceList;

        public static class ServiceListBean {
            public String itemId;
            public String serviceCatId;
            public int amount;
            public String userInput;
            public String measureScope;
            public String subItemCode;
        }
    }
}
