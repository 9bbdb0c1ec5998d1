package net.selrozo.b2b2c.android.ui.virtualstore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseVirtualStoreActivityTest {

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://shop.example/wap/tmpl/realstore/real_store_list.html?storeId=4",
                WebPage.urlOf(VirtualStoreListActivity.class, new Intent().putExtra("storeId", 4)));
        assertEquals("https://shop.example/wap/tmpl/realstore/real_store_map.html?realStoreId=9",
                WebPage.urlOf(VirtualStoreMapActivity.class, new Intent().putExtra("realStoreId", 9)));
    }
}
