/*
 * Keeps the paging state of one load-more row and applies it to that row's views. The adapter sets
 * the status and the end-gone flag, then calls convert when the row is bound. convert makes at
 * most one of the three views visible, and none at STATUS_DEFAULT. Subclasses supply the layout
 * and the ids, and a view id that the holder does not find is skipped.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

import android.view.View;

/**
 * Footer row shown while a BaseQuickAdapter pages: a loading, a failed and an end view, one of
 * which is visible according to the status. Subclasses name the layout and the three view ids.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    /**
     * Starts idle, and the adapter only asks for a page while the status is STATUS_DEFAULT.
     */
    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    /** Shows the view that fits the status; STATUS_DEFAULT shows none of them. */
    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        // With the end-gone flag set, the end view stays hidden even at STATUS_END, and the
        // adapter then drops the whole row.
        show(holder, getLoadEndViewId(), loadMoreStatus == STATUS_END && !loadMoreEndGone);
    }

    private void show(BaseViewHolder holder, int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
