/*
 * Adds fixed pixel gaps to grid cells by row-major position: a bottom gap on every cell and a
 * right gap on every cell except the last in its row.
 */
package net.selrozo.b2b2c.android.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing: space px below every item and between columns (none after the last column).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = space;
        // The last column is found from the position alone, which assumes every cell spans one
        // column. With spanCount 3, positions 2, 5, 8… get no right gap. A spanCount of 0 makes
        // the modulo throw ArithmeticException.
        if (position % spanCount != spanCount - 1) {
            outRect.right = space;
        }
    }
}
