/*
 * Checks OkHttpUtil's address rewriting and how BeanCallback and BeanCallback2 split an answer
 * into data, failure and error. A JDK HttpServer on a free local port picks an envelope by path
 * suffix and records every request. The shop.server system property points OkHttpUtil at it under
 * /base. Tests start requests with MyShopApplication and wait through waitFor, which drains the
 * main looper until a callback has run. Requests are awaited one at a time, so received holds them
 * in order.
 */
package net.selrozo.b2b2c.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import okhttp3.Call;

/**
 * OkHttpUtil and the envelope rules of BeanCallback/BeanCallback2, against a small server on
 * 127.0.0.1 that answers each path with a fixed envelope and records what it received.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest {

    private HttpServer server;
    /**
     * Written on the server's handler thread and read by the tests, so every access locks on the
     * list; each entry joins method, URI and body with spaces.
     */
    private final List<String> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; backlog 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = read(exchange.getRequestBody());
            synchronized (received) {
                received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            }
            String answer;
            // The HTTP status is always 200; only the envelope code differs: 200 for paths ending
            // in /ok, 401 for /expired, 400 for any other path.
            if (path.endsWith("/ok")) {
                answer = "{\"code\":200,\"datas\":{\"goodsName\":\"Merlot\"}}";
            } else if (path.endsWith("/expired")) {
                answer = "{\"code\":401,\"datas\":{\"error\":\"Please log in again\"}}";
            } else {
                answer = "{\"code\":400,\"datas\":{\"error\":\"Out of stock\"}}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Requests to shop hosts come here, so /base appears as the prefix of every received path.
        System.setProperty("shop.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/base");
    }

    @After
    public void tearDown() {
        // Cleared so the property does not leak into tests that run later.
        System.clearProperty("shop.server");
        server.stop(0);
    }

    @Test
    public void envelopeSuccessTokenExpiryAndFailure() {
        Recorder ok = new Recorder();
        // response receives the datas object as JSON text, not the whole envelope.
        OkHttpUtil.getAsyn(MyShopApplication.getInstance(), "https://www.shop.example/api/goods/ok", ok);
        ok.await();
        assertEquals("{\"goodsName\":\"Merlot\"}", ok.data);
        assertNull(ok.failure);

        // A logged-in member with a token, so the 401 answer has a token to clear.
        MemberInfo member = new MemberInfo();
        member.setMemberId(7);
        member.setToken("token-7");
        MyShopApplication.getInstance().setMemberInfo(member);
        Recorder expired = new Recorder();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        OkHttpUtil.postAsyn(MyShopApplication.getInstance(), "https://shop.example/api/cart/expired", expired, params);
        expired.await();
        // On 401 the datas error goes to fail, response is not called and the stored token becomes
        // an empty string.
        assertEquals("Please log in again", expired.failure);
        assertNull(expired.data);
        assertEquals("", MyShopApplication.getInstance().getToken());

        Recorder refused = new Recorder();
        OkHttpUtil.postAsyn(MyShopApplication.getInstance(), "https://www.store.example/api/cart/add", refused,
                new OkHttpUtil.Param("goodsId", "3"));
        refused.await();
        assertEquals("Out of stock", refused.failure);
        assertNull(refused.data);

        final String[] codeAndError = new String[1];
        // BeanCallback2's fail also gets the envelope code, so /api/login, matching neither
        // suffix, yields 400 with Out of stock.
        OkHttpUtil.postAsyn(MyShopApplication.getInstance(), "https://www.shop.example/api/login", new BeanCallback2<String>() {
            @Override
            public void response(String data) {
            }

            @Override
            public void fail(int code, String error) {
                codeAndError[0] = code + " " + error;
            }
        }, new HashMap<String, String>());
        waitFor(() -> codeAndError[0] != null);
        assertEquals("400 Out of stock", codeAndError[0]);
    }

    @Test
    public void networkFailureReachesError() throws Exception {
        int closedPort;
        // The port is bound and closed at once, so nothing is listening there when the request is
        // sent.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("shop.server", "http://127.0.0.1:" + closedPort);
        Recorder recorder = new Recorder();
        OkHttpUtil.getAsyn(MyShopApplication.getInstance(), "https://www.shop.example/api/goods/ok", recorder);
        recorder.await();
        // A connection failure reaches error with an IOException; neither response nor fail runs.
        assertTrue(recorder.error instanceof java.io.IOException);
        assertNull(recorder.data);
        assertNull(recorder.failure);
    }

    @Test
    public void shopHostsGoToShopServerKeepingPathAndQuery() {
        Map<String, String> query = new HashMap<>();
        query.put("keyword", "red wine");
        Recorder recorder = new Recorder();
        // This host is rewritten as well, and the query map is appended after the existing page=2
        // with the space encoded as %20.
        OkHttpUtil.getAsyn(MyShopApplication.getInstance(), "https://api-host.example/api/search/ok?page=2", recorder, query);
        recorder.await();
        Recorder posted = new Recorder();
        OkHttpUtil.postAsyn(MyShopApplication.getInstance(), "https://www.mall.example/api/member/ok", posted,
                new OkHttpUtil.Param("token", "abc"));
        posted.await();
        synchronized (received) {
            // The GET has an empty body, hence the trailing space; the POST body is form-encoded.
            assertEquals("GET /base/api/search/ok?page=2&keyword=red%20wine ", received.get(0));
            assertEquals("POST /base/api/member/ok token=abc", received.get(1));
        }

        // A host not treated as a shop host keeps its address even with the property set; with the
        // property cleared, a shop address is left as it is too.
        assertEquals("https://other.example/api/x?y=1", OkHttpUtil.serverUrl("https://other.example/api/x?y=1").toString());
        System.clearProperty("shop.server");
        assertEquals("https://www.shop.example/api/x?y=1", OkHttpUtil.serverUrl("https://www.shop.example/api/x?y=1").toString());
    }

    /**
     * Records which of the three callback paths ran; fail and error call the base class first so
     * its handling still happens.
     */
    private static class Recorder extends BeanCallback<String> {
        String data;
        String failure;
        Exception error;
        /**
         * Set on every path, so await ends on success, failure or error alike.
         */
        boolean done;

        @Override
        public void response(String data) {
            this.data = data;
            done = true;
        }

        @Override
        public void fail(String error) {
            super.fail(error);
            failure = error;
            done = true;
        }

        @Override
        public void error(Call call, Exception e, int id) {
            super.error(call, e, id);
            error = e;
            done = true;
        }

        void await() {
            waitFor(() -> done);
        }
    }

    /** Runs the main looper, where the answers arrive, until the condition holds (at most 10 s). */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each wait, so one already true returns without idling.
        // Otherwise it sleeps 10 ms and runs the main looper's pending tasks, failing after 10 s
        // or on interrupt.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads the body to its end in 1 KB chunks and decodes it as UTF-8; an empty body gives an
     * empty string.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
