/*
 * Shows the Mine tab in a bare FragmentActivity and checks both its logged-in and logged-out
 * states. Logged in through Account.logIn, it waits for two cards, then checks the screen each row
 * opens and the extras on the order and refund rows. It then changes the member's custom list on
 * the server and posts an AddCardEvent, which must make the cards reload to the new pair. Logged
 * out, no cards show and a row leads to login. The controller field lets the @After method tear
 * the host down.
 */
package net.selrozo.b2b2c.android.ui.home;

import static net.selrozo.b2b2c.android.MainFragmentManagerTest.texts;
import static net.selrozo.b2b2c.android.ui.mine.Account.opens;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.ypy.eventbus.EventBus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.event.AddCardEvent;
import net.selrozo.b2b2c.android.ui.bargain.BargainListActivity;
import net.selrozo.b2b2c.android.ui.bargain.BargainOwnerActivity;
import net.selrozo.b2b2c.android.ui.message.MemberMessageSiteActivity;
import net.selrozo.b2b2c.android.ui.mine.AboutActivity;
import net.selrozo.b2b2c.android.ui.mine.Account;
import net.selrozo.b2b2c.android.ui.mine.AddCardActivity;
import net.selrozo.b2b2c.android.ui.mine.CommonProblemActivity;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberAccountBindActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberConsultListActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberFavoritesActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberInfoActivity;
import net.selrozo.b2b2c.android.ui.mine.SettingActivity;
import net.selrozo.b2b2c.android.ui.order.OrderListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderRefundAndReturnListActivity;
import net.selrozo.b2b2c.android.ui.showorders.ShowOrdersMineActivity;
import net.selrozo.b2b2c.android.ui.tweet.TweetCollectActivity;
import net.selrozo.b2b2c.android.ui.voucher.VoucherCenterActivity;
import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Kept so closeHost can drive the host through destroy; it stays null in any test that never
     * calls showMine.
     */
    private ActivityController<FragmentActivity> controller;

    /** The Mine tab stays registered on the shared EventBus until its host is destroyed. */
    @After
    public void closeHost() {
        if (controller != null) {
            // The lifecycle calls run in the order Android uses, and destroy is reached only
            // through pause and stop.
            controller.pause().stop().destroy();
        }
    }

    private View showMine() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        // The root is reached through a view inside the fragment's layout, since the fragment
        // itself is not kept.
        return host.findViewById(R.id.llCards).getRootView();
    }

    @Test
    public void opensEachScreenItOffersAndShowsTheChosenCards() throws Exception {
        // Logging in before showMine means the fragment's first load already sees a member.
        Account.logIn(shop.server(), "13800000001");
        View root = showMine();
        final ViewGroup llCards = root.findViewById(R.id.llCards);
        // Cards come from a server answer, so the count is polled until both arrive.
        until(() -> llCards.getChildCount() == 2);
        assertEquals("[Bargain, Points]", texts(llCards).toString());
        assertEquals(BargainOwnerActivity.class.getName(), opens(llCards.getChildAt(0)).getComponent().getClassName());

        // rows and screens are parallel arrays of thirteen, so row i must open screens[i].
        int[] rows = {R.id.ivSetting, R.id.tvMemberName, R.id.rlFavorites, R.id.rlVoucher, R.id.rlBargain, R.id.rlShowOrders,
                R.id.rlTweet, R.id.rlMessage, R.id.rlAccountBind, R.id.rlConsult, R.id.rlAddCard, R.id.rlAbout, R.id.rlCommonProblem};
        Class<?>[] screens = {SettingActivity.class, MemberInfoActivity.class, MemberFavoritesActivity.class, VoucherCenterActivity.class,
                BargainListActivity.class, ShowOrdersMineActivity.class, TweetCollectActivity.class, MemberMessageSiteActivity.class,
                MemberAccountBindActivity.class, MemberConsultListActivity.class, AddCardActivity.class, AboutActivity.class, CommonProblemActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), opens(root.findViewById(rows[i])).getComponent().getClassName());
        }

        // The pay and refund entries share their screens with others, so the extra is what tells
        // them apart.
        android.content.Intent orders = opens(root.findViewById(R.id.tvOrderPay));
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("pay", orders.getStringExtra(OrderListActivity.STATE));
        android.content.Intent refunds = opens(root.findViewById(R.id.rlRefund));
        assertEquals(OrderRefundAndReturnListActivity.class.getName(), refunds.getComponent().getClassName());
        assertEquals("refund", refunds.getStringExtra(OrderRefundAndReturnListActivity.FLAG));
        // Refund and return open the same screen and differ only in the FLAG extra.
        assertEquals("return", opens(root.findViewById(R.id.rlReturn)).getStringExtra(OrderRefundAndReturnListActivity.FLAG));

        // Editing the first member record on the server changes what the next card request
        // returns.
        shop.server().list("members").get(0).getAsJsonObject().add("custom", new com.google.gson.Gson().toJsonTree(new int[]{5, 2}));
        // The event makes the fragment ask for its cards again, with no need to recreate it.
        EventBus.getDefault().post(new AddCardEvent());
        // Polled because the new answer arrives asynchronously.
        until(() -> "[Tweets, Stores]".equals(texts(llCards).toString()));
    }

    @Test
    public void loggedOutItOffersLogIn() {
        View root = showMine();
        // With nobody logged in, no cards are added and the count is read straight away.
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.llCards)).getChildCount());
        assertEquals(LoginActivity.class.getName(), opens(root.findViewById(R.id.rlFavorites)).getComponent().getClassName());
    }
}
