/*
 * Checks that the about screen and the common-problems screen each render one agreement entry from
 * the test shop server. Each screen is built and set up. The shown helper then waits until the
 * screen's WebView has been given data and returns that HTML, which is compared with the content
 * of entries 106 and 109.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import net.selrozo.b2b2c.R;
import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private static String shown(Activity a) throws Exception {
        final ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.user2konw_content));
        // The shadow's last loadDataWithBaseURL call stays null until the screen has loaded its
        // text, so until keeps idling the main looper for up to 10 s before the data is read.
        until(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aboutAndCommonProblemsShowTheirAgreementPages() throws Exception {
        assertEquals(shop.server().obj("agreements").getAsJsonObject("106").get("content").getAsString(),
                shown(Robolectric.buildActivity(AboutActivity.class).setup().get()));
        assertEquals(shop.server().obj("agreements").getAsJsonObject("109").get("content").getAsString(),
                shown(Robolectric.buildActivity(CommonProblemActivity.class).setup().get()));
    }
}
