/*
 * Adds no members; it is an empty subclass of BaseTencentX5Activity.
 */
package net.selrozo.b2b2c.android.ui.egg;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class BaseEggActivity extends BaseTencentX5Activity {
}
