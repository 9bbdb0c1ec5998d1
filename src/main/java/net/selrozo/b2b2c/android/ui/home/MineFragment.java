/*
 * Fills the Mine tab from the application's login state. showMember runs on resume, when the tab
 * is shown again and on each AddCardEvent. It clears the card row and shows the login prompt when
 * the token is empty. Otherwise it shows the member's name and avatar, asks the server for the
 * chosen card types and turns each into a card through addCard. Member-only screens go through
 * openForMember, which opens them only when ShopHelper.isLogin passes. EventBus registration spans
 * onCreate to onDestroy, so events can arrive while the views are unbound between onDestroyView
 * and the next onCreateView.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ypy.eventbus.EventBus;

import java.util.ArrayList;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.bean.Custom;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.event.AddCardEvent;
import net.selrozo.b2b2c.android.ui.bargain.BargainListActivity;
import net.selrozo.b2b2c.android.ui.bargain.BargainOwnerActivity;
import net.selrozo.b2b2c.android.ui.message.MemberMessageSiteActivity;
import net.selrozo.b2b2c.android.ui.mine.AboutActivity;
import net.selrozo.b2b2c.android.ui.mine.AddCardActivity;
import net.selrozo.b2b2c.android.ui.mine.CommonProblemActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberAccountBindActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberConsultListActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberFavoritesActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberInfoActivity;
import net.selrozo.b2b2c.android.ui.mine.SettingActivity;
import net.selrozo.b2b2c.android.ui.order.OrderListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderRefundAndReturnListActivity;
import net.selrozo.b2b2c.android.ui.promotion.CertificationActivity;
import net.selrozo.b2b2c.android.ui.shop.ShopAppointmentActivity;
import net.selrozo.b2b2c.android.ui.showorders.ShowOrdersMineActivity;
import net.selrozo.b2b2c.android.ui.tweet.TweetCollectActivity;
import net.selrozo.b2b2c.android.ui.voucher.VoucherCenterActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * The Mine tab: the member (or the way to log in), the member's screens, and the cards chosen in
 * AddCardActivity (member/custom/get), shown again whenever an AddCardEvent says they or the member changed.
 */
public class MineFragment extends BaseFragment {
    /**
     * These views are set in onCreateView and nulled in onDestroyView, so code reached from
     * asynchronous callbacks or events must check them before use.
     */
    @Bind(R.id.ivAvatar)
    ImageView ivAvatar;
    @Bind(R.id.tvMemberName)
    TextView tvMemberName;
    @Bind(R.id.llCards)
    LinearLayout llCards;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so the subscription lasts the whole
        // fragment lifetime; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        // Sets ivAvatar, tvMemberName and llCards. showMember uses them without null checks, so
        // any direct call to it must come after this.
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Shown again on coming back (a log in or out on another screen), as when the tab is chosen again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes, so a login or logout done on another screen shows
        // up on return.
        showMember();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when the tab is hidden or shown; only showing triggers a refresh,
        // and hiding does nothing.
        if (!hidden) {
            showMember();
        }
    }

    /**
     * The MainThread suffix makes EventBus deliver on the UI thread, so views may be touched here.
     * The null check skips the refresh when the view has been destroyed but the fragment is still
     * registered.
     */
    public void onEventMainThread(AddCardEvent event) {
        if (tvMemberName != null) {
            showMember();
        }
    }

    private void showMember() {
        // Cleared first, so a logged-out member sees no cards left over from an earlier login.
        llCards.removeAllViews();
        // Only an empty string counts as logged out; any other token value, null included, takes
        // the member path below.
        if ("".equals(application.getToken())) {
            tvMemberName.setText(getString(R.string.mine_login));
            ivAvatar.setImageResource(R.drawable.main_mine_f);
            return;
        }
        tvMemberName.setText(application.getMemberName());
        LoadImage.loadRemoteImg(context, ivAvatar, application.getAvatar());
        // The request is asynchronous, so its response may arrive after the view is gone or after
        // a later showMember call has started.
        OkHttpUtil.getAsyn(context, "https://www.shop.example/api/member/custom/get?token=" + application.getToken(), new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // llCards is null once ButterKnife.unbind has run in onDestroyView; returning here
                // keeps the callback from touching a destroyed view.
                if (llCards == null) {
                    return;
                }
                // Cleared again on arrival: if two requests overlap, for example onResume followed
                // by an AddCardEvent, each response replaces the row, so the last one wins instead
                // of both appending.
                llCards.removeAllViews();
                // Reads the "custom" key of the response. A null bean or a null content list
                // leaves the row empty. For example, a content list of [2, 5] adds the chain card
                // and then the tweet card, in that order.
                Custom custom = JsonUtil.toBean(data, "custom", Custom.class);
                ArrayList<Integer> list = custom == null ? null : custom.getContentList();
                if (list != null) {
                    for (Integer type : list) {
                        addCard(type);
                    }
                }
            }
        });
    }

    /**
     * One chosen card: its name, and the screen it opens (the points card has none).
     */
    private void addCard(int type) {
        // Final so the anonymous click listener below can capture it.
        final Class<?> target;
        int name;
        // Maps a card type to its label and target screen. An unknown type, such as 0 or 6,
        // returns before anything is inflated, so it is skipped and the rest of the list still
        // shows.
        switch (type) {
            case 1:
                name = R.string.card_point;
                target = null;
                break;
            case 2:
                name = R.string.card_chain;
                target = ShopAppointmentActivity.class;
                break;
            case 3:
                name = R.string.card_bargain;
                target = BargainOwnerActivity.class;
                break;
            case 4:
                name = R.string.card_popularize;
                target = CertificationActivity.class;
                break;
            case 5:
                name = R.string.card_tweet;
                target = TweetCollectActivity.class;
                break;
            default:
                return;
        }
        // Inflated with llCards as parent but without attaching, so the layout params come from
        // llCards and addView below does the attaching. The root of layout_mine_card must be a
        // TextView or the cast fails.
        TextView card = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_mine_card, llCards, false);
        card.setText(getString(name));
        // Type 1 gets no listener, so tapping the points card does nothing.
        if (target != null) {
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openForMember(target);
                }
            });
        }
        llCards.addView(card);
    }

    /**
     * Starts target only when ShopHelper.isLogin(context) is true; otherwise nothing is started
     * here.
     */
    private void openForMember(Class<?> target) {
        if (ShopHelper.isLogin(context)) {
            startActivity(new Intent(context, target));
        }
    }

    /**
     * The orders card: all orders, or those of one state (OrderListActivity's STATE values).
     */
    @OnClick({R.id.tvOrderAll, R.id.tvOrderNew, R.id.tvOrderPay, R.id.tvOrderSend, R.id.tvOrderNoEval})
    public void onOrderClick(View view) {
        if (ShopHelper.isLogin(context)) {
            // The view's tag is cast to String and passed as STATE, so each order view's tag in
            // the layout decides which list opens; a view without a tag sends null.
            startActivity(new Intent(context, OrderListActivity.class).putExtra(OrderListActivity.STATE, (String) view.getTag()));
        }
    }

    /** The refunds or the returns (the row's tag is OrderRefundAndReturnListActivity's FLAG). */
    @OnClick({R.id.rlRefund, R.id.rlReturn})
    public void onRefundClick(View view) {
        if (ShopHelper.isLogin(context)) {
            // As with orders, the row's tag becomes the FLAG extra, and a missing tag sends null.
            startActivity(new Intent(context, OrderRefundAndReturnListActivity.class).putExtra(OrderRefundAndReturnListActivity.FLAG, (String) view.getTag()));
        }
    }

    @OnClick({R.id.ivSetting, R.id.tvMemberName, R.id.rlFavorites, R.id.rlVoucher, R.id.rlBargain, R.id.rlShowOrders,
            R.id.rlTweet, R.id.rlMessage, R.id.rlAccountBind, R.id.rlConsult, R.id.rlAddCard, R.id.rlAbout, R.id.rlCommonProblem})
    public void onClick(View view) {
        // Settings, vouchers, the bargain list, about and common problems open for anyone; every
        // other row goes through openForMember and needs a login.
        switch (view.getId()) {
            case R.id.ivSetting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.tvMemberName:
                openForMember(MemberInfoActivity.class);
                break;
            case R.id.rlFavorites:
                openForMember(MemberFavoritesActivity.class);
                break;
            case R.id.rlVoucher:
                startActivity(new Intent(context, VoucherCenterActivity.class));
                break;
            case R.id.rlBargain:
                startActivity(new Intent(context, BargainListActivity.class));
                break;
            case R.id.rlShowOrders:
                openForMember(ShowOrdersMineActivity.class);
                break;
            case R.id.rlTweet:
                openForMember(TweetCollectActivity.class);
                break;
            case R.id.rlMessage:
                openForMember(MemberMessageSiteActivity.class);
                break;
            case R.id.rlAccountBind:
                openForMember(MemberAccountBindActivity.class);
                break;
            case R.id.rlConsult:
                openForMember(MemberConsultListActivity.class);
                break;
            case R.id.rlAddCard:
                openForMember(AddCardActivity.class);
                break;
            case R.id.rlAbout:
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.rlCommonProblem:
                startActivity(new Intent(context, CommonProblemActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound views; the null checks in onEventMainThread and in the showMember
        // callback guard against exactly this state.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the register in onCreate; without it
        // EventBus would keep a reference to the destroyed fragment and keep delivering events to
        // it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
