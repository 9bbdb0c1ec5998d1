/*
 * Opens the store list page in the inherited web view, passing the "storeId" intent extra as a
 * query parameter.
 */
package net.selrozo.b2b2c.android.ui.virtualstore;

import android.os.Bundle;

public class VirtualStoreListActivity extends BaseVirtualStoreActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, so the page is then requested with "?storeId=0".
        int storeId = getIntent().getIntExtra("storeId", 0);
        loadUrl("https://shop.example/wap/tmpl/realstore/real_store_list.html" + "?storeId=" + storeId);
    }
}
