/*
 * Carries one page of measurement records for an order. payload holds boxed Integer paging
 * counters and elementList. Each record describes a room and window: product, curtain size,
 * install way and wall names, distances, curtain box details, special needs and opening direction.
 * Pictures come in three groups (one input-data picture plus lists of scene and hand-drawn
 * pictures), all using the Images wrapper around a file URL.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单的测量数据列表
 */
public class OrderMeasureListBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public Integer currentPageNum;
        public Integer currentPageSize;
        public Integer totalElements;
        public Integer totalPages;
        public List<MeasureDataVoBean> elementList;

        public static class MeasureDataVoBean implements Serializable {

            public String id;
            public String room;
            public String windowsTypeName;
            public String productName;
            public String curtainSizeName;
            public String installWayName;
            public String wallName;
            /**
             * 单位 CM
             */
            public String groundClearance;
            /**
             * Like the centimetre fields, these measurements are Strings, so arithmetic needs
             * parsing first and may meet non-numeric text.
             */
            public String plasterLine;
            public String curtainBox;
            /**
             * 单位 CM
             */
            public String curtainBoxWidth;
            /**
             * 单位 CM
             */
            public String curtainBoxHeight;
            public String specialRequirement;
            public String windowOpeningDirection;
            /**
             * A single Images object, not a list, so a record holds at most one input-data picture
             * and this is null when there is none.
             */
            public Images inputDataPicture;
            public List<Images> scenePictureList;
            public List<Images> handDrawPictureList;

            public static class Images implements Serializable {

                /**
                 * 可能是相对地址，显示时补 Config.IMGURL
                 */
                public String fileUrl;
            }
        }
    }
}
