/*
 * Checks the scene screen. Its left list holds three menus and its right list's first row contains
 * a nested grid of items. The first menu shows an ad whose tap searches "red". A tap on the second
 * menu hides the ad and swaps the grid, and an item tap starts its goods screen.
 */
package net.selrozo.b2b2c.android.ui.knowledge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.ui.home.KnowledgeTestSupport;

/** Scene select: the menus of category/list; a menu shows its ad and item grid; a tap opens the item's target. */
@RunWith(RobolectricTestRunner.class)
public class SceneSelectActivityTest extends KnowledgeTestSupport {
    @Test
    public void aMenuShowsItsItemsAndAnItemOpensItsTarget() throws Exception {
        SceneSelectActivity scene = Robolectric.buildActivity(SceneSelectActivity.class).setup().get();
        MyRecyclerView menus = scene.findViewById(R.id.rvLeft);
        MyRecyclerView items = scene.findViewById(R.id.rvRight);
        await(() -> count(menus) == 3);
        View ad = scene.findViewById(R.id.ivAd);
        // Only the first menu has an ad, so it is visible before any tap.
        assertEquals(View.VISIBLE, ad.getVisibility());
        Intent red = tap(scene, ad);
        assertEquals("red", red.getStringExtra("keyword"));
        // The right list's first row holds its own MyRecyclerView, and row() unwraps and lays out
        // that inner list.
        MyRecyclerView grid = row(items, 0).findViewById(R.id.rv);
        assertEquals(Arrays.asList("Bordeaux", "Shiraz", "Pinot Noir"), texts(grid, R.id.tvName, 3));

        tap(scene, row(menus, 1));
        // Switching menus hides the ad without re-querying the view.
        assertEquals(View.GONE, ad.getVisibility());
        MyRecyclerView whites = row(items, 0).findViewById(R.id.rv);
        assertEquals(Arrays.asList("Sauvignon Blanc", "Chardonnay"), texts(whites, R.id.tvName, 2));
        Intent goods = tap(scene, row(whites, 0));
        // The first white item opens goods with commonId 103.
        assertEquals(103, goods.getIntExtra("commonId", 0));
    }
}
