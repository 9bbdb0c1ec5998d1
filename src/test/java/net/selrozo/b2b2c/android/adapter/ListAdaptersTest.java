/*
 * Binds list adapters' rows into view holders without any layout pass. Several rows are bound into
 * one holder in turn, as a list does when it reuses a holder, to check that a later row carries
 * none of the earlier row's state. The helpers turn JSON into beans (items), create or rebind a
 * holder (bound) and read its views (shows, text). The coupon test also edits the server rule's
 * data. It holds the main looper so that a late answer for one row arrives only after the holder
 * has moved on to another row.
 */
package net.selrozo.b2b2c.android.adapter;

import static net.selrozo.b2b2c.android.ui.home.KnowledgeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.BigGoods;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.GoodsEvaluate;
import net.selrozo.b2b2c.android.bean.GoodsVo;
import net.selrozo.b2b2c.android.bean.IMMessage;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.bean.MenuItem;
import net.selrozo.b2b2c.android.bean.ScoreGoods;
import net.selrozo.b2b2c.android.common.adapter.MultiRecyclerItemSupport;
import net.selrozo.b2b2c.android.ui.home.CartShowFragmentTest;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServerRule;

/** Goods, review, shop and content list rows show only their own item, also in a holder the list reuses. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    /**
     * The coupon rows' requests are answered by this rule's server; the coupon test adds an
     * activity to its goodsArea data and logs in against it.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private RecyclerView parent;

    /**
     * parent only supplies a context and layout params for createViewHolder. It is never given an
     * adapter or laid out.
     */
    @Before
    public void list() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    /** Items of the bean class from a JSON array. */
    private static <T> List<T> items(Class<T> bean, String json) {
        // getParameterized builds List<bean> at run time, so one helper serves every bean type.
        // Gson's reader accepts the single-quoted JSON used in these tests.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, bean).getType());
    }

    /** The holder (a new one for null) bound to the rows in turn, as a list reuses it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private RecyclerView.ViewHolder bound(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int... rows) {
        // A new holder is created with row 0's view type, so every row passed must share that
        // type. After the loop, the holder shows the last row together with anything the earlier
        // binds left behind.
        RecyclerView.ViewHolder h = holder != null ? holder : adapter.createViewHolder(parent, adapter.getItemViewType(0));
        for (int row : rows) {
            adapter.bindViewHolder(h, row);
        }
        return h;
    }

    private static boolean shows(RecyclerView.ViewHolder holder, int id) {
        // Only the view's own flag is checked, not its parents' visibility.
        return holder.itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aTimedSaleRowShowsNoStruckPriceOfTheRowBefore() {
        // Row A has appPrice 268 above appPriceMin 238, while row B has no appPrice and a
        // different isShow. Binding A and then B must leave the batch-price view hidden in each of
        // the four adapters.
        String goods = "[{'goodsName':'A','appPrice':268,'appPriceMin':238,'isShow':1},{'goodsName':'B','appPriceMin':99,'isShow':3}]";
        BigGoodsListAdapter big = new BigGoodsListAdapter();
        big.addAll(items(BigGoods.class, goods));
        assertFalse(shows(bound(big, null, 0, 1), R.id.tvBatchPrice));
        RankingListAdapter ranking = new RankingListAdapter();
        ranking.addAll(items(BigGoods.class, goods));
        assertFalse(shows(bound(ranking, null, 0, 1), R.id.tvBatchPrice));
        ScoreGoodsListAdapter score = new ScoreGoodsListAdapter();
        score.addAll(items(ScoreGoods.class, goods));
        assertFalse(shows(bound(score, null, 0, 1), R.id.tvBatchPrice));
        HomeArticleSaleAdapter sale = new HomeArticleSaleAdapter();
        sale.addAll(items(GoodsCommon.class, goods));
        assertFalse(shows(bound(sale, null, 0, 1), R.id.tvPrice));

        // The footprint adapter clears the text instead of hiding the view, so the check is for an
        // empty string after A's 268 and then B.
        FootPrintAdapter footprint = new FootPrintAdapter();
        footprint.addAll(items(GoodsVo.class, "[{'goodsName':'A','appPriceMin':238,'batchPrice0':268,'promotionType':1,'appUsable':1},"
                + "{'goodsName':'B','appPriceMin':99,'promotionType':8,'appUsable':1}]"));
        assertEquals("", text(bound(footprint, null, 0, 1), R.id.tvBatchPrice));
    }

    @Test
    public void aReviewAndASceneRowDropTheImagesAndGridOfTheRowBefore() {
        EvaluateAdapter reviews = new EvaluateAdapter(parent.getContext());
        reviews.setDatas(items(GoodsEvaluate.class, "[{'evaluateTime':'2024-05-01 10:00','scores':5,'imagesUrlList':[],"
                + "'contentAgain':'Still good','imagesAgainUrlList':['https://www.shop.example/a.jpg','https://www.shop.example/b.jpg']},"
                + "{'evaluateTime':'2024-05-02 10:00','scores':4,'imagesUrlList':[],'contentAgain':'Fine','imagesAgainUrlList':[]}]"));
        // Row 0 has two follow-up images and row 1 has none. After binding both, the follow-up
        // image container must hold no children.
        assertEquals(0, ((ViewGroup) bound(reviews, null, 0, 1).itemView.findViewById(R.id.more_evaluate_image)).getChildCount());

        SceneSelectMenuContentAdapter scenes = new SceneSelectMenuContentAdapter();
        scenes.addAll(items(MenuItem.class, "[{'subitemData':[{'name':'Bordeaux','type':'keyword','data':'red'}]},{'subitemData':[]}]"));
        // Row 1's subitemData is empty, so its grid must have no adapter rather than keep row 0's.
        assertNull(((MyRecyclerView) bound(scenes, null, 0, 1).itemView.findViewById(R.id.rv)).getAdapter());
    }

    @Test
    public void aGoodsMessageShowsTheGoodsCardAlone() {
        // Every message gets view type 0 and the left layout, so this single goods message is
        // drawn in that layout. The seller's text view must stay hidden.
        IMDetailsListAdapter chat = new IMDetailsListAdapter(parent.getContext(), new MultiRecyclerItemSupport<IMMessage>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.left;
            }

            @Override
            public int getItemViewType(int position, IMMessage message) {
                return 0;
            }
        });
        chat.setDatas(items(IMMessage.class, "[{'add_time':1714550400000,'has_goods':true,'goods_info':{'commonId':101,'goodsName':'A','appPriceMin':238}}]"));
        assertFalse(shows(bound(chat, null, 0), R.id.tvSellerMessage));
    }

    @Test
    public void aCouponRowTakesOnlyItsOwnAnswerAndTap() throws Exception {
        // This adds activity 2, whose use period starts in 2099, so its row is expected to read
        // "Not started".
        shop.server().obj("goodsArea").getAsJsonArray("coupons").add(JsonParser.parseString("{'activityId':2,'searchSn':'coupon_2',"
                + "'couponPrice':50,'limitAmountText':'Orders over 500','useStartTime':'2099-01-01','useEndTime':'2099-12-31','commonIds':[]}"));
        ShopCouponAdapter coupons = new ShopCouponAdapter();
        // Each row carries only an activity id; the adapter fetches the rest from the server.
        coupons.addAll(items(ItemData.class, "[{'data':'1'},{'data':'2'}]"));
        RecyclerView.ViewHolder holder = bound(coupons, null, 0);
        View row = holder.itemView.findViewById(R.id.clItem);
        // Row 0's info arrives asynchronously, so the test waits until the row has a click
        // listener before rebinding.
        await(row::hasOnClickListeners);
        // Once activity 2's answer lands, the holder must no longer carry row 0's listener.
        bound(coupons, holder, 1);
        await(() -> "Not started".equals(text(holder, R.id.tvStates)));
        assertFalse(row.hasOnClickListeners());

        // activity 1's receipt, then its info, land after the row went on to activity 2
        CartShowFragmentTest.logIn(shop.server(), 1);
        // After logging in, row 0's answer sets the listener again.
        bound(coupons, holder, 0);
        await(row::hasOnClickListeners);
        // The tap's answer is held on the looper by nextAnswerQueued while the holder moves to row
        // 1. runOneTask then delivers only that one late answer, which must not restore a
        // listener.
        row.performClick();
        nextAnswerQueued();
        bound(coupons, holder, 1);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(row.hasOnClickListeners());
        await(() -> "Not started".equals(text(holder, R.id.tvStates)));

        // Rebound without a tap, row 0's info answer is the one task run after the move to row 1.
        // The price must still read activity 2's couponPrice 50 as "¥50.00".
        bound(coupons, holder, 0);
        nextAnswerQueued();
        bound(coupons, holder, 1);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("¥50.00", text(holder, R.id.tvPrice));
    }

    /** Waits, without running it, until the stand-in's next answer is queued on the main looper. */
    private static void nextAnswerQueued() throws InterruptedException {
        // Up to 500 polls of 10 ms, about 5 s. The loop returns as soon as the looper has a
        // pending task and returns quietly on timeout, leaving the next step to fail.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
    }
}
