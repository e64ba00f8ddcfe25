/*
 * A plain name and URL pair with no base type, implementing Serializable directly.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * fileservice/uploadImg 返回的一张图片（接口直接返回数组）
 */
public class ImageBean implements Serializable {

    public String url;
    public String name;
}
