package shopserver;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The stand-in's own rules that the account jobs rest on. */
public class ShopServerTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private static String error(JsonObject answer) {
        return answer.getAsJsonObject("datas").get("error").getAsString();
    }

    @Test
    public void loginChecksTheStoredPasswordAndHandsOutAToken() throws Exception {
        JsonObject wrong = shop.post("/api/login", "memberName", "13800000001", "password", "wine2025");
        assertEquals(400, wrong.get("code").getAsInt());
        assertEquals("Wrong account or password", error(wrong));

        JsonObject right = shop.post("/api/login", "memberName", "13800000001", "password", "wine2024", "clientType", "android");
        assertEquals(200, right.get("code").getAsInt());
        JsonObject info = right.getAsJsonObject("datas");
        assertEquals(1, info.get("memberId").getAsInt());
        assertEquals(32, info.get("token").getAsString().length());
    }

    @Test
    public void memberRequestsAnswer401WithoutAValidToken() throws Exception {
        assertEquals(401, shop.post("/api/member/detail").get("code").getAsInt());
        assertEquals(401, shop.post("/api/member/detail", "token", "forged").get("code").getAsInt());

        String token = shop.post("/api/login", "memberName", "13800000001", "password", "wine2024")
                .getAsJsonObject("datas").get("token").getAsString();
        JsonObject detail = shop.post("/api/member/detail", "token", token);
        assertEquals(200, detail.get("code").getAsInt());
        assertEquals("138****0001", detail.getAsJsonObject("datas").getAsJsonObject("memberInfo")
                .get("mobileEncrypt").getAsString());

        assertEquals(200, shop.post("/api/logout", "token", token).get("code").getAsInt());
        assertEquals(401, shop.post("/api/member/detail", "token", token).get("code").getAsInt());
    }

    @Test
    public void registerNeedsTheSmsCodeSentToThatMobile() throws Exception {
        String mobile = "13700000003";
        assertEquals(200, shop.post("/api/loginconnect/smscode/send", "mobile", mobile, "sendType", "1").get("code").getAsInt());
        String code = shop.server().smsCodeSentTo(mobile);
        assertNotNull(code);
        String[] form = {"mobile", mobile, "memberPwd", "cellar42", "memberPwdRepeat", "cellar42", "smsAuthCode", ""};

        form[7] = code.equals("000000") ? "111111" : "000000";
        assertEquals("Wrong SMS code", error(shop.post("/api/loginconnect/mobile/register", form)));

        form[7] = code;
        JsonObject ok = shop.post("/api/loginconnect/mobile/register", form);
        assertEquals(200, ok.get("code").getAsInt());
        assertEquals(mobile, ok.getAsJsonObject("datas").get("memberName").getAsString());
        assertTrue(shop.post("/api/login", "memberName", mobile, "password", "cellar42").get("code").getAsInt() == 200);
        // Registered once: the number is taken and the spent code is no longer valid.
        assertEquals("This mobile is already registered", error(shop.post("/api/loginconnect/mobile/register", form)));
    }
}
