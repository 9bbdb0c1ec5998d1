/*
 * Runs the home fragment inside a bare FragmentActivity and checks what it loads from the
 * ShopServerRule server. The first test waits for the rotation banner and the first ten newest
 * articles. It taps a rotation, scrolls the page to its end to pull a second page of ten, then
 * taps a row, the search bar and the four tiles, checking each started intent. The second test
 * removes the fragment before the answers arrive, and lets them land afterwards.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.ui.good.GoodDetailsActivity;
import net.selrozo.b2b2c.android.util.MyNextScroll;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home fragment: the rotations, the newest articles page by page as the page scrolls, the hot word, its tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends KnowledgeTestSupport {
    @Test
    public void showsRotationsAndArticlesPagesOnScrollAndOpensTiles() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View root = home.getView();
        MyRecyclerView rv = root.findViewById(R.id.rv);
        // The banner widget is a wrapper whose first child is the ViewPager that holds the
        // rotation adapter.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        // Both requests must be answered: ten rows is one full page, and the pager adapter is only
        // set once the rotations arrive.
        await(() -> rv.getAdapter().getItemCount() == 10 && banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        ((View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
        Intent goods = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101, goods.getIntExtra("commonId", 0));
        assertEquals(Arrays.asList("Oysters and Muscadet"), texts(rv, R.id.tvTitle, 1));

        // The scroll view needs a real size before scrollTo can reach its end.
        MyNextScroll page = root.findViewById(R.id.sl);
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        // The child's measured height minus the 800-pixel viewport is the largest scroll offset,
        // so a child 2000 tall scrolls to 1200; reaching the bottom is what asks for the next
        // page.
        page.scrollTo(0, page.getChildAt(0).getMeasuredHeight() - 800);
        // Twenty rows means the second page of ten was appended, not swapped in for the first.
        await(() -> rv.getAdapter().getItemCount() == 20);

        Intent article = tap(host, row(rv, 0));
        assertEquals(HomeArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("8", article.getStringExtra("articleId"));
        // The type extra keeps its leading ampersand and is passed on as it stands.
        assertEquals("&type=99", article.getStringExtra("type"));
        Intent search = tap(host, root.findViewById(R.id.clSearch));
        assertEquals("Bordeaux", search.getStringExtra("keyword"));
        assertEquals("Try: Bordeaux red", search.getStringExtra("showWord"));
        int[] tiles = {R.id.ImageViewSquare1, R.id.ImageViewSquare2, R.id.ImageViewSquare3, R.id.ImageViewSquare4};
        Class<?>[] opens = {ProductAreaSearchActivity.class, GrapeSearchActivity.class, DishSearchActivity.class,
                TasteDrinkActivity.class};
        // The tiles and the screens are parallel arrays, so index i pairs tile i with the screen
        // it must open.
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(opens[i].getName(), tap(host, root.findViewById(tiles[i])).getComponent().getClassName());
        }
    }

    /**
     * The fragment is removed before either answer is delivered, so the callbacks run with no view
     * left.
     */
    @Test
    public void answersAfterTheViewIsGoneAreLeft() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // Waits until both requests appear in the server log, and then idles the looper so their
        // posted answers run against the removed fragment.
        answered("/api/advertorial/rotation/list/index", 1);
        answered("/api/advertorial/article/list/new", 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The view stays null, so the late answers did not rebuild anything, and the test passes
        // only if their delivery throws nothing.
        assertEquals(null, home.getView());
    }
}
