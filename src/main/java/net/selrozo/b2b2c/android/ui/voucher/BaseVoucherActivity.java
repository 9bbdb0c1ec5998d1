/*
 * Common base for voucher screens; adds nothing to BaseTencentX5Activity.
 */
package net.selrozo.b2b2c.android.ui.voucher;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class BaseVoucherActivity extends BaseTencentX5Activity {
}
