/*
 * Opens the order-showcase list page in the base class's web view once the screen is created.
 */
package net.selrozo.b2b2c.android.ui.showorders;

import android.os.Bundle;

/**
 * 晒单列表
 */
public class ShowOrdersListActivity extends BaseShowOrdersActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadUrl("https://www.shop.example/wap/tmpl/show_orders_list.html");
    }
}
