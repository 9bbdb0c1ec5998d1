/*
 * Adds no members to BaseTencentX5Activity; ChatListActivity extends it as its base.
 */
package net.selrozo.b2b2c.android.ui.message;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class BaseMessageActivity extends BaseTencentX5Activity {
}
