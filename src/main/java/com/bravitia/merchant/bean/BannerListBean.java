/*
 * Banner list response. Each entry extends LocalImageInfo, so it can be given straight to the
 * banner view library.
 */
package com.bravitia.merchant.bean;

import com.stx.xhb.androidx.entity.LocalImageInfo;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class BannerListBean extends BaseBean {

    public String    responseAt;
    public PayloadBean payload;

    public static class PayloadBean {

        public String                          id;
        public List<MobileBannerListBean> mobileBannerList;

        public static class MobileBannerListBean extends LocalImageInfo {

            /**
             * Remote image address, used instead of a drawable when the entry comes from the
             * server.
             */
            public String bannerUrl;

            public String getBannerUrl () {
                return bannerUrl;
            }

            public void setBannerUrl (String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public String getBannerCode () {
                return bannerCode;
            }

            public void setBannerCode (String bannerCode) {
                this.bannerCode = bannerCode;
            }

            public String bannerCode;
            public String link;
            public String activityCode;

            /**
             * Builds a local-image entry from a drawable resource and a banner code; bannerUrl,
             * link and activityCode stay null.
             */
            public MobileBannerListBean (int drawableResourceId, String bannerCode) {
                super(drawableResourceId);
                this.bannerCode = bannerCode;
            }
        }
    }
}
