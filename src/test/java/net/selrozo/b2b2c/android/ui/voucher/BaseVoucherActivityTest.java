package net.selrozo.b2b2c.android.ui.voucher;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseVoucherActivityTest {

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://shop.example/wap/tmpl/coupon_gifts.html?giftsId=g3",
                WebPage.urlOf(CouponPackageActivity.class, new Intent().putExtra("giftsId", "g3")));
        assertEquals("https://shop.example/wap/tmpl/voucher_center.html",
                WebPage.urlOf(VoucherCenterActivity.class, new Intent()));
    }
}
