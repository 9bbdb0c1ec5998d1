/*
 * Loads the fixed member bargain help page into the web view inherited from BaseBargainActivity
 * when the activity is created.
 */
package net.selrozo.b2b2c.android.ui.bargain;

import android.os.Bundle;

public class BargainHelpActivity extends BaseBargainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = "https://www.shop.example/wap/tmpl/member/bargain/help.html";
        loadUrl(url);
    }
}
