/*
 * A LinearLayoutManager whose vertical scrolling is switched off until setScrollEnabled(true) is
 * called.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class MyLinerlayoutManager extends LinearLayoutManager {
    public MyLinerlayoutManager(Context context) {
        super(context);
    }

    public MyLinerlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinerlayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Starts false, so a new manager refuses vertical scrolling, e.g. inside another scrolling
     * parent, until enabled.
     */
    private boolean mScroll = false;

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: the flag is on and the inherited layout is vertical; a
        // horizontal manager stays non-vertical either way.
        return mScroll && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean b){
        mScroll = b;
    }
}
