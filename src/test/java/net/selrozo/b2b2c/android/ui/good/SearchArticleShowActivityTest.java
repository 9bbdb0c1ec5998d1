/*
 * Checks the article search results for a failing first page, a retry and paging, using the
 * knowledge test support. Removing the articles from the server's knowledge data makes the list
 * request fail, so the error view shows; putting them back and tapping that view loads the first
 * page again. Paging then reads 10 articles and 12 after one more page, after which no further
 * page is offered. Cancel finishes the screen with the result code that start() was given.
 */
package net.selrozo.b2b2c.android.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.ui.home.KnowledgeTestSupport;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The article search results: a refused first page shows the error view, whose tap loads again; then paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchArticleShowActivityTest extends KnowledgeTestSupport {
    @Test
    public void aFailedFirstPageShowsTheErrorViewAndATapLoadsThePagesAgain() throws Exception {
        JsonObject knowledge = shop.server().obj("knowledge");
        // The removed element is kept so it can be put back unchanged before the retry.
        JsonElement articles = knowledge.remove("articles"); // the server now fails the list
        Activity searchBox = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is started from a plain activity, so that the started intent can be captured
        // and then opened.
        SearchArticleShowActivity.start(searchBox, "tasting", 2);
        SearchArticleShowActivity found = open(shadowOf(searchBox).getNextStartedActivity(), SearchArticleShowActivity.class);
        assertEquals("tasting", ((TextView) found.findViewById(R.id.tvSearch)).getText().toString());
        MyRecyclerView rv = found.findViewById(R.id.rv);
        View error = rv.findViewById(R.id.error);
        // The error view is part of the list's own layout, so it is looked up inside rv.
        await(() -> error.getVisibility() == View.VISIBLE);

        knowledge.add("articles", articles);
        // Tapping the error view sends the first-page request again, and this time the server has
        // articles.
        tap(found, error);
        await(() -> count(rv) == 10);
        // A full page of 10 means another page may exist, so loading more stays enabled.
        assertTrue(adapter(rv).isNextLoadMoreEnable());
        adapter(rv).onLoadMore();
        await(() -> count(rv) == 12);
        // The second page brings only 2 more, fewer than a page, so loading more is turned off.
        assertFalse(adapter(rv).isNextLoadMoreEnable());

        tap(found, found.findViewById(R.id.tvCancel));
        // Cancel sets the result code that start() was given, 2 here, before finishing.
        assertEquals(2, shadowOf(found).getResultCode());
        assertTrue(found.isFinishing());
    }
}
