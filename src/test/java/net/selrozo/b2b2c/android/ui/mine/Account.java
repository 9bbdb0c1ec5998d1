package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.fail;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import shopserver.ShopServer;

/** Test helpers for the account screens: waiting for the stand-in's answers, taps, a logged-in member. */
public class Account {

    /** Runs the main looper until the condition holds (the HTTP answers arrive on it), at most 5 s. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** A tap, then the main looper runs, so the next debounced tap counts. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The seeded member with this mobile, logged in on the stand-in and in the app. */
    public static JsonObject logIn(ShopServer server, String mobile) {
        for (JsonElement e : server.list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (mobile.equals(m.get("mobile").getAsString())) {
                JsonObject info = new JsonObject();
                info.add("memberId", m.get("memberId"));
                info.add("memberName", m.get("memberName"));
                info.add("mobile", m.get("mobile"));
                info.addProperty("token", server.login(m));
                MyShopApplication.getInstance().setMemberInfo(new Gson().fromJson(info, MemberInfo.class));
                return m;
            }
        }
        throw new IllegalArgumentException(mobile);
    }
}
