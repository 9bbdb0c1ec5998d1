/*
 * Extends ViewPager with a wrap-content height and a switch that turns off paging gestures.
 * onMeasure measures once in the normal way so the pages are present. It then measures each
 * attached page at the content width with unbounded height and measures again at the tallest
 * result. The two touch overrides check noScroll before handing events to ViewPager.
 */
package net.selrozo.b2b2c.android.custom.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager whose height follows its tallest page (a plain ViewPager cannot wrap its content), and
 * whose swiping can be switched off with setNoScroll(true).
 */
public class SelfAdaptionViewPager extends ViewPager {
    private boolean noScroll = false;

    public SelfAdaptionViewPager(Context context) {
        super(context);
    }

    public SelfAdaptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pages exist only after the pager's own measure pass has populated them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A fixed height from the parent is kept as it is.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int height = 0;
        int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (height > 0) {
            // Example: pages 120px and 200px tall with 8px top and bottom padding give an exact
            // height of 216px. With no pages the height stays 0 and the first measure stands.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll set, false is returned without calling super, so ViewPager never sees the
        // gesture.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
