package net.selrozo.b2b2c.android.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: web screens started with their extras, and the page their X5 WebView (the system one here) loaded. */
public class WebPage {
    public static <T extends BaseTencentX5Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    public static String loadedUrl(BaseTencentX5Activity activity) {
        return shadowOf((android.webkit.WebView) activity.wvContent.getView()).getLastLoadedUrl();
    }

    public static String urlOf(Class<? extends BaseTencentX5Activity> screen, Intent extras) {
        return loadedUrl(open(screen, extras));
    }
}
