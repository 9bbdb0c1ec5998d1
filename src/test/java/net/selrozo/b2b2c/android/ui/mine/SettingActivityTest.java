package net.selrozo.b2b2c.android.ui.mine;

import static net.selrozo.b2b2c.android.ui.mine.Account.tap;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

        tap(setting.findViewById(R.id.rlModifyPassword));
        Intent bind = shadowOf(setting).getNextStartedActivity();
        assertEquals(MobileBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(100, bind.getIntExtra("operationFlag", 0));
        assertEquals("13800000001", bind.getStringExtra("mMobile"));
        tap(setting.findViewById(R.id.rlAuthenticationMember));
        assertEquals(CertificationActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        tap(setting.findViewById(R.id.rlAccount));
        assertEquals(MemberInfoActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        assertEquals("Log out", text(setting, R.id.tvLogout));
        tap(setting.findViewById(R.id.tvLogout));
        until(setting::isFinishing);
        assertEquals("", MyShopApplication.getInstance().getToken());
    }

    @Test
    public void loggedOutTheLabelOpensLogIn() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Log in", text(setting, R.id.tvLogout));
        tap(setting.findViewById(R.id.tvLogout));
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!setting.isFinishing());
    }
}
