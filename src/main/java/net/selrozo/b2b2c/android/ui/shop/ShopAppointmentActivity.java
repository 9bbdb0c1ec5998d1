/*
 * Web-page screen that, after the base setup in onCreate, loads the member's chain booking list
 * page.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;

public class ShopAppointmentActivity extends BaseShopActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://www.shop.example/wap/tmpl/member/chain_book_list.html");
    }
}
