/*
 * Pairs an uploaded image's url with its fullUrl, both stored as plain strings.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 上传的图片：fullUrl 为可直接访问的完整地址
 */
public class GoodsImg implements Serializable {

    private String url;
    private String fullUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }
}
