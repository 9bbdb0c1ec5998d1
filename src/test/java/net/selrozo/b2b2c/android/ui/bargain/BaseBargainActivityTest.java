package net.selrozo.b2b2c.android.ui.bargain;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseBargainActivityTest {

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        String w = "https://www.shop.example/wap/tmpl/";
        assertEquals(w + "order/buy_step1.html?bargainOpenId=3&buyData=[{\"goodsId\":5}]", WebPage.urlOf(BargainBuyDataActivity.class,
                new Intent().putExtra("openId", 3).putExtra("buyDataString", "[{\"goodsId\":5}]")));
        assertEquals(w + "bargain/bargain_goods.html?bargainId=11", WebPage.urlOf(BargainDetailActivity.class, new Intent().putExtra("bargainId", 11)));
        assertEquals(w + "member/bargain/help.html", WebPage.urlOf(BargainHelpActivity.class, new Intent()));
        assertEquals(w + "bargain/bargain_list.html", WebPage.urlOf(BargainListActivity.class, new Intent()));
        assertEquals(w + "member/bargain/owner.html", WebPage.urlOf(BargainOwnerActivity.class, new Intent()));
        assertEquals(w + "bargain/bargain_share.html?openId=0", WebPage.urlOf(BargainShareActivity.class, new Intent()));
    }

    @Test
    public void thePagesPictureCallOpensThatPictureBig() {
        BargainDetailActivity detail = WebPage.open(BargainDetailActivity.class, new Intent().putExtra("bargainId", 11));
        detail.browseImagePage(2, "https://img.example/a.png,https://img.example/b.png,https://img.example/c.png");
        ShadowLooper.idleMainLooper();
        Dialog big = ShadowDialog.getLatestDialog();
        assertEquals("2/3", ((TextView) big.findViewById(R.id.tvBigImageIndex)).getText().toString());
    }
}
