/*
 * Reserves space under list rows and paints a drawable divider into it. getItemOffsets and onDraw
 * both ask hasDivider, so the space and the drawing always agree on which rows get a divider.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list divider: the drawable below each item, inset by padding px on both sides.
 * showLast also draws it below the last item.
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int padding;
    private final boolean showLast;
    private final int height;

    public SimpleItemDecoration(Context context, int drawableRes, int padding, boolean showLast) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.padding = padding;
        this.showLast = showLast;
        // The divider is at least 1 px tall. This keeps it visible even when the drawable reports
        // no intrinsic height, as a plain ColorDrawable does with -1.
        this.height = Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent, view)) {
            // Only the bottom offset is set, so rows get no extra space above or at their sides.
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        // The divider spans the list's inner width minus padding on each side. For example, a 1080
        // px list with 0 list padding and 24 px padding draws from 24 to 1056.
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            // The divider starts at the child's bottom edge, inside the gap that getItemOffsets
            // reserved.
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }

    private boolean hasDivider(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get a divider and 4 does not, unless showLast is set.
        // With an empty adapter, count - 1 is -1, so nothing qualifies. A detached view (position
        // -1) qualifies whenever the adapter has items.
        return showLast || position < count - 1;
    }
}
