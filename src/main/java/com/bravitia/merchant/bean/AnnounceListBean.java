/*
 * List of announcements, each with a title, content, type, id and subtitle.
 */
package com.bravitia.merchant.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AnnounceListBean extends BaseBean{

    /**
     * payload : [{"title":"服务协议调整","content":"","announcementType":1,"id":"1231312","subtitle":"服务协议调整副标题"}]
     * responseAt : 2023-08-07T06:56:10.116+00:00
     */

    public String responseAt;
    public List<PayloadBean> payload;

    public static class PayloadBean {
        /**
         * title : 服务协议调整
         * content :
         * announcementType : 1
         * id : 1231312
         * subtitle : 服务协议调整副标题
         */

        public String title;
        public String content;
        /**
         * Primitive int, so a missing type reads as 0.
         */
        public int announcementType;
        public String id;
        public String subtitle;
        /**
         * Not in the sample above, so these may be null.
         */
        public String categoryId;
        public String orderModel;
    }
}
