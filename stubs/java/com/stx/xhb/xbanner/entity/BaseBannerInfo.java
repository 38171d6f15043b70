// Stands in for XBanner's BaseBannerInfo (com.stx.xhb.xbanner.entity), which no registry serves:
// one banner page's image address and title.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
