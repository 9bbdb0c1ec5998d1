/*
 * Lets the pull-to-refresh wrapper size itself to its list when its parent does not fix its
 * height. The support class measures first. Each RecyclerView child is then measured again, and
 * its height becomes this layout's height.
 */
package net.selrozo.b2b2c.android.widget.recyclerView.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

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

    /**
     * Inside a scroll view (no height limit, e.g. HomeFragment's list) or under a height cap (a wrap_content
     * dialog, e.g. GoodDetailsSpecDialog) the list is as tall as its rows, at most the cap; the support class
     * would give it no height at all, or the whole cap.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height, such as a fixed size or match_parent under a sized parent, keeps the
        // support class's result.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                // The width is fixed to the width already measured. The parent's height spec,
                // AT_MOST with a cap or UNSPECIFIED, passes through, so the list measures to its
                // content within the cap.
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), heightMeasureSpec);
                setMeasuredDimension(getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }
}
