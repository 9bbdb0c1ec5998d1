/*
 * Banner entry for the XBanner library; getXBannerUrl hands it imgUrlText, which is typed as
 * Object.
 */
package net.selrozo.b2b2c.android.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;

public class BannerRes extends SimpleBannerInfo implements Serializable {
    public String data;
    public Object imgUrlText;
    public String type;

    @Override
    public Object getXBannerUrl() {
        return imgUrlText;
    }
}
