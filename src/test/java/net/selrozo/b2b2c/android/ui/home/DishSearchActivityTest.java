/*
 * Drives the dish screen under Robolectric through two taps. It waits for the three dish rows,
 * opens the first dish's article list, and checks that list's title and only row. It then opens
 * that row's article and checks the address its WebView loaded. Each step feeds the next: the
 * intent a tap returns is the one open() checks and starts as the next screen.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A dish opens the articles of that dish under its name, and an article opens its page. */
@RunWith(RobolectricTestRunner.class)
public class DishSearchActivityTest extends KnowledgeTestSupport {
    @Test
    public void aDishOpensItsArticlesAndAnArticleItsPage() throws Exception {
        DishSearchActivity search = Robolectric.buildActivity(DishSearchActivity.class).setup().get();
        MyRecyclerView dishes = search.findViewById(R.id.rv);
        // The rows appear only after the server's answer is posted to the main looper, so the
        // count is polled rather than read right after setup.
        await(() -> count(dishes) == 3);

        // Row 0 is the first dish, whose name the article screen must show as its title.
        LevelArticleActivity meat = open(tap(search, row(dishes, 0)), LevelArticleActivity.class);
        assertEquals("Red meat", ((TextView) meat.findViewById(R.id.tvTitle)).getText().toString());
        MyRecyclerView articles = meat.findViewById(R.id.rv);
        await(() -> count(articles) == 1);
        assertEquals(Arrays.asList("Steak and Cabernet"), texts(articles, R.id.tvTitle, 1));

        // The only article row opens the page screen, and the query string carries that article's
        // id and type.
        HomeArticleActivity page = open(tap(meat, row(articles, 0)), HomeArticleActivity.class);
        assertEquals("https://shop.example/wap/tmpl/advertorial/article_detail.html?articleId=7&type=99",
                ((WebView) page.findViewById(R.id.wvContent)).getUrl());
    }
}
