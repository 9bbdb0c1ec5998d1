/*
 * Turns each HTTP reply into one of three calls, so a screen overrides only response and, where it
 * cares, fail or error. onResponse parses the envelope once. Parse problems and transport failures
 * both end in error, and server refusals in fail. The two-argument fail forwards to the
 * one-argument one, so overriding either catches refusals.
 */
package net.selrozo.b2b2c.android.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import okhttp3.Call;

/**
 * Reads the server's envelope {"code":..,"datas":{..}}: code 200 hands datas (as JSON text) to
 * response; 401 means the token is no longer valid: it is cleared, then fail gets datas.error;
 * any other code hands datas.error to fail. A failed call or an unreadable body reaches error.
 */
public abstract class BeanCallback<T> extends StringCallback {

    private static final String TAG = "BeanCallback";

    public abstract void response(String data);

    /**
     * The defaults only log, so a caller overriding just response shows nothing when a call fails.
     */
    public void fail(String error) {
        Log.d(TAG, "fail: " + error);
    }

    public void error(Call call, Exception e, int id) {
        Log.d(TAG, "error: " + e);
    }

    @Override
    public void onResponse(String response, int id) {
        int code;
        String datas;
        try {
            JSONObject body = new JSONObject(response);
            code = body.getInt("code");
            // Only a missing or non-numeric code counts as unreadable. A missing datas still lets
            // the code decide.
            datas = body.optString("datas");
        } catch (JSONException e) {
            // Goes through the package-private hook so BeanCallback2 can route it differently. The
            // return stops the code checks from running on a failed parse.
            unreadable(e, id);
            return;
        }
        if (code == 200) {
            response(datas);
            return;
        }
        if (code == 401) {
            // The token is cleared before fail runs, so a fail handler already sees the member
            // logged out. For example, code 401 with datas {"error":"x"} clears it, then calls
            // fail(401, "x").
            clearToken();
        }
        fail(code, errorOf(datas));
    }

    /** fail with the code; BeanCallback2's callers take it. */
    public void fail(int code, String error) {
        fail(error);
    }

    void unreadable(Exception e, int id) {
        error(null, e, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        error(call, e, id);
    }

    /** Logs the member out on this device: the server no longer accepts the token. */
    public void clearToken() {
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    private static String errorOf(String datas) {
        try {
            return new JSONObject(datas).optString("error");
        } catch (JSONException e) {
            // A datas that is not a JSON object gives an empty message instead of an exception.
            return "";
        }
    }
}
