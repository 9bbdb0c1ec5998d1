package shopserver;

import static shopserver.OrdersApi.arr;
import static shopserver.OrdersApi.bool;
import static shopserver.OrdersApi.byId;
import static shopserver.OrdersApi.nextId;
import static shopserver.OrdersApi.now;
import static shopserver.OrdersApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shop server stand-in, buying: confirm order, commit, payment and pay requests. Data under the top-level
 * key "buy" of the data file: stores (which store sells which goods), freight (free from an amount),
 * addresses, store vouchers, platform coupons, saved invoice titles, delivery-time types, cross-border goods
 * (tax rate, ID card), predeposit balances and pay passwords, promotions and bundles (cart rows). Committed
 * orders go to "orders" -> "orders" (the order list's data): one order a store, all of one commit share a
 * payId; state 10 unpaid, 20 paid or cash on delivery.
 * POST /api/member/buy/step1 and /api/member/buy/calc (buyData [{goodsId, buyNum, cartId}], couponId,
 * storeList [{storeId, voucherId}]) -> the stores with goods, vouchers and amounts, the coupons and totals
 * (step1 adds address, delivery-time types, payment choice, invoice contents, the member's ID card);
 * POST /api/member/buy/step2 (also addressId, paymentTypeCode, idCard, isCart, storeList with receiverMessage,
 * invoice* and shipTimeType) -> {payId, paymentTypeCode}; POST /api/member/buy/show/payment (payId) ->
 * {payId, payAmount, allowPredeposit, paymentList}; POST /api/member/buy/pay/app/wxpay and .../alipay
 * (payId, predepositPay, payPwd) -> {isPayed, payId, payParam | payParamString}: the predeposit pays what it
 * covers; WeChat/Alipay only get the request to pay the rest (they answer the app, not this server).
 * POST /api/member/invoice/list -> {invoiceList}.
 */
public class BuyApi {
    private static final BigDecimal ZERO = new BigDecimal("0.00");
    private final ShopServer s;
    private final JsonObject d;

    private BuyApi(ShopServer s) {
        this.s = s;
        this.d = s.obj("buy");
    }

    public static void register(ShopServer s) {
        BuyApi a = new BuyApi(s);
        s.route("/api/member/buy/step1", a::step1);
        s.route("/api/member/buy/calc", req -> a.work(s.member(req), req));
        s.route("/api/member/buy/step2", a::step2);
        s.route("/api/member/buy/show/payment", a::showPayment);
        s.route("/api/member/buy/pay/app/wxpay", req -> a.pay(req, "wxpay"));
        s.route("/api/member/buy/pay/app/alipay", req -> a.pay(req, "alipay"));
        s.route("/api/member/invoice/list", req -> {
            int memberId = s.member(req).get("memberId").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(a.d, "invoices")) {
                if (e.getAsJsonObject().get("memberId").getAsInt() == memberId) {
                    list.add(ShopServer.ok("title", e.getAsJsonObject().get("title"), "code", e.getAsJsonObject().get("code")));
                }
            }
            return ShopServer.ok("invoiceList", list);
        });
    }

    // ---------------------------------------------------------------- confirm order

    private Object step1(ShopServer.Request req) {
        JsonObject m = s.member(req);
        JsonObject w = work(m, req);
        JsonObject address = null;
        for (JsonElement e : arr(d, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("memberId").getAsInt() == m.get("memberId").getAsInt() && (address == null || a.get("isDefault").getAsInt() == 1)) {
                address = a;
            }
        }
        w.add("address", address);
        w.add("shipTimeTypeList", arr(d, "shipTimeTypes"));
        w.addProperty("allowOffline", 1);
        w.add("invoiceContentList", arr(d, "invoiceContents"));
        w.addProperty("idCardNumber", m.has("idCardNumber") ? m.get("idCardNumber").getAsString() : "");
        return w;
    }

    /** The order as it stands with the choices made: stores, goods, vouchers, coupons and amounts. */
    JsonObject work(JsonObject m, ShopServer.Request req) {
        int memberId = m.get("memberId").getAsInt();
        JsonArray choices = req.param("storeList") == null ? new JsonArray() : CartApi.parseArray(req.param("storeList"));
        JsonObject crossBorder = d.has("crossBorder") ? d.getAsJsonObject("crossBorder") : new JsonObject();
        JsonArray stores = new JsonArray();
        JsonArray noGoods = new JsonArray();
        BigDecimal goodsAmount = ZERO, freightAmount = ZERO, voucherAmount = ZERO, taxAmount = ZERO;
        int goodsNum = 0;
        boolean needIdCard = false;
        for (JsonElement e : CartApi.parseArray(req.need("buyData"))) {
            JsonObject b = e.getAsJsonObject();
            JsonObject g = CartApi.goodsById(s, b.get("goodsId").getAsInt());
            if (g == null) {
                throw ShopServer.fail(400, "No such goods");
            }
            int buyNum = b.get("buyNum").getAsInt();
            if (buyNum > g.get("goodsStorage").getAsInt()) {
                noGoods.add(g.get("goodsId").getAsInt());
            }
            JsonObject store = storeOf(stores, g.get("commonId").getAsInt());
            BigDecimal amount = g.get("appPrice0").getAsBigDecimal().multiply(new BigDecimal(buyNum)).setScale(2, RoundingMode.HALF_UP);
            store.getAsJsonArray("buyGoodsItemVoList").add(ShopServer.ok("goodsId", g.get("goodsId"),
                    "commonId", g.get("commonId"), "cartId", b.has("cartId") ? b.get("cartId").getAsInt() : 0,
                    "goodsName", g.get("goodsName"), "goodsFullSpecs", g.get("goodsFullSpecs"), "imageSrc", g.get("imageSrc"),
                    "goodsPrice", g.get("appPrice0"), "buyNum", buyNum, "itemAmount", amount));
            store.addProperty("buyItemAmount", store.get("buyItemAmount").getAsBigDecimal().add(amount));
            if (contains(crossBorder.getAsJsonArray("commonIds"), g.get("commonId").getAsInt())) {
                needIdCard = true;
                BigDecimal tax = amount.multiply(crossBorder.get("taxRate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
                store.addProperty("taxAmount", store.get("taxAmount").getAsBigDecimal().add(tax));
                taxAmount = taxAmount.add(tax);
            }
            goodsNum += buyNum;
            goodsAmount = goodsAmount.add(amount);
        }
        JsonObject freight = d.getAsJsonObject("freight");
        for (JsonElement se : stores) {
            JsonObject store = se.getAsJsonObject();
            BigDecimal storeGoods = store.get("buyItemAmount").getAsBigDecimal();
            BigDecimal storeFreight = storeGoods.compareTo(freight.get("freeFrom").getAsBigDecimal()) >= 0
                    ? ZERO : freight.get("amount").getAsBigDecimal();
            store.addProperty("freightAmount", storeFreight);
            freightAmount = freightAmount.add(storeFreight);
            // the store's vouchers: usable from their limit amount on
            int chosen = 0;
            for (JsonElement c : choices) {
                if (c.getAsJsonObject().get("storeId").getAsInt() == store.get("storeId").getAsInt() && c.getAsJsonObject().has("voucherId")) {
                    chosen = c.getAsJsonObject().get("voucherId").getAsInt();
                }
            }
            JsonArray usable = new JsonArray(), disable = new JsonArray();
            BigDecimal storeVoucher = ZERO;
            for (JsonElement ve : arr(d, "vouchers")) {
                JsonObject v = ve.getAsJsonObject();
                if (v.get("memberId").getAsInt() != memberId || v.get("storeId").getAsInt() != store.get("storeId").getAsInt()
                        || bool(v, "used")) {
                    continue;
                }
                JsonObject vo = ShopServer.ok("voucherId", v.get("voucherId"), "voucherTitle", v.get("voucherTitle"),
                        "price", v.get("price"), "limitAmount", v.get("limitAmount"), "startTime", v.get("startTime"),
                        "endTime", v.get("endTime"));
                if (storeGoods.compareTo(v.get("limitAmount").getAsBigDecimal()) >= 0) {
                    usable.add(vo);
                    if (v.get("voucherId").getAsInt() == chosen) {
                        storeVoucher = v.get("price").getAsBigDecimal().min(storeGoods);
                        store.addProperty("voucherId", chosen);
                        store.addProperty("voucherTitle", v.get("voucherTitle").getAsString());
                    }
                } else {
                    disable.add(vo);
                }
            }
            store.add("voucherVoList", usable);
            store.add("disableVoucherVoList", disable);
            store.addProperty("voucherAmount", storeVoucher);
            voucherAmount = voucherAmount.add(storeVoucher);
        }
        // platform coupons: usable when the goods they cover reach the limit amount
        int couponId = req.intParam("couponId", -1);
        JsonArray usable = new JsonArray(), disable = new JsonArray();
        BigDecimal couponAmount = ZERO;
        for (JsonElement ce : arr(d, "coupons")) {
            JsonObject c = ce.getAsJsonObject();
            if (c.get("memberId").getAsInt() != memberId || bool(c, "used")) {
                continue;
            }
            JsonArray covered = new JsonArray();
            BigDecimal coveredAmount = ZERO;
            for (JsonElement se : stores) {
                for (JsonElement ge : se.getAsJsonObject().getAsJsonArray("buyGoodsItemVoList")) {
                    JsonObject g = ge.getAsJsonObject();
                    if (covers(c, g.get("commonId").getAsInt())) {
                        covered.add(ShopServer.ok("goodsId", g.get("goodsId")));
                        coveredAmount = coveredAmount.add(g.get("itemAmount").getAsBigDecimal());
                    }
                }
            }
            JsonObject coupon = c.deepCopy();
            coupon.remove("memberId");
            coupon.remove("commonIds");
            JsonObject vo = ShopServer.ok("coupon", coupon, "buyGoodsItemVoList", covered);
            if (covered.size() > 0 && coveredAmount.compareTo(c.get("limitAmount").getAsBigDecimal()) >= 0) {
                usable.add(vo);
                if (c.get("couponId").getAsInt() == couponId) {
                    couponAmount = c.get("couponPrice").getAsBigDecimal().min(coveredAmount);
                }
            } else {
                disable.add(vo);
            }
        }
        if (couponAmount.signum() == 0) {
            couponId = -1;
        }
        BigDecimal payAmount = goodsAmount.add(freightAmount).add(taxAmount).subtract(voucherAmount).subtract(couponAmount).max(ZERO);
        return ShopServer.ok("buyStoreVoList", stores, "usableCouponList", usable, "disableCouponList", disable,
                "couponId", couponId, "noGoodsList", noGoods, "needIdCard", needIdCard ? 1 : 0, "goodsNum", goodsNum,
                "goodsAmount", goodsAmount, "freightAmount", freightAmount, "storeDiscountAmount", voucherAmount,
                "couponAmount", couponAmount, "taxAmount", taxAmount, "payAmount", payAmount);
    }

    // ---------------------------------------------------------------- commit

    private Object step2(ShopServer.Request req) {
        JsonObject m = s.member(req);
        int memberId = m.get("memberId").getAsInt();
        JsonObject w = work(m, req);
        if (w.getAsJsonArray("noGoodsList").size() > 0) {
            throw ShopServer.fail(400, "Some goods are out of stock");
        }
        JsonObject address = null;
        for (JsonElement e : arr(d, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("memberId").getAsInt() == memberId && a.get("addressId").getAsInt() == req.intParam("addressId", 0)) {
                address = a;
            }
        }
        if (address == null) {
            throw ShopServer.fail(400, "Choose a delivery address");
        }
        String idCard = req.param("idCard", "").trim();
        if (w.get("needIdCard").getAsInt() == 1 && !idCard.matches("\\d{17}[\\dXx]")) {
            throw ShopServer.fail(400, "Cross-border goods need the receiver's ID card number");
        }
        String paymentTypeCode = "offline".equals(req.param("paymentTypeCode")) ? "offline" : "online";
        JsonArray choices = req.param("storeList") == null ? new JsonArray() : CartApi.parseArray(req.param("storeList"));
        JsonObject ordersData = s.obj("orders");
        JsonArray orders = arr(ordersData, "orders");
        int payId = Math.max(nextId(orders, "payId", 1), nextId(arr(d, "pays"), "payId", 1));
        arr(d, "pays").add(ShopServer.ok("payId", payId, "memberId", memberId));
        BigDecimal couponLeft = w.get("couponAmount").getAsBigDecimal();
        int couponId = w.get("couponId").getAsInt();
        for (JsonElement se : w.getAsJsonArray("buyStoreVoList")) {
            JsonObject store = se.getAsJsonObject();
            JsonObject choice = new JsonObject();
            for (JsonElement c : choices) {
                if (c.getAsJsonObject().get("storeId").getAsInt() == store.get("storeId").getAsInt()) {
                    choice = c.getAsJsonObject();
                }
            }
            int ordersId = nextId(orders, "ordersId", 1);
            int ordersGoodsId = 1;
            for (JsonElement oe : orders) {
                for (JsonElement ge : oe.getAsJsonObject().getAsJsonArray("ordersGoodsVoList")) {
                    ordersGoodsId = Math.max(ordersGoodsId, ge.getAsJsonObject().get("ordersGoodsId").getAsInt() + 1);
                }
            }
            JsonArray goods = new JsonArray();
            BigDecimal covered = ZERO;
            for (JsonElement ge : store.getAsJsonArray("buyGoodsItemVoList")) {
                JsonObject g = ge.getAsJsonObject();
                JsonObject catalogue = CartApi.stock(s, g.get("goodsId").getAsInt());
                catalogue.addProperty("goodsStorage", catalogue.get("goodsStorage").getAsInt() - g.get("buyNum").getAsInt());
                if (couponId > 0 && covers(coupon(couponId), g.get("commonId").getAsInt())) {
                    covered = covered.add(g.get("itemAmount").getAsBigDecimal());
                }
                goods.add(ShopServer.ok("ordersGoodsId", ordersGoodsId++, "ordersId", ordersId, "goodsId", g.get("goodsId"),
                        "commonId", g.get("commonId"), "goodsName", g.get("goodsName"), "goodsFullSpecs", g.get("goodsFullSpecs"),
                        "imageSrc", g.get("imageSrc"), "goodsPrice", g.get("goodsPrice"), "buyNum", g.get("buyNum"),
                        "complainId", 0));
                if (req.intParam("isCart", 0) == 1) {
                    removeCartLine(memberId, g.get("goodsId").getAsInt());
                }
            }
            BigDecimal couponShare = couponLeft.min(covered);
            couponLeft = couponLeft.subtract(couponShare);
            BigDecimal amount = store.get("buyItemAmount").getAsBigDecimal().add(store.get("freightAmount").getAsBigDecimal())
                    .add(store.get("taxAmount").getAsBigDecimal()).subtract(store.get("voucherAmount").getAsBigDecimal())
                    .subtract(couponShare).max(ZERO);
            if (store.has("voucherId")) {
                byId(arr(d, "vouchers"), "voucherId", store.get("voucherId").getAsInt()).addProperty("used", true);
            }
            orders.add(ShopServer.ok("ordersId", ordersId, "ordersSn", 2026000000L + ordersId * 10L + 1, "payId", payId,
                    "memberId", memberId, "storeId", store.get("storeId"), "storeName", store.get("storeName"),
                    "ordersState", "offline".equals(paymentTypeCode) ? 20 : 10, "paymentTypeCode", paymentTypeCode,
                    "ordersAmount", amount, "goodsAmount", store.get("buyItemAmount"), "freightAmount", store.get("freightAmount"),
                    "taxAmount", store.get("taxAmount"), "voucherAmount", store.get("voucherAmount"), "couponAmount", couponShare,
                    "isVirtual", 0, "chainId", 0, "evaluationState", 0, "evaluationAppendState", 0, "deleted", false,
                    "addTime", now(), "createTime", now(),
                    "receiverName", address.get("realName"), "receiverPhone", address.get("mobPhone"),
                    "receiverAddress", address.get("areaInfo").getAsString() + " " + address.get("address").getAsString(),
                    "idCard", idCard, "receiverMessage", str(choice, "receiverMessage"),
                    "shipTimeType", choice.has("shipTimeType") ? choice.get("shipTimeType").getAsInt() : 0,
                    "invoiceTitle", str(choice, "invoiceTitle"), "invoiceContent", str(choice, "invoiceContent"),
                    "invoiceCode", str(choice, "invoiceCode"), "invoiceEmail", str(choice, "invoiceEmail"),
                    "ordersGoodsVoList", goods));
        }
        if (couponId > 0) {
            coupon(couponId).addProperty("used", true);
        }
        s.log("orders committed: payId " + payId + ", " + w.get("payAmount").getAsString() + " (" + paymentTypeCode + ")");
        return ShopServer.ok("payId", payId, "paymentTypeCode", paymentTypeCode);
    }

    // ---------------------------------------------------------------- payment

    private Object showPayment(ShopServer.Request req) {
        JsonObject m = s.member(req);
        int payId = req.intParam("payId", 0);
        BigDecimal amount = unpaid(m, payId);
        int memberId = m.get("memberId").getAsInt();
        return ShopServer.ok("payId", payId, "payAmount", amount,
                "allowPredeposit", balance(memberId).signum() > 0 ? 1 : 0, "paymentList", arr(d, "paymentList"));
    }

    private Object pay(ShopServer.Request req, String way) {
        JsonObject m = s.member(req);
        int memberId = m.get("memberId").getAsInt();
        int payId = req.intParam("payId", 0);
        BigDecimal amount = unpaid(m, payId);
        if (amount.signum() == 0) {
            throw ShopServer.fail(400, "Nothing left to pay");
        }
        if ("1".equals(req.param("predepositPay"))) {
            JsonElement pwd = obj(d, "payPasswords").get(String.valueOf(memberId));
            if (pwd == null || !pwd.getAsString().equals(req.param("payPwd", ""))) {
                throw ShopServer.fail(400, "Wrong pay password");
            }
            BigDecimal used = balance(memberId).min(amount);
            obj(d, "predeposit").addProperty(String.valueOf(memberId), balance(memberId).subtract(used));
            for (JsonElement e : ordersOf(memberId, payId)) {
                JsonObject o = e.getAsJsonObject();
                BigDecimal part = used.min(o.get("ordersAmount").getAsBigDecimal().subtract(paid(o)));
                o.addProperty("predepositAmount", paid(o).add(part));
                used = used.subtract(part);
                if (paid(o).compareTo(o.get("ordersAmount").getAsBigDecimal()) >= 0) {
                    o.addProperty("ordersState", 20);
                    o.addProperty("paymentTime", now());
                }
            }
            amount = unpaid(m, payId);
        }
        if (amount.signum() == 0) {
            s.log("pay " + payId + " paid from the predeposit");
            return ShopServer.ok("isPayed", 1, "payId", String.valueOf(payId));
        }
        String tradeNo = "P" + payId + "-" + s.randomHex(4);
        s.log("pay " + payId + ": " + way + " asked to pay " + amount.toPlainString() + " (" + tradeNo + ")");
        if ("wxpay".equals(way)) {
            // The prepay id, nonce and sign here are made up, so the WeChat SDK cannot complete a
            // payment with them. A real server gets the prepay id from WeChat and signs these
            // fields with its merchant key.
            JsonObject param = ShopServer.ok("appid", "wx-stand-in", "partnerid", "1900000109", "prepayid", "wx" + tradeNo,
                    "noncestr", s.randomHex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", s.randomHex(16));
            return ShopServer.ok("isPayed", 0, "payId", String.valueOf(payId), "payParam", param);
        }
        // This string carries no app id or signature. A real Alipay order string is signed by the
        // server and checked by the Alipay SDK.
        return ShopServer.ok("isPayed", 0, "payId", String.valueOf(payId), "payParamString",
                "out_trade_no=" + tradeNo + "&total_amount=" + amount.toPlainString() + "&subject=Selrozo order " + payId);
    }

    /** What the member's unpaid orders of this payId still need (0.00 when none). */
    private BigDecimal unpaid(JsonObject m, int payId) {
        BigDecimal amount = ZERO;
        for (JsonElement e : ordersOf(m.get("memberId").getAsInt(), payId)) {
            amount = amount.add(e.getAsJsonObject().get("ordersAmount").getAsBigDecimal().subtract(paid(e.getAsJsonObject())));
        }
        return amount;
    }

    private JsonArray ordersOf(int memberId, int payId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(s.obj("orders"), "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("memberId").getAsInt() == memberId && o.get("payId").getAsInt() == payId
                    && o.get("ordersState").getAsInt() == 10) {
                list.add(o);
            }
        }
        return list;
    }

    private static BigDecimal paid(JsonObject o) {
        return o.has("predepositAmount") ? o.get("predepositAmount").getAsBigDecimal() : ZERO;
    }

    private BigDecimal balance(int memberId) {
        JsonElement b = obj(d, "predeposit").get(String.valueOf(memberId));
        return b == null ? ZERO : b.getAsBigDecimal();
    }

    // ---------------------------------------------------------------- helpers

    /** The store block (made on first use) of the store that sells these goods. */
    private JsonObject storeOf(JsonArray stores, int commonId) {
        JsonObject seller = arr(d, "stores").get(0).getAsJsonObject();
        for (JsonElement e : arr(d, "stores")) {
            if (contains(e.getAsJsonObject().getAsJsonArray("commonIds"), commonId)) {
                seller = e.getAsJsonObject();
            }
        }
        for (JsonElement e : stores) {
            if (e.getAsJsonObject().get("storeId").getAsInt() == seller.get("storeId").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        JsonObject store = ShopServer.ok("storeId", seller.get("storeId"), "storeName", seller.get("storeName"),
                "buyGoodsItemVoList", new JsonArray(), "buyItemAmount", ZERO, "taxAmount", ZERO);
        stores.add(store);
        return store;
    }

    private void removeCartLine(int memberId, int goodsId) {
        JsonArray lines = CartApi.memberLines(s, String.valueOf(memberId));
        for (int i = lines.size() - 1; i >= 0; i--) {
            JsonObject l = lines.get(i).getAsJsonObject();
            if (!l.has("bundlingId") && l.get("goodsId").getAsInt() == goodsId) {
                lines.remove(i);
            }
        }
    }

    private JsonObject coupon(int couponId) {
        return byId(arr(d, "coupons"), "couponId", couponId);
    }

    /** A coupon without commonIds covers all goods. */
    private static boolean covers(JsonObject coupon, int commonId) {
        return coupon != null && (!coupon.has("commonIds") || coupon.getAsJsonArray("commonIds").size() == 0
                || contains(coupon.getAsJsonArray("commonIds"), commonId));
    }

    private static boolean contains(JsonArray a, int v) {
        for (JsonElement e : a == null ? new JsonArray() : a) {
            if (e.getAsInt() == v) {
                return true;
            }
        }
        return false;
    }

    /** The object under key (made empty when absent). */
    static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }
}
