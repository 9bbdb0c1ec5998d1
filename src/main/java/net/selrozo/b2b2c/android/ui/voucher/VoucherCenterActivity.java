/*
 * Opens the voucher center page in the inherited web view, with no parameters from the intent.
 */
package net.selrozo.b2b2c.android.ui.voucher;

import android.os.Bundle;

public class VoucherCenterActivity extends BaseVoucherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://shop.example/wap/tmpl/voucher_center.html");
    }
}
