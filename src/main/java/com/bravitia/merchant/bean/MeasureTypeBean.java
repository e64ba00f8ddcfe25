/*
 * Response for one measurement type: its id, code, type, title and description, plus a list of
 * images, each with its own code, title, url and business code.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class MeasureTypeBean extends BaseBean implements Serializable {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {
        /**
         * Starts at 0 rather than null, so it holds a usable index even when nothing sets it.
         */
        public int measureIndex = 0;
        public String id;
        public String code;
        public String type;
        public String title;
        public String description;
        public List<ImgListBean> imgList;

        public static class ImgListBean implements Serializable {

            public String code;
            public String title;
            public String description;
            public String url;
            public String businessCode;
            public String id;
        }
    }
}
