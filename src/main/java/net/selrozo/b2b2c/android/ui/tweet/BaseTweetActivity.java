/*
 * Common base for tweet screens, adding nothing to BaseTencentX5Activity.
 */
package net.selrozo.b2b2c.android.ui.tweet;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class BaseTweetActivity extends BaseTencentX5Activity {
}
