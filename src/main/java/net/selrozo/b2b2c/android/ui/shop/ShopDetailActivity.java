/*
 * Reads chainId, commonId and goodsId from the launching intent, each 0 when absent, and loads the
 * chain details page with them as query parameters. For example, 5, 7 and 9 give
 * ?chainId=5&commonId=7&goodsId=9.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;

public class ShopDetailActivity extends BaseShopActivity {
    int chainId;
    int commonId;
    int goodsId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chainId=getIntent().getIntExtra("chainId",0);
        commonId=getIntent().getIntExtra("commonId",0);
        goodsId=getIntent().getIntExtra("goodsId",0);
        loadUrl("https://www.shop.example/wap/tmpl/chain/chain_details.html?chainId="+chainId+"&commonId="+commonId+"&goodsId="+goodsId);
    }
}
