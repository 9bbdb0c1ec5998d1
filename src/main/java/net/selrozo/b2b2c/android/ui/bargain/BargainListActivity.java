/*
 * Loads the bargain list page, held in a field set before onCreate runs, into the inherited web
 * view.
 */
package net.selrozo.b2b2c.android.ui.bargain;

import android.os.Bundle;

public class BargainListActivity extends BaseBargainActivity {
    String url = "https://www.shop.example/wap/tmpl/bargain/bargain_list.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(url);
    }
}
