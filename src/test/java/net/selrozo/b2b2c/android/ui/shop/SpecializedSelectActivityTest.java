package net.selrozo.b2b2c.android.ui.shop;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.GoodsVo;
import net.selrozo.b2b2c.android.ui.good.SearchGoodsShowActivity;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import shopserver.ShopServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The filter: attributes and price narrow the goods results, with the keyword the results screen set. */
@RunWith(RobolectricTestRunner.class)
public class SpecializedSelectActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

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
        final RecyclerView rv = (RecyclerView) list.getRecycler();
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            final int position = i;
            rv.scrollToPosition(i);
            waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
            CheckBox cb = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb);
            if (cb != null && label.contentEquals(cb.getText())) {
                cb.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no option " + label);
    }

    @Test
    public void theFilterNarrowsTheResults() throws Exception {
        Intent search = new Intent().putExtra("keyword", "20");
        search.setClassName("net.selrozo.b2b2c", SearchGoodsShowActivity.class.getName());
        assertEquals(3, results(search).size());

        SpecializedSelectActivity filter = Robolectric.buildActivity(SpecializedSelectActivity.class).setup().get();
        tap((MyRecyclerView) filter.findViewById(R.id.rvDeep2), "Dry");
        filter.findViewById(R.id.cbPrice3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.tvSelect).performClick();
        Intent started = shadowOf(filter).getNextStartedActivity();
        // the keyword of the results screen goes along with the filter
        assertEquals("20", started.getStringExtra("keyword"));
        assertEquals("&attr=2-21&price=200-500", started.getStringExtra("selectValue"));
        assertEquals(Collections.singletonList("Chateau Lafleur Bordeaux 2018"), results(started));
    }
}
