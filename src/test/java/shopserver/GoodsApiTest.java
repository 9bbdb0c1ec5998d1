package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The stand-in's cart rules that add to cart rests on. */
public class GoodsApiTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void addToCartRefusesMoreThanTheStockCountingWhatTheCartHolds() throws Exception {
        String token = shop.server().login(shop.server().list("members").get(0).getAsJsonObject());
        // member 1's cart already holds 2 of goods 1011 (stock 40); goods 1012 has 6 in stock
        assertEquals(200, shop.post("/api/cart/add", "token", token, "buyData", "[{\"goodsId\":1011,\"buyNum\":38}]").get("code").getAsInt());
        JsonObject tooMany = shop.post("/api/cart/add", "token", token, "buyData", "[{\"goodsId\":1011,\"buyNum\":1}]");
        assertEquals(400, tooMany.get("code").getAsInt());
        assertEquals("Not enough stock", tooMany.getAsJsonObject("datas").get("error").getAsString());
        assertEquals(40, shop.server().obj("carts").getAsJsonArray("1").get(0).getAsJsonObject().get("buyNum").getAsInt());
    }

    @Test
    public void loggedOutLinesAreAddedToTheCartDataSent() throws Exception {
        JsonObject answer = shop.post("/api/cart/add", "cartData", "{\"1012\":2}", "buyData", "[{\"goodsId\":1012,\"buyNum\":3},{\"goodsId\":1031,\"buyNum\":1}]");
        assertEquals(200, answer.get("code").getAsInt());
        JsonObject cartData = JsonParser.parseString(answer.getAsJsonObject("datas").get("cartData").getAsString()).getAsJsonObject();
        assertEquals(5, cartData.get("1012").getAsInt());
        assertEquals(1, cartData.get("1031").getAsInt());
        assertEquals(400, shop.post("/api/cart/add", "cartData", "{\"1012\":5}", "buyData", "[{\"goodsId\":1012,\"buyNum\":2}]").get("code").getAsInt());
    }
}
