/*
 * Drives a pull-to-refresh header above one content view. The header is a TextView at child 0 with
 * height 0, and the layout's own child becomes child 1, the content. onInterceptTouchEvent watches
 * the gesture the content receives and takes it over once startsPull sees a downward pull at the
 * top. onTouchEvent then sizes the header to half the drag and decides what happens on release.
 * The refreshing flag blocks new pulls and keeps the header open from startRefresh until
 * stopRefresh.
 */
package net.selrozo.b2b2c.android.xrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.selrozo.b2b2c.R;

/**
 * Pull-to-refresh container around one scrolling content view (its child in the layout). Pulling
 * down while the content is at its top opens a header; released past the header height it starts
 * a refresh (SimpleXRefreshListener.onRefresh) and stays open until stopRefresh(). Scrolling the
 * content reports whether it is at its top or bottom.
 */
public class XRefreshView extends LinearLayout {
    private final TextView header;
    /**
     * This is 56 dp in pixels, for example 168 px at density 3. Because the header follows half
     * the drag, a drag of 336 px reaches it.
     */
    private final int headerHeight;
    private final int touchSlop;
    private SimpleXRefreshListener refreshListener;
    private OnScrollTopOrButtomListener scrollListener;
    private boolean moveForHorizontal = false;
    private boolean refreshing = false;
    private boolean pulling = false;
    private float downX;
    private float downY;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (56 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText(R.string.xrefresh_pull);
        // The header is added at index 0 in the constructor, before inflation adds the layout's
        // children, so getContent can take child 1.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // The observer fires for scrolling anywhere in the window, so both flags are recomputed
        // from the content each time. canScrollVertically(-1) false means the content is at its
        // top, and canScrollVertically(1) false means it is at its bottom.
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View content = getContent();
                if (scrollListener != null && content != null) {
                    scrollListener.onScrollTopOrButtomListener(!content.canScrollVertically(-1),
                            !content.canScrollVertically(1));
                }
            }
        });
    }

    private View getContent() {
        // Without a child from the layout there is no content, so no pull can start and no scroll
        // is reported.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnScrollToTopLintener(OnScrollTopOrButtomListener listener) {
        scrollListener = listener;
    }

    /** true leaves mostly horizontal drags to the content (banners, horizontal lists). */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        setHeaderHeight(headerHeight);
        header.setText(R.string.xrefresh_refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Ends the refresh and closes the header. */
    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        header.setText(R.string.xrefresh_pull);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pulling = startsPull(ev);
        }
        // Returning true once a pull starts takes the rest of the gesture from the content, which
        // receives ACTION_CANCEL; later events go to onTouchEvent.
        return pulling;
    }

    /** A downward drag past the touch slop while the content is at its top and not refreshing. */
    private boolean startsPull(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Example with the flag on: dx 40 and dy 30 is mostly horizontal, so it never starts a
        // pull.
        if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
            return false;
        }
        View content = getContent();
        // dy must exceed the touch slop so a tap or a small jitter stays with the content.
        // canScrollVertically(-1) false means the content is at its top.
        return !refreshing && dy > touchSlop && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // dy is measured from the last ACTION_DOWN, whether it was seen here or in
        // onInterceptTouchEvent, so the header follows the whole drag, slop included.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: keep the gesture to watch for a pull.
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The assignment inside the test lets a gesture that began on an empty area start
                // a pull here. Until it does, moves are only consumed.
                if (!pulling && !(pulling = startsPull(ev))) {
                    return true;
                }
                // A drag back above the starting point gives a negative half, which is clamped to
                // 0.
                setHeaderHeight((int) Math.max(0, dy / 2));
                header.setText(dy / 2 >= headerHeight ? R.string.xrefresh_release : R.string.xrefresh_pull);
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    // Released below the threshold, the header closes without refreshing. Example
                    // at density 3: dy 300 gives 150, which is less than 168, so the header
                    // closes.
                    if (dy / 2 >= headerHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    setHeaderHeight(refreshing ? headerHeight : 0);
                }
                return true;
            default:
                return true;
        }
    }

    private void setHeaderHeight(int height) {
        // The cast holds because the header was added with LinearLayout params. setLayoutParams
        // then asks for a new layout at the new height.
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    /** Listener of refreshes; override the callbacks wanted. */
    public static class SimpleXRefreshListener {
        public void onRefresh() {
        }
    }

    public interface OnScrollTopOrButtomListener {
        void onScrollTopOrButtomListener(boolean isTop, boolean isButtom);
    }
}
