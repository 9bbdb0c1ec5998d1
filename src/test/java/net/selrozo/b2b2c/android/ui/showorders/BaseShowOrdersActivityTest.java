package net.selrozo.b2b2c.android.ui.showorders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseShowOrdersActivityTest {

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://www.shop.example/wap/tmpl/show_orders_list.html",
                WebPage.urlOf(ShowOrdersListActivity.class, new Intent()));
        assertEquals("https://www.shop.example/wap/tmpl/member/show/show_orders_mine.html",
                WebPage.urlOf(ShowOrdersMineActivity.class, new Intent()));
    }
}
