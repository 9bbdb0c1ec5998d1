/*
 * A load-more view for article search results. It names brvah_quick_view_search_article_load_more
 * as its layout and uses the same loading, failed and end view ids as the dish and taste variants.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

import net.selrozo.b2b2c.R;

/**
 * <p>
 *  搜索文章的加载更多
 */
public final class SimpleLoadMoreSearchArticleView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_search_article_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
