/*
 * Loads an article's web page by its "articleId" extra, with the "type" extra appended to the
 * query. The header title comes from whichever extra titleExtra names, which subclasses can
 * override.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * An article: its web page. The "type" extra is a ready query part (e.g. "&type=99").
 */
public class HomeArticleActivity extends BaseTencentX5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader(getIntent().getStringExtra(titleExtra()));
        String type = getIntent().getStringExtra("type");
        // A missing type adds nothing; for example, articleId 7 with type "&type=99" ends the
        // address in "?articleId=7&type=99".
        loadUrl("https://shop.example/wap/tmpl/advertorial/article_detail.html?articleId="
                + getIntent().getStringExtra("articleId") + (type == null ? "" : type));
    }

    /** The extra that holds the header's title. */
    protected String titleExtra() {
        return "title";
    }
}
