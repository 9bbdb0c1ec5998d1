package net.selrozo.b2b2c.android.widget.recyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An expandable row holding its sub-items. While collapsed, the first getShowCount() sub-items
 * stay listed (0: none); expanded, all of them are. getSubItems() is never null.
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems = new ArrayList<>();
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
