/*
 * Tests registration with a mobile and an SMS code, the send button's 60-second countdown, and
 * that a screen closed while a code request is in flight starts no countdown. The register button
 * needs the agreement checkbox, and the password must mix letters and digits. A newly registered
 * mobile then logs in through LoginActivityTest.logIn.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static net.selrozo.b2b2c.android.ui.mine.Account.opens;
import static net.selrozo.b2b2c.android.ui.mine.Account.tap;
import static net.selrozo.b2b2c.android.ui.mine.Account.type;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void registersANewMobileWithTheSmsCodeThenLogsInWithIt() throws Exception {
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        final TextView tvSend = register.findViewById(R.id.tvSend);
        type(register, R.id.etName, "13700000003");
        tap(tvSend);
        // The send button becomes disabled once the server answers, and it shows 60s at the start
        // of its countdown.
        until(() -> !tvSend.isEnabled());
        String code = shop.server().smsCodeSentTo("13700000003");
        assertEquals("60s", tvSend.getText().toString());
        // Running the main looper 60 seconds ahead ends the countdown, so the button is enabled
        // again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(tvSend.isEnabled());

        type(register, R.id.etCode, code);
        type(register, R.id.etPwd, "red2025");
        // Still disabled with every field filled, since the agreement box is unchecked.
        assertFalse(register.findViewById(R.id.tvRegiste).isEnabled());
        assertEquals(User2Konw.class.getName(), opens(register.findViewById(R.id.tvAgree)).getComponent().getClassName());
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        tap(register.findViewById(R.id.tvRegiste));
        until(register::isFinishing);
        // After registering, the screen finishes and starts MainFragmentManager with the new
        // member logged in.
        assertEquals(MainFragmentManager.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13700000003", MyShopApplication.getInstance().getMobile());

        MyShopApplication.getInstance().setMemberInfo(null);
        final LoginActivity login = LoginActivityTest.logIn("13700000003", "red2025");
        until(login::isFinishing);
        assertEquals("13700000003", MyShopApplication.getInstance().getMemberName());
    }

    @Test
    public void aCodeSentAfterTheScreenClosedStartsNoCountdown() throws Exception {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        type(controller.get(), R.id.etName, "13700000003");
        // performClick without tap leaves the main looper idle, so the code request is still
        // unanswered when the screen is destroyed.
        controller.get().findViewById(R.id.tvSend).performClick();
        controller.pause().stop().destroy();
        until(() -> shop.server().smsCodeSentTo("13700000003") != null);
        // The server records the code before its answer reaches the app. The sleep and the idle
        // that follows let the app handle that answer on the destroyed screen.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().findViewById(R.id.tvSend).isEnabled());
    }

    @Test
    public void aPasswordWithoutLettersAndDigitsIsRefused() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etName, "13700000003");
        type(register, R.id.etCode, "123456");
        type(register, R.id.etPwd, "abcdefg");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        tap(register.findViewById(R.id.tvRegiste));
        // The refusal is a local check: the toast is there right after the tap, with no wait for
        // the server.
        assertEquals(register.getString(R.string.registe_registe12), ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }
}
