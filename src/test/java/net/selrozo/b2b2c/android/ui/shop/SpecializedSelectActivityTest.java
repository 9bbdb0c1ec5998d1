/*
 * Exercises the goods filter in its activity and page forms against a ShopServerRule server whose
 * goodsArea object the tests edit in place. Helpers open a screen and wait for its option lists,
 * find and tap CheckBoxes inside the nested RecyclerViews, and press select. The started Intent
 * they return carries the choice in its selectValue and attrHiy extras. results opens the results
 * screen with such an Intent and reads back the goods names. The Global selection fields outlive a
 * screen, so forget clears them before each test and between the two screens of a loop.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.GoodsVo;
import net.selrozo.b2b2c.android.common.LinkedMultiValueMap;
import net.selrozo.b2b2c.android.ui.good.SearchGoodsShowActivity;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import shopserver.ShopServer;
import shopserver.ShopServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter: attributes and price narrow the goods results, with the keyword the results screen set.
 * Its page form (SpecializedSelectFragment in ShopSelectActivity) is checked alongside.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecializedSelectActivityTest {
    /**
     * JUnit creates this field anew for every test method.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Each looping test runs once per form: the standalone activity, then the page form hosted in
     * ShopSelectActivity.
     */
    private static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(SpecializedSelectActivity.class, ShopSelectActivity.class);

    /** No choice kept from an earlier test or screen. */
    @Before
    public void forget() {
        // New empty maps and a price id of 0 leave the restore logic no earlier choice to bring
        // back.
        Global.selectAttributeList = new LinkedMultiValueMap<>();
        Global.selectHierarchyList = new LinkedMultiValueMap<>();
        Global.SelectCbPriceId = 0;
    }

    /**
     * Polls for up to 10 s. Each round advances the main looper's clock by 20 ms, so briefly
     * delayed posts run too, then checks the condition; the 10 ms sleep gives network threads real
     * time, and fail throws when time is up.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Builds the results screen and waits until it shows its empty view or has at least one item,
     * then returns the goods names in adapter order; an empty answer yields an empty list.
     */
    private static List<String> results(Intent intent) throws Exception {
        SearchGoodsShowActivity screen = Robolectric.buildActivity(SearchGoodsShowActivity.class, intent).setup().get();
        final MyRecyclerView rv = screen.findViewById(R.id.rv);
        waitFor(() -> rv.findViewById(R.id.empty).getVisibility() == View.VISIBLE
                || ((BaseQuickAdapter) rv.getAdapter()).getCount() > 0);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((GoodsVo) adapter.getItem(i)).getGoodsName());
        }
        return names;
    }

    /** Taps the filter option with this label in the list. */
    private static void tap(MyRecyclerView list, String label) throws Exception {
        // Clicks the first match and drains the main looper so the click's posted work finishes
        // before the next step.
        option(list, label, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The (skip+1)th filter option with this label in the list. */
    private static CheckBox option(MyRecyclerView list, String label, int skip) throws Exception {
        // The option rows live in the inner RecyclerView of MyRecyclerView.
        final RecyclerView rv = (RecyclerView) list.getRecycler();
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            final int position = i;
            // Only laid-out rows have view holders, so each position is scrolled into view and
            // waited on before its CheckBox is read.
            rv.scrollToPosition(i);
            waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
            CheckBox cb = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb);
            // skip is decremented only when the label matches, since && short-circuits: with skip
            // 2 the first two matches bring it to 1 and 0 and are passed over, and the third sees
            // 0 and is returned. Rows without a cb are skipped.
            if (cb != null && label.contentEquals(cb.getText()) && skip-- == 0) {
                return cb;
            }
        }
        // fail throws, so the return is there only for the compiler.
        fail("no option " + label);
        return null;
    }

    /** Opens the filter screen and waits for the options of the list given. */
    private static Activity open(Class<? extends Activity> screen, int list) throws Exception {
        // The page form adds its lists through a fragment, so the list view may exist only after
        // setup; wait for the view, then for its options.
        Activity filter = Robolectric.buildActivity(screen).setup().get();
        waitFor(() -> filter.findViewById(list) != null);
        final RecyclerView rv = (RecyclerView) ((MyRecyclerView) filter.findViewById(list)).getRecycler();
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return filter;
    }

    /** Taps the views with these ids, then select; returns the results screen's intent. */
    private static Intent select(Activity filter, int... ids) {
        // Each tap is followed by a looper drain so toggles settle in order; the same id given
        // twice checks and then unchecks a box.
        for (int id : ids) {
            filter.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        filter.findViewById(R.id.tvSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when select started nothing.
        return shadowOf(filter).getNextStartedActivity();
    }

    @Test
    public void theFilterNarrowsTheResults() throws Exception {
        // A plain search for "20" first: three goods before filtering, and this results screen is
        // where the filter later picks up its keyword.
        Intent search = new Intent().putExtra("keyword", "20");
        search.setClassName("net.selrozo.b2b2c", SearchGoodsShowActivity.class.getName());
        assertEquals(3, results(search).size());

        SpecializedSelectActivity filter = Robolectric.buildActivity(SpecializedSelectActivity.class).setup().get();
        // Dry in the attribute list plus the third price box narrow that search to a single goods.
        tap((MyRecyclerView) filter.findViewById(R.id.rvDeep2), "Dry");
        filter.findViewById(R.id.cbPrice3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No drain is needed before reading the Intent, as Robolectric records it when
        // startActivity is called.
        filter.findViewById(R.id.tvSelect).performClick();
        Intent started = shadowOf(filter).getNextStartedActivity();
        // the keyword of the results screen goes along with the filter
        assertEquals("20", started.getStringExtra("keyword"));
        // Each filter part is appended with a leading &: attr for attribute values, price for the
        // range of the checked box.
        assertEquals("&attr=2-21&price=200-500", started.getStringExtra("selectValue"));
        assertEquals(Collections.singletonList("Chateau Lafleur Bordeaux 2018"), results(started));
    }

    @Test
    public void aPriceBoxComesBackAsItWasLeft() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            // Reset for each screen, since the chosen price is kept in Global between openings.
            forget();
            // checked, then unchecked: reopened, it stays off
            assertEquals("", select(open(screen, R.id.rvDeep2), R.id.cbPrice3, R.id.cbPrice3).getStringExtra("selectValue"));
            // Reopened after the uncheck, the box must come back unchecked and select must still
            // send nothing.
            Activity again = open(screen, R.id.rvDeep2);
            assertFalse(((CheckBox) again.findViewById(R.id.cbPrice3)).isChecked());
            assertEquals("", select(again).getStringExtra("selectValue"));
            // the last box restored sends the range a click on it sends
            assertEquals("&price=1000-100000", select(open(screen, R.id.rvDeep2), R.id.cbPrice6).getStringExtra("selectValue"));
            assertEquals("&price=1000-100000", select(open(screen, R.id.rvDeep2)).getStringExtra("selectValue"));
        }
    }

    @Test
    public void aMissingSectionLeavesTheOtherOneWorking() throws Exception {
        // goodsArea is the live JSON the server answers from, so removing a key changes the next
        // filter answer; each key is put back before the other is removed.
        JsonObject area = shop.server().obj("goodsArea");
        for (Class<? extends Activity> screen : SCREENS) {
            forget();
            // Without attributes only the hierarchy list fills, so the screen is opened waiting on
            // rvDeep3.
            JsonElement attributes = area.remove("attributes");
            Activity filter = open(screen, R.id.rvDeep3);
            tap((MyRecyclerView) filter.findViewById(R.id.rvDeep3), "Bordeaux");
            // A hierarchy choice travels in its own attrHiy extra, here Bordeaux's 311.
            assertEquals("&attrHiy=311", select(filter).getStringExtra("attrHiy"));
            area.add("attributes", attributes);

            JsonElement hierarchies = area.remove("hierarchies");
            filter = open(screen, R.id.rvDeep2);
            tap((MyRecyclerView) filter.findViewById(R.id.rvDeep2), "Dry");
            // Without hierarchies the attribute choice Dry still sends &attr=2-21 in selectValue.
            assertEquals("&attr=2-21", select(filter).getStringExtra("selectValue"));
            area.add("hierarchies", hierarchies);
        }
    }

    @Test
    public void allUnderASecondTopEntrySendsItsOwnChildren() throws Exception {
        // Appends a third top entry, Style, whose one child Still has a single value Red with id
        // 411; added once before the loop, it stays for both screens.
        shop.server().obj("goodsArea").getAsJsonArray("hierarchies").add(JsonParser.parseString("{\"attributeId\":4,"
                + "\"attributeName\":\"Style\",\"hierarchies\":[{\"hierarchyId\":41,\"hierarchyName\":\"Still\","
                + "\"next\":[{\"hierarchyId\":411,\"parentId\":41,\"hierarchyName\":\"Red\"}]}]}"));
        for (Class<? extends Activity> screen : SCREENS) {
            forget();
            Activity filter = open(screen, R.id.rvDeep3);
            MyRecyclerView list = filter.findViewById(R.id.rvDeep3);
            // France's, New World's, then Still's
            option(list, "全部", 2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Tapping Still's 全部 leaves the first entry's 全部 unchecked, and select sends only
            // Still's child 411.
            assertFalse(option(list, "全部", 0).isChecked());
            assertEquals("&attrHiy=411", select(filter).getStringExtra("attrHiy"));
        }
    }

    @Test
    public void closingThePageBeforeItsOptionsComeIsNoCrash() throws Exception {
        // Holds the filter answer on the server thread until the page has been destroyed.
        CountDownLatch answer = new CountDownLatch(1);
        JsonObject area = shop.server().obj("goodsArea");
        // Replaces the filter route with one that blocks on the latch, then answers from
        // goodsArea's hierarchies and attributes.
        shop.server().route("/api/filte", req -> {
            answer.await();
            return ShopServer.ok("atributeHierarchy", area.get("hierarchies"), "attributeAndValueVos", area.get("attributes"));
        });
        ActivityController<ShopSelectActivity> page = Robolectric.buildActivity(ShopSelectActivity.class).setup();
        // cbPrice1 existing shows the page's views are in place before it is torn down.
        waitFor(() -> page.get().findViewById(R.id.cbPrice1) != null);
        // Destroys the page while its filter request still waits on the latch.
        page.pause().stop().destroy();
        // Released only after destroy, so the answer reaches a page that no longer exists.
        answer.countDown();
        Field client = OkHttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        // Waits until the late call ends and drains the main looper to run its delivery; the test
        // passes if that does not throw.
        waitFor(() -> ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
