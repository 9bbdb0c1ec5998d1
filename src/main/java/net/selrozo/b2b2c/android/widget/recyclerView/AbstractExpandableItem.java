/*
 * Base for rows that own sub-items. It stores the expanded flag, the sub-item list and how many
 * sub-items stay listed while collapsed, and BaseMultiItemQuickAdapter reads all three when it
 * opens or closes the row.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An expandable row holding its sub-items (never null). Expanded, all of them are listed;
 * collapsing keeps the first getShowCount() of them listed (0: none).
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    /**
     * Despite its name, this holds the expanded state returned by isExpanded. It starts false, so
     * new rows begin collapsed.
     */
    protected boolean mExpandable = false;
    /**
     * getSubItems returns this same list, so sub-items added through it or through addSubItem
     * appear on the next expand.
     */
    protected List<T> mSubItems = new ArrayList<>();
    /**
     * Collapse keeps min(showCount, sub-item count) rows. With 5 sub-items and showCount 2, the
     * first 2 stay listed. The default of 0 hides them all.
     */
    private int showCount = 0;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        mSubItems.add(subItem);
    }

    @Override
    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
