/*
 * Loads the chain order evaluation page for the chainOrdersId passed in the intent, sending 0 when
 * that extra is missing.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;

public class ShopEvaluateActivity extends BaseShopActivity {
    int chainOrdersId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chainOrdersId=getIntent().getIntExtra("chainOrdersId",0);
        loadUrl("https://www.shop.example/wap/tmpl/member/chain_evaluate.html?chainOrdersId="+chainOrdersId);
    }
}
