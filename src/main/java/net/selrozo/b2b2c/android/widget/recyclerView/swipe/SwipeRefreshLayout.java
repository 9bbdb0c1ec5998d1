package net.selrozo.b2b2c.android.widget.recyclerView.swipe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh container of MyRecyclerView (layout_myrecyclerview): the support library's
 * SwipeRefreshLayout under this package's name.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {
    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
