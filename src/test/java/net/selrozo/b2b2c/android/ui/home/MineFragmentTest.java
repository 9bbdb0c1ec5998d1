package net.selrozo.b2b2c.android.ui.home;

import static net.selrozo.b2b2c.android.ui.mine.Account.tap;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import net.selrozo.b2b2c.android.ui.showorders.ShowOrdersMineActivity;
import net.selrozo.b2b2c.android.ui.tweet.TweetCollectActivity;
import net.selrozo.b2b2c.android.ui.voucher.VoucherCenterActivity;
import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;

    /** The Mine tab stays registered on the shared EventBus until its host is destroyed. */
    @After
    public void closeHost() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private View showMine() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return host.findViewById(R.id.llCards).getRootView();
    }

    private String opens(View root, int id) {
        tap(root.findViewById(id));
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    private static String cards(ViewGroup cards) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cards.getChildCount(); i++) {
            sb.append(sb.length() > 0 ? "," : "").append(((TextView) cards.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    @Test
    public void opensEachScreenItOffersAndShowsTheChosenCards() throws Exception {
        Account.logIn(shop.server(), "13800000001");
        View root = showMine();
        final ViewGroup llCards = root.findViewById(R.id.llCards);
        until(() -> llCards.getChildCount() == 2);
        assertEquals("Bargain,Points", cards(llCards));
        tap(llCards.getChildAt(0));
        assertEquals(BargainOwnerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        int[] rows = {R.id.ivSetting, R.id.tvMemberName, R.id.rlFavorites, R.id.rlVoucher, R.id.rlBargain, R.id.rlShowOrders,
                R.id.rlTweet, R.id.rlMessage, R.id.rlAccountBind, R.id.rlConsult, R.id.rlAddCard, R.id.rlAbout, R.id.rlCommonProblem};
        Class<?>[] screens = {SettingActivity.class, MemberInfoActivity.class, MemberFavoritesActivity.class, VoucherCenterActivity.class,
                BargainListActivity.class, ShowOrdersMineActivity.class, TweetCollectActivity.class, MemberMessageSiteActivity.class,
                MemberAccountBindActivity.class, MemberConsultListActivity.class, AddCardActivity.class, AboutActivity.class, CommonProblemActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), opens(root, rows[i]));
        }

        tap(root.findViewById(R.id.tvOrderPay));
        android.content.Intent orders = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("pay", orders.getStringExtra(OrderListActivity.STATE));

        shop.server().list("members").get(0).getAsJsonObject().add("custom", new com.google.gson.Gson().toJsonTree(new int[]{5, 2}));
        EventBus.getDefault().post(new AddCardEvent());
        until(() -> "Tweets,Stores".equals(cards(llCards)));
    }

    @Test
    public void loggedOutItOffersLogIn() {
        View root = showMine();
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.llCards)).getChildCount());
        assertEquals(LoginActivity.class.getName(), opens(root, R.id.rlFavorites));
    }
}
