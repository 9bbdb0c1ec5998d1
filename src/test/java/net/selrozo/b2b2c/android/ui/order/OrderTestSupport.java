/*
 * Shared base of the order tests: a JUnit rule runs the test shop server, and member 1 is logged
 * in on it and in MyShopApplication before each test. Screens started through start() or next()
 * are recorded, and after each test they are destroyed once the app's OkHttp client has no running
 * calls. waitFor alternates main-looper idling with short sleeps. The view helpers lay lists out
 * tall so that every row exists before they search it.
 */
package net.selrozo.b2b2c.android.ui.order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import okhttp3.OkHttpClient;
import shopserver.ShopServer;
import shopserver.ShopServerRule;

/** The order tests' stand-in with member 1 logged in, and their waiting and finding helpers. */
abstract class OrderTestSupport {

    @Rule
    public ShopServerRule shop = new ShopServerRule();
    protected ShopServer server;

    @Before
    public void logIn() {
        server = shop.server();
        login(server);
    }

    /** Lets the answers in flight land, then destroys the screens a test started, so none stays subscribed to the event bus. */
    @After
    public void closeAll() throws Exception {
        // Reads OkHttpUtil's private static client by reflection; waiting for zero running calls
        // keeps a late answer from reaching a destroyed screen or the next test.
        Field client = OkHttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        waitFor(() -> ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0);
        // The list is static, so clearing it keeps one test's screens out of the next test's
        // teardown.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        started.clear();
    }

    /** Logs member 1 in on the stand-in and in the app. */
    private static void login(ShopServer server) {
        JsonObject member = server.list("members").get(0).getAsJsonObject();
        MemberInfo info = new MemberInfo();
        info.setToken(server.login(member));
        info.setMemberId(member.get("memberId").getAsInt());
        info.setMemberName(member.get("memberName").getAsString());
        info.setMobile(member.get("mobile").getAsString());
        info.setAvatar(member.get("avatar").getAsString());
        MyShopApplication.getInstance().setMemberInfo(info);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on another thread). */
    static void waitFor(Callable<Boolean> condition) {
        try {
            // 1000 rounds with a 20 ms sleep allow about 20 seconds plus idling time before the
            // timeout fails the test.
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception thrown by the condition, such as a cast or null failure, fails the test
            // at once instead of being retried.
            throw new AssertionError(e);
        }
        fail("timed out");
    }

    /**
     * Linear search of the server's orders array; it returns null when no order has that id, and
     * state() then throws.
     */
    static JsonObject order(ShopServer server, int ordersId) {
        for (JsonElement e : server.obj("orders").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("ordersId").getAsInt() == ordersId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int state(ShopServer server, int ordersId) {
        return order(server, ordersId).get("ordersState").getAsInt();
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when start returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the screen the activity last asked for. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // A screen other than type fails the test with its class name instead of being started.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return start(type, intent);
    }

    /** Lays a list out tall enough to hold all its rows. */
    static void layout(View list) {
        // An exact 1080 by 20000 pixel size gives a recycler room to bind every row, so the
        // searches below see all of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The view with this text under root, or null. */
    static TextView findText(View root, String text) {
        // Searches depth-first with children in order, so the first match wins when several views
        // share the text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view id of the nearest block around the goods named goodsName that holds it. */
    static View inRow(View list, String goodsName, int id) {
        layout(list);
        View v = findText(list, goodsName);
        assertNotNull(goodsName + " not listed", v);
        // Climbs one parent at a time until the block holds the id, so the view returned is the
        // one in the goods item's own row.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Confirms the open NewDeleteDialog. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvLeft).performClick();
    }

    /** Opens a bottom picker (reason, shipping company, subject) and takes its first entry. */
    static void pickFirst(AppCompatActivity activity, int opener, String tag) {
        activity.findViewById(opener).performClick();
        // Idling lets the picker's fragment transaction commit so findFragmentByTag can see it;
        // the second idle runs the effects of the selection.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        picker.getDialog().findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
