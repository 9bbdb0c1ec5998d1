package net.selrozo.b2b2c.android.ui.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseShopActivityTest {

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://www.shop.example/wap/tmpl/chain/chain_details.html?chainId=2&commonId=5&goodsId=6",
                WebPage.urlOf(ShopDetailActivity.class, new Intent().putExtra("chainId", 2).putExtra("commonId", 5).putExtra("goodsId", 6)));
        assertEquals("https://www.mall.example/wap/tmpl/chain/product_chain_list.html?commonId=5&goodsId=6&areaId=7&areaInfo=Lyon",
                WebPage.urlOf(ShopListActivity.class, new Intent().putExtra("commonId", 5).putExtra("goodsId", 6).putExtra("areaId", 7).putExtra("areaInfo", "Lyon")));
        assertEquals("https://www.mall.example/wap/tmpl/chain/chain_map.html?chainId=2",
                WebPage.urlOf(ShopMapActivity.class, new Intent().putExtra("chainId", 2)));
        assertEquals("https://www.shop.example/wap/tmpl/member/chain_book_list.html",
                WebPage.urlOf(ShopAppointmentActivity.class, new Intent()));
        assertEquals("https://www.shop.example/wap/tmpl/member/chain_evaluate.html?chainOrdersId=8",
                WebPage.urlOf(ShopEvaluateActivity.class, new Intent().putExtra("chainOrdersId", 8)));
    }
}
