/*
 * Opens the reply page for one comment. The title extra becomes the header, and the commentId and
 * reply extras go into the page query exactly as given.
 */
package net.selrozo.b2b2c.android.ui.tweet;

import android.os.Bundle;

/**
 * The replies to one article comment: a web page.
 */
public class TweetDetailReplyActivity extends BaseTweetActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getIntent().getStringExtra("title"));
        loadUrl("https://shop.example/wap/tmpl/advertorial/comment_reply.html?commentId="
                + getIntent().getStringExtra("commentId") + "&reply=" + getIntent().getStringExtra("reply"));
    }
}
