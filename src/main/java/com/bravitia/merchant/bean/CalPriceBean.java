/*
 * Result of an order price calculation: totals, surcharges, discounts, per-SKU prices with their
 * services, category discounts and usable coupons. It extends BaseVO rather than BaseBean, so it
 * declares its own code and msg. In the sample, payTotalPrice 91.63 equals totalPrice 95.42 less
 * discountAmount 3.79, but no code here enforces that relation. Top-level amounts are boxed and
 * nullable, while per-SKU and coupon amounts are primitives that default to zero.
 */
package com.bravitia.merchant.bean;

import com.bravitia.merchant.base.mvvm.BaseVO;

import java.io.Serializable;
import java.util.List;

public class CalPriceBean extends BaseVO implements Serializable {


    /**
     * responseAt : null
     * code : 0
     * msg :
     * payload : {"payTotalPrice":91.63,"totalPrice":95.42,"goodsPrice":91.42,"urgentPrice":0,"highOpinionPrice":1,
     * "discountAmount":3.79,"orderActivityDiscountAmount":0,"orderDiscountAmount":3,"couponType":1,"goodsSkuList":
     * [{"goodsDiscountMoney":3.79,"goodsIndex":0,"goodsSkuId":"1556972705654067202","originPrice":1,
     * "resultPrice":0.21,"serviceList":[{"amount":3.99,"itemId":"1556970716402241537","originPrice":3.99,
     * "resultPrice":3.78}]},{"goodsDiscountMoney":0,"goodsIndex":1,"goodsSkuId":"1556972702102867969",
     * "originPrice":59,"resultPrice":59,"serviceList":[{"amount":0.66,"itemId":"1556960392912789505",
     * "originPrice":0.66,"resultPrice":0.66},{"amount":5.94,"itemId":"1556960392912789505","originPrice":5.94,
     * "resultPrice":5.94},{"amount":52.4,"itemId":"1556960392912789505","originPrice":52.4,"resultPrice":52.4}]},
     * {"goodsDiscountMoney":0,"goodsIndex":2,"goodsSkuId":"1556972701852422145","originPrice":26,
     * "resultPrice":32.79,"serviceList":[{"amount":0.66,"itemId":"1556960392912789505","originPrice":0.66,
     * "resultPrice":0.66},{"amount":5.94,"itemId":"1556960392912789505","originPrice":5.94,"resultPrice":5.94},
     * {"amount":26.25,"itemId":"1556960392912789505","originPrice":26.25,"resultPrice":26.19}]}],"
     * orderCategoryDiscountVoList":[],"fixedOrderMinimumMoney":0,"couponList":[{"amount":1,"id":"1557719116615606274",
     * "name":"1111优惠券","thresholdAmount":0}],"orderDiscountAmount":3,"deliveryCost":0,"advanceFreightMoney":0}
     */

    public String responseAt;
    /**
     * Status fields declared here, because BaseVO does not supply them.
     */
    public String code;
    public String msg;
    /**
     * May be null when the calculation returns no payload, so check it before reading totals.
     */
    public PayloadBean payload;

    /**
     * Order-level totals. Every amount is a boxed Double, so null means absent, not zero. Unbox
     * only after a null check.
     */
    public static class PayloadBean {
        /**
         * payTotalPrice : 91.63
         * totalPrice : 95.42
         * goodsPrice : 91.42
         * urgentPrice : 0
         * highOpinionPrice : 1
         * discountAmount : 3.79
         * orderActivityDiscountAmount : 0
         * orderDiscountAmount : 3
         * couponType : 1
         * goodsSkuList : [{"goodsDiscountMoney":3.79,"goodsIndex":0,"goodsSkuId":"1556972705654067202","originPrice":1,
         * "resultPrice":0.21,"serviceList":[{"amount":3.99,"itemId":"1556970716402241537","originPrice":3.99,
         * "resultPrice":3.78}]},{"goodsDiscountMoney":0,"goodsIndex":1,"goodsSkuId":"1556972702102867969",
         * "originPrice":59,"resultPrice":59,"serviceList":[{"amount":0.66,"itemId":"1556960392912789505",
         * "originPrice":0.66,"resultPrice":0.66},{"amount":5.94,"itemId":"1556960392912789505","originPrice":5.94,
         * "resultPrice":5.94},{"amount":52.4,"itemId":"1556960392912789505","originPrice":52.4,"resultPrice":52.4}]},
         * {"goodsDiscountMoney":0,"goodsIndex":2,"goodsSkuId":"1556972701852422145","originPrice":26,
         * "resultPrice":32.79,"serviceList":[{"amount":0.66,"itemId":"1556960392912789505","originPrice":0.66,
         * "resultPrice":0.66},{"amount":5.94,"itemId":"1556960392912789505","originPrice":5.94,"resultPrice":5.94},
         * {"amount":26.25,"itemId":"1556960392912789505","originPrice":26.25,"resultPrice":26.19}]}]
         * orderCategoryDiscountVoList : []
         * fixedOrderMinimumMoney : 0
         * couponList : [{"amount":1,"id":"1557719116615606274","name":"1111优惠券","thresholdAmount":0}]
         * orderDiscountAmount : 3
         * deliveryCost : 0
         * advanceFreightMoney : 0
         */

        public Double                              payTotalPrice;
        /**
         * Totals and fees as in the sample; they are not computed in this class.
         */
        public Double                              totalPrice;
        public Double                              goodsPrice;
        public Double                              urgentPrice;
        public Double                              highOpinionPrice;
        public Double                              discountAmount;
        public Double                              orderActivityDiscountAmount;
        public Double                             orderDiscountAmount;
        /**
         * Boxed Integer, so a missing coupon type stays null rather than 0.
         */
        public Integer                              couponType;
        public Double                              fixedOrderMinimumMoney;
        public Double                              deliveryCost;
        public Double                              advanceFreightMoney;
        /**
         * Not in the sample above, so it may be null in responses that omit it.
         */
        public Double                               goodsCategoryDiscountAmount;
        /**
         * One entry per SKU. In the sample, goodsIndex 0, 1 and 2 match each entry's position in
         * the list.
         */
        public List<GoodsSkuListBean>               goodsSkuList;
        /**
         * The element type comes from UsableCouponBean, so editing the nested
         * OrderCategoryDiscountVoList below does not change how this list is parsed.
         */
        public List<UsableCouponBean.PayloadBean.OrderCategoryDiscountVoList> orderCategoryDiscountVoList;
        /**
         * Coupons returned with the price, each with an amount, an id, a name and a threshold.
         */
        public List<CouponListBean>                 couponList;

        /**
         * Price of one SKU. The fields are primitives, so missing values read as 0 or 0.0.
         */
        public static class GoodsSkuListBean {
            /**
             * goodsDiscountMoney : 3.79
             * goodsIndex : 0
             * goodsSkuId : 1556972705654067202
             * originPrice : 1
             * resultPrice : 0.21
             * serviceList : [{"amount":3.99,"itemId":"1556970716402241537","originPrice":3.99,"resultPrice":3.78}]
             */

            public double             goodsDiscountMoney;
            /**
             * Index of the SKU within the order.
             */
            public int                goodsIndex;
            /**
             * Kept as a String, so long numeric ids keep every digit.
             */
            public String             goodsSkuId;
            /**
             * In the sample's first SKU, originPrice 1 becomes resultPrice 0.21, and
             * goodsDiscountMoney is 3.79.
             */
            public double             originPrice;
            public double             resultPrice;
            /**
             * Services attached to this SKU. The sample's second SKU has three, all with the same
             * itemId.
             */
            public List<ServiceListBean> serviceList;

            /**
             * One service line. In the sample's first SKU, originPrice 3.99 becomes resultPrice
             * 3.78.
             */
            public static class ServiceListBean {
                /**
                 * amount : 3.99
                 * itemId : 1556970716402241537
                 * originPrice : 3.99
                 * resultPrice : 3.78
                 * servicePrice 服务小记单价
                 */
                public double amount;
                public String itemId;
                public double originPrice;
                public double resultPrice;
                /**
                 * Not in the sample, so it reads as 0.0 when the server omits it.
                 */
                public double servicePrice;
            }
        }

        /**
         * A coupon listed with the price. Amounts are ints, as in the sample values 1 and 0.
         */
        public static class CouponListBean {
            /**
             * amount : 1
             * id : 1557719116615606274
             * name : 1111优惠券
             * thresholdAmount : 0
             */

            public int    amount;
            /**
             * Kept as a String, so long numeric ids keep every digit.
             */
            public String id;
            public String name;
            /**
             * The sample shows 0 here.
             */
            public int    thresholdAmount;
        }

        /**
         * Category discount tier with a start and end number, a discount, a discount cost, a goods
         * count and category names. The field above does not use this type.
         */
        public  static class OrderCategoryDiscountVoList{
            /**
             * Boxed, so each bound of the tier may be null when absent.
             */
            public Integer beginNumber;
            public Integer endNumber;
            public Double discount;
            public Double discountCost;
            public Integer discountGoodsNumber;
            public List<String> categoryNames;
        }
    }
}
