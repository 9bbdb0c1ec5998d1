/*
 * Hosts CategoryFragment in a bare FragmentActivity and checks which child page it shows for the
 * server's category type, using helpers and the server from KnowledgeTestSupport. Type 0 gives a
 * MenuFragment whose left menu switches a grid of items; another type gives a
 * GoodsCategoryFragment. The message icon depends on whether a token is stored.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.ui.message.ChatListActivity;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category page: the answer's type picks the menu page (0) or the goods category page; messages. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest extends KnowledgeTestSupport {
    private FragmentActivity host;

    /**
     * commitNow attaches the fragment at once; the wait then lasts until the page picked from the
     * answer is the single child fragment.
     */
    private Fragment shown() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryFragment category = new CategoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, category).commitNow();
        await(() -> category.getChildFragmentManager().getFragments().size() == 1);
        return category.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void theMenuPageSwitchesItemsByMenuAndOpensAnItem() throws Exception {
        Fragment page = shown();
        assertTrue(page instanceof MenuFragment);
        View root = page.getView();
        View menus = root.findViewById(R.id.rvMenu);
        assertEquals(Arrays.asList("Red wine", "White wine", "Sparkling"), texts(menus, R.id.tvTitle, 3));
        // The grid of items sits inside the first row of rvMenuItem.
        View grid = row(root.findViewById(R.id.rvMenuItem), 0).findViewById(R.id.rv);
        assertEquals(Arrays.asList("Bordeaux", "Shiraz", "Pinot Noir"), texts(grid, R.id.tvName, 3));

        // Picking the third menu swaps the grid to that menu's items, here one.
        tap(host, row(menus, 2).findViewById(R.id.clItem));
        grid = row(root.findViewById(R.id.rvMenuItem), 0).findViewById(R.id.rv);
        assertEquals(Arrays.asList("Champagne"), texts(grid, R.id.tvName, 1));
        // Tapping an item yields an intent that carries that item's commonId.
        assertEquals(104, tap(host, row(grid, 0)).getIntExtra("commonId", 0));

        // Messages need a member: logged out it asks to log in, logged in it opens the chat list.
        View messages = root.findViewById(R.id.ivMessage);
        assertEquals(LoginActivity.class.getName(), tap(host, messages).getComponent().getClassName());
        // A token written to the shop_application preferences is enough for the message icon to
        // count as logged in.
        host.getApplication().getSharedPreferences("shop_application", Context.MODE_PRIVATE).edit()
                .putString("token", "t1").commit();
        ChatListActivity chats = open(tap(host, messages), ChatListActivity.class);
        assertEquals("https://www.shop.example/wap/tmpl/member/chat_list.html",
                ((WebView) chats.findViewById(R.id.wvContent)).getUrl());
    }

    @Test
    public void anotherTypeShowsTheGoodsCategories() throws Exception {
        // Changing the category type on the server before the page is shown makes the fragment
        // pick GoodsCategoryFragment.
        shop.server().obj("knowledge").getAsJsonObject("category").addProperty("type", 1);
        Fragment page = shown();
        assertTrue(page instanceof GoodsCategoryFragment);
        View menus = page.getView().findViewById(R.id.rvLeft);
        assertEquals(Arrays.asList("Red wine", "White wine", "Sparkling"), texts(menus, R.id.tvTitle, 3));
        // The goods category page shows its ad image.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ivAd).getVisibility());
    }
}
