/*
 * Opens each web screen, a BaseTencentX5Activity subclass, with chosen extras and reads the last
 * URL its underlying android.webkit.WebView loaded, through Robolectric's shadow. The first test
 * compares those URLs with the page paths and query strings that each screen's extras should
 * produce. The remaining tests call the bridge methods that the page script would use,
 * navigateToBack and browseImagePage, directly. They also check how the WebViewClient treats links
 * inside and outside the shop.
 */
package net.selrozo.b2b2c.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.ui.bargain.BargainBuyDataActivity;
import net.selrozo.b2b2c.android.ui.bargain.BargainDetailActivity;
import net.selrozo.b2b2c.android.ui.bargain.BargainHelpActivity;
import net.selrozo.b2b2c.android.ui.bargain.BargainListActivity;
import net.selrozo.b2b2c.android.ui.bargain.BargainOwnerActivity;
import net.selrozo.b2b2c.android.ui.bargain.BargainShareActivity;
import net.selrozo.b2b2c.android.ui.egg.EggFrenzyActivity;
import net.selrozo.b2b2c.android.ui.message.MemberMessageSiteActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberAccountBindActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberConsultListActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberFavoritesActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberTrueNameEditActivity;
import net.selrozo.b2b2c.android.ui.shop.ShopAppointmentActivity;
import net.selrozo.b2b2c.android.ui.shop.ShopDetailActivity;
import net.selrozo.b2b2c.android.ui.shop.ShopEvaluateActivity;
import net.selrozo.b2b2c.android.ui.shop.ShopListActivity;
import net.selrozo.b2b2c.android.ui.shop.ShopMapActivity;
import net.selrozo.b2b2c.android.ui.showorders.ShowOrdersListActivity;
import net.selrozo.b2b2c.android.ui.showorders.ShowOrdersMineActivity;
import net.selrozo.b2b2c.android.ui.store.StoreCertificatesActivity;
import net.selrozo.b2b2c.android.ui.tweet.TweetAuthorPageActivity;
import net.selrozo.b2b2c.android.ui.tweet.TweetCollectActivity;
import net.selrozo.b2b2c.android.ui.virtualstore.VirtualStoreListActivity;
import net.selrozo.b2b2c.android.ui.virtualstore.VirtualStoreMapActivity;
import net.selrozo.b2b2c.android.ui.voucher.CouponPackageActivity;
import net.selrozo.b2b2c.android.ui.voucher.VoucherCenterActivity;

/** The web screens of every package: the page each loads, and the calls its script makes through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class BaseTencentX5ActivityTest {

    /**
     * setClass replaces any component on the intent, so an extras-only intent opens the named
     * screen. setup runs through resume, so the page has been requested by the time the screen is
     * returned.
     */
    private static <T extends BaseTencentX5Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The page the screen's X5 WebView (the system one here) loaded. */
    private static String urlOf(BaseTencentX5Activity activity) {
        // getLastLoadedUrl keeps only the latest loadUrl, so a screen that loads twice reports its
        // second URL.
        return shadowOf((android.webkit.WebView) activity.wvContent.getView()).getLastLoadedUrl();
    }

    private static String urlOf(Class<? extends BaseTencentX5Activity> screen, Intent extras) {
        return urlOf(open(screen, extras));
    }

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        // There are three base prefixes: w with www, s without it, and m on another host. Each
        // screen appends its own path and a query built from its extras.
        String w = "https://www.shop.example/wap/tmpl/", s = "https://shop.example/wap/tmpl/", m = "https://www.mall.example/wap/tmpl/";
        assertEquals(w + "member/member_account_bind.html", urlOf(MemberAccountBindActivity.class, new Intent()));
        assertEquals(w + "member/member_consult_list.html", urlOf(MemberConsultListActivity.class, new Intent()));
        assertEquals(w + "member/member_true_name_edit.html", urlOf(MemberTrueNameEditActivity.class, new Intent()));
        // The BUSINESS constant turns up as type=business, and the int storeId extra 12 as
        // storeId=12.
        assertEquals(w + "store/store_certificates.html?type=business&storeId=12", urlOf(StoreCertificatesActivity.class,
                new Intent().putExtra("storeId", 12).putExtra("type", StoreCertificatesActivity.BUSINESS)));
        // Without a storeId, and with type given as a plain string, the screen finishes instead of
        // staying open.
        assertTrue(open(StoreCertificatesActivity.class, new Intent().putExtra("type", "business")).isFinishing());

        // The openId extra is sent as bargainOpenId, and the buyDataString JSON appears unencoded
        // after buyData=.
        assertEquals(w + "order/buy_step1.html?bargainOpenId=3&buyData=[{\"goodsId\":5}]", urlOf(BargainBuyDataActivity.class,
                new Intent().putExtra("openId", 3).putExtra("buyDataString", "[{\"goodsId\":5}]")));
        assertEquals(w + "bargain/bargain_goods.html?bargainId=11", urlOf(BargainDetailActivity.class, new Intent().putExtra("bargainId", 11)));
        assertEquals(w + "member/bargain/help.html", urlOf(BargainHelpActivity.class, new Intent()));
        assertEquals(w + "bargain/bargain_list.html", urlOf(BargainListActivity.class, new Intent()));
        assertEquals(w + "member/bargain/owner.html", urlOf(BargainOwnerActivity.class, new Intent()));
        // With no openId extra the query still carries openId=0.
        assertEquals(w + "bargain/bargain_share.html?openId=0", urlOf(BargainShareActivity.class, new Intent()));

        assertEquals(w + "activity/gold_egg/info.html", urlOf(EggFrenzyActivity.class, new Intent()));
        assertEquals(w + "member/member_message_site.html", urlOf(MemberMessageSiteActivity.class, new Intent()));
        assertEquals(w + "show_orders_list.html", urlOf(ShowOrdersListActivity.class, new Intent()));
        assertEquals(w + "member/show/show_orders_mine.html", urlOf(ShowOrdersMineActivity.class, new Intent()));
        // String extras such as authorId "a7" are inserted as they are.
        assertEquals(s + "advertorial/author_page.html?authorId=a7", urlOf(TweetAuthorPageActivity.class, new Intent().putExtra("authorId", "a7")));
        assertEquals(s + "member/advertorial/follow.html", urlOf(TweetCollectActivity.class, new Intent()));
        assertEquals(s + "realstore/real_store_list.html?storeId=4", urlOf(VirtualStoreListActivity.class, new Intent().putExtra("storeId", 4)));
        assertEquals(s + "realstore/real_store_map.html?realStoreId=9", urlOf(VirtualStoreMapActivity.class, new Intent().putExtra("realStoreId", 9)));
        assertEquals(s + "coupon_gifts.html?giftsId=g3", urlOf(CouponPackageActivity.class, new Intent().putExtra("giftsId", "g3")));
        assertEquals(s + "voucher_center.html", urlOf(VoucherCenterActivity.class, new Intent()));

        // The query order is the screen's own fixed order: chainId, commonId and then goodsId.
        assertEquals(w + "chain/chain_details.html?chainId=2&commonId=5&goodsId=6",
                urlOf(ShopDetailActivity.class, new Intent().putExtra("chainId", 2).putExtra("commonId", 5).putExtra("goodsId", 6)));
        // Only the shop list and shop map screens use the m prefix, and areaInfo "Lyon" goes in
        // unencoded.
        assertEquals(m + "chain/product_chain_list.html?commonId=5&goodsId=6&areaId=7&areaInfo=Lyon",
                urlOf(ShopListActivity.class, new Intent().putExtra("commonId", 5).putExtra("goodsId", 6).putExtra("areaId", 7).putExtra("areaInfo", "Lyon")));
        assertEquals(m + "chain/chain_map.html?chainId=2", urlOf(ShopMapActivity.class, new Intent().putExtra("chainId", 2)));
        assertEquals(w + "member/chain_book_list.html", urlOf(ShopAppointmentActivity.class, new Intent()));
        assertEquals(w + "member/chain_evaluate.html?chainOrdersId=8", urlOf(ShopEvaluateActivity.class, new Intent().putExtra("chainOrdersId", 8)));
    }

    @Test
    public void thePagesBackCallClosesTheScreen() {
        MemberTrueNameEditActivity edit = open(MemberTrueNameEditActivity.class, new Intent());
        // The check runs only after the main looper has been idled, so any closing work the call
        // posts has run first.
        edit.navigateToBack();
        ShadowLooper.idleMainLooper();
        assertTrue(edit.isFinishing());

        MemberFavoritesActivity favorites = open(MemberFavoritesActivity.class, new Intent());
        // The favorites screen adds a #/goods fragment and client=android to its page.
        assertEquals("https://www.shop.example/wap/tmpl/member/favorites.html#/goods?client=android", urlOf(favorites));
        favorites.navigateToBack();
        ShadowLooper.idleMainLooper();
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void linksOffTheShopOpenInTheBrowser() {
        BargainListActivity list = open(BargainListActivity.class, new Intent());
        android.webkit.WebView page = (android.webkit.WebView) list.wvContent.getView();
        // Returning false lets the WebView load shop pages itself. The link on another host
        // returns true, and the screen starts an activity whose data is that link.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.shop.example/wap/tmpl/bargain/bargain_goods.html?bargainId=11"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://wine-blog.example/bordeaux.html"));
        assertEquals("https://wine-blog.example/bordeaux.html", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void theBargainPagesPictureCallOpensThatPictureBig() {
        BargainDetailActivity detail = open(BargainDetailActivity.class, new Intent().putExtra("bargainId", 11));
        // The second argument is a comma-separated list of three URLs. For index 2 the index view
        // reads "2/3", so the number shown equals the argument passed.
        detail.browseImagePage(2, "https://img.example/a.png,https://img.example/b.png,https://img.example/c.png");
        ShadowLooper.idleMainLooper();
        Dialog big = ShadowDialog.getLatestDialog();
        assertEquals("2/3", ((TextView) big.findViewById(R.id.tvBigImageIndex)).getText().toString());
    }
}
