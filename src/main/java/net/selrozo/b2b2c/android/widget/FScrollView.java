/*
 * A ScrollView that takes over a touch gesture when the latest move step is more vertical than
 * horizontal, and leaves mostly horizontal moves to its children. It stores the touch point after
 * every event, so each MOVE is compared only with the event just before it.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FScrollView extends ScrollView {
    private float mLastXIntercept=0f;
    private float mLastYIntercept=0f;
    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        boolean intercepted=false;
        final float x =ev.getX();
        final float y =ev.getY();
        switch (action&MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                intercepted=false;
                // The parent's result is ignored, but passing DOWN to it lets ScrollView record
                // where the gesture started.
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX=x-mLastXIntercept;
                float deltaY=y-mLastYIntercept;
                if(Math.abs(deltaX)<Math.abs(deltaY)){//绝对值 字符变为正数
                    intercepted=true;
                }else{
                    intercepted=false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepted=false;
                break;
            default:
                break;

        }
        // Stored for every action, DOWN included, so the first MOVE measures from the down point.
        // For example, a move from (100,100) to (103,110) gives |3| < |10|, so the gesture is
        // intercepted.
        mLastXIntercept=x;
        mLastYIntercept=y;
        return intercepted;
    }


}
