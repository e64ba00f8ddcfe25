/*
 * Public fields of one ordered goods line, including its SKU id, names, category, an integer
 * amount and a double price.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 下单的商品
 */
public class GoodsBean implements Serializable {

    public String goodsSkuId;
    public String productName;
    public String thirdName;
    public String serviceNames;
    public String goodsCategoryId;
    public int amount;
    public double price;
}
