package net.selrozo.b2b2c.android.ui.virtualstore;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * The web screens of this package: a page in the X5 WebView (loadUrl) with the app's script bridge.
 */
public class BaseVirtualStoreActivity extends BaseTencentX5Activity {
}
