/*
 * A NestedScrollView that reports when it reaches the bottom and takes over touch streams only for
 * drags that are mostly vertical. onScrollChanged compares the scroll offset with the content
 * height to fire the bottom listener. onInterceptTouchEvent compares each event with the previous
 * one, using the last coordinates kept in the two fields, so child views keep taps and horizontal
 * drags.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyNextScroll extends NestedScrollView {
    /**
     * Coordinates of the previous touch event seen by onInterceptTouchEvent; updated on every
     * event, so each move delta is measured from the last event rather than from the initial
     * press.
     */
    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;
    public MyNextScroll(@NonNull Context context) {
        super(context);
    }

    public MyNextScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNextScroll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private OnScrollListener listener;

    public void setOnScrollListener(OnScrollListener listener){
        this.listener = listener;
    }

    public interface OnScrollListener{
        public void onScrollBottom();
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Bottom is reached when the offset equals content height minus view height, e.g. child
        // 2000 px and view 800 px fire at t = 1200. This needs a direct child at index 0.
        if(listener!=null&&t==this.getChildAt(0).getMeasuredHeight()-this.getMeasuredHeight()){
            listener.onScrollBottom();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercpeted = false;
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                intercpeted = false;
                // Passing the press to the parent class lets it record its own start state for
                // scrolling, while returning false keeps the press going to children.
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Worked case: dx = 3, dy = 12 passes the 10 px threshold and is intercepted; dx =
                // 15, dy = 12 stays with the child; dx = 4, dy = 6 is below the threshold and
                // stays false.
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                // Intercept only clearly vertical drags
                if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {
                        intercpeted = true;
                    } else {
                        intercpeted = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                intercpeted = false;
                break;
            default:
                break;
        }

        // Stored after every action, including the press, so the first move compares against the
        // press point.
        mLastXIntercept = x;
        mLastYIntercept = y;
        return intercpeted;
    }

}
