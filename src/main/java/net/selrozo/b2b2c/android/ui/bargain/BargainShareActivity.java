/*
 * Loads the bargain share page in the inherited web view, passing the openId intent extra as a
 * query parameter; a missing extra gives 0.
 */
package net.selrozo.b2b2c.android.ui.bargain;

import android.os.Bundle;

public class BargainShareActivity extends BaseBargainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int openId = getIntent().getIntExtra("openId", 0);
        String url = "https://www.shop.example/wap/tmpl/bargain/bargain_share.html" + "?openId=" + openId;
        loadUrl(url);
    }
}
