package net.selrozo.b2b2c.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import net.selrozo.b2b2c.android.ui.mine.MemberAccountBindActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberConsultListActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberFavoritesActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberTrueNameEditActivity;
import net.selrozo.b2b2c.android.ui.store.StoreCertificatesActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseTencentX5ActivityTest {

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        String w = "https://www.shop.example/wap/tmpl/";
        assertEquals(w + "member/member_account_bind.html", WebPage.urlOf(MemberAccountBindActivity.class, new Intent()));
        assertEquals(w + "member/member_consult_list.html", WebPage.urlOf(MemberConsultListActivity.class, new Intent()));
        assertEquals(w + "member/member_true_name_edit.html", WebPage.urlOf(MemberTrueNameEditActivity.class, new Intent()));
        assertEquals(w + "store/store_certificates.html?type=business&storeId=12", WebPage.urlOf(StoreCertificatesActivity.class,
                new Intent().putExtra("storeId", 12).putExtra("type", StoreCertificatesActivity.BUSINESS)));
        assertTrue(WebPage.open(StoreCertificatesActivity.class, new Intent().putExtra("type", "business")).isFinishing());
    }

    @Test
    public void thePagesBackCallClosesTheScreen() {
        MemberTrueNameEditActivity edit = WebPage.open(MemberTrueNameEditActivity.class, new Intent());
        edit.navigateToBack();
        ShadowLooper.idleMainLooper();
        assertTrue(edit.isFinishing());

        MemberFavoritesActivity favorites = WebPage.open(MemberFavoritesActivity.class, new Intent());
        assertEquals("https://www.shop.example/wap/tmpl/member/favorites.html#/goods?client=android", WebPage.loadedUrl(favorites));
        favorites.navigateToBack();
        ShadowLooper.idleMainLooper();
        assertTrue(favorites.isFinishing());
    }
}
