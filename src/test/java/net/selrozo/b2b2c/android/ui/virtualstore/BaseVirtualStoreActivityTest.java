package net.selrozo.b2b2c.android.ui.virtualstore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseVirtualStoreActivityTest {

    private static String open(Class<? extends BaseTencentX5Activity> screen, Intent extras) {
        return WebPage.loadedUrl(Robolectric.buildActivity(screen, extras.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get());
    }

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://shop.example/wap/tmpl/realstore/real_store_list.html?storeId=4",
                open(VirtualStoreListActivity.class, new Intent().putExtra("storeId", 4)));
        assertEquals("https://shop.example/wap/tmpl/realstore/real_store_map.html?realStoreId=9",
                open(VirtualStoreMapActivity.class, new Intent().putExtra("realStoreId", 9)));
    }
}
