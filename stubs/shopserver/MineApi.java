package shopserver;

import com.google.gson.JsonObject;

/**
 * Shop server stand-in, third-party sign-in: POST /api/loginconnect/umeng/weixin (accessToken, openId) answers
 * isBind 1 with the member bound to that openId, logged in, or isBind 0; .../umeng/{weixin,qq}/bind logs a
 * member in by name and password and binds the openId to them. A member's bindings are its "weixinOpenId" /
 * "qqOpenId" fields in "members".
 */
public class MineApi {

    public static void register(final ShopServer s) {
        s.route("/api/loginconnect/umeng/weixin", req -> {
            req.need("accessToken");
            String openId = req.need("openId");
            for (com.google.gson.JsonElement e : s.list("members")) {
                JsonObject m = e.getAsJsonObject();
                if (openId.equals(AccountApi.str(m, "weixinOpenId"))) {
                    JsonObject info = AccountApi.memberInfo(s, m);
                    info.addProperty("isBind", 1);
                    return info;
                }
            }
            return ShopServer.ok("isBind", 0);
        });
        s.route("/api/loginconnect/umeng/weixin/bind", req -> bind(s, req, "weixinOpenId"));
        s.route("/api/loginconnect/umeng/qq/bind", req -> bind(s, req, "qqOpenId"));
    }

    private static Object bind(ShopServer s, ShopServer.Request req, String field) {
        req.need("accessToken");
        String openId = req.need("openId");
        JsonObject m = AccountApi.checkLogin(s, req.param("memberName", ""), req.param("password", ""));
        m.addProperty(field, openId);
        s.log("member " + m.get("memberId").getAsInt() + " bound " + field + " " + openId);
        return AccountApi.memberInfo(s, m);
    }
}
