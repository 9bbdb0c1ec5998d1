package net.selrozo.b2b2c.android.widget.recyclerView.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.SimpleLoadMoreSearchArticleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Paging as the list screens drive it (SearchArticleShowActivity, DishListActivity, ...): the
 * list asks for a page, the reply calls onDefault/addAll and, on the last page,
 * hasMore(false) + loadMoreEnd(false); a failed page calls loadMoreFail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterLoadMoreTest {
    static class RowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        RowAdapter() {
            super(android.R.layout.simple_list_item_1, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    private MyRecyclerView rv;
    private RowAdapter adapter;
    private int requests;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new MyRecyclerView(activity);
        activity.setContentView(rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RowAdapter();
        adapter.setLoadMoreView(new SimpleLoadMoreSearchArticleView());
        adapter.bindToRecyclerView(rv);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests++;
            }
        });
        adapter.onDefault();
        adapter.addAll(Arrays.asList("a", "b"));
    }

    private View footerView(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = (RecyclerView) rv.getRecycler();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapter.getCount());
        return holder.itemView.findViewById(id);
    }

    @Test
    public void pagingAsksOncePerPageAndStopsAtTheLastPage() {
        assertEquals(3, adapter.getItemCount()); // two rows and the load-more row
        assertTrue(adapter.isNextLoadMoreEnable());
        adapter.onLoadMore();
        adapter.onLoadMore(); // a second scroll while the page loads asks nothing
        assertEquals(1, requests);
        assertEquals(View.VISIBLE, footerView(R.id.load_more_loading_view).getVisibility());

        // last page arrives
        adapter.onDefault();
        adapter.addAll(Arrays.asList("c"));
        adapter.hasMore(false);
        adapter.loadMoreEnd(false);
        assertFalse(adapter.isNextLoadMoreEnable());
        adapter.onLoadMore();
        assertEquals(1, requests);
        assertEquals(View.VISIBLE, footerView(R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, footerView(R.id.load_more_loading_view).getVisibility());
        assertEquals("c", adapter.getItem(2));

        // a new search starts from page 1 and pages again
        adapter.onDefault();
        adapter.clear();
        adapter.addAll(Arrays.asList("x", "y"));
        assertTrue(adapter.isNextLoadMoreEnable());
    }

    @Test
    public void failedPageIsAskedAgainByTappingTheFailView() {
        adapter.onLoadMore();
        adapter.onDefault();
        adapter.loadMoreFail();
        assertFalse(adapter.isNextLoadMoreEnable()); // scrolling does not retry by itself
        View fail = footerView(R.id.load_more_load_fail_view);
        assertEquals(View.VISIBLE, fail.getVisibility());
        ((View) fail.getParent()).performClick();
        assertEquals(2, requests);
    }

    @Test
    public void emptyListShowsNoLoadMoreRowAndItemsOutsideTheDataAreNull() {
        adapter.clear();
        adapter.loadMoreEnd(false);
        assertEquals(0, adapter.getItemCount());
        assertEquals(null, adapter.getItem(0));
    }
}
