/*
 * An item holding a list of T sub-items, an expanded flag, a level and a show count.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();

    int getShowCount();
}
