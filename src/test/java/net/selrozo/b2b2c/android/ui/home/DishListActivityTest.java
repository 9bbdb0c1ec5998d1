/*
 * Opens DishListActivity with a classify id and checks its list of articles, its title and its
 * share dialog under Robolectric. Data comes from the server of KnowledgeTestSupport. Share
 * results are read from the toasts and from UMShareAPI.shared(). The second test runs page 2's
 * load and a pull-to-refresh one after the other and checks the row shown first once both answers
 * are handled.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A dish's articles; sharing tells how it went: done where the platform's app is there, failed where not. */
@RunWith(RobolectricTestRunner.class)
public class DishListActivityTest extends KnowledgeTestSupport {
    @Test
    public void listsTheDishArticlesAndShareReportsBack() throws Exception {
        // The classifyName extra becomes the screen's title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DishListActivity.class)
                .putExtra("classifyId", "32").putExtra("classifyName", "Seafood");
        DishListActivity dish = Robolectric.buildActivity(DishListActivity.class, intent).setup().get();
        MyRecyclerView rv = dish.findViewById(R.id.rv);
        await(() -> count(rv) == 1);
        assertEquals(Arrays.asList("Oysters and Muscadet"), texts(rv, R.id.tvTitle, 1));
        assertEquals("Seafood", ((TextView) dish.findViewById(R.id.tv_title)).getText().toString());

        // Only WEIXIN is marked installed, so the WEIXIN share succeeds and the QQ share fails.
        UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, true);
        tap(dish, dish.findViewById(R.id.iv_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShareWeixin).performClick();
        assertEquals("WEIXIN: shared", ShadowToast.getTextOfLatestToast());

        tap(dish, dish.findViewById(R.id.iv_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShareQQ).performClick();
        assertEquals("QQ: share failed", ShadowToast.getTextOfLatestToast());
        // Only the successful WEIXIN share is recorded.
        assertEquals(Arrays.asList("WEIXIN https://www.baidu.com"), UMShareAPI.shared());
    }

    @Test
    public void aPullToRefreshWhilePageTwoLoadsShowsPageOneFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DishListActivity.class).putExtra("classifyId", "41");
        DishListActivity dish = Robolectric.buildActivity(DishListActivity.class, intent).setup().get();
        MyRecyclerView rv = dish.findViewById(R.id.rv);
        // Classify 41 fills a first page of 10 articles.
        await(() -> count(rv) == 10);
        adapter(rv).onLoadMore(); // what the list does when it is scrolled to its end
        // Waits for the list endpoint's second request, the one for page 2.
        answered("/api/advertorial/classify/aricle/list", 2);
        // the list is pulled down while page 2's answer waits
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(rv, "mRefreshListener")).onRefresh();
        answered("/api/advertorial/classify/aricle/list", 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the refresh's answer is handled, the first row shows this title.
        assertEquals("Tasting step 12", texts(rv, R.id.tvTitle, 1).get(0));
    }
}
