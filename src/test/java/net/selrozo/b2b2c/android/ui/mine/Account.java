/*
 * Shared helpers for the account-screen tests. until polls a condition while draining the main
 * looper, tap and opens click a view and collect the screen it started, type fills an EditText,
 * and logIn makes a seeded member the app's logged-in user. HTTP answers reach the screens only
 * when the main looper runs, so every wait and tap here idles it.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import shopserver.ShopServer;

/** Test helpers for the account screens: waiting for the stand-in's answers, taps, a logged-in member. */
public class Account {

    /** Runs the main looper until the condition holds (the HTTP answers arrive on it), at most 10 s. */
    public static void until(Callable<Boolean> condition) throws Exception {
        // Checks every 20 ms, so about 500 rounds fit in the 10 s window. The condition is tested
        // after each idle, so even one that is already true costs one looper pass.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }

    /** A tap, then the main looper runs, so the next debounced tap counts. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and returns the screen the tap started, or null. */
    public static Intent opens(View view) {
        tap(view);
        // getNextStartedActivity removes the intent it returns, so a second call for the same tap
        // gives null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The seeded member with this mobile, logged in on the stand-in and in the app. */
    public static JsonObject logIn(ShopServer server, String mobile) {
        for (JsonElement e : server.list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (mobile.equals(m.get("mobile").getAsString())) {
                // Only these four fields reach the app's MemberInfo, and the token is the one
                // server.login returns for this member.
                JsonObject info = new JsonObject();
                info.add("memberId", m.get("memberId"));
                info.add("memberName", m.get("memberName"));
                info.add("mobile", m.get("mobile"));
                info.addProperty("token", server.login(m));
                MyShopApplication.getInstance().setMemberInfo(new Gson().fromJson(info, MemberInfo.class));
                // Returns the server's member entry itself, which AddCardActivityTest reads after
                // a save and SettingActivityTest changes.
                return m;
            }
        }
        // A mobile that no seeded member has fails here, with the mobile as the message.
        throw new IllegalArgumentException(mobile);
    }
}
