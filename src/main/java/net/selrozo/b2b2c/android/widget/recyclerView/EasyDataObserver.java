/*
 * Listens to a MyRecyclerView's adapter and, after every kind of change, recounts the rows and
 * shows either the empty view or the list.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

import android.support.v7.widget.RecyclerView;

import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * Switches a MyRecyclerView between its empty view and its list whenever the adapter's data
 * changes.
 */
public class EasyDataObserver extends RecyclerView.AdapterDataObserver {
    private final MyRecyclerView recyclerView;

    public EasyDataObserver(MyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        // Every callback funnels into update, so the outcome depends only on the count after the
        // change, never on which range changed.
        update();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        update();
    }

    /**
     * Data count of a BaseQuickAdapter (a shown footer counts, the load-more row does not), item
     * count of any other adapter.
     */
    private void update() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Headers and the load-more row never keep the list visible, but a shown footer does. For
        // example, a BaseQuickAdapter with no data and a visible footer counts 1 and shows the
        // list.
        int count = adapter instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter) adapter).getCount() + (((BaseQuickAdapter) adapter).isFooterShown() ? 1 : 0)
                : adapter.getItemCount();
        // A count of 0 shows the empty view, and any other count shows the list. A missing adapter
        // leaves the view as it is.
        if (count == 0) {
            recyclerView.showEmpty();
        } else {
            recyclerView.showRecycler();
        }
    }
}
