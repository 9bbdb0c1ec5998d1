/*
 * Keeps expandable rows and their listed descendants in one flat mData list, each sub-item right
 * after its parent in sub-item order. Rows are matched to sub-items by identity (==), not equals.
 * blockSize measures a row plus its listed descendants, and open, collapse and expandTree use that
 * block to decide where to insert or which range to remove.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * Adapter whose rows choose their layout by MultiItemEntity.getItemType() (addItemType). Rows that
 * are IExpandable open and close in place: expand lists all their sub-items right after the row,
 * collapse keeps only the first getShowCount() of them.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    /**
     * Maps view type to layout resource. It stays null until addItemType is first called.
     */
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
        // Every view type in the data must be registered with addItemType before rows are created.
        // With no registration at all, layouts is null and this throws.
        return createBaseViewHolder(getItemView(layouts.get(viewType), parent));
    }

    /** Opens the expandable row at position: lists all its sub-items; returns the rows added. */
    public int expand(int position, boolean animate) {
        // open does the list change, and this method adds only the notification. An item that is
        // not expandable, already expanded or without sub-items adds nothing and sends no
        // notification.
        int added = open(position);
        if (added > 0) {
            notifyChange(position, position + 1, added, true, animate);
        }
        return added;
    }

    /**
     * Closes the expandable row at position: keeps its first getShowCount() sub-items listed and
     * removes the others with their own rows; returns the rows removed.
     */
    public int collapse(int position, boolean animate) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        IExpandable expandable = (IExpandable) item;
        expandable.setExpanded(false);
        List subItems = expandable.getSubItems();
        // keep is capped by the list size, so a showCount larger than the sub-item list keeps
        // every sub-item.
        int keep = subItems == null ? 0 : Math.min(expandable.getShowCount(), subItems.size());
        int from = position + 1;
        // Steps past the kept sub-items one block at a time, including their own open descendants.
        // It stops early if a kept sub-item is no longer listed next.
        for (int k = 0; k < keep && from < mData.size() && mData.get(from) == subItems.get(k); k++) {
            from += blockSize(from);
        }
        // blockSize does not depend on the expanded flag, so clearing it above does not change the
        // block end.
        int to = position + blockSize(position);
        // For sub-items A, B, C with showCount 1 and mData [G, A, B, C, Y] at position 0: from is
        // 2 and to is 4, so B and C are removed and 2 is returned. The expanded flag of a removed
        // sub-group is left set, so a later open lists it again with its rows.
        mData.subList(from, to).clear();
        if (to > from) {
            notifyChange(position, from, to - from, false, animate);
        }
        return to - from;
    }

    /** Opens every expandable row, at every level. */
    public void expandAll() {
        // The loop runs from the end so that rows inserted after index i never shift rows still
        // waiting to be visited.
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandTree(i);
        }
        notifyDataSetChanged();
    }

    private void expandTree(int position) {
        open(position);
        int end = position + blockSize(position);
        for (int child = position + 1; child < end; child += blockSize(child)) {
            expandTree(child);
            // Each child's expansion grows this row's block, so the end is measured again before
            // moving on.
            end = position + blockSize(position);
        }
    }

    /** Lists the sub-items of the row at position that are not listed yet; no notification. */
    private int open(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) {
            return 0;
        }
        IExpandable expandable = (IExpandable) item;
        expandable.setExpanded(true);
        List subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        // Skips sub-items that are already listed in order, such as the ones collapse kept. With
        // sub-items A, B, C and only A listed, k becomes 1 and only B and C are inserted.
        int at = position + 1;
        int k = 0;
        while (k < subItems.size() && at < mData.size() && mData.get(at) == subItems.get(k)) {
            at += blockSize(at);
            k++;
        }
        List<T> rows = new ArrayList<>();
        for (; k < subItems.size(); k++) {
            addRows(rows, subItems.get(k));
        }
        // The new rows go right after the last listed sub-item's block, with open sub-groups
        // expanded inline by addRows.
        mData.addAll(at, rows);
        return rows.size();
    }

    /** A sub-item and, when it is an open group, its own sub-items. */
    @SuppressWarnings("unchecked")
    private void addRows(List<T> rows, Object item) {
        rows.add((T) item);
        if (item instanceof IExpandable && ((IExpandable) item).isExpanded()
                && ((IExpandable) item).getSubItems() != null) {
            for (Object sub : ((IExpandable) item).getSubItems()) {
                addRows(rows, sub);
            }
        }
    }

    /** The row at position plus the rows of its sub-items listed right after it. */
    private int blockSize(int position) {
        // Counts the row and then, in sub-item order, each sub-item found next in mData together
        // with its own block, and stops at the first mismatch. For G with sub-items A, B, C, where
        // A has sub-item a1, and mData [G, A, a1, B, X]: A's block is 2 and B adds 1, and X is not
        // C, so the result is 4.
        T item = mData.get(position);
        int size = 1;
        if (item instanceof IExpandable && ((IExpandable) item).getSubItems() != null) {
            for (Object sub : ((IExpandable) item).getSubItems()) {
                int at = position + size;
                if (at >= mData.size() || mData.get(at) != sub) {
                    break;
                }
                size += blockSize(at);
            }
        }
        return size;
    }

    private void notifyChange(int position, int start, int count, boolean inserted, boolean animate) {
        if (!animate) {
            notifyDataSetChanged();
            return;
        }
        // With animation, the parent row is rebound as well so that it can show its new expanded
        // state. The range notification then covers the rows inserted or removed.
        notifyItemChanged(position);
        if (inserted) {
            notifyItemRangeInserted(start, count);
        } else {
            notifyItemRangeRemoved(start, count);
        }
    }
}
