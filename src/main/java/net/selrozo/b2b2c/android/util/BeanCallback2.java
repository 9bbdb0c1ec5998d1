package net.selrozo.b2b2c.android.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import okhttp3.Call;

/**
 * The envelope read as BeanCallback reads it, with fail also given the code.
 */
public abstract class BeanCallback2<T> extends StringCallback {

    private static final String TAG = "BeanCallback2";

    public abstract void response(String data);

    public void fail(int code, String error) {
        Log.d(TAG, "fail: " + code + " " + error);
    }

    @Override
    public void onResponse(String response, int id) {
        int code;
        String datas;
        try {
            JSONObject body = new JSONObject(response);
            code = body.getInt("code");
            datas = body.optString("datas");
        } catch (JSONException e) {
            onError(null, e, id);
            return;
        }
        if (code == 200) {
            response(datas);
            return;
        }
        if (code == 401) {
            MyShopApplication.getInstance().setMemberInfo(null);
        }
        fail(code, BeanCallback.errorOf(datas));
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d(TAG, "onError: " + e);
    }
}
