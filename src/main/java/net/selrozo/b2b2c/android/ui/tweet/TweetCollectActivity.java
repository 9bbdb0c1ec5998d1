/*
 * Opens the followed-advertorials page under the member path in the inherited web view, with no
 * parameters from the intent.
 */
package net.selrozo.b2b2c.android.ui.tweet;

import android.os.Bundle;

public class TweetCollectActivity extends BaseTweetActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://shop.example/wap/tmpl/member/advertorial/follow.html");
    }

}
