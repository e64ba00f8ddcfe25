/*
 * Carries one searched product as five string fields: category id and name, sku id and name, and
 * product id. It holds only getters and setters with no logic, and each field is null until set.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 旧版下单搜索到的商品，在下单页之间经 Intent 传递
 */
public class PushOrderSearchResultBean implements Serializable {

    /**
     * Ids and names are set independently of each other, and nothing here checks that a name
     * matches its id.
     */
    private String categoryId;
    private String categoryName;
    private String skuId;
    private String skuName;
    private String productId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
