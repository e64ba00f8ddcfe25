/* Stand-in for XBanner (com.stx.xhb.androidx): a banner page whose image is a drawable resource of
 * the app, written for this app from its callers; not the library's code. */
package com.stx.xhb.androidx.entity;

public class LocalImageInfo implements BaseBannerInfo {

    private final int bannerRes;

    public LocalImageInfo(int bannerRes) {
        this.bannerRes = bannerRes;
    }

    /** The drawable resource id. */
    @Override
    public Object getXBannerUrl() {
        return bannerRes;
    }
}
