package net.selrozo.b2b2c.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import net.selrozo.b2b2c.android.ui.mine.MemberAccountBindActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberConsultListActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberFavoritesActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberTrueNameEditActivity;
import net.selrozo.b2b2c.android.ui.store.StoreCertificatesActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseTencentX5ActivityTest {

    private static <T extends BaseTencentX5Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        String w = "https://www.shop.example/wap/tmpl/";
        assertEquals(w + "member/member_account_bind.html", WebPage.loadedUrl(open(MemberAccountBindActivity.class, new Intent())));
        assertEquals(w + "member/member_consult_list.html", WebPage.loadedUrl(open(MemberConsultListActivity.class, new Intent())));
        assertEquals(w + "member/member_true_name_edit.html", WebPage.loadedUrl(open(MemberTrueNameEditActivity.class, new Intent())));
        assertEquals(w + "store/store_certificates.html?type=business&storeId=12", WebPage.loadedUrl(open(StoreCertificatesActivity.class,
                new Intent().putExtra("storeId", 12).putExtra("type", StoreCertificatesActivity.BUSINESS))));
        assertTrue(open(StoreCertificatesActivity.class, new Intent().putExtra("type", "business")).isFinishing());
    }

    @Test
    public void thePagesBackCallClosesTheScreen() {
        MemberTrueNameEditActivity edit = open(MemberTrueNameEditActivity.class, new Intent());
        edit.navigateToBack();
        ShadowLooper.idleMainLooper();
        assertTrue(edit.isFinishing());

        MemberFavoritesActivity favorites = open(MemberFavoritesActivity.class, new Intent());
        assertEquals("https://www.shop.example/wap/tmpl/member/favorites.html#/goods?client=android", WebPage.loadedUrl(favorites));
        favorites.navigateToBack();
        ShadowLooper.idleMainLooper();
        assertTrue(favorites.isFinishing());
    }
}
