/*
 * A load-more view that names brvah_quick_view_dish_load_more as its layout and the shared ids for
 * its loading, failed and end views. Only the layout differs from the other load-more views.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

import net.selrozo.b2b2c.R;

public final class SimpleLoadMoreDishView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_dish_load_more;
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
