package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * A food-pairing article: its web page.
 */
public class DishDetailActivity extends BaseTencentX5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getIntent().getStringExtra("title"));
        loadUrl("https://shop.example/wap/tmpl/advertorial/article_detail.html?articleId="
                + getIntent().getStringExtra("articleId"));
    }
}
