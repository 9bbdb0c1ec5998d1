package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import net.selrozo.b2b2c.R;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsVersionAndOpensNoticeAndAgreement() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        TextView tvVer = about.findViewById(R.id.tvVer);
        assertEquals("Version\u00a01.0.0", tvVer.getText().toString());

        Intent notice = tap(about, R.id.rl2);
        assertEquals(User2Konw.class.getName(), notice.getComponent().getClassName());

        Intent agreementIntent = tap(about, R.id.rl3);
        assertEquals(AgreementActivity.class.getName(), agreementIntent.getComponent().getClassName());

        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, agreementIntent).setup().get();
        tap(agreement, R.id.iv_left);
        assertTrue(agreement.isFinishing());

        tap(about, R.id.iv_left);
        assertTrue(about.isFinishing());
    }

    /** Taps a view, lets the debounced click listener re-arm, and returns the screen it started. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }
}
