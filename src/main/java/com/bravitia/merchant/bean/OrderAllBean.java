/*
 * Serializable pairing of one GoodsModel with a list of GoodsBean entries; both fields are public
 * and also have setters, which store the given references without copying.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

public class OrderAllBean implements Serializable {

    public GoodsModel goodsModel;
    public List<GoodsBean> beanList;

    public List<GoodsBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<GoodsBean> beanList) {
        this.beanList = beanList;
    }

    public GoodsModel getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(GoodsModel goodsModel) {
        this.goodsModel = goodsModel;
    }
}
