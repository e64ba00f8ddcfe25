/*
 * Gathers the inputs for a price calculation, and transformCalPriceBeanToMap turns them into a
 * nested map of request parameters: top-level order fields, then one map per SKU with its filtered
 * service entries. The Gson SerializedName annotations give capitalized names to some fields when
 * the bean itself is serialized by Gson. The map always uses lower-camel keys.
 */
package com.bravitia.merchant.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_utils.TextUtil;

public class getCalPriceBean {


    public String couponIds;
    // advanceFreightMoney垫付运费默认0,rewardOrderMoney小费默认0
    @SerializedName("HighOpinion")
    public Integer highOpinion;
    @SerializedName("GoodsCategoryId")
    public String goodsCategoryId;
    @SerializedName("OrderType")
    public int orderType;
    @SerializedName("Urgent")
    public int urgent;
    public Integer urgentMoney;
    /**
     * Defaults to 0 and is copied into the map as is.
     */
    public int minimumPriceRuleEnable = 0;
    public Double rewardOrderMoney;
    public Double advanceFreightMoney;
    @SerializedName("GoodsSkuInfoList")
    public List<GoodsSkuInfoListBean> goodsSkuInfoList;

    public static class GoodsSkuInfoListBean {

        public String goodsSkuId;
        public int goodsIndex;
        public List<ServiceListBean> serviceList;

        public static class ServiceListBean {

            public String itemId;
            public String serviceCatId;
            public int amount;
            public String userInput;

            public String measureScope;
            // 垫付服务商品
            public String subItemCode;
        }
    }

    /**
     * 转换为计价请求参数，数量为 0 的服务项不提交
     */
    public Map<String, Object> transformCalPriceBeanToMap() {
        Map<String, Object> params = new HashMap<>();
        // couponIds is put as is, so a null value becomes a key mapped to null rather than being
        // dropped.
        params.put("couponIds", this.couponIds);
        params.put("urgent", this.urgent);
        // Null money and highOpinion values become 0, and a null goodsCategoryId becomes an empty
        // string, so these keys always carry a value.
        params.put("rewardOrderMoney", this.rewardOrderMoney == null ? 0 : this.rewardOrderMoney);
        params.put("advanceFreightMoney", this.advanceFreightMoney == null ? 0 : this.advanceFreightMoney);
        params.put("orderType", this.orderType);
        params.put("highOpinion", this.highOpinion == null ? 0 : this.highOpinion);
        params.put("goodsCategoryId", this.goodsCategoryId == null ? "" : this.goodsCategoryId);
        params.put("minimumPriceRuleEnable", this.minimumPriceRuleEnable);

        List<Map<String, Object>> newInfo = new ArrayList<>();
        // goodsSkuInfoList must be non-null, or this loop throws NullPointerException; an empty
        // list yields an empty goodsSkuInfoList entry.
        for (GoodsSkuInfoListBean item : this.goodsSkuInfoList
        ) {
            Map<String, Object> dic = new HashMap<>();
            dic.put("goodsIndex", item.goodsIndex);
            dic.put("goodsSkuId", item.goodsSkuId);
            List<Object> serviceList = new ArrayList<>();
            // Each SKU's serviceList must also be non-null for the same reason.
            for (GoodsSkuInfoListBean.ServiceListBean item2 : item.serviceList
            ) {
                // Only an amount of exactly 0 is skipped, so any nonzero amount, including a
                // negative one, is still sent.
                if (item2.amount == 0) {
                    continue;
                }
                Map<String, Object> dic2 = new HashMap<>();
                dic2.put("amount", item2.amount);
                dic2.put("itemId", item2.itemId);
                dic2.put("serviceCatId", item2.serviceCatId);
                // userInput is put even when null, unlike the two optional keys below.
                dic2.put("userInput", item2.userInput);
                // 高量程
                if (TextUtil.textNotEmpty(item2.measureScope)) {
                    dic2.put("measureScope", item2.measureScope);
                }
                // 垫付
                if (TextUtil.textNotEmpty(item2.subItemCode)) {
                    dic2.put("subItemCode", item2.subItemCode);
                }
                serviceList.add(dic2);
            }
            // A SKU whose services all have amount 0 is still sent, with an empty serviceList.
            dic.put("serviceList", serviceList);
            newInfo.add(dic);
        }
        params.put("goodsSkuInfoList", newInfo);

        // urgentMoney is sent only when it is non-null and urgent is exactly 1; for example,
        // urgent 0 with urgentMoney 20 omits the key entirely.
        if (this.urgentMoney != null && this.urgent == 1) {
            params.put("urgentMoney", this.urgentMoney);
        }

        return params;
    }
}
