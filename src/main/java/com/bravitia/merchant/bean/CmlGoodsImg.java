/*
 * Wraps a single uploaded image url with a getter and setter; the url is null until set.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 上传的图片（CML 页面与商品图库使用）
 */
public class CmlGoodsImg implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
