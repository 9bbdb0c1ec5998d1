/*
 * The callback type OkHttpUtil reports to. When called from there, onResponse's id is the HTTP
 * status and onError's id is 0. onError does nothing unless a subclass overrides it.
 */
package net.selrozo.b2b2c.android.util;

import okhttp3.Call;

/**
 * What OkHttpUtil hands a request's outcome to, on the main thread: the response body with its
 * HTTP status, or the exception that stopped the call.
 */
public abstract class StringCallback {

    public abstract void onResponse(String response, int id);

    public void onError(Call call, Exception e, int id) {
    }
}
