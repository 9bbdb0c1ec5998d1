/*
 * Checks the goods search path against the test shop server: keyword search and its results, the
 * empty result, the category filter, saved search words and the seckill list. search() types a
 * word into the search screen and presses the IME search key, then builds the results screen from
 * the intent it started, because nothing launches started activities here. The static waitFor, row
 * and click helpers drive the main looper and are shared with the goods detail tests. History is
 * stored through ListDataSaveUtil, so it is cleared before every test.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.GoodsVo;
import net.selrozo.b2b2c.android.bean.SeckillGoodsCommonVo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.util.ListDataSaveUtil;
import net.selrozo.b2b2c.android.widget.FlowTagView;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import shopserver.ShopServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The search path: keyword search, results, empty result, category, history, seckill list. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsTest {
    /**
     * A fresh shop server for each test, so goods copied in by the paging tests do not leak into
     * others.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Search words are kept on the device between screens, so they are wiped before every test to
     * make the history assertions start from nothing.
     */
    @Before
    public void clearHistory() {
        ListDataSaveUtil.clearGoodList(MyShopApplication.getInstance());
    }

    /** Runs the main looper (and its clock) until the condition holds or 10 s pass. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Uses the wall clock, so a condition that never holds fails after about 10 s instead of
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idleFor also moves the looper's clock forward 20 ms, so delayed posts get to run as
            // well as ones already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // A short real pause gives work off the main thread time to finish before the
            // condition is checked again.
            Thread.sleep(10);
        }
    }

    /** The goods names the results list holds once it has loaded. */
    static List<String> results(final Activity resultScreen) throws Exception {
        final MyRecyclerView rv = resultScreen.findViewById(R.id.rv);
        // Returns once the list is either known to be empty or has at least one item, so an empty
        // result is not waited on until timeout.
        waitFor(() -> rv.findViewById(R.id.empty).getVisibility() == View.VISIBLE
                || ((BaseQuickAdapter) rv.getAdapter()).getCount() > 0);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        List<String> names = new ArrayList<>();
        // Reads names from the adapter data rather than from views, so rows that are off screen
        // are included.
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((GoodsVo) adapter.getItem(i)).getGoodsName());
        }
        return names;
    }

    /** Types the keyword in the search box and presses the IME search key; returns the results screen. */
    private SearchGoodsShowActivity search(String keyword) throws Exception {
        SearchGoodActivity searchScreen = Robolectric.buildActivity(SearchGoodActivity.class).setup().get();
        EditText etSearch = searchScreen.findViewById(R.id.etSearch);
        etSearch.setText(keyword);
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search screen only starts the results screen, so the intent is taken and built by
        // hand.
        Intent started = shadowOf(searchScreen).getNextStartedActivity();
        assertEquals(SearchGoodsShowActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SearchGoodsShowActivity.class, started).setup().get();
    }

    static View row(RecyclerView rv, int position) throws Exception {
        // Scrolls first, because a holder exists only for a position that is laid out; waitFor
        // then runs the looper until it appears.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a view and runs the main looper, so dialogs and screens that the tap posts are there at
     * once.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyView() throws Exception {
        // No goods matches Riesling, so the list is empty and its empty view is shown.
        SearchGoodsShowActivity results = search("Riesling");
        assertTrue(results(results).isEmpty());
        assertEquals(View.VISIBLE, results.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void theCategoryDialogNarrowsTheResults() throws Exception {
        // 20 matches three goods by name; the category filter below leaves one of them.
        final SearchGoodsShowActivity results = search("20");
        assertEquals(3, results(results).size());
        click(results.findViewById(R.id.tvCategory));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismiss listener set by a caller leaves the dialog's views bound.
        dialog.setOnDismissListener(d -> { });
        ExpandableListView categories = dialog.findViewById(R.id.elvCategory);
        categories.expandGroup(0);
        // group "Wine", child 1 "White wine"
        categories.performItemClick(null, 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a child closes the dialog and shows the child's name on the category button.
        assertFalse(dialog.isShowing());
        assertEquals("White wine", ((TextView) results.findViewById(R.id.tvCategory)).getText().toString());
        // The filtered request is waited for before results() reads the list, since the old three
        // items would already satisfy its condition.
        waitFor(() -> ((BaseQuickAdapter) ((MyRecyclerView) results.findViewById(R.id.rv)).getAdapter()).getCount() == 1);
        assertEquals(Collections.singletonList("Marlborough Sauvignon Blanc 2022"), results(results));
    }

    @Test
    public void theHistoryKeepsSearchedWordsAndClears() throws Exception {
        // Each search() saves its word to the history before starting the results screen.
        search("Bordeaux");
        search("Champagne");
        SearchGoodActivity screen = Robolectric.buildActivity(SearchGoodActivity.class).setup().get();
        // Page 0 of the pager is the goods history page, which shows the saved words.
        ViewGroup page = (ViewGroup) ((android.support.v4.view.ViewPager) screen.findViewById(R.id.vp)).getChildAt(0);
        FlowTagView history = page.findViewById(R.id.fvHistory);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            shown.add(((TextView) history.getChildAt(i)).getText().toString());
        }
        // The newest word is shown first, the reverse of the order in which they were searched.
        assertEquals(Arrays.asList("Champagne", "Bordeaux"), shown);

        click(page.findViewById(R.id.ivClear));
        // Clearing empties both the tags on screen and the stored list.
        assertEquals(0, history.getChildCount());
        assertTrue(ListDataSaveUtil.getGoodsKeyList(screen).isEmpty());
    }

    @Test
    public void tagsTappedOneAfterAnotherAreStoredNewestLast() throws Exception {
        // Stored oldest first; the screen shows them newest first, so child 0 is Decanting and
        // child 2 is Rioja.
        ListDataSaveUtil.setArticleKeyList(MyShopApplication.getInstance(), new ArrayList<>(Arrays.asList("Rioja", "Tannin", "Decanting")));
        SearchGoodActivity screen = Robolectric.buildActivity(SearchGoodActivity.class, new Intent().putExtra("searchType", 1)).setup().get();
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; position 1
        // is the page that searchType 1 opens.
        View page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView();
        FlowTagView history = page.findViewById(R.id.fvHistory);
        click(history.getChildAt(0)); // Decanting
        click(history.getChildAt(2)); // Rioja
        // A tapped word is moved to the end: tapping Decanting leaves the order unchanged, and
        // tapping Rioja then moves it behind Decanting.
        assertEquals(Arrays.asList("Tannin", "Decanting", "Rioja"), ListDataSaveUtil.getArticleKeyList(screen));

        ListDataSaveUtil.setGoodsKeyList(MyShopApplication.getInstance(), new ArrayList<>(Arrays.asList("Rioja", "Tannin", "Decanting")));
        SearchGoodActivity goods = Robolectric.buildActivity(SearchGoodActivity.class).setup().get();
        // Without searchType the goods page at position 0 is used, and it keeps its own list in
        // the same way.
        FlowTagView goodsHistory = goods.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":0").getView().findViewById(R.id.fvHistory);
        click(goodsHistory.getChildAt(0)); // Decanting
        click(goodsHistory.getChildAt(2)); // Rioja
        assertEquals(Arrays.asList("Tannin", "Decanting", "Rioja"), ListDataSaveUtil.getGoodsKeyList(goods));
    }

    @Test
    public void keywordSearchListsTheMatchingGoodsAndNoOthersAndOneOpensItsDetail() throws Exception {
        SearchGoodsShowActivity results = search("shiraz");
        // Only the Shiraz matches, and the search box on the results screen still shows the word.
        assertEquals(Collections.singletonList("Barossa Valley Shiraz 2019"), results(results));
        assertEquals("shiraz", ((TextView) results.findViewById(R.id.tvSearch)).getText().toString());
        RecyclerView list = (RecyclerView) ((MyRecyclerView) results.findViewById(R.id.rv)).getRecycler();
        click(row(list, 0));
        Intent started = shadowOf(results).getNextStartedActivity();
        // Tapping a result opens the goods detail for that goods' commonId.
        assertEquals("net.selrozo.b2b2c.android.ui.good.GoodDetailsActivity", started.getComponent().getClassName());
        assertEquals(102, started.getIntExtra("commonId", 0));
    }

    @Test
    public void resultsComeAPageAtATime() throws Exception {
        JsonArray goods = shop.server().list("goods");
        for (int i = 0; i < 11; i++) {
            // Eleven copies of the second goods, the Shiraz, give twelve matches: a first page of
            // 10 and a second page of 2.
            goods.add(goods.get(1).deepCopy());
        }
        SearchGoodsShowActivity results = search("shiraz");
        assertEquals(10, results(results).size());
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((MyRecyclerView) results.findViewById(R.id.rv)).getAdapter();
        adapter.onLoadMore(); // what the list does when it is scrolled to its end
        waitFor(() -> adapter.getCount() == 12);
    }

    @Test
    public void aCouponListsTheGoodsItCovers() throws Exception {
        // With a couponActivityId and no keyword, the results screen lists the goods that coupon
        // covers.
        Intent intent = new Intent(MyShopApplication.getInstance(), SearchGoodsShowActivity.class).putExtra("couponActivityId", 1);
        SearchGoodsShowActivity results = Robolectric.buildActivity(SearchGoodsShowActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Chateau Lafleur Bordeaux 2018", "Barossa Valley Shiraz 2019"), results(results));
    }

    @Test
    public void theSeckillListShowsTheSeckillGoodsAPageAtATime() throws Exception {
        // Copies are added to the goods of the first seckill, so it holds more than one page.
        JsonArray seckill = shop.server().list("seckills").get(0).getAsJsonObject().getAsJsonArray("goods");
        for (int i = 0; i < 11; i++) {
            seckill.add(seckill.get(1).deepCopy());
        }
        SeckillGoodsActivity screen = Robolectric.buildActivity(SeckillGoodsActivity.class).setup().get();
        final BaseQuickAdapter adapter = (BaseQuickAdapter) ((MyRecyclerView) screen.findViewById(R.id.rv)).getAdapter();
        // Waiting for any item before the exact check, since the first page arrives as a whole.
        waitFor(() -> adapter.getCount() > 0);
        assertEquals(10, adapter.getCount());
        // The first row is the seckill's Shiraz, the same goods that was copied above.
        assertEquals("Barossa Valley Shiraz 2019", ((SeckillGoodsCommonVo) adapter.getItem(0)).getGoodsName());
        adapter.onLoadMore();
        // Two goods plus eleven copies make 13: 10 on the first page and 3 after loading more.
        waitFor(() -> adapter.getCount() == 13);
    }
}
