/*
 * Read-only picture entry whose type and data are Strings passed on as given.
 */
package net.selrozo.b2b2c.android.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * A picture of a shop page with the target it opens (type, data); banners show imageUrl.
 */
public class ItemData extends SimpleBannerInfo {
    private String imageUrl;
    private String type;
    private String data;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    /**
     * Overrides the SimpleBannerInfo method and hands back the imageUrl String unchanged, so a
     * null imageUrl reaches the banner as null.
     */
    @Override
    public Object getXBannerUrl() {
        return imageUrl;
    }
}
