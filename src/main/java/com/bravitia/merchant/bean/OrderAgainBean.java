/*
 * Response for ordering again: the payload is a list of sku entries, each with category, goods and
 * sku ids, brand, lock spec, door type and remark. Each entry also has optional charging-pile
 * info, picture, environment-picture and video lists, and its service items. It extends BaseVO and
 * declares its own code and msg strings.
 */
package com.bravitia.merchant.bean;

import com.bravitia.merchant.base.mvvm.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderAgainBean extends BaseVO {

    public PayloadBean payload;
    public String code;
    public String msg;

    public static class PayloadBean {

        public List<SkuListBean> skuList;

        public static class SkuListBean {

            public String goodsBrand;

            /**
             * Only the sku name is carried, nested two levels down as sku.skuBaseInfo.skuName;
             * either level may be null.
             */
            public Sku sku;
            public String skuId;
            public String topCategoryId;
            public String categoryId;
            public String goodsId;
            public String lockSpec;
            public String goodsRemark;
            public String doorType;
            /**
             * maintainType is a boxed Integer and can be null, and materialRequirement reuses
             * MaterialRequirementBean entries.
             */
            public OrderitemChargingPileInfoVo orderitemChargingPileInfoVo;
            public List<GoodsPictureListBean> goodsPictureList;
            public List<EnvironmentPictureList> environmentPictureList;//环境照片列表
            public List<GoodsVideoList> goodsVideoList;
            public List<OrderServiceItemListBean> orderServiceItemList;

            public static class Sku implements Serializable {

                public SkuBaseInfo skuBaseInfo;

                public static class SkuBaseInfo implements Serializable {

                    public String skuName;
                }
            }

            public static class OrderitemChargingPileInfoVo implements Serializable {

                public Integer maintainType;
                public String chargingPilePower;
                public String incomingLength;
                public ArrayList<MaterialRequirementBean> materialRequirement;
            }

            /**
             * Picture, environment-picture and video entries share the url plus fileId shape but
             * are separate classes, so a list of one cannot be assigned to a field of another.
             */
            public static class GoodsPictureListBean {

                public String url;
                public String fileId;
            }

            public static class EnvironmentPictureList implements Serializable {

                public String url;
                public String fileId;
            }

            public static class GoodsVideoList implements Serializable {

                public String url;
                public String fileId;
            }

            public static class OrderServiceItemListBean {

                /**
                 * amount, itemType and serviceType are primitive ints, so a missing value reads as
                 * 0.
                 */
                public int amount;
                public String catServiceCode;
                public String itemId;
                public String itemName;
                public String itemServiceCode;
                public int itemType;
                public String serviceCatId;
                public String serviceCatName;
                public int serviceType;
                public String subItemCode;
                public String userInput;
            }
        }
    }
}
