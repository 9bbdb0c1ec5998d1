package net.selrozo.b2b2c.android.base;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: what a web screen's X5 WebView (the system WebView under Robolectric) was last asked to load. */
public class WebPage {
    public static String loadedUrl(BaseTencentX5Activity activity) {
        return shadowOf((android.webkit.WebView) activity.wvContent.getView()).getLastLoadedUrl();
    }
}
