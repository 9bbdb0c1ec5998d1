package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Shop server stand-in, search and goods endpoints: hot keywords, goods search (keyword, category,
 * filter attributes/hierarchies/price, coupon), the filter's options, goods detail and body, flash
 * sale list, add to cart, coupon/voucher claim and the distributor merge.
 * Data: the shared catalogue "goods" (one record per common: commonId, goodsId, goodsName, ...), completed
 * by this area's key "goodsArea": "details" (commonId -> what the detail adds: specJson, goodsList, images,
 * attrVoList, conformList, evaluates, goodsBody, attrValueIds {attributeId: valueId}, hierarchyId, ...),
 * "categories", "attributes", "hierarchies", "coupons", "vouchers", "articleHotKeywords",
 * "defaultKeywords"; claims and distributor merges are kept there too. Flash sale goods come from the
 * shared "seckills"; add to cart writes the shared "carts" (memberId -> [{cartId, goodsId, commonId, buyNum}]),
 * or, logged out, answers the app's cartData {"goodsId": buyNum} with the lines added.
 */
public class GoodsApi {
    static final int PAGE_SIZE = 10;

    private final ShopServer s;

    private GoodsApi(ShopServer s) {
        this.s = s;
    }

    public static void register(ShopServer s) {
        GoodsApi a = new GoodsApi(s);
        s.route("/api/search/default/keyword", req -> ShopServer.ok("keywordList", a.goods().get("defaultKeywords")));
        s.route("/api/search/classify/default/keyword", req -> ShopServer.ok("keywordList", a.goods().get("articleHotKeywords")));
        s.route("/api/search", a::search);
        s.route("/api/filte", req -> ShopServer.ok("atributeHierarchy", a.goods().get("hierarchies"),
                "attributeAndValueVos", a.goods().get("attributes")));
        s.prefix("/api/goods/detail/", a::detail);
        s.prefix("/api/goods/body/", req -> ShopServer.ok("goodsBody", AccountApi.str(a.common(req.rest), "goodsBody")));
        s.route("/api/seckill/goods/list", a::seckill);
        s.route("/api/cart/add", a::cartAdd);
        s.route("/api/member/coupon/receive/search", a::receiveCoupon);
        s.route("/api/coupon/activity/info", a::couponInfo);
        s.route("/api/member/voucher/receive/free", a::receiveVoucher);
        s.route("/api/member/distributor/merge", req -> {
            JsonObject m = s.member(req);
            a.sub("distributions").addProperty(m.get("memberId").getAsString(), req.need("distribution"));
            return new JsonObject();
        });
    }

    JsonObject goods() {
        return s.obj("goodsArea");
    }

    private JsonObject sub(String key) {
        return BuyApi.obj(goods(), key);
    }

    /** The catalogue: each shared "goods" record completed by its "goodsArea.details" entry. */
    private List<JsonObject> commons() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.list("goods")) {
            list.add(common(s, e.getAsJsonObject()));
        }
        return list;
    }

    private static JsonObject common(ShopServer s, JsonObject base) {
        JsonObject c = base.deepCopy();
        JsonElement extra = s.obj("goodsArea").getAsJsonObject("details").get(c.get("commonId").getAsString());
        if (extra != null) {
            for (java.util.Map.Entry<String, JsonElement> e : extra.getAsJsonObject().entrySet()) {
                c.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        if (!c.has("goodsList")) {
            // one goods, no specs
            JsonArray list = new JsonArray();
            list.add(ShopServer.ok("goodsId", c.get("goodsId"), "goodsSpecs", "", "specValueIds", "",
                    "appPrice0", c.get("appPriceMin"), "goodsStorage", c.get("goodsStorage"), "imageSrc", c.get("imageSrc")));
            c.add("goodsList", list);
            c.add("specJson", new JsonArray());
        }
        return c;
    }

    private JsonObject common(String commonId) {
        for (JsonObject c : commons()) {
            if (c.get("commonId").getAsString().equals(commonId.trim())) {
                return c;
            }
        }
        throw ShopServer.fail(400, "No such goods");
    }

    /** The goods (one spec of a common) with this id and its common, or a refusal; for the cart area too. */
    public static JsonObject[] goodsById(ShopServer s, int goodsId) {
        for (JsonElement e : s.list("goods")) {
            JsonObject c = common(s, e.getAsJsonObject());
            for (JsonElement g : c.getAsJsonArray("goodsList")) {
                if (g.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                    return new JsonObject[]{g.getAsJsonObject(), c};
                }
            }
        }
        throw ShopServer.fail(400, "No such goods");
    }

    // ---------------------------------------------------------------- search

    private Object search(ShopServer.Request req) {
        String keyword = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        String cat = req.param("cat", "");
        int couponActivityId = req.intParam("couponActivityId", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : commons()) {
            if (!keyword.isEmpty() && !(AccountApi.str(c, "goodsName") + " " + AccountApi.str(c, "jingle"))
                    .toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if (!cat.isEmpty() && !cat.equals(AccountApi.str(c, "categoryId"))) {
                continue;
            }
            if (couponActivityId > 0 && !inCoupon(c, couponActivityId)) {
                continue;
            }
            if (!matchesAttributes(c, req.param("attr", "")) || !matchesPrice(c, req.param("price", ""))
                    || !matchesHierarchy(c, req.param("attrHiy", ""))) {
                continue;
            }
            found.add(goodsVo(c));
        }
        JsonObject answer = page(req, found, "goodsList");
        answer.add("categoryNavVoList", goods().get("categories"));
        return answer;
    }

    /** The request's page of found under listKey, with its pageEntity. */
    private static JsonObject page(ShopServer.Request req, List<JsonObject> found, String listKey) {
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            list.add(found.get(i));
        }
        int totalPage = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return ShopServer.ok(listKey, list, "pageEntity", ShopServer.ok("curPage", page, "pageSize", PAGE_SIZE,
                "totalPage", totalPage, "total", found.size(), "hasMore", page < totalPage));
    }

    /** What a results row shows (bean GoodsVo). */
    private static JsonObject goodsVo(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"commonId", "goodsName", "jingle", "appPriceMin", "imageSrc", "promotionType",
                "appUsable", "batchPrice0", "isCoupon"}) {
            if (c.has(k)) {
                o.add(k, c.get(k));
            }
        }
        return o;
    }

    private boolean inCoupon(JsonObject c, int activityId) {
        for (JsonElement e : goods().getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.get("activityId").getAsInt() == activityId) {
                return coupon.getAsJsonArray("commonIds").contains(c.get("commonId"));
            }
        }
        return false;
    }

    /** attr "12-5:7,3": attribute 12 must be 5 or 7; a bare id ("3", any value) sets no rule. */
    private static boolean matchesAttributes(JsonObject c, String attr) {
        if (attr.isEmpty()) {
            return true;
        }
        JsonObject values = c.has("attrValueIds") ? c.getAsJsonObject("attrValueIds") : new JsonObject();
        for (String group : attr.split(",")) {
            int dash = group.indexOf('-');
            if (dash < 0) {
                continue;
            }
            JsonElement has = values.get(group.substring(0, dash));
            Set<String> allowed = new HashSet<>();
            for (String v : group.substring(dash + 1).split(":")) {
                allowed.add(v);
            }
            if (has == null || !allowed.contains(has.getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** price "100-200": the lowest price lies in [100, 200]. */
    private static boolean matchesPrice(JsonObject c, String price) {
        int dash = price.indexOf('-');
        if (dash < 0) {
            return true;
        }
        double p = c.get("appPriceMin").getAsDouble();
        return p >= Double.parseDouble(price.substring(0, dash)) && p <= Double.parseDouble(price.substring(dash + 1));
    }

    /** attrHiy "201,202": the goods' hierarchy (e.g. its region) is one of these. */
    private static boolean matchesHierarchy(JsonObject c, String attrHiy) {
        if (attrHiy.isEmpty()) {
            return true;
        }
        for (String id : attrHiy.split(",")) {
            if (id.trim().equals(AccountApi.str(c, "hierarchyId"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- detail

    private Object detail(ShopServer.Request req) {
        JsonObject c = common(req.rest);
        JsonObject member = s.memberOrNull(req);
        JsonObject detail = c.deepCopy();
        JsonObject promotion = CartApi.promotion(s, c.get("commonId").getAsInt());
        for (String k : new String[]{"images", "attrVoList", "conformList", "evaluates", "goodsBody",
                "attrValueIds", "hierarchyId", "categoryId", "goodsId", "goodsStorage"}) {
            detail.remove(k);
        }
        JsonArray coupons = new JsonArray();
        for (JsonElement e : goods().getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.getAsJsonArray("commonIds").contains(c.get("commonId"))) {
                JsonObject vo = coupon.deepCopy();
                vo.remove("commonIds");
                coupons.add(ShopServer.ok("memberIsReceive", received("receivedCoupons", member,
                        AccountApi.str(coupon, "searchSn")) ? 1 : 0, "searchCouponActivityVo", vo));
            }
        }
        JsonArray vouchers = new JsonArray();
        for (JsonElement e : goods().getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("memberIsReceive", received("receivedVouchers", member, AccountApi.str(v, "templateId")) ? 1 : 0);
            vouchers.add(v);
        }
        JsonArray guessLike = new JsonArray();
        for (JsonObject o : commons()) {
            if (!o.get("commonId").equals(c.get("commonId")) && AccountApi.str(o, "categoryId").equals(AccountApi.str(c, "categoryId"))) {
                guessLike.add(ShopServer.ok("commonId", o.get("commonId"), "goodsName", o.get("goodsName"),
                        "jingle", o.get("jingle"), "appPriceMin", o.get("appPriceMin"), "appPrice", o.get("appPriceMin"),
                        "imageUrl", o.get("imageSrc"), "isShow", o.get("isShow"), "recommendation", o.get("recommendation"),
                        "isCoupon", o.get("isCoupon")));
            }
        }
        return ShopServer.ok("goodsDetail", detail, "imageList", c.get("images"), "attrVoList", c.get("attrVoList"),
                "conformList", c.get("conformList"), "couponList", coupons, "voucherList", vouchers,
                "goodsEvaluateList", c.get("evaluates"), "guessLikeList", guessLike,
                "promotionCountDown", promotion != null && promotion.has("seconds") ? promotion.get("seconds").getAsLong() : 0);
    }

    private boolean received(String key, JsonObject member, String id) {
        if (member == null) {
            return false;
        }
        JsonElement list = sub(key).get(member.get("memberId").getAsString());
        return list != null && list.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(id));
    }

    private Object receive(ShopServer.Request req, String key, String id) {
        JsonObject m = s.member(req);
        JsonArray list = OrdersApi.arr(sub(key), m.get("memberId").getAsString());
        if (list.contains(new com.google.gson.JsonPrimitive(id))) {
            throw ShopServer.fail(400, "Already received");
        }
        list.add(id);
        return new JsonObject();
    }

    private Object receiveCoupon(ShopServer.Request req) {
        String searchSn = req.need("searchSn");
        for (JsonElement e : goods().getAsJsonArray("coupons")) {
            if (searchSn.equals(AccountApi.str(e.getAsJsonObject(), "searchSn"))) {
                return receive(req, "receivedCoupons", searchSn);
            }
        }
        throw ShopServer.fail(400, "No such coupon");
    }

    /**
     * A coupon activity as ShopCouponAdapter shows it (bean ShopCouponInfo): activityCurrentStateSign
     * "notBegin"/"going"/"alreadyOver" by its dates; couponState -1 not yet received, 0 received.
     */
    private Object couponInfo(ShopServer.Request req) {
        String activityId = req.need("activityId");
        for (JsonElement e : goods().getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (activityId.equals(AccountApi.str(c, "activityId"))) {
                String today = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date());
                String sign = today.compareTo(AccountApi.str(c, "useStartTime")) < 0 ? "notBegin"
                        : today.compareTo(AccountApi.str(c, "useEndTime")) > 0 ? "alreadyOver" : "going";
                boolean received = received("receivedCoupons", s.memberOrNull(req), AccountApi.str(c, "searchSn"));
                return ShopServer.ok("activityId", c.get("activityId"), "couponPrice", c.get("couponPrice"),
                        "limitAmountText", c.get("limitAmountText"), "activityCurrentStateSign", sign,
                        "couponState", received ? 0 : -1);
            }
        }
        throw ShopServer.fail(400, "No such coupon");
    }

    private Object receiveVoucher(ShopServer.Request req) {
        String templateId = req.need("templateId");
        for (JsonElement e : goods().getAsJsonArray("vouchers")) {
            if (templateId.equals(AccountApi.str(e.getAsJsonObject(), "templateId"))) {
                return receive(req, "receivedVouchers", templateId);
            }
        }
        throw ShopServer.fail(400, "No such voucher");
    }

    // ---------------------------------------------------------------- flash sale

    private Object seckill(ShopServer.Request req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("seckills")) {
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject c = common(g.getAsJsonObject().get("commonId").getAsString());
                found.add(ShopServer.ok("commonId", c.get("commonId"), "goodsName", c.get("goodsName"),
                        "seckillGoodsPrice", g.getAsJsonObject().get("seckillGoodsPrice"), "goodsPrice", c.get("appPrice"),
                        "imageSrc", c.get("imageSrc")));
            }
        }
        return page(req, found, "seckillGoodsCommonVoList");
    }

    // ---------------------------------------------------------------- cart

    /**
     * buyData [{goodsId, buyNum}]. With a token the lines go to the member's cart; without one they
     * are added to the cartData the app sends ({"goodsId": buyNum, ...}) and the new cartData is answered.
     */
    private Object cartAdd(ShopServer.Request req) {
        JsonArray buyData = com.google.gson.JsonParser.parseString(req.need("buyData")).getAsJsonArray();
        JsonObject member = req.param("token") == null ? null : s.member(req);
        JsonObject cartData = member != null ? null
                : com.google.gson.JsonParser.parseString(req.param("cartData", "{}")).getAsJsonObject();
        for (JsonElement e : buyData) {
            int goodsId = e.getAsJsonObject().get("goodsId").getAsInt();
            int buyNum = e.getAsJsonObject().get("buyNum").getAsInt();
            JsonObject[] found = goodsById(s, goodsId);
            JsonObject goods = found[0];
            if (buyNum < 1) {
                throw ShopServer.fail(400, "Quantity must be at least 1");
            }
            if (member != null) {
                JsonArray cart = CartApi.memberLines(s, member.get("memberId").getAsString());
                JsonObject line = null;
                for (JsonElement l : cart) {
                    if (l.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                        line = l.getAsJsonObject();
                    }
                }
                int total = buyNum + (line == null ? 0 : line.get("buyNum").getAsInt());
                checkStorage(goods, total);
                if (line == null) {
                    cart.add(ShopServer.ok("cartId", CartApi.nextCartId(s), "goodsId", goodsId,
                            "commonId", found[1].get("commonId"), "buyNum", total));
                } else {
                    line.addProperty("buyNum", total);
                }
            } else {
                String key = String.valueOf(goodsId);
                int total = buyNum + (cartData.has(key) ? cartData.get(key).getAsInt() : 0);
                checkStorage(goods, total);
                cartData.addProperty(key, total);
            }
        }
        return member != null ? new JsonObject() : ShopServer.ok("cartData", ShopServer.GSON.toJson(cartData));
    }

    private static void checkStorage(JsonObject goods, int buyNum) {
        if (buyNum > goods.get("goodsStorage").getAsInt()) {
            throw ShopServer.fail(400, "Not enough stock");
        }
    }
}
