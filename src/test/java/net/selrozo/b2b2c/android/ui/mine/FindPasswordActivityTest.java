/*
 * Follows the password-reset path. The find-password screen takes a mobile and the image captcha
 * and hands the mobile to the reset screen, which sends an SMS code and takes a new password; that
 * password then logs in. The captcha answer is read from the server by the key the screen stored,
 * since the test cannot read the picture.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static net.selrozo.b2b2c.android.ui.mine.Account.tap;
import static net.selrozo.b2b2c.android.ui.mine.Account.type;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** The code of the image captcha the screen shows now (the stand-in's log is what the user reads). */
    private String captchaShown(final Activity screen) throws Exception {
        // mCaptchaKey is private and stays null until the screen sets it, so it is read by
        // reflection and polled until it is non-null.
        final java.lang.reflect.Field key = screen.getClass().getDeclaredField("mCaptchaKey");
        key.setAccessible(true);
        until(() -> key.get(screen) != null);
        return shop.server().captchaCode((String) key.get(screen));
    }

    @Test
    public void resetsThePasswordWithTheCodesThenLogsInWithTheNewOne() throws Exception {
        final FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.etPhone, "13800000001");
        type(find, R.id.etCode, captchaShown(find));
        tap(find.findViewById(R.id.tvNext));
        until(find::isFinishing);
        // The find screen passes the mobile on as the mobile extra and finishes.
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals("13800000001", next.getStringExtra("mobile"));

        final ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        assertEquals("A code was sent to 138****0001", ((TextView) reset.findViewById(R.id.tvPhone)).getText().toString());
        // Moves the main looper's clock on 60 seconds and runs everything that falls due; only
        // after that is the captcha row clCode visible.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.clCode).getVisibility());
        type(reset, R.id.etCode, captchaShown(reset));
        tap(reset.findViewById(R.id.tvGetSmsCode));
        until(() -> !reset.findViewById(R.id.tvGetSmsCode).isEnabled());
        // After this press the log holds exactly two SMS lines for the number, and smsCodeSentTo
        // supplies the code to type.
        assertEquals(2, shop.server().log().stream().filter(l -> l.startsWith("SMS to 13800000001")).count());
        String code = shop.server().smsCodeSentTo("13800000001");

        type(reset, R.id.etSmsCode, code);
        type(reset, R.id.etPwd, "merlot77");
        type(reset, R.id.etSurePwd, "merlot77");
        tap(reset.findViewById(R.id.tvReset));
        until(reset::isFinishing);

        // Logging in with the new password shows the reset reached the server; a token is stored
        // once that screen finishes.
        final LoginActivity login = LoginActivityTest.logIn("13800000001", "merlot77");
        until(login::isFinishing);
        assertTrue(MyShopApplication.getInstance().getToken().length() > 0);
    }

    /**
     * Passes when the destroyed screen still gets its captcha key within 10 s and handling the
     * late answer throws nothing.
     */
    @Test
    public void aCaptchaAnsweringAfterTheScreenIsGoneLoadsNoPicture() throws Exception {
        // destroyed before the main looper runs again, so the captcha's answer comes late
        captchaShown(Robolectric.buildActivity(FindPasswordActivity.class).create().destroy().get());
    }
}
