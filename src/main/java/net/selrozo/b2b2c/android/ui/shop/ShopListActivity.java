/*
 * Opens the store-list web page for one product. onCreate reads commonId, goodsId and areaId from
 * the intent, which default to 0, and reads areaInfo, which appears as "null" in the query when
 * absent. It appends all four as query parameters to the page URL passed to loadUrl.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;

public class ShopListActivity extends BaseShopActivity {

    int commonId;// 商品ID
    int goodsId;// skuId
    int areaId;// 区域ID
    String areaInfo;// 区域信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commonId = getIntent().getIntExtra("commonId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        areaId = getIntent().getIntExtra("areaId", 0);
        areaInfo = getIntent().getStringExtra("areaInfo");

        loadUrl("https://www.mall.example/wap/tmpl/chain/product_chain_list.html?commonId=" + commonId + "&goodsId=" + goodsId + "&areaId=" + areaId + "&areaInfo=" + areaInfo);

    }
}
