package net.selrozo.b2b2c.android.ui.home;

import static net.selrozo.b2b2c.android.ui.home.KnowledgeTestSupport.await;
import static net.selrozo.b2b2c.android.ui.home.KnowledgeTestSupport.count;
import static net.selrozo.b2b2c.android.ui.home.KnowledgeTestSupport.tap;
import static net.selrozo.b2b2c.android.ui.home.KnowledgeTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServerRule;

/** A dish's articles; sharing tells how it went: done where the platform's app is there, failed where not. */
@RunWith(RobolectricTestRunner.class)
public class DishListActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @After
    public void tearDown() {
        UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, false);
        UMShareAPI.shared().clear();
    }

    @Test
    public void listsTheDishArticlesAndShareReportsBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DishListActivity.class)
                .putExtra("classifyId", "32").putExtra("classifyName", "Seafood");
        DishListActivity dish = Robolectric.buildActivity(DishListActivity.class, intent).setup().get();
        MyRecyclerView rv = dish.findViewById(R.id.rv);
        await(() -> count(rv) == 1);
        assertEquals(Arrays.asList("Oysters and Muscadet"), texts(rv, R.id.tvTitle, 1));
        assertEquals("Seafood", ((TextView) dish.findViewById(R.id.tv_title)).getText().toString());

        UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, true);
        tap(dish, dish.findViewById(R.id.iv_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShareWeixin).performClick();
        assertEquals("WEIXIN: shared", ShadowToast.getTextOfLatestToast());

        tap(dish, dish.findViewById(R.id.iv_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShareQQ).performClick();
        assertEquals("QQ: share failed", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("WEIXIN https://www.baidu.com"), UMShareAPI.shared());
    }
}
