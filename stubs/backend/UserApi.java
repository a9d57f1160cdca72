// Part of the backend stand-in (see BackendServer): login, registration and the user's own profile.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class UserApi {
    private UserApi() {
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        switch (p) {
            case "api/2/log/v1/firstActive":
            case "api/2/log/v1/active":
            case "api/2/log/v1/choose_mobile_reg":
            case "api/2/log/v1/to_index":
            case "api/2/log/v1/to_msg":
            case "api/2/log/v1/to_msg_box":
            case "api/2/log/v1/pay_icept":
            case "api/2/log/v1/send_msg":
            case "api/2/log/v1/SODownloaded":
                return ok(new JsonPrimitive(true));
            case "api/2/user/v1/regConfig": {
                JsonObject c = new JsonObject();
                c.addProperty("hideOneKeyReg", false);
                c.addProperty("forbidScreenShot", false);
                c.addProperty("regPageVersion", regPageVersion);
                return ok(c);
            }
            case "api/2/user/v1/wxConfig": {
                JsonObject c = new JsonObject();
                c.addProperty("appId", "wxstandin00000000");
                return ok(c);
            }
            case "api/2/other/v1/privacy":
                return ok(new JsonPrimitive("privacy.html"));
            case "api/2/other/v1/agreement":
                return ok(new JsonPrimitive("https://app.example:8443/agreement.html"));
            case "api/2/user/v1/getSmsCode":
            case "api/2/user/v1/getVmsCode": {
                String mobile = str(body, "mobile");
                if (mobile == null || !mobile.matches("^1\\d{10}$")) {
                    return fail(ERROR, "手机号格式不正确");
                }
                smsCodes.put(mobile, BackendServer.SMS_CODE);
                log("code for " + mobile + ": " + BackendServer.SMS_CODE);
                return ok(new JsonPrimitive(true));
            }
            case "api/2/user/v1/login/mobile": {
                String mobile = str(body, "mobile");
                if (!codeMatches(mobile, str(body, "code"))) {
                    return fail(ERROR, "验证码错误");
                }
                return loginAnswer(findUser("mobile", mobile), "mobile", mobile);
            }
            case "api/2/user/v1/login/mobileOnekey": {
                String mobile = str(body, "mobile");
                if (mobile == null || mobile.isEmpty()) {
                    return fail(ERROR, "一键登录失败");
                }
                return loginAnswer(findUser("mobile", mobile), "mobile", mobile);
            }
            case "api/2/user/v1/login/wx": {
                String code = str(body, "code");
                if (code == null || code.isEmpty()) {
                    return fail(ERROR, "微信授权失败");
                }
                String openid = "wx-" + code;
                return loginAnswer(findUser("wxOpenid", openid), "wxOpenid", openid);
            }
            case "api/2/user/v1/saveReg": {
                if (!(body != null && body.isJsonObject())) {
                    return fail(ERROR, "参数错误");
                }
                JsonObject r = body.getAsJsonObject();
                String mobile = str(body, "mobile");
                String id = String.valueOf(nextId++);
                JsonObject u = addUser(id, mobile, or(str(body, "nickname"), "用户" + id), or(str(body, "gender"), "MALE"), "NORMAL", null);
                copy(r, u, "state", "city");
                if (r.has("avatar") && r.get("avatar").isJsonObject()) {
                    String url = str(r.get("avatar"), "url");
                    if (url != null) {
                        u.addProperty("avatar", mediaUrl(url));
                    }
                }
                return ok(session(u));
            }
            case "api/2/user/v1/getNickname": {
                String[] names = "MALE".equals(str(body, null)) ? new String[]{"清风", "远山", "少年游"} : new String[]{"小鹿", "云朵", "微光"};
                JsonObject n = new JsonObject();
                n.addProperty("nickName", names[(int) (System.nanoTime() % names.length + names.length) % names.length]);
                return ok(n);
            }
            case "api/2/other/v1/ossToken/noLogin":
                return ok(ossToken());
            case "api/2/other/v1/ossToken":
                return me == null ? relogin() : ok(ossToken());
            case "api/2/userCenter/v1/detail":
                return me == null ? relogin() : ok(me.deepCopy());
            case "api/2/other/v1/refreshRcToken": {
                if (me == null) {
                    return relogin();
                }
                String imToken = "im-" + me.get("id").getAsString() + "-" + UUID.randomUUID();
                if (issueImTokensOnRefresh) {
                    imTokens.put(imToken, me.get("id").getAsString());
                }
                me.addProperty("rcToken", imToken);
                return ok(new JsonPrimitive(imToken));
            }
            default:
                return null;
        }
    }

    private static JsonObject loginAnswer(JsonObject user, String field, String value) {
        if (user != null) {
            return ok(session(user));
        }
        JsonObject r = new JsonObject();
        r.addProperty("needReg", true);
        r.addProperty(field, value);
        if ("wxOpenid".equals(field)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("openid", value);
            wx.addProperty("nickname", "");
            wx.addProperty("headimgurl", "");
            r.addProperty("userInfo", wx.toString());
        }
        return ok(r);
    }

}
