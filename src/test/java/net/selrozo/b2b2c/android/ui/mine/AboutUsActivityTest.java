/*
 * Walks the about-us screen: its version label, the two rows that start other screens, and the
 * back arrow on both the agreement screen and the about-us screen itself. No server rule is used,
 * and every check is made against views and the intents their taps start.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static net.selrozo.b2b2c.android.ui.mine.Account.opens;
import static net.selrozo.b2b2c.android.ui.mine.Account.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.R;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsVersionAndOpensNoticeAndAgreement() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        TextView tvVer = about.findViewById(R.id.tvVer);
        assertEquals("Version\u00a01.0.0", tvVer.getText().toString());

        Intent notice = opens(about.findViewById(R.id.rl2));
        assertEquals(User2Konw.class.getName(), notice.getComponent().getClassName());

        Intent agreementIntent = opens(about.findViewById(R.id.rl3));
        assertEquals(AgreementActivity.class.getName(), agreementIntent.getComponent().getClassName());

        // The agreement screen is built from the very intent the row started, so it receives the
        // same extras the app passes.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, agreementIntent).setup().get();
        tap(agreement.findViewById(R.id.iv_left));
        assertTrue(agreement.isFinishing());

        tap(about.findViewById(R.id.iv_left));
        assertTrue(about.isFinishing());
    }
}
