package net.selrozo.b2b2c.android.xrefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tabs' pull-to-refresh: a long pull down at the top starts one refresh, a short one
 * does not, and stopRefresh (called when the reply arrives) closes the header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XRefreshViewTest {
    private int refreshes;

    private void drag(XRefreshView view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }

    @Test
    public void longPullAtTheTopRefreshesOnceUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRefreshView view = new XRefreshView(activity);
        ScrollView content = new ScrollView(activity);
        content.addView(new View(activity), new ViewGroup.LayoutParams(-1, 2000));
        view.addView(content, new ViewGroup.LayoutParams(-1, -1));
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        view.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });

        drag(view, 40);
        assertEquals(0, refreshes);
        drag(view, 600);
        assertEquals(1, refreshes);
        assertTrue(view.getChildAt(0).getLayoutParams().height > 0);
        drag(view, 600); // no second refresh while one runs
        assertEquals(1, refreshes);
        view.stopRefresh();
        assertEquals(0, view.getChildAt(0).getLayoutParams().height);
        drag(view, 600);
        assertEquals(2, refreshes);
    }
}
