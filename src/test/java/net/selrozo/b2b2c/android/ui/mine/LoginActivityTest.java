/*
 * Tests log in by password, its refusal, and WeChat log in through the bind screen, all against
 * the test shop server. The static logIn helper is also used by the register, reset and settings
 * tests. It builds a login screen, types the name and password and taps log in without waiting, so
 * callers wait on isFinishing themselves. Success shows in MyShopApplication's state: the token,
 * the member name or mobile, and the local cart data.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static net.selrozo.b2b2c.android.ui.mine.Account.tap;
import static net.selrozo.b2b2c.android.ui.mine.Account.type;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private final MyShopApplication app = MyShopApplication.getInstance();

    static LoginActivity logIn(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etName, name);
        type(login, R.id.etPwd, password);
        tap(login.findViewById(R.id.tvLogin));
        return login;
    }

    @Test
    public void passwordLogInMergesTheLocalCart() throws Exception {
        // Seeds a local cart of goods 1021 with quantity 3, which a successful log in must push to
        // the server and then clear to {}.
        app.setCartData("{\"1021\":3}");
        final LoginActivity login = logIn("13800000001", "wine2024");
        until(() -> login.isFinishing() && "{}".equals(app.getCartData()));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13800000001", app.getMemberName());
        // Server cart "1" gains the merged line at index 2, after the lines already there, with
        // the same goods id and quantity.
        JsonObject merged = shop.server().obj("carts").getAsJsonArray("1").get(2).getAsJsonObject();
        assertEquals(1021, merged.get("goodsId").getAsInt());
        assertEquals(3, merged.get("buyNum").getAsInt());
    }

    @Test
    public void wrongPasswordOrEmptyFieldDoesNotLogIn() throws Exception {
        final LoginActivity login = logIn("13800000001", "nope1234");
        until(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", app.getToken());

        type(login, R.id.etPwd, "");
        // With the password emptied, the log-in button is disabled; this is checked without
        // waiting for any server answer.
        assertFalse(login.findViewById(R.id.tvLogin).isEnabled());
    }

    @Test
    public void weixinLogInOfAnUnboundUserOpensTheBindScreenWhichBindsAndLogsInAsLogInDoes() throws Exception {
        app.setCartData("{\"1021\":3}");
        Map<String, String> info = new HashMap<>();
        info.put("access_token", "wx-at");
        info.put("openid", "wx-open-7");
        // The share SDK is given the WEIXIN info an authorisation returns; its openid is what the
        // bind screen later receives as openId.
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.WEIXIN, info);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the stand-in's login state turns WeChat log in on
        until(() -> login.findViewById(R.id.ivWeixin).getVisibility() == View.VISIBLE);
        tap(login.findViewById(R.id.ivWeixin));
        // peek leaves the intent queued, so the next line can take it.
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(TrdLoginBindNewActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-open-7", bind.getStringExtra("openId"));

        final TrdLoginBindNewActivity bindScreen = Robolectric.buildActivity(TrdLoginBindNewActivity.class, bind).setup().get();
        type(bindScreen, R.id.etName, "13900000002");
        type(bindScreen, R.id.etPwd, "grape99");
        tap(bindScreen.findViewById(R.id.tvBind));
        until(bindScreen::isFinishing);
        // Robolectric does not pass results between screens, so the bind screen's result code and
        // intent are handed to the login screen by hand.
        shadowOf(login).receiveResult(bind, shadowOf(bindScreen).getResultCode(), shadowOf(bindScreen).getResultIntent());
        until(() -> login.isFinishing() && "{}".equals(app.getCartData()));
        assertEquals("Logged in", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13900000002", app.getMobile());

        // Clearing the member info logs the app out before a second WeChat log in.
        app.setMemberInfo(null);
        final LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(again.findViewById(R.id.tvWeixin));
        until(again::isFinishing);
        assertEquals("13900000002", app.getMobile());
        // The openid is now bound, so this log in finishes without starting the bind screen.
        assertTrue(shadowOf(again).getNextStartedActivity() == null);
    }
}
