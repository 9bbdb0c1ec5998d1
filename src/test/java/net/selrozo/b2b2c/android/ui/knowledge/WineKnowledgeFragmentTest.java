/*
 * Opens every tile of the knowledge tab from one host activity and waits for each opened screen to
 * fill from the server. Each tap returns an intent that open() checks and starts, and every list
 * count is polled before its titles are read. The second test checks that the knowledge activity's
 * four tiles start the same screens, and that its back arrow finishes it.
 */
package net.selrozo.b2b2c.android.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.ui.home.DishSearchActivity;
import net.selrozo.b2b2c.android.ui.home.GrapeSearchActivity;
import net.selrozo.b2b2c.android.ui.home.ProductAreaSearchActivity;
import net.selrozo.b2b2c.android.ui.home.TasteDrinkActivity;
import net.selrozo.b2b2c.android.ui.shop.WineKnowledgeActivity;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.ui.home.KnowledgeTestSupport;

/** The knowledge tab's tiles, and the knowledge screen's, each open their screen filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WineKnowledgeFragmentTest extends KnowledgeTestSupport {
    @Test
    public void eachTileOpensItsScreenWithTheStandInsClassifies() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WineKnowledgeFragment tab = new WineKnowledgeFragment();
        // The fragment is attached synchronously so its tiles exist for the taps below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();

        SceneSelectActivity scene = open(tap(host, root.findViewById(R.id.clSence)), SceneSelectActivity.class);
        MyRecyclerView menus = scene.findViewById(R.id.rvLeft);
        await(() -> count(menus) == 3);
        // Three menus come from the server, in the order it lists them.
        assertEquals(Arrays.asList("Red wine", "White wine", "Sparkling"), texts(menus, R.id.tvTitle, 3));

        ProductAreaSearchActivity product = open(tap(host, root.findViewById(R.id.clProduct)), ProductAreaSearchActivity.class);
        MyRecyclerView areas = product.findViewById(R.id.rv);
        await(() -> count(areas) == 3);
        assertEquals(Arrays.asList("France", "Australia", "New Zealand"), texts(areas, R.id.tvTitle, 3));

        GrapeSearchActivity grape = open(tap(host, root.findViewById(R.id.clGrape)), GrapeSearchActivity.class);
        MyRecyclerView colours = grape.findViewById(R.id.rvLeft);
        MyRecyclerView grapes = grape.findViewById(R.id.rvRight);
        await(() -> count(colours) == 2);
        assertEquals(Arrays.asList("Red grapes", "White grapes"), texts(colours, R.id.tvTitle, 2));
        // The grape list fills for the first colour without a tap; the colour count is awaited,
        // not the grape count.
        assertEquals(Arrays.asList("Cabernet Sauvignon", "Shiraz", "Pinot Noir"), texts(grapes, R.id.tvTitle, 3));

        DishSearchActivity dish = open(tap(host, root.findViewById(R.id.clDish)), DishSearchActivity.class);
        MyRecyclerView dishes = dish.findViewById(R.id.rv);
        await(() -> count(dishes) == 3);
        assertEquals(Arrays.asList("Red meat", "Seafood", "Cheese"), texts(dishes, R.id.tvTitle, 3));

        TasteDrinkActivity taste = open(tap(host, root.findViewById(R.id.clTaste)), TasteDrinkActivity.class);
        MyRecyclerView topics = taste.findViewById(R.id.rvLeft);
        MyRecyclerView articles = taste.findViewById(R.id.rvRight);
        // Both lists load separately, so the wait covers both: two topics and a first page of ten.
        await(() -> count(topics) == 2 && count(articles) == 10);
        assertEquals(Arrays.asList("Tasting basics", "Serving"), texts(topics, R.id.tvTitle, 2));
    }

    @Test
    public void theKnowledgeScreensTilesOpenTheSameScreensAndBackCloses() {
        WineKnowledgeActivity screen = Robolectric.buildActivity(WineKnowledgeActivity.class).setup().get();
        int[] tiles = {R.id.clProduct, R.id.clGrape, R.id.clDish, R.id.clTaste};
        Class<?>[] opens = {ProductAreaSearchActivity.class, GrapeSearchActivity.class, DishSearchActivity.class,
                TasteDrinkActivity.class};
        // tiles and opens are parallel arrays, so tile i must start screen i.
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(opens[i].getName(), tap(screen, screen.findViewById(tiles[i])).getComponent().getClassName());
        }
        tap(screen, screen.findViewById(R.id.iv_left));
        // The cast reaches Activity's isFinishing, which confirms that the back arrow called
        // finish.
        assertTrue(((Activity) screen).isFinishing());
    }
}
