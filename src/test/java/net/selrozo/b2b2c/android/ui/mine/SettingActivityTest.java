/*
 * Tests the settings screen for a logged-in member and for a logged-out one. It checks the masked
 * mobile and the certification text, that each row starts the right screen with its operationFlag,
 * and log out. The codeTyped helper drives a MobileBindActivity from a settings row up to a typed
 * SMS code, and the pay-password and bind-mobile tests finish that flow. The pay-password test
 * then pays an order from the balance.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static net.selrozo.b2b2c.android.ui.mine.Account.opens;
import static net.selrozo.b2b2c.android.ui.mine.Account.tap;
import static net.selrozo.b2b2c.android.ui.mine.Account.type;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.dialog.PayChoosenDialog;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.ui.order.PaySuccessActivity;
import net.selrozo.b2b2c.android.ui.promotion.CertificationActivity;
import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private static String text(Activity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    /**
     * Native graphics give real text measurement and layout, so the position check below compares
     * actual bounds.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheMembersDataOpensItsRowsAndLogsOut() throws Exception {
        // authState 30 is set on the server's member entry before the screen asks for it, and it
        // yields the certified text checked below.
        Account.logIn(shop.server(), "13800000001").addProperty("authState", 30);
        final String token = MyShopApplication.getInstance().getToken();
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until(() -> text(setting, R.id.tvMobile).length() > 0);
        // Digits four to seven are hidden: 13800000001 shows as 138 + **** + 0001.
        assertEquals("138****0001", text(setting, R.id.tvMobile));
        assertEquals("", text(setting, R.id.tvPaypwd));
        TextView auth = setting.findViewById(R.id.tvMemberDescriptionContent);
        assertEquals("Certified: L***** 1101**********1234", auth.getText().toString());
        // The certification text starts at or to the right of its label's right edge, so the two
        // do not overlap.
        assertTrue(auth.getLeft() >= setting.findViewById(R.id.tvAuthLabel).getRight());
        // no row that nothing handles
        assertEquals(View.GONE, setting.findViewById(R.id.rlFeed).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.rlAboutUs).getVisibility());
        // The empty pay-password row opens a screen with operationFlag 200; the login-password row
        // below uses 100.
        assertEquals(200, opens(setting.findViewById(R.id.tvPaypwd)).getIntExtra("operationFlag", 0));

        Intent bind = opens(setting.findViewById(R.id.rlModifyPassword));
        assertEquals(MobileBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(100, bind.getIntExtra("operationFlag", 0));
        // the login password goes the find-password way (FindPasswordActivityTest) with the member's mobile
        MobileBindActivity password = Robolectric.buildActivity(MobileBindActivity.class, bind).setup().get();
        // MobileBindActivity with flag 100 starts FindPasswordActivity at once and carries the
        // member's mobile into etPhone.
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, shadowOf(password).getNextStartedActivity()).setup().get();
        assertEquals("13800000001", text(find, R.id.etPhone));
        assertEquals(CertificationActivity.class.getName(), opens(setting.findViewById(R.id.rlAuthenticationMember)).getComponent().getClassName());
        assertEquals(MemberInfoActivity.class.getName(), opens(setting.findViewById(R.id.rlAccount)).getComponent().getClassName());

        assertEquals("Log out", text(setting, R.id.tvLogout));
        tap(setting.findViewById(R.id.tvLogout));
        until(setting::isFinishing);
        assertEquals("", MyShopApplication.getInstance().getToken());
    }

    /** The screen the settings' row opens for this member, its SMS code sent and typed. */
    private MobileBindActivity codeTyped(String member, int row, String mobile, String newMobile) throws Exception {
        // member picks who logs in. mobile is the number the SMS code goes to: the member's own
        // for the pay password, and newMobile for binding. newMobile is typed into etMobile and is
        // empty when the row needs none.
        Account.logIn(shop.server(), member);
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until(() -> text(setting, R.id.tvMobile).length() > 0);
        MobileBindActivity bind = Robolectric.buildActivity(MobileBindActivity.class, opens(setting.findViewById(row))).setup().get();
        type(bind, R.id.etMobile, newMobile);
        tap(bind.findViewById(R.id.tvGetSmsCode));
        // The code is read back from the server once it is recorded for that number, then typed as
        // the user would.
        until(() -> shop.server().smsCodeSentTo(mobile) != null);
        type(bind, R.id.etSmsCode, shop.server().smsCodeSentTo(mobile));
        return bind;
    }

    @Test
    public void aPayPasswordSetWithTheSmsCodePaysFromTheBalance() throws Exception {
        MobileBindActivity bind = codeTyped("13800000001", R.id.rlModifyPayPassword, "13800000001", "");
        type(bind, R.id.etPwd, "246810");
        type(bind, R.id.etSurePwd, "246810");
        tap(bind.findViewById(R.id.tvSubmit));
        until(bind::isFinishing);

        // Sets predeposit entry "1" to 1000 before the order is placed.
        shop.server().obj("buy").getAsJsonObject("predeposit").addProperty("1", 1000);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // A package with this name is installed in the shadow package manager before the order
        // screen is built; the pay dialog's rlAlipay row is tapped below.
        shadowOf(bind.getPackageManager()).installPackage(alipay);
        // One cart line of goods 1011, quantity 1, from cart 1, with IS_CART set to 1.
        final BuyStep1Activity buy = Robolectric.buildActivity(BuyStep1Activity.class, new Intent()
                .putExtra(BuyStep1Activity.BUY_DATA, "[{\"goodsId\":1011,\"buyNum\":1,\"cartId\":1}]").putExtra(BuyStep1Activity.IS_CART, 1)).setup().get();
        until(() -> text(buy, R.id.tvMoneyAll).length() > 0);
        tap(buy.findViewById(R.id.btnCommitOrder));
        until(() -> ShadowDialog.getLatestDialog() instanceof PayChoosenDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((CheckBox) pay.findViewById(R.id.cbPredeposit)).setChecked(true);
        ((EditText) pay.findViewById(R.id.etPayPassword)).setText("246810");
        // With the balance box checked and the pay password typed, tapping the row ends the order:
        // the screen finishes and starts PaySuccessActivity.
        tap(pay.findViewById(R.id.rlAlipay));
        until(buy::isFinishing);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMobileBoundWithItsSmsCodeLogsIn() throws Exception {
        MobileBindActivity bind = codeTyped("13900000002", R.id.rlBindMobile, "13700000003", "13700000003");
        tap(bind.findViewById(R.id.tvSubmit));
        until(bind::isFinishing);
        // grape99 is the password LoginActivityTest uses for member 13900000002. Logging in with
        // the new mobile and that password shows the bind moved that member to 13700000003.
        final LoginActivity login = LoginActivityTest.logIn("13700000003", "grape99");
        until(login::isFinishing);
        assertEquals("13700000003", MyShopApplication.getInstance().getMobile());
    }

    @Test
    public void loggedOutTheLabelOpensLogIn() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Log in", text(setting, R.id.tvLogout));
        assertEquals(LoginActivity.class.getName(), opens(setting.findViewById(R.id.tvLogout)).getComponent().getClassName());
        assertTrue(!setting.isFinishing());
    }
}
