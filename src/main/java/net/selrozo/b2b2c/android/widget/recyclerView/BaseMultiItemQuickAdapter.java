package net.selrozo.b2b2c.android.widget.recyclerView;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * Adapter whose rows choose their layout by MultiItemEntity.getItemType() (addItemType). Rows that
 * are IExpandable open and close in place: expand lists all their sub-items, collapse keeps only
 * the first getShowCount() of them.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(layouts.get(viewType), parent));
    }

    /** Opens the expandable row at position; returns the number of rows added. */
    public int expand(int position, boolean animate) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) {
            return 0;
        }
        int oldSize = rowsOf(item).size();
        ((IExpandable) item).setExpanded(true);
        List<T> rows = rowsOf(item);
        mData.addAll(position + oldSize, rows.subList(oldSize, rows.size()));
        int added = rows.size() - oldSize;
        notifyChange(position, position + oldSize, added, true, animate);
        return added;
    }

    /** Closes the expandable row at position; returns the number of rows removed. */
    public int collapse(int position, boolean animate) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        int oldSize = rowsOf(item).size();
        ((IExpandable) item).setExpanded(false);
        int newSize = rowsOf(item).size();
        mData.subList(position + newSize, position + oldSize).clear();
        int removed = oldSize - newSize;
        notifyChange(position, position + newSize, removed, false, animate);
        return removed;
    }

    /** Opens every expandable row, at every level. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandTree(i);
        }
        notifyDataSetChanged();
    }

    private void expandTree(int position) {
        T item = mData.get(position);
        if (!(item instanceof IExpandable)) {
            return;
        }
        IExpandable expandable = (IExpandable) item;
        if (!expandable.isExpanded()) {
            int oldSize = rowsOf(item).size();
            expandable.setExpanded(true);
            List<T> rows = rowsOf(item);
            mData.addAll(position + oldSize, rows.subList(oldSize, rows.size()));
        }
        int child = position + 1;
        for (Object sub : expandable.getSubItems()) {
            expandTree(child);
            child += rowsOf(sub).size();
        }
    }

    /** The row itself followed by the rows of its listed sub-items. */
    @SuppressWarnings("unchecked")
    private List<T> rowsOf(Object item) {
        List<T> rows = new ArrayList<>();
        rows.add((T) item);
        if (item instanceof IExpandable) {
            IExpandable expandable = (IExpandable) item;
            List subItems = expandable.getSubItems();
            if (subItems != null) {
                int count = expandable.isExpanded() ? subItems.size()
                        : Math.min(expandable.getShowCount(), subItems.size());
                for (int i = 0; i < count; i++) {
                    rows.addAll(rowsOf(subItems.get(i)));
                }
            }
        }
        return rows;
    }

    private void notifyChange(int position, int start, int count, boolean inserted, boolean animate) {
        if (!animate) {
            notifyDataSetChanged();
            return;
        }
        notifyItemChanged(position);
        if (inserted) {
            notifyItemRangeInserted(start, count);
        } else {
            notifyItemRangeRemoved(start, count);
        }
    }
}
