package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Shop server stand-in, account endpoints: log in, login state, SMS code, image captcha, register,
 * find/reset password, member detail, bind mobile and pay password (with an SMS code; sendType 2 to the new
 * mobile, 4 to the member's), logout, custom cards, agreements. Members are the "members" list of
 * shop-data.json ("loginConnect" and "agreements" are read from there too). SMS codes and captchas are
 * made here and written to the server's log. Image captcha (ImageCodeHelper): GET /api/captcha/makecaptchakey
 * answers {captchaKey, captchaUrl}; captchaUrl (GET /api/captcha/makecaptcha?captchaKey=) is the PNG; the
 * SMS send with sendType 3 checks captchaKey + captchaVal.
 */
public class AccountApi {
    static final int SEND_REGISTER = 1;
    static final int SEND_BIND_MOBILE = 2;
    static final int SEND_FIND_PASSWORD = 3;
    static final int SEND_PAY_PASSWORD = 4;

    private final ShopServer s;
    /** mobile + "/" + sendType -> the last code sent; a code is spent when it is checked right. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** captcha key -> code; a key is spent when it is checked. */
    private final Map<String, String> captchas = new HashMap<>();

    private AccountApi(ShopServer s) {
        this.s = s;
    }

    public static void register(ShopServer s) {
        AccountApi a = new AccountApi(s);
        s.route("/api/login", a::login);
        s.route("/api/loginconnect/state", req -> s.obj("loginConnect"));
        s.route("/api/captcha/makecaptchakey", a::captchaKey);
        s.route("/api/captcha/makecaptcha", a::captchaImage);
        s.route("/api/loginconnect/smscode/send", a::sendSms);
        s.route("/api/loginconnect/mobile/register", a::register);
        s.route("/api/loginconnect/mobile/findpwd", a::findPassword);
        s.route("/api/member/detail", a::detail);
        s.route("/api/member/mobile/bind", a::bindMobile);
        s.route("/api/member/paypwd/edit", a::editPayPassword);
        s.route("/api/logout", req -> {
            s.member(req);
            s.logout(req.param("token"));
            return new JsonObject();
        });
        s.route("/api/member/custom/get", req -> ShopServer.ok("custom",
                ShopServer.ok("contentList", customs(s.member(req)))));
        s.route("/api/member/custom/update", a::customUpdate);
        s.prefix("/api/agreement/", req -> {
            JsonElement doc = s.obj("agreements").get(req.rest);
            if (doc == null) {
                throw ShopServer.fail(400, "No such agreement");
            }
            return doc;
        });
    }

    /** The member with this name or mobile, or null. */
    static JsonObject findMember(ShopServer s, String nameOrMobile) {
        for (JsonElement e : s.list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (nameOrMobile.equals(str(m, "memberName")) || nameOrMobile.equals(str(m, "mobile"))) {
                return m;
            }
        }
        return null;
    }

    /** The member with this name or mobile and this password; else the log in fails. */
    static JsonObject checkLogin(ShopServer s, String nameOrMobile, String password) {
        JsonObject m = findMember(s, nameOrMobile);
        if (m == null || !str(m, "password").equals(password)) {
            throw ShopServer.fail(400, "Wrong account or password");
        }
        return m;
    }

    /** What log in and register answer (bean MemberInfo), with a new token. */
    static JsonObject memberInfo(ShopServer s, JsonObject m) {
        return ShopServer.ok("memberId", m.get("memberId").getAsInt(), "memberName", str(m, "memberName"),
                "mobile", str(m, "mobile"), "avatar", str(m, "avatar"), "token", s.login(m));
    }

    private Object login(ShopServer.Request req) {
        return memberInfo(s, checkLogin(s, req.need("memberName"), req.param("password", "")));
    }

    private Object captchaKey(ShopServer.Request req) {
        String key = s.randomHex(8);
        String code = s.randomDigits(4);
        captchas.put(key, code);
        s.log("Captcha " + key + ": " + code);
        // The image's address on this server as the client reached it, so an image loader can fetch it directly.
        return ShopServer.ok("captchaKey", key, "captchaUrl", "http://" + req.host + "/api/captcha/makecaptcha?captchaKey=" + key);
    }

    private Object captchaImage(ShopServer.Request req) throws Exception {
        String code = captchas.get(req.need("captchaKey"));
        if (code == null) {
            throw ShopServer.fail(400, "Captcha expired, please refresh");
        }
        return new ShopServer.Raw("image/png", drawDigits(code));
    }

    /** Checks and spends a captcha. */
    private void checkCaptcha(ShopServer.Request req) {
        String expected = captchas.remove(req.param("captchaKey", ""));
        if (expected == null || !expected.equalsIgnoreCase(req.param("captchaVal", "").trim())) {
            throw ShopServer.fail(400, "Wrong image code");
        }
    }

    private Object sendSms(ShopServer.Request req) {
        String mobile = req.need("mobile");
        int sendType = req.intParam("sendType", 0);
        if (!mobile.matches("1\\d{10}")) {
            throw ShopServer.fail(400, "Wrong mobile number");
        }
        if (sendType == SEND_REGISTER || sendType == SEND_BIND_MOBILE) {
            if (findMember(s, mobile) != null) {
                throw ShopServer.fail(400, "This mobile is already registered");
            }
        } else if (sendType == SEND_FIND_PASSWORD || sendType == SEND_PAY_PASSWORD) {
            if (sendType == SEND_FIND_PASSWORD) {
                checkCaptcha(req);
            }
            if (findMember(s, mobile) == null) {
                throw ShopServer.fail(400, "No member has this mobile");
            }
        } else {
            throw ShopServer.fail(400, "Wrong send type");
        }
        String code = s.randomDigits(6);
        smsCodes.put(mobile + "/" + sendType, code);
        s.log("SMS to " + mobile + ": code " + code + " (sendType " + sendType + ")");
        return new JsonObject();
    }

    /** Checks and spends the SMS code last sent to this mobile for sendType. */
    private void checkSms(String mobile, int sendType, String code) {
        String key = mobile + "/" + sendType;
        if (code == null || !code.trim().equals(smsCodes.get(key))) {
            throw ShopServer.fail(400, "Wrong SMS code");
        }
        smsCodes.remove(key);
    }

    private static String checkNewPassword(ShopServer.Request req) {
        String pwd = req.param("memberPwd", "");
        if (!pwd.equals(req.param("memberPwdRepeat", ""))) {
            throw ShopServer.fail(400, "The passwords differ");
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw ShopServer.fail(400, "The password needs 6 to 20 characters");
        }
        return pwd;
    }

    private Object register(ShopServer.Request req) {
        String mobile = req.need("mobile");
        String pwd = checkNewPassword(req);
        if (findMember(s, mobile) != null) {
            throw ShopServer.fail(400, "This mobile is already registered");
        }
        checkSms(mobile, SEND_REGISTER, req.param("smsAuthCode"));
        int id = OrdersApi.nextId(s.list("members"), "memberId", 1);
        JsonObject m = ShopServer.ok("memberId", id, "memberName", mobile, "mobile", mobile,
                "password", pwd, "avatar", "", "payPwdIsExist", 0, "custom", new int[0]);
        s.list("members").add(m);
        s.log("registered member " + id + " (" + mobile + ")");
        return memberInfo(s, m);
    }

    private Object findPassword(ShopServer.Request req) {
        String mobile = req.need("mobile");
        String pwd = checkNewPassword(req);
        JsonObject m = findMember(s, mobile);
        if (m == null) {
            throw ShopServer.fail(400, "No member has this mobile");
        }
        checkSms(mobile, SEND_FIND_PASSWORD, req.param("smsAuthCode"));
        m.addProperty("password", pwd);
        return new JsonObject();
    }

    /** The member's mobile becomes the one the code was sent to. */
    private Object bindMobile(ShopServer.Request req) {
        JsonObject m = s.member(req);
        String mobile = req.need("mobile");
        if (findMember(s, mobile) != null) {
            throw ShopServer.fail(400, "This mobile is already registered");
        }
        checkSms(mobile, SEND_BIND_MOBILE, req.param("smsAuthCode"));
        m.addProperty("mobile", mobile);
        return new JsonObject();
    }

    /** The pay password that BuyApi checks (buy.payPasswords), set with the code sent to the member's mobile. */
    private Object editPayPassword(ShopServer.Request req) {
        JsonObject m = s.member(req);
        String pwd = req.param("payPwd", "");
        if (pwd.isEmpty() || !pwd.equals(req.param("payPwdRepeat", ""))) {
            throw ShopServer.fail(400, "The passwords differ");
        }
        checkSms(str(m, "mobile"), SEND_PAY_PASSWORD, req.param("smsAuthCode"));
        s.obj("buy").getAsJsonObject("payPasswords").addProperty(m.get("memberId").getAsString(), pwd);
        m.addProperty("payPwdIsExist", 1);
        return new JsonObject();
    }

    private Object detail(ShopServer.Request req) {
        JsonObject m = s.member(req);
        String mobile = str(m, "mobile");
        JsonObject info = ShopServer.ok("memberId", m.get("memberId").getAsInt(), "memberName", str(m, "memberName"),
                "avatar", str(m, "avatar"), "mobile", mobile, "mobileIsBind", mobile.isEmpty() ? 0 : 1,
                "mobileEncrypt", mask(mobile, 3, 4), "payPwdIsExist", m.has("payPwdIsExist") ? m.get("payPwdIsExist").getAsInt() : 0);
        JsonObject auth = null;
        if (m.has("authState")) {
            auth = ShopServer.ok("authState", m.get("authState").getAsInt(),
                    "authRealNameEncrypt", mask(str(m, "authRealName"), 1, 0),
                    "idCartNumberEncrypt", mask(str(m, "idCardNumber"), 4, 4));
        }
        JsonObject d = ShopServer.ok("memberInfo", info);
        d.add("memberRealNameAuth", auth);
        return d;
    }

    private Object customUpdate(ShopServer.Request req) {
        JsonObject m = s.member(req);
        JsonArray list = new JsonArray();
        for (String part : req.param("content", "").split(",")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            int type;
            try {
                type = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                type = 0;
            }
            if (type < 1 || type > 5) {
                throw ShopServer.fail(400, "Unknown card " + part);
            }
            list.add(type);
        }
        m.add("custom", list);
        return new JsonObject();
    }

    private static JsonArray customs(JsonObject m) {
        return m.has("custom") ? m.getAsJsonArray("custom") : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Keeps head and tail characters, stars in between: 138****0001. */
    static String mask(String v, int head, int tail) {
        if (v.length() <= head + tail) {
            return v;
        }
        StringBuilder sb = new StringBuilder(v.substring(0, head));
        for (int i = head; i < v.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(v.substring(v.length() - tail)).toString();
    }

    /** The code drawn as PNG in a 3x5 pixel font, scaled up (no system fonts needed). */
    static byte[] drawDigits(String code) throws Exception {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int scale = 6;
        BufferedImage img = new BufferedImage((code.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, 0xF2F2F2);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = font[code.charAt(i) - '0'];
            for (int p = 0; p < 15; p++) {
                if (glyph.charAt(p) == '1') {
                    int x0 = (1 + i * 4 + p % 3) * scale;
                    int y0 = (1 + p / 3) * scale;
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            img.setRGB(x0 + dx, y0 + dy, 0xB64646);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
