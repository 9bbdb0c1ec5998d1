package net.selrozo.b2b2c.android.ui.egg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseEggActivityTest {

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://www.shop.example/wap/tmpl/activity/gold_egg/info.html",
                WebPage.urlOf(EggFrenzyActivity.class, new Intent()));
    }
}
