package net.selrozo.b2b2c.android.ui.showorders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseShowOrdersActivityTest {

    private static String open(Class<? extends BaseTencentX5Activity> screen, Intent extras) {
        return WebPage.loadedUrl(Robolectric.buildActivity(screen, extras.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get());
    }

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://www.shop.example/wap/tmpl/show_orders_list.html",
                open(ShowOrdersListActivity.class, new Intent()));
        assertEquals("https://www.shop.example/wap/tmpl/member/show/show_orders_mine.html",
                open(ShowOrdersMineActivity.class, new Intent()));
    }
}
