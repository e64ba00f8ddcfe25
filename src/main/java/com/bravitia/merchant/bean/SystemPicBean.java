/*
 * Holds a timestamp and a list of images, each with an id, a name and an image URL.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 系统默认商品图
 */
public class SystemPicBean extends BaseBean {

    public String responseAt;
    public List<PayLoad> payload;

    /**
     * isSelected is a primitive boolean that stays false until it is set.
     */
    public static class PayLoad implements Serializable {

        public String id;
        public String name;
        public String imageUrl;
        /**
         * 是否选中（本地状态）
         */
        public boolean isSelected;
    }
}
