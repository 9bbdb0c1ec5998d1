/*
 * Loads the member's own order-showcase page by URL once the base class has finished creating the
 * screen.
 */
package net.selrozo.b2b2c.android.ui.showorders;

import android.os.Bundle;

/**
 * 我的晒单
 */

public class ShowOrdersMineActivity extends BaseShowOrdersActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadUrl("https://www.shop.example/wap/tmpl/member/show/show_orders_mine.html");
    }
}
