/* Stand-in for XBanner (com.stx.xhb.androidx): one page of a banner, giving what its image is loaded
 * from, written for this app from its callers; not the library's code. */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();
}
