/*
 * Builds the first buy-step page address from two intent extras, bargain open id and buy data, and
 * loads it in the web view inherited from BaseBargainActivity.
 */
package net.selrozo.b2b2c.android.ui.bargain;

import android.os.Bundle;

public class BargainBuyDataActivity extends BaseBargainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the openId extra is missing, 0 goes into the query.
        int openId = getIntent().getIntExtra("openId", 0);
        String buyDataString = getIntent().getStringExtra("buyDataString");
        String url = "https://www.shop.example/wap/tmpl/order/buy_step1.html" + "?bargainOpenId=" + openId + "&buyData=" + buyDataString;
        loadUrl(url);
    }
}
