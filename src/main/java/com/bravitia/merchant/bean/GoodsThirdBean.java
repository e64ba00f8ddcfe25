/*
 * Describes priced ranges as a three-level tree: the payload names one item, its skuEntityList
 * holds SKUs, and each SKU's rangePriceList holds named ranges, each with a price. Reading a price
 * means walking payload, then a SKU, then a range. The payload and either list can be null when
 * the response leaves them out, so each step of that walk needs a null check.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 丈量价格（按区间）
 */
public class GoodsThirdBean extends BaseBean {

    private String responseAt;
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

        private String id;
        private String name;
        /**
         * Null rather than empty when the response omits it; iterate only after a null check.
         */
        private List<SkuEntityListBean> skuEntityList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SkuEntityListBean> getSkuEntityList() {
            return skuEntityList;
        }

        public void setSkuEntityList(List<SkuEntityListBean> skuEntityList) {
            this.skuEntityList = skuEntityList;
        }

        /**
         * Each SKU owns its own range list, so two SKUs can carry different prices under the same
         * range name.
         */
        public static class SkuEntityListBean implements Serializable {

            private String id;
            private String name;
            private List<RangePriceList> rangePriceList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<RangePriceList> getRangePriceList() {
                return rangePriceList;
            }

            public void setRangePriceList(List<RangePriceList> rangePriceList) {
                this.rangePriceList = rangePriceList;
            }

            public static class RangePriceList implements Serializable {

                private String id;
                private String rangeName;
                /**
                 * A primitive double, so a range without a price reads as 0.0 and cannot be told
                 * apart from a real zero. Being binary floating point, sums are not exact: adding
                 * 0.1 and 0.2 gives 0.30000000000000004, so round before showing or comparing
                 * totals.
                 */
                private double price;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getRangeName() {
                    return rangeName;
                }

                public void setRangeName(String rangeName) {
                    this.rangeName = rangeName;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }
            }
        }
    }
}
