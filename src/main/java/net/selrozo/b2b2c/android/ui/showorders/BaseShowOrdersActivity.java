/*
 * Common base for show-orders screens, with no members of its own.
 */
package net.selrozo.b2b2c.android.ui.showorders;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class BaseShowOrdersActivity extends BaseTencentX5Activity {
}
