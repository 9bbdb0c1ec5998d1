/*
 * Checks the search inside one classify level of the wine-region articles. The screen is started
 * as that region's search box starts it, with the keyword and classifyId as string extras, and the
 * list must hold only articles of that level whose text has the word. Searching again from the
 * screen's own box uses the IME search action; no match leaves an empty list with the empty view
 * shown, and tapping a match opens the article screen at its detail URL.
 */
package net.selrozo.b2b2c.android.ui.good;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tencent.smtt.sdk.WebView;

import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.ui.home.KnowledgeTestSupport;
import net.selrozo.b2b2c.android.ui.home.HomeArticleActivity;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching the region articles: only the level's articles that hold the word; none gives the empty view. */
@RunWith(RobolectricTestRunner.class)
public class SearchClassifyArticleShowActivityTest extends KnowledgeTestSupport {
    @Test
    public void aClassifySearchListsOnlyMatchingArticlesAndOpensOne() throws Exception {
        // As the wine regions' search box starts it: the level-1 classify and the typed word.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchClassifyArticleShowActivity.class)
                .putExtra("keyword", "cabernet").putExtra("classifyId", "1");
        // Built from the intent directly, so the first search runs on the extras as soon as the
        // screen starts.
        SearchClassifyArticleShowActivity found = Robolectric.buildActivity(SearchClassifyArticleShowActivity.class,
                search).setup().get();
        MyRecyclerView rv = found.findViewById(R.id.rv);
        // "Cabernet" is also in a grape article and a dish article: those are other levels.
        await(() -> count(rv) == 1);
        // Only the first row's title is read, since the list is known to hold exactly one.
        assertEquals(Arrays.asList("A walk through Pauillac"), texts(rv, R.id.tvTitle, 1));

        EditText again = found.findViewById(R.id.etSearch);
        again.setText("riesling");
        // The IME search action on the box starts a new search with the typed word, replacing the
        // list.
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(rv) == 0);
        // With no match the list is empty and its own empty view is shown.
        assertEquals(View.VISIBLE, rv.findViewById(R.id.empty).getVisibility());

        again.setText("shiraz");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(rv) == 1);
        // Tapping the only row opens the article screen, which loads the detail page for that
        // article id.
        HomeArticleActivity article = open(tap(found, row(rv, 0)), HomeArticleActivity.class);
        assertEquals("https://shop.example/wap/tmpl/advertorial/article_detail.html?articleId=4&type=99",
                ((WebView) article.findViewById(R.id.wvContent)).getUrl());
    }
}
