package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shop server stand-in, orders and after-sale: the member's order list and its actions, order detail,
 * shipment tracking, refund of a whole order, return of one goods with its shipment, complaints,
 * evaluations and virtual-goods refunds. State lives under the top-level key "orders" of the data file.
 * Order states: 10 unpaid, 20 paid (to ship), 30 shipped, 40 received, 0 cancelled. The show* flags the
 * app reads are worked out here from the state. The stand-in's seller agrees to a return at once, so the
 * member can send the goods back.
 */
public class OrdersApi {

    static final int PAGE_SIZE = 10;

    public static void register(final ShopServer s) {
        final JsonObject d = s.obj("orders");

        s.route("/api/member/orders/list", req -> {
            int memberId = memberId(s, req);
            String state = req.param("ordersState", "");
            int page = req.intParam("page", 1);
            JsonArray all = new JsonArray();
            for (JsonElement e : arr(d, "orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("memberId").getAsInt() == memberId && !bool(o, "deleted") && inState(o, state)) {
                    all.add(o);
                }
            }
            JsonArray pays = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                JsonObject o = all.get(i).getAsJsonObject();
                JsonObject pay = new JsonObject();
                pay.addProperty("payId", o.get("payId").getAsInt());
                pay.addProperty("isChain", o.get("chainId").getAsInt() > 0 ? 1 : 0);
                pay.addProperty("isVirtual", o.get("isVirtual").getAsInt());
                pay.addProperty("ordersOnlineDiffAmount", state(o) == 10 ? o.get("ordersAmount").getAsBigDecimal() : BigDecimal.ZERO);
                JsonArray list = new JsonArray();
                list.add(ordersVo(d, o));
                pay.add("ordersVoList", list);
                pays.add(pay);
            }
            return ShopServer.ok("ordersPayVoList", pays,
                    "pageEntity", ShopServer.ok("hasMore", all.size() > page * PAGE_SIZE, "totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        });

        s.route("/api/member/orders/info", req -> ShopServer.ok("ordersVo", ordersVo(d, order(s, d, req))));

        s.route("/api/member/orders/cancel", req -> {
            JsonObject o = order(s, d, req);
            if (state(o) != 10) {
                throw ShopServer.fail(400, "This order can no longer be cancelled");
            }
            o.addProperty("ordersState", 0);
            return null;
        });

        s.route("/api/member/orders/receive", req -> {
            JsonObject o = order(s, d, req);
            if (state(o) != 30) {
                throw ShopServer.fail(400, "This order has not been shipped");
            }
            if (activeRefund(d, o.get("ordersId").getAsInt()) != null) {
                throw ShopServer.fail(400, "This order has an after-sale request in progress");
            }
            o.addProperty("ordersState", 40);
            o.addProperty("finishTime", now());
            return null;
        });

        s.route("/api/member/orders/delete", req -> {
            JsonObject o = order(s, d, req);
            if (state(o) != 0 && state(o) != 40) {
                throw ShopServer.fail(400, "Only cancelled or finished orders can be deleted");
            }
            o.addProperty("deleted", true);
            return null;
        });

        s.route("/api/member/ship/search", req -> {
            memberId(s, req);
            String shipSn = req.need("shipSn");
            JsonObject tracks = d.has("tracks") ? d.getAsJsonObject("tracks") : new JsonObject();
            if (!tracks.has(shipSn)) {
                throw ShopServer.fail(400, "No tracking information for " + shipSn);
            }
            String shipName = "";
            for (JsonElement e : arr(d, "ships")) {
                if (e.getAsJsonObject().get("shipCode").getAsString().equals(req.param("shipCode", ""))) {
                    shipName = e.getAsJsonObject().get("shipName").getAsString();
                }
            }
            return ShopServer.ok("shipName", shipName, "shipSn", shipSn, "expressList", tracks.get(shipSn));
        });

        // ---- refund of a whole paid order
        s.route("/api/member/refund/all", req -> {
            JsonObject o = order(s, d, req);
            canRefundAll(d, o);
            return ShopServer.ok("ordersVo", ordersVo(d, o), "reasonList", arr(d, "reasons"));
        });
        s.route("/api/member/refund/all/save", req -> {
            JsonObject o = order(s, d, req);
            canRefundAll(d, o);
            JsonObject r = newRefund(d, o, 0, "refund", reason(d, req));
            r.addProperty("refundAmount", o.get("ordersAmount").getAsBigDecimal());
            r.addProperty("buyerMessage", req.param("buyerMessage", ""));
            return ShopServer.ok("refundId", r.get("refundId").getAsInt());
        });

        // ---- return of one goods of a shipped or received order
        s.route("/api/member/return/add", req -> {
            JsonObject o = order(s, d, req);
            JsonObject g = goods(o, req.intParam("ordersGoodsId", 0));
            canReturn(d, o, g);
            return ShopServer.ok("ordersGoodsVo", g, "reasonList", arr(d, "reasons"));
        });
        s.route("/api/member/return/save", req -> {
            JsonObject o = order(s, d, req);
            JsonObject g = goods(o, req.intParam("ordersGoodsId", 0));
            canReturn(d, o, g);
            int num = req.intParam("goodsNum", g.get("buyNum").getAsInt());
            if (num < 1 || num > g.get("buyNum").getAsInt()) {
                throw ShopServer.fail(400, "Return between 1 and " + g.get("buyNum").getAsInt() + " bottles");
            }
            JsonObject r = newRefund(d, o, g.get("ordersGoodsId").getAsInt(), "return", reason(d, req));
            r.addProperty("goodsNum", num);
            r.addProperty("refundAmount", g.get("goodsPrice").getAsBigDecimal().multiply(new BigDecimal(num)));
            r.addProperty("buyerMessage", req.param("buyerMessage", ""));
            r.addProperty("state", "ship");
            return ShopServer.ok("refundId", r.get("refundId").getAsInt());
        });
        s.route("/api/member/return/ship", req -> {
            JsonObject r = refund(s, d, req, "return");
            if (!"ship".equals(r.get("state").getAsString())) {
                throw ShopServer.fail(400, "This return does not wait for the goods");
            }
            return ShopServer.ok("refundItemVo", refundItemVo(d, r), "shipList", arr(d, "ships"));
        });
        s.route("/api/member/return/ship/save", req -> {
            JsonObject r = refund(s, d, req, "return");
            if (!"ship".equals(r.get("state").getAsString())) {
                throw ShopServer.fail(400, "This return does not wait for the goods");
            }
            JsonObject ship = byId(arr(d, "ships"), "shipId", req.intParam("shipId", 0));
            if (ship == null) {
                throw ShopServer.fail(400, "Choose a shipping company");
            }
            r.addProperty("shipId", ship.get("shipId").getAsInt());
            r.addProperty("shipName", ship.get("shipName").getAsString());
            r.addProperty("shipSn", req.need("shipSn"));
            r.addProperty("delayTime", req.param("delayTime", ""));
            r.addProperty("state", "sent");
            return null;
        });

        // ---- the member's refunds and returns
        for (final String type : new String[]{"refund", "return"}) {
            s.route("/api/member/" + type + "/list", req -> {
                int memberId = memberId(s, req);
                int page = req.intParam("page", 1);
                JsonArray all = new JsonArray();
                JsonArray refunds = arr(d, "refunds");
                for (int i = refunds.size() - 1; i >= 0; i--) {
                    JsonObject r = refunds.get(i).getAsJsonObject();
                    if (r.get("memberId").getAsInt() == memberId && type.equals(r.get("type").getAsString())) {
                        all.add(refundItemVo(d, r));
                    }
                }
                JsonArray pageList = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                    pageList.add(all.get(i));
                }
                return ShopServer.ok("refundItemVoList", pageList, "pageEntity", ShopServer.ok("hasMore", all.size() > page * PAGE_SIZE));
            });
            s.route("/api/member/" + type + "/info", req -> ShopServer.ok("refundItemVo", refundItemVo(d, refund(s, d, req, type))));
            s.route("/api/member/" + type + "/cancel", req -> {
                JsonObject r = refund(s, d, req, type);
                String state = r.get("state").getAsString();
                if (!"waiting".equals(state) && !"ship".equals(state)) {
                    throw ShopServer.fail(400, "This request can no longer be cancelled");
                }
                r.addProperty("state", "cancelled");
                return null;
            });
        }

        // ---- complaints about one goods of a received order
        s.route("/api/member/complain/add", req -> {
            JsonObject o = order(s, d, req);
            JsonObject g = goods(o, req.intParam("ordersGoodsId", 0));
            canComplain(o, g);
            return ShopServer.ok("ordersGoodsVo", g, "complainSubjectList", arr(d, "complainSubjects"));
        });
        s.route("/api/member/complain/save", req -> {
            JsonObject o = order(s, d, req);
            JsonObject g = goods(o, req.intParam("ordersGoodsId", 0));
            canComplain(o, g);
            JsonObject subject = byId(arr(d, "complainSubjects"), "subjectId", req.intParam("subjectId", 0));
            if (subject == null) {
                throw ShopServer.fail(400, "Choose a complaint subject");
            }
            String content = req.need("complainContent");
            JsonArray complaints = arr(d, "complaints");
            int id = nextId(complaints, "complainId", 1);
            JsonObject talk = new JsonObject();
            talk.addProperty("talkTime", now());
            talk.addProperty("talkRole", "Member");
            talk.addProperty("talkContent", content);
            JsonArray talkList = new JsonArray();
            talkList.add(talk);
            JsonObject c = ShopServer.ok("complainId", id, "ordersId", o.get("ordersId").getAsInt(),
                    "ordersGoodsId", g.get("ordersGoodsId").getAsInt(), "subjectId", subject.get("subjectId").getAsInt(),
                    "subjectTitle", subject.get("title").getAsString(), "complainContent", content, "talkList", talkList);
            complaints.add(c);
            g.addProperty("complainId", id);
            return ShopServer.ok("complainId", id, "talkList", talkList);
        });

        // ---- evaluation and follow-up evaluation of a received order
        s.route("/api/member/evaluate/goods", req -> {
            JsonObject o = order(s, d, req);
            evaluable(o, "append".equals(req.param("type")));
            return ShopServer.ok("ordersGoodsVoList", o.get("ordersGoodsVoList"));
        });
        s.route("/api/member/evaluate/save", req -> {
            JsonObject o = order(s, d, req);
            boolean append = "append".equals(req.param("type"));
            evaluable(o, append);
            JsonArray list = JsonParser.parseString(req.need("evaluateData")).getAsJsonArray();
            for (JsonElement e : list) {
                JsonObject ev = e.getAsJsonObject();
                goods(o, ev.get("ordersGoodsId").getAsInt());
                if (!append && (!ev.has("scores") || ev.get("scores").getAsInt() < 1 || ev.get("scores").getAsInt() > 5)) {
                    throw ShopServer.fail(400, "Give every goods 1 to 5 stars");
                }
                if (append && ev.get("content").getAsString().trim().isEmpty()) {
                    throw ShopServer.fail(400, "Write your follow-up review");
                }
                ev.addProperty("ordersId", o.get("ordersId").getAsInt());
                ev.addProperty("append", append);
                ev.addProperty("time", now());
                arr(d, "evaluations").add(ev);
            }
            o.addProperty(append ? "evaluationAppendState" : "evaluationState", 1);
            return null;
        });

        // ---- virtual orders and their refunds
        s.route("/api/member/virtual/orders/info", req -> {
            JsonObject o = virtualOrder(s, d, req);
            JsonObject r = null;
            for (JsonElement e : arr(d, "refunds")) {
                if (e.getAsJsonObject().get("ordersId").getAsInt() == o.get("ordersId").getAsInt()) {
                    r = e.getAsJsonObject();
                }
            }
            return ShopServer.ok("virtualOrdersVo", virtualOrdersVo(o, false), "ordersVo", ordersVo(d, o),
                    "refundId", r == null ? 0 : r.get("refundId").getAsInt());
        });
        s.route("/api/member/virtual/refund/add", req -> {
            JsonObject o = virtualOrder(s, d, req);
            goods(o, req.intParam("ordersGoodsId", 0));
            JsonObject vo = virtualOrdersVo(o, true);
            JsonArray goodsList = new JsonArray();
            for (JsonElement e : vo.getAsJsonArray("ordersGoodsVoList")) {
                if (e.getAsJsonObject().get("ordersGoodsId").getAsInt() == req.intParam("ordersGoodsId", 0)) {
                    goodsList.add(e);
                }
            }
            vo.add("ordersGoodsVoList", goodsList);
            return ShopServer.ok("virtualOrdersVo", vo);
        });
        s.route("/api/member/virtual/refund/save", req -> {
            int memberId = memberId(s, req);
            int ordersGoodsId = req.intParam("ordersGoodsId", 0);
            JsonObject o = null;
            JsonObject g = null;
            for (JsonElement e : arr(d, "orders")) {
                for (JsonElement ge : e.getAsJsonObject().getAsJsonArray("ordersGoodsVoList")) {
                    if (ge.getAsJsonObject().get("ordersGoodsId").getAsInt() == ordersGoodsId
                            && e.getAsJsonObject().get("memberId").getAsInt() == memberId) {
                        o = e.getAsJsonObject();
                        g = ge.getAsJsonObject();
                    }
                }
            }
            if (o == null || o.get("isVirtual").getAsInt() != 1) {
                throw ShopServer.fail(400, "No such virtual order");
            }
            JsonArray codes = new JsonArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (String id : req.need("ordersCodeIds").split(",")) {
                JsonObject code = null;
                for (JsonElement ce : g.getAsJsonArray("virtualOrdersGoodsCodeList")) {
                    if (String.valueOf(ce.getAsJsonObject().get("ordersCodeId").getAsInt()).equals(id.trim())) {
                        code = ce.getAsJsonObject();
                    }
                }
                if (code == null || !"unused".equals(code.get("codeState").getAsString())) {
                    throw ShopServer.fail(400, "Code " + id + " cannot be refunded");
                }
                codes.add(code);
                amount = amount.add(g.get("goodsPrice").getAsBigDecimal());
            }
            JsonObject r = newRefund(d, o, ordersGoodsId, "virtual", null);
            r.addProperty("refundAmount", amount);
            r.addProperty("buyerMessage", req.need("buyerContent"));
            r.addProperty("state", "waiting");
            JsonArray codeIds = new JsonArray();
            for (JsonElement c : codes) {
                c.getAsJsonObject().addProperty("codeState", "refunding");
                c.getAsJsonObject().addProperty("codeStateText", "Refund requested");
                codeIds.add(c.getAsJsonObject().get("ordersCodeId"));
            }
            r.add("ordersCodeIds", codeIds);
            return ShopServer.ok("refundId", r.get("refundId").getAsInt());
        });
        s.route("/api/member/virtual/refund/info", req -> {
            JsonObject r = refund(s, d, req, "virtual");
            JsonObject o = orderById(d, r.get("ordersId").getAsInt());
            JsonObject g = goods(o, r.get("ordersGoodsId").getAsInt());
            JsonArray codeList = new JsonArray();
            for (JsonElement ce : g.getAsJsonArray("virtualOrdersGoodsCodeList")) {
                if (r.getAsJsonArray("ordersCodeIds").contains(ce.getAsJsonObject().get("ordersCodeId"))) {
                    codeList.add(ShopServer.ok("goodsCodeFormat", ce.getAsJsonObject().get("goodsCode").getAsString()));
                }
            }
            String state = r.get("state").getAsString();
            JsonObject refund = ShopServer.ok("goodsName", g.get("goodsName").getAsString(),
                    "refundStateName", stateText(state), "addTime", r.get("addTime").getAsString(),
                    "refundAmount", r.get("refundAmount").getAsBigDecimal(), "buyerContent", r.get("buyerMessage").getAsString(),
                    "adminContent", str(r, "adminContent"), "adminTime", str(r, "adminTime"),
                    "predepositAmount", "done".equals(state) ? r.get("refundAmount").getAsBigDecimal() : BigDecimal.ZERO,
                    "refundState", "done".equals(state) ? 2 : 1);
            return ShopServer.ok("refund", refund, "codeList", codeList);
        });
    }

    // ---------------------------------------------------------------- rules

    static boolean inState(JsonObject o, String state) {
        switch (state) {
            case "new":
                return state(o) == 10;
            case "pay":
                return state(o) == 20;
            case "send":
                return state(o) == 30;
            case "noeval":
                return state(o) == 40 && o.get("evaluationState").getAsInt() == 0;
            default:
                return true;
        }
    }

    static void canRefundAll(JsonObject d, JsonObject o) {
        if (state(o) != 20 || o.get("isVirtual").getAsInt() == 1) {
            throw ShopServer.fail(400, "Only paid orders that have not shipped can be refunded");
        }
        if (activeRefund(d, o.get("ordersId").getAsInt()) != null) {
            throw ShopServer.fail(400, "This order has an after-sale request in progress");
        }
    }

    static void canReturn(JsonObject d, JsonObject o, JsonObject g) {
        if (state(o) != 30 && state(o) != 40) {
            throw ShopServer.fail(400, "Goods can be returned once the order has shipped");
        }
        if (activeRefund(d, o.get("ordersId").getAsInt()) != null) {
            throw ShopServer.fail(400, "This order has an after-sale request in progress");
        }
    }

    static void canComplain(JsonObject o, JsonObject g) {
        if (state(o) != 40) {
            throw ShopServer.fail(400, "Complaints are open once the order is received");
        }
        if (g.get("complainId").getAsInt() > 0) {
            throw ShopServer.fail(400, "This goods already has a complaint");
        }
    }

    static void evaluable(JsonObject o, boolean append) {
        if (state(o) != 40) {
            throw ShopServer.fail(400, "Orders can be reviewed once received");
        }
        if (!append && o.get("evaluationState").getAsInt() == 1) {
            throw ShopServer.fail(400, "This order is already reviewed");
        }
        if (append && (o.get("evaluationState").getAsInt() == 0 || o.get("evaluationAppendState").getAsInt() == 1)) {
            throw ShopServer.fail(400, "This order takes no follow-up review");
        }
    }

    /** The order as the app reads it (OrdersVo), with the actions its state allows. */
    static JsonObject ordersVo(JsonObject d, JsonObject o) {
        JsonObject vo = o.deepCopy();
        // orders made at checkout (BuyApi) carry no gifts, shipment or codes yet
        if (!vo.has("ordersGiftVoList")) {
            vo.add("ordersGiftVoList", new JsonArray());
        }
        for (String key : new String[]{"shipSn", "shipCode"}) {
            if (!vo.has(key)) {
                vo.addProperty(key, "");
            }
        }
        for (JsonElement g : vo.getAsJsonArray("ordersGoodsVoList")) {
            if (!g.getAsJsonObject().has("virtualOrdersGoodsCodeList")) {
                g.getAsJsonObject().add("virtualOrdersGoodsCodeList", new JsonArray());
            }
        }
        int state = state(o);
        boolean refunding = activeRefund(d, o.get("ordersId").getAsInt()) != null;
        boolean isVirtual = o.get("isVirtual").getAsInt() == 1;
        vo.addProperty("ordersStateName", refunding ? "After-sale in progress" : stateName(state));
        vo.addProperty("showRefundWaiting", refunding ? 1 : 0);
        vo.addProperty("showMemberCancel", state == 10 ? 1 : 0);
        vo.addProperty("showMemberRefundAll", state == 20 && !isVirtual ? 1 : 0);
        vo.addProperty("showShipSearch", (state == 30 || state == 40) && !isVirtual ? 1 : 0);
        vo.addProperty("showMemberReceive", state == 30 ? 1 : 0);
        vo.addProperty("showEvaluation", state == 40 && o.get("evaluationState").getAsInt() == 0 ? 1 : 0);
        vo.addProperty("showEvaluationAppend", state == 40 && o.get("evaluationState").getAsInt() == 1
                && o.get("evaluationAppendState").getAsInt() == 0 ? 1 : 0);
        vo.addProperty("showMemberDelete", state == 0 || state == 40 ? 1 : 0);
        vo.addProperty("showMemberComplain", state == 40 ? 1 : 0);
        return vo;
    }

    static String stateName(int state) {
        switch (state) {
            case 10:
                return "Unpaid";
            case 20:
                return "To ship";
            case 30:
                return "Shipped";
            case 40:
                return "Finished";
            default:
                return "Cancelled";
        }
    }

    static String stateText(String refundState) {
        switch (refundState) {
            case "waiting":
                return "Waiting for the seller";
            case "ship":
                return "Send the goods back";
            case "sent":
                return "Goods sent back";
            case "cancelled":
                return "Cancelled";
            default:
                return "Refunded";
        }
    }

    static JsonObject refundItemVo(JsonObject d, JsonObject r) {
        JsonObject o = orderById(d, r.get("ordersId").getAsInt());
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("ordersGoodsVoList")) {
            if (r.get("ordersGoodsId").getAsInt() == 0 || e.getAsJsonObject().get("ordersGoodsId").getAsInt() == r.get("ordersGoodsId").getAsInt()) {
                goods.add(e);
            }
        }
        String state = r.get("state").getAsString();
        JsonObject vo = r.deepCopy();
        vo.addProperty("ordersSn", o.get("ordersSn").getAsLong());
        vo.addProperty("currentStateText", stateText(state));
        vo.addProperty("enableMemberCancel", "waiting".equals(state) || "ship".equals(state) ? 1 : 0);
        vo.addProperty("showMemberReturnShip", "return".equals(r.get("type").getAsString()) && "ship".equals(state) ? 1 : 0);
        vo.add("ordersGoodsVoList", goods);
        return vo;
    }

    static JsonObject virtualOrdersVo(JsonObject o, boolean refundableOnly) {
        JsonObject vo = ShopServer.ok("storeName", o.get("storeName").getAsString(), "ordersId", o.get("ordersId").getAsInt());
        JsonArray goods = o.getAsJsonArray("ordersGoodsVoList").deepCopy();
        for (JsonElement g : goods) {
            JsonArray codes = new JsonArray();
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("virtualOrdersGoodsCodeList")) {
                if (!refundableOnly || "unused".equals(c.getAsJsonObject().get("codeState").getAsString())) {
                    codes.add(c);
                }
            }
            g.getAsJsonObject().add("virtualOrdersGoodsCodeList", codes);
        }
        vo.add("ordersGoodsVoList", goods);
        return vo;
    }

    // ---------------------------------------------------------------- look-ups

    static int memberId(ShopServer s, ShopServer.Request req) {
        return s.member(req).get("memberId").getAsInt();
    }

    static JsonObject order(ShopServer s, JsonObject d, ShopServer.Request req) {
        int memberId = memberId(s, req);
        JsonObject o = orderById(d, req.intParam("ordersId", 0));
        if (o == null || o.get("memberId").getAsInt() != memberId || bool(o, "deleted")) {
            throw ShopServer.fail(400, "No such order");
        }
        return o;
    }

    static JsonObject virtualOrder(ShopServer s, JsonObject d, ShopServer.Request req) {
        JsonObject o = order(s, d, req);
        if (o.get("isVirtual").getAsInt() != 1) {
            throw ShopServer.fail(400, "No such virtual order");
        }
        return o;
    }

    /** The entry of list whose key holds id, or null. */
    static JsonObject byId(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject orderById(JsonObject d, int ordersId) {
        return byId(arr(d, "orders"), "ordersId", ordersId);
    }

    static JsonObject goods(JsonObject o, int ordersGoodsId) {
        JsonObject g = byId(o.getAsJsonArray("ordersGoodsVoList"), "ordersGoodsId", ordersGoodsId);
        if (g == null) {
            throw ShopServer.fail(400, "No such goods in this order");
        }
        return g;
    }

    static JsonObject refund(ShopServer s, JsonObject d, ShopServer.Request req, String type) {
        int memberId = memberId(s, req);
        for (JsonElement e : arr(d, "refunds")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("refundId").getAsInt() == req.intParam("refundId", 0) && r.get("memberId").getAsInt() == memberId
                    && type.equals(r.get("type").getAsString())) {
                return r;
            }
        }
        throw ShopServer.fail(400, "No such request");
    }

    static JsonObject activeRefund(JsonObject d, int ordersId) {
        for (JsonElement e : arr(d, "refunds")) {
            JsonObject r = e.getAsJsonObject();
            String state = r.get("state").getAsString();
            if (r.get("ordersId").getAsInt() == ordersId && !"cancelled".equals(state) && !"done".equals(state)) {
                return r;
            }
        }
        return null;
    }

    static JsonObject reason(JsonObject d, ShopServer.Request req) {
        JsonObject r = byId(arr(d, "reasons"), "reasonId", req.intParam("reasonId", 0));
        if (r == null) {
            throw ShopServer.fail(400, "Choose a reason");
        }
        return r;
    }

    static JsonObject newRefund(JsonObject d, JsonObject o, int ordersGoodsId, String type, JsonObject reason) {
        JsonArray refunds = arr(d, "refunds");
        JsonObject r = ShopServer.ok("refundId", nextId(refunds, "refundId", 1), "type", type,
                "memberId", o.get("memberId").getAsInt(), "ordersId", o.get("ordersId").getAsInt(),
                "ordersGoodsId", ordersGoodsId, "addTime", now(), "state", "waiting",
                "reasonId", reason == null ? 0 : reason.get("reasonId").getAsInt(),
                "reasonInfo", reason == null ? "" : reason.get("reasonInfo").getAsString());
        refunds.add(r);
        return r;
    }

    static int nextId(JsonArray list, String key, int first) {
        int id = first;
        for (JsonElement e : list) {
            id = Math.max(id, e.getAsJsonObject().get(key).getAsInt() + 1);
        }
        return id;
    }

    static int state(JsonObject o) {
        return o.get("ordersState").getAsInt();
    }

    static JsonArray arr(JsonObject d, String key) {
        if (!d.has(key)) {
            d.add(key, new JsonArray());
        }
        return d.getAsJsonArray(key);
    }

    static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
