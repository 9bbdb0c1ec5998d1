/*
 * Shows a coupon gift package page in the inherited web view for the gift id passed in the
 * "giftsId" extra.
 */
package net.selrozo.b2b2c.android.ui.voucher;

import android.os.Bundle;

public class CouponPackageActivity extends BaseVoucherActivity {

    private String giftsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; onCreate runs before the first onResume, so the field is set before the
        // URL below is built.
        giftsId = getIntent().getStringExtra("giftsId");
    }

    /**
     * The page loads in onResume rather than onCreate, so it is requested again each time the
     * screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUrl("https://shop.example/wap/tmpl/coupon_gifts.html" + "?giftsId=" + giftsId);
    }
}
