package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Starts a fresh shop server stand-in (data seeded from stubs/shopserver/shop-data.json) on a free port of
 * 127.0.0.1 for each test and points the app's HTTP layer at it through the system property shop.server.
 * Use: {@code @Rule public ShopServerRule shop = new ShopServerRule();} then shop.server().
 */
public class ShopServerRule extends ExternalResource {
    private ShopServer server;

    public ShopServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = new ShopServer();
        server.start(0);
        System.setProperty("shop.server", server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("shop.server");
        server.stop();
    }

    /** A form post to the stand-in, its envelope parsed. */
    public JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(ShopServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
