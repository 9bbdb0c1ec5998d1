/*
 * Common base for shop screens; it adds nothing to BaseTencentX5Activity.
 */
package net.selrozo.b2b2c.android.ui.shop;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class BaseShopActivity extends BaseTencentX5Activity {
}
