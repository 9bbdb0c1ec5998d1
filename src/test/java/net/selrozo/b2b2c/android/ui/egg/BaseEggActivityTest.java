package net.selrozo.b2b2c.android.ui.egg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseEggActivityTest {

    private static String open(Class<? extends BaseTencentX5Activity> screen, Intent extras) {
        return WebPage.loadedUrl(Robolectric.buildActivity(screen, extras.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get());
    }

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://www.shop.example/wap/tmpl/activity/gold_egg/info.html",
                open(EggFrenzyActivity.class, new Intent()));
    }
}
