/*
 * Wraps one shared OkHttp client for the app's requests. getAsyn and postAsyn build a GET with
 * query parameters or a form POST and pass the URL through serverUrl. They then hand the request
 * to deliver, which runs it on OkHttp's threads and posts the outcome to the main looper.
 * saveAppLogs is the one call that blocks its caller.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP calls. Each asynchronous call hands its outcome to the callback on the main
 * thread. When the Java system property shop.server holds a base URL, requests for the shop's
 * hosts go to that base instead, keeping their path and query.
 */
public class OkHttpUtil {

    /** The hosts the app's URLs name; shop.server stands in for all of them. */
    public static final List<String> SHOP_HOSTS = Arrays.asList(
            "www.shop.example", "shop.example", "www.mall.example", "www.store.example", "api-host.example");

    private static final String APP_LOGS_URL = "https://www.shop.example/api/app/log";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * A single client serves every call, so connections are pooled and shared. A connect attempt
     * fails after 15 s and a stalled read or write after 20 s, and these failures reach the
     * callback through onError.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * Every callback is posted through this main-looper handler, so callback code may touch views
     * directly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** One form field of a POST. */
    public static class Param {
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static void getAsyn(Context context, String url, StringCallback callback) {
        getAsyn(context, url, callback, null);
    }

    /** GET with params added to the query. */
    public static void getAsyn(Context context, String url, StringCallback callback, Map<String, String> params) {
        // serverUrl runs first, so query parameters are added to the rerouted URL.
        // addQueryParameter percent-encodes names and values, and a null map leaves the URL as
        // given.
        HttpUrl.Builder builder = serverUrl(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        deliver(new Request.Builder().url(builder.build()).get().build(), callback);
    }

    /** POST with params as form fields. */
    public static void postAsyn(Context context, String url, StringCallback callback, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are sent as empty fields. Field order follows the map's iteration
                // order.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        deliver(new Request.Builder().url(serverUrl(url)).post(body.build()).build(), callback);
    }

    public static void postAsyn(Context context, String url, StringCallback callback, Param... params) {
        FormBody.Builder body = new FormBody.Builder();
        // Fields are sent in argument order, and passing no arguments sends an empty form body.
        for (Param param : params) {
            body.add(param.key, param.value == null ? "" : param.value);
        }
        deliver(new Request.Builder().url(serverUrl(url)).post(body.build()).build(), callback);
    }

    /** Sends the app's device log (JSON) and waits for the answer, which is not read. */
    public static void saveAppLogs(String json) {
        Request request = new Request.Builder().url(serverUrl(APP_LOGS_URL)).post(RequestBody.create(JSON, json)).build();
        try {
            // execute() blocks until the answer arrives, so this must run off the main thread,
            // where Android refuses network calls. close() releases the connection, and an
            // IOException is only printed.
            client.newCall(request).execute().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** url, or its path and query on the shop.server base when that is set and url names a shop host. */
    static HttpUrl serverUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("shop.server");
        // Rerouting happens only when shop.server is non-empty and the URL's host equals a listed
        // host exactly. Any other host keeps its own URL unchanged.
        if (server == null || server.isEmpty() || !SHOP_HOSTS.contains(httpUrl.host())) {
            return httpUrl;
        }
        HttpUrl base = HttpUrl.get(server);
        String basePath = base.encodedPath();
        // The base path's trailing slash is dropped before joining. A base path of /dev/ plus the
        // URL path /api/app/log gives /dev/api/app/log, not a doubled slash. A base path of just /
        // becomes empty and leaves the URL path as it was.
        if (basePath.endsWith("/")) {
            basePath = basePath.substring(0, basePath.length() - 1);
        }
        // Scheme, host and port come from the base; its port is the scheme's default when the base
        // names none. Query and fragment stay from the original URL through newBuilder.
        return httpUrl.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(basePath + httpUrl.encodedPath())
                .build();
    }

    private static void deliver(Request request, final StringCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failures are reported with id 0, since there is no HTTP status.
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                // Every status, including 4xx and 5xx, goes to onResponse. Only transport and read
                // errors reach onError.
                final int status = response.code();
                final String body;
                try {
                    // The body is read here, on OkHttp's thread, because it must be consumed
                    // before the finally block closes the response.
                    body = response.body().string();
                } catch (final IOException e) {
                    // A failed body read goes down the same path as a network failure, so the
                    // caller gets onError and never onResponse. The finally block still closes the
                    // response.
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(body, status);
                    }
                });
            }
        });
    }
}
