package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * An article of a classify: its web page, under the classify's name.
 */
public class ClassifyArticleActivity extends BaseTencentX5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getIntent().getStringExtra("classifyName"));
        loadUrl("https://shop.example/wap/tmpl/advertorial/article_detail.html?articleId="
                + getIntent().getStringExtra("articleId"));
    }
}
