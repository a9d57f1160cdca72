// Part of the backend stand-in (see BackendServer): login, registration and the user's own profile.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class UserApi {
    /** The WeChat account each device last logged in with unregistered, registered by its next saveReg. */
    private static final Map<String, String> pendingWx = new LinkedHashMap<>();

    private UserApi() {
    }

    /** WeChat code "demo" logs in 10001, code "face" 10024 after face verification; other codes are unregistered. */
    static void seed() {
        pendingWx.clear();
        users.get("10024").addProperty("wxOpenid", "wx-face");
        users.get("10024").addProperty("wxFaceVer", true);
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        // -Dbackend.status=<path>=<status>: the logged-in user's calls of that path are turned away with that status
        // (101 coins short, 102 VIP needed, 104 real-name verification needed).
        String[] forced = System.getProperty("backend.status", "").split("=");
        if (me != null && forced.length == 2 && forced[0].equals(p)) {
            return fail(Integer.parseInt(forced[1]), "101".equals(forced[1]) ? "钻石不足，请先充值" : "102".equals(forced[1]) ? "请先开通会员" : "请先完成实名认证");
        }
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
                String token = or(str(body, "code"), "");
                if (!token.startsWith("onekey-")) {
                    return fail(ERROR, "一键登录失败");
                }
                String mobile = token.substring("onekey-".length());
                return loginAnswer(findUser("mobile", mobile), "mobile", mobile);
            }
            case "api/2/user/v1/login/wx": {
                String code = str(body, "code");
                if (code == null || code.isEmpty()) {
                    return fail(ERROR, "微信授权失败");
                }
                String openid = "wx-" + code;
                JsonObject u = findUser("wxOpenid", openid);
                if (u != null && bool(u, "wxFaceVer")) {
                    String id = u.get("id").getAsString();
                    JsonObject f = new JsonObject();
                    f.addProperty("needFaceVer", true);
                    f.addProperty("uid", id);
                    f.addProperty("certifyId", "cert-" + id);
                    f.addProperty("certifyUrl", "https://app.example:8443/faceVer?certifyId=cert-" + id);
                    JsonObject r = new JsonObject();
                    r.add("faceVerifyResponse", f);
                    return ok(r);
                }
                if (u == null) {
                    pendingWx.put(or(str(body, "deviceId"), ""), openid);
                }
                return loginAnswer(u, "wxOpenid", openid);
            }
            case "api/2/other/v1/faceVer/query/loginCheck": {
                if (EarnApi.certifications.containsKey(or(str(body, "certifyId"), ""))) {
                    return null; // a verification started by real-name auth (EarnApi)
                }
                JsonObject u = users.get(or(str(body, "uid"), ""));
                if (u == null || !("cert-" + u.get("id").getAsString()).equals(str(body, "certifyId"))) {
                    return fail(ERROR, "人脸认证未通过");
                }
                return loginAnswer(u, null, null);
            }
            case "api/2/user/v1/saveReg": {
                if (!(body != null && body.isJsonObject())) {
                    return fail(ERROR, "参数错误");
                }
                JsonObject r = body.getAsJsonObject();
                if (str(body, "nickname") == null || str(body, "gender") == null) {
                    return fail(ERROR, "请完善资料");
                }
                String mobile = str(body, "mobile");
                String id = String.valueOf(nextId++);
                String wx = pendingWx.remove(or(str(body, "deviceId"), ""));
                JsonObject u = addUser(id, mobile, str(body, "nickname"), str(body, "gender"), "NORMAL", wx);
                copy(r, u, "state", "city", "birthday");
                if (wx != null) {
                    u.addProperty("avatar", mediaUrl("wxhead/" + wx + "/0"));
                }
                if (r.has("avatar") && r.get("avatar").isJsonObject()) {
                    // The app names a registration avatar by its key below "user/".
                    String url = str(r.get("avatar"), "url");
                    if (url != null) {
                        u.addProperty("avatar", mediaUrl("user/" + url));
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

    /** A user logs in on one phone at a time: a login ends the user's earlier sessions. */
    private static JsonObject loginAnswer(JsonObject user, String field, String value) {
        if (user != null) {
            tokens.values().removeIf(user.get("id").getAsString()::equals);
            return ok(session(user));
        }
        JsonObject r = new JsonObject();
        r.addProperty("needReg", true);
        r.addProperty(field, value);
        if ("wxOpenid".equals(field)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("openid", value);
            wx.addProperty("nickname", "微信" + value.substring(3));
            wx.addProperty("sex", 2);
            objects.put("/standin/wxhead/" + value + "/0", avatarPng(value));
            wx.addProperty("headimgurl", mediaUrl("wxhead/" + value + "/0"));
            r.addProperty("userInfo", wx.toString());
        }
        return ok(r);
    }

}
