/*
 * Opens the store goods screen with a storeId and keyword, then checks the address its web
 * fragment loads. It also checks that recreating the activity keeps a single fragment and that the
 * back button finishes it.
 */
package net.selrozo.b2b2c.android.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.ui.mine.Account;

@RunWith(RobolectricTestRunner.class)
public class StoreGoodsListFragmentManagerTest {

    @Test
    public void showsTheStoresGoodsPageOnceAndBackCloses() {
        // Both extras end up in the loaded address's query after client=android, storeId first,
        // then keyword.
        ActivityController<StoreGoodsListFragmentManager> controller = Robolectric.buildActivity(StoreGoodsListFragmentManager.class,
                new Intent().putExtra("storeId", "7").putExtra("keyword", "rose")).setup();
        StoreGoodsListFragmentManager store = controller.get();
        StoreSearchFragment goods = (StoreSearchFragment) store.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("https://www.shop.example/wap/tmpl/store/store_goods_list.html?client=android&storeId=7&keyword=rose",
                shadowOf((android.webkit.WebView) goods.wvContent.getView()).getLastLoadedUrl());
        // turned: the page comes back once
        store = controller.recreate().get();
        // Recreate restores the saved fragment, so a second one added on creation would make this
        // 2.
        assertEquals(1, store.getSupportFragmentManager().getFragments().size());
        Account.tap(store.findViewById(R.id.btnBack));
        // isFinishing becomes true once the back tap has called finish.
        assertTrue(store.isFinishing());
    }
}
