package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** The stand-in's cart rules that add to cart rests on. */
public class GoodsApiTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(shop.server().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(ShopServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void addToCartRefusesMoreThanTheStockCountingWhatTheCartHolds() throws Exception {
        String token = shop.server().login(shop.server().list("members").get(0).getAsJsonObject());
        // member 1's cart already holds 2 of goods 1011 (stock 40); goods 1012 has 6 in stock
        assertEquals(200, post("/api/cart/add", "token", token, "buyData", "[{\"goodsId\":1011,\"buyNum\":38}]").get("code").getAsInt());
        JsonObject tooMany = post("/api/cart/add", "token", token, "buyData", "[{\"goodsId\":1011,\"buyNum\":1}]");
        assertEquals(400, tooMany.get("code").getAsInt());
        assertEquals("Not enough stock", tooMany.getAsJsonObject("datas").get("error").getAsString());
        assertEquals(40, shop.server().obj("carts").getAsJsonArray("1").get(0).getAsJsonObject().get("buyNum").getAsInt());
    }

    @Test
    public void loggedOutLinesAreAddedToTheCartDataSent() throws Exception {
        JsonObject answer = post("/api/cart/add", "cartData", "{\"1012\":2}", "buyData", "[{\"goodsId\":1012,\"buyNum\":3},{\"goodsId\":1031,\"buyNum\":1}]");
        assertEquals(200, answer.get("code").getAsInt());
        JsonObject cartData = JsonParser.parseString(answer.getAsJsonObject("datas").get("cartData").getAsString()).getAsJsonObject();
        assertEquals(5, cartData.get("1012").getAsInt());
        assertEquals(1, cartData.get("1031").getAsInt());
        assertEquals(400, post("/api/cart/add", "cartData", "{\"1012\":5}", "buyData", "[{\"goodsId\":1012,\"buyNum\":2}]").get("code").getAsInt());
    }
}
