/*
 * Holds the helpers shared by the knowledge screen tests, together with a ShopServerRule that each
 * subclass inherits as a JUnit rule. Network answers come back on OkHttp's thread and are posted
 * to the main looper, so await and answered both pair sleeping with idling that looper. tap, row
 * and texts are built on each other: tap clicks a view and pops the next started intent, row lays
 * a list out so a holder exists, and texts reads one view from each row. open checks an intent's
 * target before starting it.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import org.junit.After;
import org.junit.Assert;
import org.junit.Rule;
import org.robolectric.Robolectric;

import shopserver.ShopServerRule;

/**
 * What the knowledge tests share: the stand-in (its share stand-in reset after each test), waiting for the stand-in's answer (it comes on OkHttp's thread and is
 * posted to the main looper), tapping a view or a list row, and reading a list's rows.
 */
public abstract class KnowledgeTestSupport {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * The share API keeps its installed flag and recorded shares across tests, so a test that
     * marks WEIXIN installed or shares something would otherwise leak into the next one.
     */
    @After
    public void resetShare() {
        UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, false);
        UMShareAPI.shared().clear();
    }

    /** Runs the main looper until the condition holds. */
    public static void await(Callable<Boolean> done) throws Exception {
        // 500 rounds of 10 ms bound the wait at roughly five seconds; idling before each check
        // runs any answer already posted.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            // The pause gives OkHttp's thread time to post its answer before the next idle.
            Thread.sleep(10);
        }
        throw new AssertionError("the screen did not get the stand-in's answer");
    }

    /** Waits, the main looper held, until the stand-in has answered n requests to the path and the answers are posted to it. */
    public void answered(String path, long n) throws Exception {
        // The path is matched with a space on each side, so a longer path that only starts with it
        // is not counted.
        for (int i = 0; i < 500 && shop.server().log().stream().filter(l -> l.contains(" " + path + " ")).count() < n; i++) {
            Thread.sleep(10);
        }
        // The log can show a request before its answer is posted, so this fixed pause covers that
        // gap; the looper is deliberately not idled, and the caller does that.
        Thread.sleep(300);
    }

    /** Starts the screen the intent names, after checking it is the expected one. */
    public static <T extends Activity> T open(Intent started, Class<T> screen) {
        // Asserting first makes a wrong target fail with both class names instead of starting the
        // wrong screen.
        Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The list's adapter (a BaseQuickAdapter on every knowledge list). */
    public static BaseQuickAdapter adapter(MyRecyclerView rv) {
        return (BaseQuickAdapter) rv.getAdapter();
    }

    /** Rows of data in the list. */
    public static int count(MyRecyclerView rv) {
        return adapter(rv).getCount();
    }

    /** Taps the view and returns the screen it started (null: none). */
    public static Intent tap(Activity activity, View view) {
        // Idling after the click runs anything the click handler posted; getNextStartedActivity
        // removes the intent it returns, so each tap sees only the newest start.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays the list (a MyRecyclerView or a RecyclerView) out and returns the row at the adapter position. */
    public static View row(View rv, int position) {
        // A MyRecyclerView wraps the real RecyclerView, which getRecycler unwraps; a plain
        // RecyclerView is used as it is.
        RecyclerView list = (RecyclerView) (rv instanceof MyRecyclerView ? ((MyRecyclerView) rv).getRecycler() : rv);
        // An exact 480 by 4000 layout binds every row that fits, and a position past that height
        // has no holder, so the next line would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with this id in each row of the list. */
    public static List<String> texts(View rv, int id, int count) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // row is called per index, re-laying out the list each time; count must not exceed the
            // bound rows.
            texts.add(((android.widget.TextView) row(rv, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
