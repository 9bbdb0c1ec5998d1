/*
 * Opens the advertorial author page in the inherited web view, passing the "authorId" intent extra
 * as a query parameter.
 */
package net.selrozo.b2b2c.android.ui.tweet;

import android.os.Bundle;

public class TweetAuthorPageActivity extends BaseTweetActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is absent this is null, and string concatenation then appends the text
        // "null", e.g. "?authorId=null".
        String authorId = getIntent().getStringExtra("authorId");
        loadUrl("https://shop.example/wap/tmpl/advertorial/author_page.html" + "?authorId="+authorId);
    }

}
