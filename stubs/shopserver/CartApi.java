package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Shop server stand-in, cart endpoints (the cart tab, add to cart, merge at log in). A member's cart is
 * "carts" of the data (memberId -> [{cartId, goodsId, commonId, buyNum}], a line with "bundlingId" is a
 * bundle of "buy.bundlings"); logged out, the cart travels with each request as the field cartData, a JSON
 * object goodsId -> buyNum, and a line's cartId is its goodsId. Goods, prices and stock come from the "goods"
 * catalogue and its specs in the goods area's data; promotions shown on the cart rows from "buy.promotions".
 * POST /api/cart/list -> {cartItemVoList, cartBundlingVoList, fullDiscMap, markupDiscMap}
 * POST /api/cart/add/from/app (the logged-out cartData, merged at log in) -> {cartData, cartCount}
 * (add to cart itself, /api/cart/add, is the goods area's); POST /api/cart/edit (cartId, buyNum) -> {cartData}, past the stock it is
 * refused with {error, goodsStorage}; POST /api/cart/del (cartIds "1,2") -> {cartData}.
 */
public class CartApi {
    private final ShopServer s;

    private CartApi(ShopServer s) {
        this.s = s;
    }

    public static void register(ShopServer s) {
        CartApi a = new CartApi(s);
        s.route("/api/cart/list", a::list);
        s.route("/api/cart/add/from/app", a::merge);
        s.route("/api/cart/edit", a::edit);
        s.route("/api/cart/del", a::delete);
    }

    // ---------------------------------------------------------------- endpoints

    private Object list(ShopServer.Request req) {
        JsonArray items = new JsonArray();
        JsonArray bundlings = new JsonArray();
        JsonObject fullDisc = new JsonObject();
        JsonObject markupDisc = new JsonObject();
        for (JsonElement e : lines(req)) {
            JsonObject line = e.getAsJsonObject();
            if (line.has("bundlingId")) {
                JsonObject b = bundlingVo(line);
                if (b != null) {
                    bundlings.add(b);
                }
                continue;
            }
            JsonObject g = goodsById(s, line.get("goodsId").getAsInt());
            if (g == null) {
                continue;
            }
            JsonObject item = ShopServer.ok("cartId", line.get("cartId").getAsInt(), "goodsId", g.get("goodsId"),
                    "commonId", g.get("commonId"), "goodsName", g.get("goodsName"), "goodsFullSpecs", g.get("goodsFullSpecs"),
                    "imageSrc", g.get("imageSrc"), "appPrice0", g.get("appPrice0"), "buyNum", line.get("buyNum").getAsInt(),
                    "goodsStorage", g.get("goodsStorage"), "goodsStatus", 1);
            JsonObject p = promotion(s, g.get("commonId").getAsInt());
            if (p != null) {
                int type = p.get("promotionType").getAsInt();
                item.addProperty("promotionId", p.get("promotionId").getAsInt());
                item.addProperty("promotionType", type);
                item.addProperty("promotionCountDownTimeType", "ongoing");
                item.addProperty("promotionCountDownTime", p.has("seconds") ? p.get("seconds").getAsLong() : 0);
                if (type == 8) {
                    fullDisc.add(p.get("promotionId").getAsString(), ShopServer.ok("discount",
                            ShopServer.ok("conditionType", p.get("conditionType")), "Condition", p.get("condition")));
                } else if (type == 9) {
                    markupDisc.add(p.get("promotionId").getAsString(), ShopServer.ok("markupDiscount", p.get("markup")));
                }
            }
            items.add(item);
        }
        return ShopServer.ok("cartItemVoList", items, "cartBundlingVoList", bundlings,
                "fullDiscMap", fullDisc, "markupDiscMap", markupDisc);
    }

    /** Log in: the goods of the logged-out cart go into the member's cart. */
    private Object merge(ShopServer.Request req) {
        JsonObject m = s.member(req);
        for (Map.Entry<String, JsonElement> e : cartData(req).entrySet()) {
            addGoods(m, null, Integer.parseInt(e.getKey()), e.getValue().getAsInt());
        }
        return answer(m, null);
    }

    private Object edit(ShopServer.Request req) {
        JsonObject m = member(req);
        JsonObject cartData = m == null ? cartData(req) : null;
        int cartId = req.intParam("cartId", 0);
        int buyNum = req.intParam("buyNum", -1);
        JsonObject line = null;
        for (JsonElement e : lines(m, cartData)) {
            if (e.getAsJsonObject().get("cartId").getAsInt() == cartId) {
                line = e.getAsJsonObject();
            }
        }
        if (line == null) {
            // the line is gone (deleted elsewhere): nothing to change; a refusal would make the app retry
            return answer(m, cartData);
        }
        JsonObject g = goodsById(s, line.get("goodsId").getAsInt());
        int storage = g.get("goodsStorage").getAsInt();
        if (buyNum < 0 || buyNum > storage) {
            return refusal(400, ShopServer.ok("error", "Only " + storage + " left in stock", "goodsStorage", storage));
        }
        if (m == null) {
            cartData.addProperty(String.valueOf(cartId), buyNum);
        } else {
            line.addProperty("buyNum", buyNum);
        }
        return answer(m, cartData);
    }

    private Object delete(ShopServer.Request req) {
        JsonObject m = member(req);
        JsonObject cartData = m == null ? cartData(req) : null;
        for (String id : req.need("cartIds").split(",")) {
            if (m == null) {
                cartData.remove(id.trim());
                continue;
            }
            JsonArray lines = memberLines(m);
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (String.valueOf(lines.get(i).getAsJsonObject().get("cartId").getAsInt()).equals(id.trim())) {
                    lines.remove(i);
                }
            }
        }
        return answer(m, cartData);
    }

    // ---------------------------------------------------------------- cart lines

    /** The member of the request's token; null when logged out (no token); a 401 refusal for a token no longer valid. */
    private JsonObject member(ShopServer.Request req) {
        return req.param("token", "").isEmpty() ? null : s.member(req);
    }

    /** The member's cart lines, or the lines of the logged-out cartData (cartId = goodsId). */
    private JsonArray lines(ShopServer.Request req) {
        JsonObject m = member(req);
        return lines(m, m == null ? cartData(req) : null);
    }

    private JsonArray lines(JsonObject m, JsonObject cartData) {
        if (m != null) {
            return memberLines(m);
        }
        JsonArray lines = new JsonArray();
        for (Map.Entry<String, JsonElement> e : cartData.entrySet()) {
            int goodsId = Integer.parseInt(e.getKey());
            lines.add(ShopServer.ok("cartId", goodsId, "goodsId", goodsId, "buyNum", e.getValue().getAsInt()));
        }
        return lines;
    }

    JsonArray memberLines(JsonObject m) {
        return memberLines(s, m.get("memberId").getAsString());
    }

    static JsonArray memberLines(ShopServer s, String memberId) {
        return OrdersApi.arr(s.obj("carts"), memberId);
    }

    private void addGoods(JsonObject m, JsonObject cartData, int goodsId, int buyNum) {
        JsonObject g = goodsById(s, goodsId);
        if (g == null) {
            throw ShopServer.fail(400, "No such goods");
        }
        int storage = g.get("goodsStorage").getAsInt();
        if (m == null) {
            String key = String.valueOf(goodsId);
            int num = (cartData.has(key) ? cartData.get(key).getAsInt() : 0) + buyNum;
            cartData.addProperty(key, Math.min(num, storage));
            return;
        }
        JsonArray lines = memberLines(m);
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            if (!l.has("bundlingId") && l.get("goodsId").getAsInt() == goodsId) {
                l.addProperty("buyNum", Math.min(l.get("buyNum").getAsInt() + buyNum, storage));
                return;
            }
        }
        lines.add(ShopServer.ok("cartId", nextCartId(s), "goodsId", goodsId, "commonId", g.get("commonId").getAsInt(),
                "buyNum", Math.min(buyNum, storage)));
    }

    /** One more than the highest cartId of all carts. */
    static int nextCartId(ShopServer s) {
        int cartId = 1;
        for (Map.Entry<String, JsonElement> carts : s.obj("carts").entrySet()) {
            for (JsonElement e : carts.getValue().getAsJsonArray()) {
                cartId = Math.max(cartId, e.getAsJsonObject().get("cartId").getAsInt() + 1);
            }
        }
        return cartId;
    }

    private JsonObject answer(JsonObject m, JsonObject cartData) {
        int count = 0;
        for (JsonElement e : lines(m, cartData)) {
            count += e.getAsJsonObject().get("buyNum").getAsInt();
        }
        return ShopServer.ok("cartData", m == null ? ShopServer.GSON.toJson(cartData) : "{}", "cartCount", count);
    }

    private static JsonObject cartData(ShopServer.Request req) {
        try {
            JsonObject o = ShopServer.GSON.fromJson(req.param("cartData", "{}"), JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (RuntimeException e) {
            throw ShopServer.fail(400, "cartData is not a JSON object");
        }
    }

    static JsonArray parseArray(String json) {
        try {
            return ShopServer.GSON.fromJson(json, JsonArray.class);
        } catch (RuntimeException e) {
            throw ShopServer.fail(400, "buyData is not a JSON list");
        }
    }

    /** A refusal that carries more than the error text: the envelope written out whole. */
    static ShopServer.Raw refusal(int code, JsonObject datas) {
        JsonObject o = ShopServer.ok("code", code, "datas", datas);
        return new ShopServer.Raw("application/json; charset=utf-8", ShopServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- goods and promotions

    /**
     * The goods (one spec of a common) as the cart and checkout show it: goodsId, commonId, goodsName,
     * goodsFullSpecs, imageSrc, appPrice0, goodsStorage; or null.
     */
    static JsonObject goodsById(ShopServer s, int goodsId) {
        JsonObject[] found;
        try {
            found = GoodsApi.goodsById(s, goodsId);
        } catch (ShopServer.Fail e) {
            return null;
        }
        JsonObject g = found[0];
        JsonObject c = found[1];
        return ShopServer.ok("goodsId", goodsId, "commonId", c.get("commonId").getAsInt(), "goodsName", c.get("goodsName"),
                "goodsFullSpecs", g.has("goodsSpecs") ? g.get("goodsSpecs") : "",
                "imageSrc", g.has("imageSrc") ? g.get("imageSrc") : c.get("imageSrc"),
                "appPrice0", g.has("appPrice0") ? g.get("appPrice0") : c.get("appPriceMin"), "goodsStorage", g.get("goodsStorage").getAsInt());
    }

    /** The record that holds the goods' stock (goodsStorage), to read or change it. */
    public static JsonObject stock(ShopServer s, int goodsId) {
        for (JsonElement e : s.list("goods")) {
            for (JsonElement g : specs(s, e.getAsJsonObject())) {
                if (g.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                    return g.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonArray specs(ShopServer s, JsonObject common) {
        JsonElement details = s.obj("goodsArea").get("details");
        JsonElement detail = details == null ? null : details.getAsJsonObject().get(common.get("commonId").getAsString());
        if (detail != null && detail.getAsJsonObject().has("goodsList")) {
            return detail.getAsJsonObject().getAsJsonArray("goodsList");
        }
        JsonArray one = new JsonArray();
        one.add(common);
        return one;
    }

    /** The first promotion of "buy.promotions" that names the goods, or null. */
    static JsonObject promotion(ShopServer s, int commonId) {
        JsonArray list = s.obj("buy").has("promotions") ? s.obj("buy").getAsJsonArray("promotions") : new JsonArray();
        for (JsonElement e : list) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("commonIds")) {
                if (c.getAsInt() == commonId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject bundlingVo(JsonObject line) {
        JsonArray list = s.obj("buy").has("bundlings") ? s.obj("buy").getAsJsonArray("bundlings") : new JsonArray();
        JsonObject b = OrdersApi.byId(list, "bundlingId", line.get("bundlingId").getAsInt());
        if (b == null) {
            return null;
        }
        JsonArray goods = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement ge : b.getAsJsonArray("goods")) {
            JsonObject bg = ge.getAsJsonObject();
            JsonObject g = goodsById(s, bg.get("goodsId").getAsInt());
            amount = amount.add(bg.get("price").getAsBigDecimal());
            goods.add(ShopServer.ok("commonId", g.get("commonId"), "goodsName", g.get("goodsName"),
                    "goodsFullSpecs", g.get("goodsFullSpecs"), "imageSrc", g.get("imageSrc"), "appPrice0", bg.get("price"),
                    "unitName", "bottle", "giftVoList", new JsonArray()));
        }
        int buyNum = line.get("buyNum").getAsInt();
        return ShopServer.ok("cartId", line.get("cartId").getAsInt(), "bundlingId", b.get("bundlingId"),
                "bundlingName", b.get("bundlingName"), "buyNum", buyNum,
                "itemAmount", amount.multiply(new BigDecimal(buyNum)), "buyBundlingItemVoList", goods);
    }
}
