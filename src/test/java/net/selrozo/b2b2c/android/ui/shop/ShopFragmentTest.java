/*
 * Drives the shop home screens under Robolectric against a ShopServerRule test server and checks
 * where each tap leads. The first two tests build MainFragmentManager and wait for the home
 * content. One then reads the Intent each tapped view starts. The other switches the shadowed
 * network off and on to check the offline view, reload and pull-to-refresh, using the server's
 * request log to count home loads. Later tests put ShopFragmentNew and ShopFragment in a bare
 * FragmentActivity. Several tests reach OkHttpUtil's static client by reflection and wait until no
 * call is running before draining the main looper.
 */
package net.selrozo.b2b2c.android.ui.shop;

import static net.selrozo.b2b2c.android.MainFragmentManagerTest.texts;
import static net.selrozo.b2b2c.android.ui.mine.Account.opens;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.good.GoodDetailsActivity;
import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;
import net.selrozo.b2b2c.android.ui.good.SearchGoodsShowActivity;
import net.selrozo.b2b2c.android.ui.good.SeckillGoodsActivity;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.OkHttpClient;

import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {
    /**
     * JUnit creates this field anew for every test method, so each test works with its own
     * ShopServerRule and request log.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void agreed() {
        // Runs before each test, so every screen built below starts with the agreement flag
        // already set to true.
        MyShopApplication.getInstance().setIsAgrrement(true);
    }

    @Test
    public void sectionsRouteTheirTapsAndHeaderOpensSearchAndFilter() throws Exception {
        MainFragmentManager main = Robolectric.buildActivity(MainFragmentManager.class).setup().get();
        // The seckill title appearing shows the home content has been bound, so the banner and
        // sections below can be tapped.
        until(() -> texts(main.findViewById(R.id.homeViewID)).contains("Evening seckill"));
        // The search header's keyword extras checked at the end are read only after this separate
        // request has reached the server.
        until(() -> shop.server().log().toString().contains("/api/search/hot/keyword"));
        // the hot keyword's answer is handed to the main thread once its call stops running
        Field client = OkHttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        // client is a static field, read with a null target; with no running calls every answer
        // has been handed off, and idling the main looper next applies whatever was posted.
        until(() -> ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();

        // banner -> goods 101; nav "Red" -> keyword search; text -> web address
        View banner = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        // The banner's first page is the first child of the banner's first child; the Intent opens
        // returns for it must target goods 101.
        Intent goods = opens(banner);
        assertEquals(GoodDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101, goods.getIntExtra("commonId", 0));
        // The nav label's parent is the tappable cell, and the keyword sent is lower case "red"
        // although the label reads "Red".
        Intent keyword = opens((View) withText(main, "Red").getParent());
        assertEquals(SearchGoodsShowActivity.class.getName(), keyword.getComponent().getClassName());
        assertEquals("red", keyword.getStringExtra("keyword"));
        // A text section opens a plain ACTION_VIEW intent carrying the web address rather than a
        // screen of the app.
        Intent web = opens(withText(main, "Free delivery on orders over 199"));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.shop.example/wap/tmpl/voucher_center.html", web.getDataString());
        // the seckill strip (view type 14) and a goods row
        assertEquals(SeckillGoodsActivity.class.getName(), opens(withText(main, "More")).getComponent().getClassName());
        // A goods row is tapped through the parent of its name TextView; it carries its own
        // commonId 103, distinct from the banner's 101.
        Intent row = opens((View) withText(main, "Marlborough Sauvignon Blanc 2022").getParent());
        assertEquals(103, row.getIntExtra("commonId", 0));

        // The search header passes the hot keyword both as keyword and as a display hint, plus
        // searchType 0; the default of -1 makes a missing extra fail the check.
        Intent search = opens(main.findViewById(R.id.clSearch));
        assertEquals(SearchGoodActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Bordeaux", search.getStringExtra("keyword"));
        assertEquals("Try: Bordeaux red", search.getStringExtra("showWord"));
        assertEquals(0, search.getIntExtra("searchType", -1));
        // On the home screen the filter header opens SpecializedSelectActivity, whereas
        // ShopFragmentNew below expects ShopSelectActivity.
        assertEquals(SpecializedSelectActivity.class.getName(),
                opens(main.findViewById(R.id.clSelect)).getComponent().getClassName());
    }

    @Test
    public void offlineViewReloadsOnceOnlineAndPullRefreshes() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network info can be put back later to make the device look online
        // again.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline before the activity is built, so the first load finds no network: the no-network
        // panel shows and the refresh view is hidden.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainFragmentManager main = Robolectric.buildActivity(MainFragmentManager.class).setup().get();
        // Runs what the screen posted to the main thread during setup before the visibility
        // checks.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlNoNetwork).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.xrefreshview).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Reload is tapped only after connectivity is restored; the seckill title appearing proves
        // the home content was fetched this time.
        main.findViewById(R.id.tvReload).performClick();
        until(() -> texts(main.findViewById(R.id.homeViewID)).contains("Evening seckill"));
        assertEquals(View.GONE, main.findViewById(R.id.rlNoNetwork).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.xrefreshview).getVisibility());

        // Baseline of home requests so far, taken before the gesture so exactly one more can be
        // expected.
        int loads = homeLoads();
        View refresh = main.findViewById(R.id.xrefreshview);
        // One gesture with a shared down time: press at y 100, drag to 150 and then 500 within 20
        // ms, lift at 500, a 400 pixel pull down the refresh view must take as a refresh.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 500, 0));
        // Waits for the count of home requests to reach one more than the baseline.
        until(() -> homeLoads() == loads + 1);
    }

    @Test
    public void shopFragmentNewFillsItsGridOpensShopSelectAndDropsAnAnswerLandingAfterItsView() throws Exception {
        // A bare FragmentActivity hosts the fragment alone, without MainFragmentManager's tabs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopFragmentNew fragment = new ShopFragmentNew();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = host.findViewById(R.id.rv);
        // The adapter and its items appear only after the home answer arrives, so both are waited
        // for.
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // banner, nav, text, seckill, home1 and four goods rows
        assertEquals(9, rv.getAdapter().getItemCount());
        assertEquals(ShopSelectActivity.class.getName(),
                opens(host.findViewById(R.id.clSelect)).getComponent().getClassName());

        // Starts a fresh load and removes the fragment at once, so that load's answer arrives
        // after the view is gone.
        host.findViewById(R.id.tvReload).performClick();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        Field client = OkHttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        // Waits for that call to end and drains the main looper to deliver the late answer; the
        // test passes as long as nothing throws.
        until(() -> ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aScannedProductOpensItsGoodsAndOtherTextNoAppViewsStaysPut() {
        // With activity checks on, starting an Intent that no activity resolves throws, so the
        // plain-text cases below must start nothing at all.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Both fragment classes run the same checks, each in a host activity of its own.
        for (Fragment tab : new Fragment[]{new ShopFragment(), new ShopFragmentNew()}) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            for (String text : new String[]{"hello", "Table 12 is booked for tonight at eight"}) {
                // Request code 1 with RESULT_OK and the scanned text under the "result" extra;
                // ordinary text must start no activity.
                tab.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", text));
                assertNull(text, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
            // A product-detail web address with a commonId query parameter opens goods with that
            // id as an int extra.
            tab.onActivityResult(1, Activity.RESULT_OK,
                    new Intent().putExtra("result", "https://www.shop.example/wap/tmpl/product_detail.html?commonId=101"));
            assertEquals(101, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("commonId", 0));
        }
    }

    /**
     * Counts log lines starting with "POST /api/ "; the trailing space limits it to the bare /api/
     * path, so other /api/... calls are not counted. The loop reads a copy, so lines the server
     * adds meanwhile don't disturb it.
     */
    private int homeLoads() {
        int n = 0;
        for (String line : new ArrayList<>(shop.server().log())) {
            if (line.startsWith("POST /api/ ")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Searches depth-first under the window's decor view for TextViews whose whole text equals
     * text, fails with text as message when none matches, and returns the first found.
     */
    private static TextView withText(Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), text, found);
        assertTrue(text, !found.isEmpty());
        return found.get(0);
    }

    private static void find(View view, String text, List<TextView> found) {
        // A matching TextView is recorded and not searched further; any view group is walked child
        // by child in index order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
