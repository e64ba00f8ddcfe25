/*
 * Serializable carrier of three public id strings, topCategoryId, categoryId and goodsId, with no
 * validation.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

public class SearchBean implements Serializable {


    /**
     * topCategoryId : L6ACB1D7W4D9VVCRMV69A1TECW
     * categoryId : L6ACBAX5T1XEBE2T1V8TSGN5GB
     * goodsId : 5N22BJ0S4TPUF6RNH0NFPQ4MS9
     */

    public String topCategoryId;
    public String categoryId;
    public String goodsId;
}
