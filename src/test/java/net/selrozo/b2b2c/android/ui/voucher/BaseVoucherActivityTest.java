package net.selrozo.b2b2c.android.ui.voucher;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseVoucherActivityTest {

    private static String open(Class<? extends BaseTencentX5Activity> screen, Intent extras) {
        return WebPage.loadedUrl(Robolectric.buildActivity(screen, extras.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get());
    }

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://shop.example/wap/tmpl/coupon_gifts.html?giftsId=g3",
                open(CouponPackageActivity.class, new Intent().putExtra("giftsId", "g3")));
        assertEquals("https://shop.example/wap/tmpl/voucher_center.html",
                open(VoucherCenterActivity.class, new Intent()));
    }
}
