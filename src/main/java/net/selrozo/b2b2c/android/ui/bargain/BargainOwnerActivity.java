/*
 * Loads the fixed member bargain owner page into the web view inherited from BaseBargainActivity
 * when the activity is created.
 */
package net.selrozo.b2b2c.android.ui.bargain;

import android.os.Bundle;

public class BargainOwnerActivity extends BaseBargainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = "https://www.shop.example/wap/tmpl/member/bargain/owner.html";
        loadUrl(url);
    }
}
