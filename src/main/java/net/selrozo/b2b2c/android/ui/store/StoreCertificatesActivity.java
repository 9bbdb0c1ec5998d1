/*
 * Opens a store's certificate web page, choosing between business and food certificates from the
 * intent, then appends the store id.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * Description:店铺资质
 */

public class StoreCertificatesActivity extends BaseTencentX5Activity {

    public static final String BUSINESS = "business";
    public static final String FOOD = "food";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int storeId = getIntent().getIntExtra("storeId", 0);
        // A missing storeId extra reads as 0, so the screen closes at once, and the return skips
        // loading any page.
        if (storeId == 0) {
            finish();
            return;
        }

        String url = "https://www.shop.example/wap/tmpl/store/store_certificates.html?type=";
        String type = getIntent().getStringExtra("type");
        // Any type other than "business", null included, selects food. For example, storeId 12
        // with no type gives "...?type=food&storeId=12".
        if (BUSINESS.equals(type)) {
            url += BUSINESS;
        } else {
            url += FOOD;
        }
        url += "&storeId=" + storeId;
        loadUrl(url);
    }
}
