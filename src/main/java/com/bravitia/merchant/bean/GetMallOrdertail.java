/*
 * Describes one order's details: a phone string with two flags about it, original and related
 * order ids with remarks, a list of OrderPicBean pictures and a list of GoodImageBean goods. Each
 * GoodImageBean nests its own service items, images, a charging-pile info object and several
 * strings and lists, so reading a goods entry walks down levels that may each be null. Some fields
 * are public and also have accessors, so either route changes them, while
 * ChargingPileCategoryInfoResponse has public fields only. Every class in the tree is
 * Serializable.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 施工进度中的订单详情
 */
public class GetMallOrdertail implements Serializable {

    private String locksmithPhone;
    /**
     * Two independent primitive flags that read false when unset. Nothing here keeps them
     * consistent with each other or with locksmithPhone.
     */
    private boolean isFilterLocksmithPhone;
    private boolean isBtnShowLocksmithPhone;
    /**
     * Public, yet also exposed by a getter and setter, so a direct field write and
     * setOriginalOrderId reach the same value. The next three fields follow the same pattern.
     */
    public String originalOrderId;
    public String originalOrderRemark;
    public String relationOrderId;
    public String relationOrderRemark;
    /**
     * Both lists are held by reference and are null until set. An empty list and null are
     * different states.
     */
    private List<OrderPicBean> orderPic;
    private List<GoodImageBean> goodImage;

    public String getLocksmithPhone() {
        return locksmithPhone;
    }

    public void setLocksmithPhone(String locksmithPhone) {
        this.locksmithPhone = locksmithPhone;
    }

    /**
     * JavaBeans naming gives this getter and setIsFilterLocksmithPhone a property named
     * isFilterLocksmithPhone; the show-phone flag works the same way.
     */
    public boolean isIsFilterLocksmithPhone() {
        return isFilterLocksmithPhone;
    }

    public void setIsFilterLocksmithPhone(boolean isFilterLocksmithPhone) {
        this.isFilterLocksmithPhone = isFilterLocksmithPhone;
    }

    public boolean isIsBtnShowLocksmithPhone() {
        return isBtnShowLocksmithPhone;
    }

    public void setIsBtnShowLocksmithPhone(boolean isBtnShowLocksmithPhone) {
        this.isBtnShowLocksmithPhone = isBtnShowLocksmithPhone;
    }

    public String getOriginalOrderId() {
        return originalOrderId;
    }

    public void setOriginalOrderId(String originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    public String getOriginalOrderRemark() {
        return originalOrderRemark;
    }

    public void setOriginalOrderRemark(String originalOrderRemark) {
        this.originalOrderRemark = originalOrderRemark;
    }

    public String getRelationOrderId() {
        return relationOrderId;
    }

    public void setRelationOrderId(String relationOrderId) {
        this.relationOrderId = relationOrderId;
    }

    public String getRelationOrderRemark() {
        return relationOrderRemark;
    }

    public void setRelationOrderRemark(String relationOrderRemark) {
        this.relationOrderRemark = relationOrderRemark;
    }

    public List<OrderPicBean> getOrderPic() {
        return orderPic;
    }

    public void setOrderPic(List<OrderPicBean> orderPic) {
        this.orderPic = orderPic;
    }

    public List<GoodImageBean> getGoodImage() {
        return goodImage;
    }

    public void setGoodImage(List<GoodImageBean> goodImage) {
        this.goodImage = goodImage;
    }

    /**
     * One picture record linked to an order info id, with an integer process type and two separate
     * strings, src and url, that are stored independently.
     */
    public static class OrderPicBean implements Serializable {

        private String orderInfoId;
        private int processType;
        private String src;
        private String url;

        public String getOrderInfoId() {
            return orderInfoId;
        }

        public void setOrderInfoId(String orderInfoId) {
            this.orderInfoId = orderInfoId;
        }

        public int getProcessType() {
            return processType;
        }

        public void setProcessType(int processType) {
            this.processType = processType;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One goods entry, holding quantity and price, service details, a remark, tool names, images,
     * an install video string, environment pictures and product attributes.
     */
    public static class GoodImageBean implements Serializable {

        private String skuTitle;
        /**
         * amount is a primitive double that defaults to 0.0, while price is a boxed Double that
         * stays null when unset. A caller computing amount times price must handle null first. For
         * example, amount 2.0 with price 15.5 gives 31.0, but a null price throws on unboxing.
         */
        private double amount;
        private Double price;
        private String baseService;
        /**
         * A boxed Boolean, so null, true and false are three distinct states. Nothing here relates
         * it to the contents of serviceItem.
         */
        private Boolean serviceItemWithAmount;
        private List<ServiceItemBean> serviceItem;
        private String goodsRemark;
        private List<String> tools;
        private List<ImagesBean> images;
        private String installVideo;
        private List<String> installEnvironmentPictures;
        /**
         * Public fields that also have accessors. The charging-pile object below is public too and
         * stays null unless set.
         */
        public String lockSpec;
        public String doorType;
        public String goodsBrand;
        public ChargingPileCategoryInfoResponse chargingPileCategoryInfoResponse;

        public String getSkuTitle() {
            return skuTitle;
        }

        public void setSkuTitle(String skuTitle) {
            this.skuTitle = skuTitle;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getBaseService() {
            return baseService;
        }

        public void setBaseService(String baseService) {
            this.baseService = baseService;
        }

        public Boolean getServiceItemWithAmount() {
            return serviceItemWithAmount;
        }

        public void setServiceItemWithAmount(Boolean serviceItemWithAmount) {
            this.serviceItemWithAmount = serviceItemWithAmount;
        }

        public List<ServiceItemBean> getServiceItem() {
            return serviceItem;
        }

        public void setServiceItem(List<ServiceItemBean> serviceItem) {
            this.serviceItem = serviceItem;
        }

        public String getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(String goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public List<String> getTools() {
            return tools;
        }

        public void setTools(List<String> tools) {
            this.tools = tools;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public String getInstallVideo() {
            return installVideo;
        }

        public void setInstallVideo(String installVideo) {
            this.installVideo = installVideo;
        }

        public List<String> getInstallEnvironmentPictures() {
            return installEnvironmentPictures;
        }

        public void setInstallEnvironmentPictures(List<String> installEnvironmentPictures) {
            this.installEnvironmentPictures = installEnvironmentPictures;
        }

        public String getLockSpec() {
            return lockSpec;
        }

        public void setLockSpec(String lockSpec) {
            this.lockSpec = lockSpec;
        }

        public String getDoorType() {
            return doorType;
        }

        public void setDoorType(String doorType) {
            this.doorType = doorType;
        }

        public String getGoodsBrand() {
            return goodsBrand;
        }

        public void setGoodsBrand(String goodsBrand) {
            this.goodsBrand = goodsBrand;
        }

        public ChargingPileCategoryInfoResponse getChargingPileCategoryInfoResponse() {
            return chargingPileCategoryInfoResponse;
        }

        public void setChargingPileCategoryInfoResponse(ChargingPileCategoryInfoResponse chargingPileCategoryInfoResponse) {
            this.chargingPileCategoryInfoResponse = chargingPileCategoryInfoResponse;
        }

        /**
         * Wraps one service item string, so the list holds objects rather than bare strings.
         */
        public static class ServiceItemBean implements Serializable {

            private String item;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }
        }

        /**
         * A single-string wrapper like ServiceItemBean. Images use it, whereas tools and
         * environment pictures are plain string lists.
         */
        public static class ImagesBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Has no accessors: all four fields are public and are read or written directly.
         */
        public static class ChargingPileCategoryInfoResponse implements Serializable {

            /**
             * 0 安装，其余为维修
             */
            public Integer maintainType;
            /**
             * These three values are plain strings, so units and numbers are not parsed or
             * checked. maintainType above is a boxed Integer and may be null, which is neither 0
             * nor any other type.
             */
            public String chargingPilePower;
            public String incomingLength;
            public String materialRequirements;
        }
    }
}
