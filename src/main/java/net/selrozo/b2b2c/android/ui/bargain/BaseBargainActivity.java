/*
 * Adds one JavaScript-callable method to the X5 web screen base. browseImagePage packs the picture
 * index and the comma-separated list into a Bundle and posts it as a BrowseImagePageEvent on the
 * default EventBus, which leaves opening the viewer to its subscriber.
 */
package net.selrozo.b2b2c.android.ui.bargain;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.ypy.eventbus.EventBus;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.event.BrowseImagePageEvent;

/** The bargain web screens: their pages ask through the bridge to show a goods picture big. */
public class BaseBargainActivity extends BaseTencentX5Activity {

    /** page: the picture to open, 1-based; picList: the pictures' addresses, comma-separated. */
    @JavascriptInterface
    public void browseImagePage(int page, String picList) {
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putString("picList", picList);
        EventBus.getDefault().post(new BrowseImagePageEvent(bundle));
    }
}
