/*
 * Checks paging on the taste and drink screen, where the left list holds topics and the right list
 * holds their articles. The first page shows ten of twelve articles, newest first. Calling
 * onLoadMore fetches the last two rows and turns further loading off, so a third call sends no
 * request. Tapping a topic starts its list again, and the second test switches topic while page
 * two is still in flight.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;

import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Taste and drink: the chosen topic's articles page by page, to the last page; a topic switch starts again. */
@RunWith(RobolectricTestRunner.class)
public class TasteDrinkActivityTest extends KnowledgeTestSupport {
    @Test
    public void pagingLoadsTheNextPageAndStopsAtTheLast() throws Exception {
        TasteDrinkActivity taste = Robolectric.buildActivity(TasteDrinkActivity.class).setup().get();
        MyRecyclerView topics = taste.findViewById(R.id.rvLeft);
        MyRecyclerView articles = taste.findViewById(R.id.rvRight);
        await(() -> count(articles) == 10);
        // Articles arrive newest first, so the top of twelve is step 12.
        assertEquals("Tasting step 12", texts(articles, R.id.tvTitle, 1).get(0));
        assertTrue(adapter(articles).isNextLoadMoreEnable());

        adapter(articles).onLoadMore(); // what the list does when it is scrolled to its end
        // Twelve rows means the two remaining articles were appended to the first ten.
        await(() -> count(articles) == 12);
        assertEquals("Tasting step 1", texts(articles, R.id.tvTitle, 12).get(11));
        // Fewer than a full page came back, so the adapter stops offering more.
        assertFalse(adapter(articles).isNextLoadMoreEnable());
        adapter(articles).onLoadMore();
        long pages = shop.server().log().stream().filter(l -> l.startsWith("POST /api/advertorial/classify/aricle/list")).count();
        // Only two list requests reach the server, which proves the last onLoadMore sent nothing.
        assertEquals(2, pages);

        Intent opened = tap(taste, row(articles, 11));
        assertEquals(0, ((LinearLayoutManager) articles.getLayoutManager()).findFirstVisibleItemPosition());
        // The article extras come from the tapped row and its selected topic.
        assertEquals("9", opened.getStringExtra("articleId"));
        assertEquals("Tasting basics", opened.getStringExtra("classifyName"));
        open(opened, ClassifyArticleActivity.class);

        // Topic 1 replaces the list instead of appending to it.
        tap(taste, row(topics, 1));
        await(() -> count(articles) == 1);
        assertEquals(Arrays.asList("Serving temperatures"), texts(articles, R.id.tvTitle, 1));
    }

    /**
     * Page two of the first topic and the new topic's page are both in flight when the answers
     * land.
     */
    @Test
    public void aTopicSwitchWhileTheNextPageLoadsShowsOnlyTheNewTopic() throws Exception {
        TasteDrinkActivity taste = Robolectric.buildActivity(TasteDrinkActivity.class).setup().get();
        MyRecyclerView topics = taste.findViewById(R.id.rvLeft);
        MyRecyclerView articles = taste.findViewById(R.id.rvRight);
        await(() -> count(articles) == 10);
        adapter(articles).onLoadMore();
        tap(taste, row(topics, 1));
        // Three requests: the first page, page two, and the new topic's page.
        answered("/api/advertorial/classify/aricle/list", 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the new topic's row is left, so the late page-two answer was not appended to it.
        assertEquals(Arrays.asList("Serving temperatures"), texts(articles, R.id.tvTitle, count(articles)));
    }
}
