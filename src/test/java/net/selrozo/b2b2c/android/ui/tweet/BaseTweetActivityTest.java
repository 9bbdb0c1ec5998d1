package net.selrozo.b2b2c.android.ui.tweet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseTweetActivityTest {

    private static String open(Class<? extends BaseTencentX5Activity> screen, Intent extras) {
        return WebPage.loadedUrl(Robolectric.buildActivity(screen, extras.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get());
    }

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://shop.example/wap/tmpl/advertorial/author_page.html?authorId=a7",
                open(TweetAuthorPageActivity.class, new Intent().putExtra("authorId", "a7")));
        assertEquals("https://shop.example/wap/tmpl/member/advertorial/follow.html",
                open(TweetCollectActivity.class, new Intent()));
    }
}
