/*
 * Wires the start-area routes into the given ShopServer through register, and each handler reads
 * the shared data through s.obj and s.list on every request, so edits to that data show up at
 * once. The install count lives only in this instance and starts at zero. The home answer copies
 * stored items as they are, but builds goods items from their commonIds and seckill items from the
 * seckill list. An item whose goods or seckill record is missing, or whose seckill has ended, is
 * dropped. The seckill end is measured from when this instance was created.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Shop server stand-in, start area: app version check and apk download, device log, install count, home page
 * sections, hot keyword, cart count. Data from shop-data.json: "app", "home", "seckills", "hotKeywords",
 * "goods" (the goods catalogue, shared with the goods areas) and "carts" (memberId -> cart lines, shared
 * with the cart area). Device log (OkHttpUtil.saveAppLogs): POST /api/app/log, JSON body. Cart count
 * (CartHelper): POST or GET /api/cart/count with token (or cartData when logged out) answers {cartCount}.
 * Home answer: {"itemList":[{itemId, itemType, itemData}]}, bean ApiSpecialItem; itemType and itemData:
 * "banner"/"home2"/"home4"/"home9" -> [ItemData{imageUrl,type,data}]; "home1","home3","home5".."home8","home10"
 * -> ItemData; "nav" -> [ItemNav{imageUrl,text,type,data}]; "text" -> [ItemText{text,type,data}];
 * "goods" -> [ShopModelGoods{commonId,goodsName,jingle,imageUrl,appPrice,appPriceMin,isShow,recommendation,isCoupon}];
 * "seckill" -> ItemSeckill{seckillName, seckillTime (seconds left), seckillGoodsCommonVoList[SeckillGoodsCommonVo
 * {commonId,goodsName,seckillGoodsPrice,goodsPrice,imageSrc}]}. type/data are what HomeLoadDataHelper.doClick
 * receives: "goods" + commonId, "keyword" + keyword, "url" + web address.
 */
public class StartApi {
    private final ShopServer s;
    private final long startedAt = System.currentTimeMillis();
    private int installs;

    private StartApi(ShopServer s) {
        this.s = s;
    }

    public static void register(ShopServer s) {
        StartApi a = new StartApi(s);
        s.route("/api/app/android", a::version);
        s.prefix("/download/", a::download);
        s.route("/api/app/log", a::deviceLog);
        s.route("/api/app/stat/install", req -> {
            a.installs++;
            s.log("install reported (" + req.param("clientType", "?") + "), installs: " + a.installs);
            return new JsonObject();
        });
        s.route("/api/", a::home);
        s.route("/api/search/hot/keyword", req -> {
            JsonArray hot = s.list("hotKeywords");
            if (hot.size() == 0) {
                throw ShopServer.fail(400, "No hot keyword");
            }
            return hot.get(0);
        });
        s.route("/api/cart/count", a::cartCount);
    }

    /** The url is this server's own address as the client reached it, so any HTTP client can fetch it. */
    private JsonObject version(ShopServer.Request req) {
        JsonObject app = s.obj("app").getAsJsonObject("android");
        return ShopServer.ok("version", AccountApi.str(app, "version"), "url",
                "http://" + req.host + "/download/" + AccountApi.str(app, "file"),
                "isUpdate", app.get("isUpdate").getAsInt(), "content", AccountApi.str(app, "content"));
    }

    /** The apk the version answer points at: a small file of the stored size. */
    private Object download(ShopServer.Request req) {
        JsonObject app = s.obj("app").getAsJsonObject("android");
        if (!req.rest.equals(AccountApi.str(app, "file"))) {
            throw ShopServer.fail(404, "No such file");
        }
        byte[] head = ("Selrozo app " + AccountApi.str(app, "version") + " (stand-in apk)\n").getBytes(StandardCharsets.UTF_8);
        byte[] file = new byte[Math.max(head.length, app.get("size").getAsInt())];
        System.arraycopy(head, 0, file, 0, head.length);
        return new ShopServer.Raw("application/vnd.android.package-archive", file);
    }

    /** OkHttpUtil.saveAppLogs: the device record is a JSON body (or a form field "json"). */
    private Object deviceLog(ShopServer.Request req) {
        String body = req.param("json", req.body);
        JsonElement record;
        try {
            record = ShopServer.GSON.fromJson(body, JsonElement.class);
        } catch (RuntimeException e) {
            record = null;
        }
        if (record == null || !record.isJsonObject()) {
            throw ShopServer.fail(400, "The device log is not a JSON object");
        }
        s.list("appLogs").add(record);
        s.log("device log: " + record);
        return new JsonObject();
    }

    private Object home(ShopServer.Request req) {
        JsonArray items = new JsonArray();
        for (JsonElement e : s.obj("home").getAsJsonArray("itemList")) {
            JsonObject stored = e.getAsJsonObject();
            String type = AccountApi.str(stored, "itemType");
            JsonElement itemData;
            if ("goods".equals(type)) {
                JsonArray goods = new JsonArray();
                for (JsonElement id : stored.getAsJsonArray("commonIds")) {
                    JsonObject g = goods(id.getAsInt());
                    if (g != null) {
                        goods.add(ShopServer.ok("commonId", AccountApi.str(g, "commonId"), "goodsName", g.get("goodsName"),
                                "jingle", g.get("jingle"), "imageUrl", g.get("imageSrc"), "appPrice", g.get("appPrice"),
                                "appPriceMin", g.get("appPriceMin"), "isShow", AccountApi.str(g, "isShow"),
                                "recommendation", g.get("recommendation"), "isCoupon", g.get("isCoupon")));
                    }
                }
                itemData = goods;
            } else if ("seckill".equals(type)) {
                itemData = seckill(stored.get("seckillId").getAsInt());
            } else {
                itemData = stored.get("itemData");
            }
            if (itemData != null) {
                items.add(ShopServer.ok("itemId", stored.get("itemId"), "itemType", type, "itemData", itemData));
            }
        }
        return ShopServer.ok("itemList", items);
    }

    /** A seckill with the seconds left (its end is "hours" after the server started), or null once over. */
    private JsonObject seckill(int id) {
        JsonObject k = OrdersApi.byId(s.list("seckills"), "seckillId", id);
        if (k == null) {
            return null;
        }
        long end = startedAt + (long) (k.get("hours").getAsDouble() * 3600_000L);
        long left = (end - System.currentTimeMillis()) / 1000;
        if (left <= 0) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonElement ge : k.getAsJsonArray("goods")) {
            JsonObject sg = ge.getAsJsonObject();
            JsonObject g = goods(sg.get("commonId").getAsInt());
            if (g != null) {
                list.add(ShopServer.ok("commonId", g.get("commonId"), "goodsName", g.get("goodsName"),
                        "seckillGoodsPrice", sg.get("seckillGoodsPrice"), "goodsPrice", g.get("appPrice"),
                        "imageSrc", g.get("imageSrc")));
            }
        }
        return ShopServer.ok("seckillId", id, "seckillName", k.get("seckillName"), "seckillTime", left,
                "seckillGoodsCommonVoList", list);
    }

    /** The goods catalogue record with this commonId, or null. */
    private JsonObject goods(int commonId) {
        return OrdersApi.byId(s.list("goods"), "commonId", commonId);
    }

    /**
     * Goods in the cart: the member's cart lines ("carts" of the data, by memberId) when the token is valid;
     * otherwise the logged-out cartData field, a JSON object goodsId -> buyNum.
     */
    private Object cartCount(ShopServer.Request req) {
        int count = 0;
        JsonObject m = s.memberOrNull(req);
        if (m != null) {
            JsonElement lines = s.obj("carts").get(m.get("memberId").getAsString());
            for (JsonElement l : lines == null ? new JsonArray() : lines.getAsJsonArray()) {
                count += l.getAsJsonObject().get("buyNum").getAsInt();
            }
        } else {
            JsonObject cartData;
            try {
                cartData = ShopServer.GSON.fromJson(req.param("cartData", "{}"), JsonObject.class);
            } catch (RuntimeException e) {
                throw ShopServer.fail(400, "cartData is not a JSON object");
            }
            for (Map.Entry<String, JsonElement> l : cartData.entrySet()) {
                count += l.getValue().getAsInt();
            }
        }
        return ShopServer.ok("cartCount", count);
    }
}
