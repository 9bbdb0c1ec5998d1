package net.selrozo.b2b2c.android.ui.mine;

import static net.selrozo.b2b2c.android.ui.mine.Account.opens;
import static net.selrozo.b2b2c.android.ui.mine.Account.tap;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.promotion.CertificationActivity;
import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private static String text(SettingActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMembersDataOpensItsRowsAndLogsOut() throws Exception {
        Account.logIn(shop.server(), "13800000001");
        final String token = MyShopApplication.getInstance().getToken();
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until(() -> text(setting, R.id.tvMobile).length() > 0);
        assertEquals("138****0001", text(setting, R.id.tvMobile));
        assertEquals("", text(setting, R.id.tvPaypwd));
        assertEquals("Certification failed", text(setting, R.id.tvMemberDescriptionContent));

        Intent bind = opens(setting.findViewById(R.id.rlModifyPassword));
        assertEquals(MobileBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(100, bind.getIntExtra("operationFlag", 0));
        assertEquals("13800000001", bind.getStringExtra("mMobile"));
        assertEquals(CertificationActivity.class.getName(), opens(setting.findViewById(R.id.rlAuthenticationMember)).getComponent().getClassName());
        assertEquals(MemberInfoActivity.class.getName(), opens(setting.findViewById(R.id.rlAccount)).getComponent().getClassName());

        assertEquals("Log out", text(setting, R.id.tvLogout));
        tap(setting.findViewById(R.id.tvLogout));
        until(setting::isFinishing);
        assertEquals("", MyShopApplication.getInstance().getToken());
    }

    @Test
    public void loggedOutTheLabelOpensLogIn() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Log in", text(setting, R.id.tvLogout));
        assertEquals(LoginActivity.class.getName(), opens(setting.findViewById(R.id.tvLogout)).getComponent().getClassName());
        assertTrue(!setting.isFinishing());
    }
}
