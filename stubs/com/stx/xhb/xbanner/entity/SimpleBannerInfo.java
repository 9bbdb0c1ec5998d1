package com.stx.xhb.xbanner.entity;

/**
 * Stand-in for the XBanner library's banner model base (not served by any registry): a banner entry
 * tells the banner what to show through getXBannerUrl().
 */
public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
