/*
 * Common base for virtual store screens, with no members of its own.
 */
package net.selrozo.b2b2c.android.ui.virtualstore;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class BaseVirtualStoreActivity extends BaseTencentX5Activity {
}
