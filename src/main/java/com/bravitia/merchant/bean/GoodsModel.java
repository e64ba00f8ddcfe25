/*
 * Collects the state of one order as its pages fill it in, and turns it on demand into request
 * parameters. transformToGetCoupon builds the base map, which includes the list made by
 * skuInfoParams. toCouponPage copies that map and transformToCreateOrder adds to it, while
 * transformToCalPriceOrder builds a typed price bean on its own path. Each call reads the current
 * fields and returns a new object without changing the model. The SKU list order sets every
 * goodsIndex, so the same list must be used throughout.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下单的订单模型：选好的商品、客户信息、物流、联系人和价格选项，在下单的各个页面之间传递，
 * 并由 transform 方法转换成计价、查券和创建订单的请求参数。
 */
public class GoodsModel implements Serializable {

    /**
     * 0 一口价，1 报价，2 悬赏
     */
    public int orderType;
    public String goodsCategoryId;
    public String legacyCategoryId;
    /**
     * 1 加急
     */
    public int urgent;
    /**
     * Sent to the coupon query only when urgent is exactly 1, but the price request passes it
     * whatever urgent is.
     */
    public Integer urgentMoney;
    public int highOpinion;
    public String highOpinionDemand;
    /**
     * A Number of any subtype. The price request turns it into a double, while the coupon and
     * order maps pass the object as it is.
     */
    public Number rewardOrderMoney;
    public Number expectQuoteOrderMoney;
    /**
     * 已选优惠券 id，多个以逗号分隔
     */
    public String couponList;
    public boolean changeCoupon;
    public boolean changeToQuoteType;
    /**
     * Sent only with the create-order parameters.
     */
    public boolean checkRepetition;
    /**
     * Becomes minimumPriceRuleEnable 1 or 0 in both the price and the create-order parameters.
     */
    public boolean lessThanMinimum;
    public boolean isDelivery;
    public boolean isMeasure;
    public boolean isNeedDeliveryUp;
    public String orderSource;
    public String orderSourceNo;
    /**
     * Only each entry's id is sent when the order is created.
     */
    public List<CertifiBean.Payload> certificationList;
    /**
     * List position becomes goodsIndex in every request, so reordering the list renumbers the
     * goods.
     */
    public List<GoodsSkuInfo> goodsSkuInfoList;
    public CustomerInfo customerInfo;
    public DeliveryInfo deliveryInfo;
    public ContactsInfo contactsInfo;

    /**
     * 计价参数。加商品页面还没有加急、好评和悬赏的选项，按 0 计价。
     */
    public getCalPriceBean transformToCalPriceOrder(Boolean isAddGoodPage) {
        // A null Boolean counts as false, so null behaves like a normal page.
        boolean addGoodPage = isAddGoodPage != null && isAddGoodPage;
        getCalPriceBean bean = new getCalPriceBean();
        // On the add-goods page the coupon ids become an empty string, while urgentMoney,
        // rewardOrderMoney and advanceFreightMoney become null.
        bean.couponIds = addGoodPage ? "" : couponList;
        bean.goodsCategoryId = goodsCategoryId;
        bean.orderType = orderType;
        bean.urgent = addGoodPage ? 0 : urgent;
        bean.urgentMoney = addGoodPage ? null : urgentMoney;
        bean.highOpinion = addGoodPage ? 0 : highOpinion;
        // For example, an Integer 50 becomes 50.0, and a null reward stays null.
        bean.rewardOrderMoney = addGoodPage || rewardOrderMoney == null ? null : rewardOrderMoney.doubleValue();
        bean.advanceFreightMoney = addGoodPage ? null : advanceFreightMoney();
        bean.minimumPriceRuleEnable = lessThanMinimum ? 1 : 0;
        bean.goodsSkuInfoList = new ArrayList<>();
        if (goodsSkuInfoList != null) {
            for (int i = 0; i < goodsSkuInfoList.size(); i++) {
                GoodsSkuInfo sku = goodsSkuInfoList.get(i);
                getCalPriceBean.GoodsSkuInfoListBean item = new getCalPriceBean.GoodsSkuInfoListBean();
                item.goodsSkuId = sku.goodsSkuId;
                // Uses the list position, the same value skuInfoParams gives, so price and order
                // requests refer to a SKU by the same index.
                item.goodsIndex = i;
                item.serviceList = new ArrayList<>();
                if (sku.serviceList != null) {
                    // Unlike skuInfoParams, this copies every service, including those with amount
                    // 0, and keeps null measureScope or subItemCode. It never copies remark or
                    // pics.
                    for (ServiceInfo service : sku.serviceList) {
                        getCalPriceBean.GoodsSkuInfoListBean.ServiceListBean s = new getCalPriceBean.GoodsSkuInfoListBean.ServiceListBean();
                        s.itemId = service.itemId;
                        s.serviceCatId = service.serviceCatId;
                        s.amount = service.amount;
                        s.userInput = service.userInput;
                        s.measureScope = service.measureScope;
                        s.subItemCode = service.subItemCode;
                        item.serviceList.add(s);
                    }
                }
                bean.goodsSkuInfoList.add(item);
            }
        }
        return bean;
    }

    /**
     * 查询可用优惠券的参数
     */
    public Map<String, Object> transformToGetCoupon(Boolean isAddGoodPage) {
        boolean addGoodPage = isAddGoodPage != null && isAddGoodPage;
        Map<String, Object> params = new HashMap<>();
        // A null category is sent as an empty string.
        params.put("goodsCategoryId", goodsCategoryId == null ? "" : goodsCategoryId);
        params.put("orderType", orderType);
        params.put("urgent", addGoodPage ? 0 : urgent);
        // For example, urgent 1 with urgentMoney 30 adds the key, while urgent 0 leaves it out
        // even if urgentMoney is set.
        if (!addGoodPage && urgent == 1 && urgentMoney != null) {
            params.put("urgentMoney", urgentMoney);
        }
        params.put("highOpinion", addGoodPage ? 0 : highOpinion);
        // Here a missing reward becomes the Integer 0 rather than null as in the price bean.
        params.put("rewardOrderMoney", addGoodPage || rewardOrderMoney == null ? 0 : rewardOrderMoney);
        params.put("goodsSkuInfoList", skuInfoParams());
        return params;
    }

    /**
     * 选择优惠券页面的参数（prePaymentOrderCouponsVerify），已选的券放在 couponIds 里
     */
    public HashMap<String, Object> toCouponPage() {
        // Built as for a normal page, then copied into a HashMap, so the return type stays
        // HashMap.
        HashMap<String, Object> params = new HashMap<>(transformToGetCoupon(false));
        ArrayList<String> couponIds = new ArrayList<>();
        if (couponList != null) {
            // Splits on commas and drops blank pieces, so " a, ,b," gives [a, b]. A null
            // couponList gives an empty list.
            for (String id : couponList.split(",")) {
                if (!id.trim().isEmpty()) {
                    couponIds.add(id.trim());
                }
            }
        }
        // A list here, while transformToCreateOrder sends the same coupons as the raw
        // comma-separated string.
        params.put("couponIds", couponIds);
        params.put("sorted", true);
        return params;
    }

    /**
     * 创建订单的参数
     */
    public Map<String, Object> transformToCreateOrder() {
        // transformToGetCoupon returns a fresh map on each call, so adding keys to it does not
        // affect other callers.
        Map<String, Object> params = transformToGetCoupon(false);
        params.put("legacyCategoryId", legacyCategoryId);
        params.put("highOpinionDemand", highOpinionDemand);
        // A null expected quote is sent as 0.
        params.put("expectQuoteOrderMoney", expectQuoteOrderMoney == null ? 0 : expectQuoteOrderMoney);
        params.put("changeToQuoteType", changeToQuoteType);
        params.put("couponIds", couponList == null ? "" : couponList);
        params.put("checkRepetition", checkRepetition);
        params.put("minimumPriceRuleEnable", lessThanMinimum ? 1 : 0);
        params.put("orderSource", orderSource);
        params.put("orderSourceNo", orderSourceNo);
        // The ids keep the list's order; a null list gives an empty id list.
        List<String> certificationIds = new ArrayList<>();
        if (certificationList != null) {
            for (CertifiBean.Payload payload : certificationList) {
                certificationIds.add(payload.id);
            }
        }
        params.put("certificationIds", certificationIds);
        // The nested objects are added as they are, and only when non-null, so an absent one
        // leaves its key out instead of mapping it to null.
        if (customerInfo != null) {
            params.put("customerInfo", customerInfo);
        }
        if (deliveryInfo != null) {
            params.put("deliveryInfo", deliveryInfo);
        }
        if (contactsInfo != null) {
            params.put("contactsInfo", contactsInfo);
        }
        return params;
    }

    /**
     * Returns null when there is no deliveryInfo, no freight text, or text that Double.parseDouble
     * rejects. For example, "8.5" gives 8.5, and "" or "abc" gives null.
     */
    private Double advanceFreightMoney() {
        if (deliveryInfo == null || deliveryInfo.advanceFreightMoney == null) {
            return null;
        }
        try {
            return Double.parseDouble(deliveryInfo.advanceFreightMoney);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Builds one map per SKU, in list order, for the coupon and create-order requests. A null SKU
     * list gives an empty list.
     */
    private List<Map<String, Object>> skuInfoParams() {
        List<Map<String, Object>> list = new ArrayList<>();
        if (goodsSkuInfoList == null) {
            return list;
        }
        for (int i = 0; i < goodsSkuInfoList.size(); i++) {
            GoodsSkuInfo sku = goodsSkuInfoList.get(i);
            Map<String, Object> dic = new HashMap<>();
            dic.put("goodsIndex", i);
            dic.put("goodsSkuId", sku.goodsSkuId);
            List<Map<String, Object>> serviceList = new ArrayList<>();
            if (sku.serviceList != null) {
                for (ServiceInfo service : sku.serviceList) {
                    // Services with amount 0 are skipped, but their SKU is still sent, possibly
                    // with an empty serviceList. Amounts [2, 0, 1] send two services.
                    if (service.amount == 0) {
                        continue;
                    }
                    Map<String, Object> s = new HashMap<>();
                    s.put("itemId", service.itemId);
                    s.put("serviceCatId", service.serviceCatId);
                    s.put("amount", service.amount);
                    // userInput is always included, even when null.
                    s.put("userInput", service.userInput);
                    // Unlike userInput, an empty or null measureScope or subItemCode leaves the
                    // key out.
                    if (service.measureScope != null && !service.measureScope.isEmpty()) {
                        s.put("measureScope", service.measureScope);
                    }
                    if (service.subItemCode != null && !service.subItemCode.isEmpty()) {
                        s.put("subItemCode", service.subItemCode);
                    }
                    serviceList.add(s);
                }
            }
            dic.put("serviceList", serviceList);
            // Both are added only when non-null; pics is added as the same list reference.
            if (sku.remark != null) {
                dic.put("remark", sku.remark);
            }
            if (sku.pics != null) {
                dic.put("pics", sku.pics);
            }
            list.add(dic);
        }
        return list;
    }

    /**
     * 一组商品
     */
    public static class GoodsSkuInfo implements Serializable {
        /**
         * Only goodsSkuId, remark, pics and serviceList are read by the transform methods above.
         */
        public String goodsSkuId;
        public String skuName;
        public String productName;
        /**
         * Delivery / Curtain_Measure / Common_Measure 等
         */
        public String serviceProcess;
        public String remark;
        public List<String> pics;
        public List<ServiceInfo> serviceList;
    }

    /**
     * 商品的一项服务
     */
    public static class ServiceInfo implements Serializable {
        public String itemId;
        public String serviceCatId;
        public String name;
        /**
         * A value of 0 keeps the service in the price request but drops it from the coupon and
         * create-order parameters.
         */
        public int amount;
        public String userInput;
        public String measureScope;
        public String subItemCode;
    }

    /**
     * 客户信息
     */
    public static class CustomerInfo implements Serializable {
        /**
         * The whole object is passed into the create-order map as it is, not field by field.
         */
        public String name;
        public String phone;
        public String phoneExtension;
        public String province;
        public String city;
        public String district;
        public String address;
        public String elevator;
        public String elevatorStatus;
        public String floor;
        public String orderRemarkTitle;
        public String orderRemark;
        public String hopeHomeTime;
    }

    /**
     * 物流信息
     */
    public static class DeliveryInfo implements Serializable {
        public String expressCompany;
        public String expressNo;
        /**
         * 垫付运费（元），文本形式
         */
        public String advanceFreightMoney;
    }

    /**
     * 下单联系人与技术指导
     */
    public static class ContactsInfo implements Serializable {
        public String orderContacts;
        public String orderContactsPhone;
        public String guidance;
        public String guidancePhone;
    }
}
