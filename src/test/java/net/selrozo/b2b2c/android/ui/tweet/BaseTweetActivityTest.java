package net.selrozo.b2b2c.android.ui.tweet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.android.base.WebPage;

@RunWith(RobolectricTestRunner.class)
public class BaseTweetActivityTest {

    @Test
    public void eachScreenLoadsThePageItsExtrasName() {
        assertEquals("https://shop.example/wap/tmpl/advertorial/author_page.html?authorId=a7",
                WebPage.urlOf(TweetAuthorPageActivity.class, new Intent().putExtra("authorId", "a7")));
        assertEquals("https://shop.example/wap/tmpl/member/advertorial/follow.html",
                WebPage.urlOf(TweetCollectActivity.class, new Intent()));
    }
}
