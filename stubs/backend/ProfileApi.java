// Part of the backend stand-in (see BackendServer): the user's own profile: edit profile, album, voice signature, report, sentence, bind phone.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ProfileApi {
    private ProfileApi() {
    }

    /** The texts getRandomVoiceSignature picks from: title, content, bottom slogan. */
    private static final String[][] VOICE_TEXTS = {
            {"读一读下面这段话", "你好，很高兴在这里遇见你。我喜欢旅行、音乐和美食，希望能认识有趣的你。", "录音需超过5秒"},
            {"读一首小诗", "春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。", "录音需超过5秒"},
            {"说说你自己", "说说你的爱好、你生活的城市，还有你期待遇见什么样的人。", "录音需超过5秒"}};
    /** The paths served below the bind-phone one; they need a logged-in user. */
    private static final List<String> SIGNED_IN = Arrays.asList("api/2/userCenter/v1/modifyProfile", "api/2/userCenter/v1/modifyGender",
            "api/2/user/v1/updateAvatar", "api/2/user/v1/setSentence", "api/2/userCenter/v1/photos/add", "api/2/userCenter/v1/photos/delete",
            "api/2/userCenter/v1/getRandomVoiceSignature", "api/2/userCenter/v1/updateVoiceSignature", "api/2/user/v1/report");
    /** The reports made, oldest first. */
    static final List<JsonObject> reports = new ArrayList<>();

    static void seed() {
        reports.clear();
    }

    /** The URL of a file the app uploaded under "user/<key>" (the app sends the key); URLs stay. */
    private static String userMedia(String key) {
        return mediaUrl(key.startsWith("http") ? key : "user/" + key);
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        switch (p) {
            case "api/2/user/v1/verifySmsCode": {
                String mobile = str(body, "mobile");
                if (!codeMatches(mobile, str(body, "code"))) {
                    return fail(ERROR, "验证码错误");
                }
                // A logged-in user's verified number is bound to the account.
                if (me != null) {
                    JsonObject owner = findUser("mobile", mobile);
                    if (owner != null && owner != me) {
                        return fail(ERROR, "该手机号已绑定其他账号");
                    }
                    me.addProperty("mobile", mobile);
                }
                return ok(new JsonPrimitive(mobile));
            }
            default:
                break;
        }
        if (me == null) {
            return SIGNED_IN.contains(p) ? relogin() : null;
        }
        switch (p) {
            case "api/2/userCenter/v1/modifyProfile": {
                if (body != null && body.isJsonObject()) {
                    JsonObject r = body.getAsJsonObject();
                    copy(r, me, "nickname", "marriage", "income", "education", "height", "birthday", "state", "city", "tags");
                    String avatar = str(r, "avatar");
                    if (avatar != null && !avatar.isEmpty()) {
                        me.addProperty("avatar", userMedia(avatar));
                    }
                    if (r.has("slogan") && !r.get("slogan").isJsonNull()) {
                        me.add("momentSlogan", r.get("slogan"));
                    }
                }
                return ok(me.deepCopy());
            }
            case "api/2/userCenter/v1/modifyGender":
                copy(body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), me, "gender");
                return ok(me.deepCopy());
            case "api/2/user/v1/updateAvatar": {
                JsonElement media = body != null && body.isJsonObject() ? body.getAsJsonObject().get("media") : null;
                String url = media == null ? null : str(media, "url");
                if (url != null) {
                    me.addProperty("avatar", userMedia(url));
                }
                return ok(new JsonPrimitive(true));
            }
            case "api/2/user/v1/setSentence":
                me.addProperty("sentence", or(str(body, "sentence"), ""));
                return ok(new JsonPrimitive(true));
            case "api/2/userCenter/v1/photos/add":
            case "api/2/userCenter/v1/photos/delete": {
                String key = str(body, "key");
                if (key == null || key.isEmpty()) {
                    return fail(ERROR, "参数错误");
                }
                JsonArray photos = me.getAsJsonArray("photos");
                JsonPrimitive url = new JsonPrimitive(userMedia(key));
                if (p.endsWith("add")) {
                    photos.add(url);
                } else if (!photos.remove(url)) {
                    return fail(ERROR, "照片不存在");
                }
                JsonObject r = new JsonObject();
                r.add("photos", photos.deepCopy());
                return ok(r);
            }
            case "api/2/userCenter/v1/getRandomVoiceSignature": {
                String[] t = VOICE_TEXTS[(int) (System.nanoTime() / 1000 % VOICE_TEXTS.length)];
                JsonObject r = new JsonObject();
                r.addProperty("title", t[0]);
                r.addProperty("content", t[1]);
                r.addProperty("bottomSlogan", t[2]);
                return ok(r);
            }
            case "api/2/userCenter/v1/updateVoiceSignature": {
                String key = str(body, "key");
                if (key == null || !objects.containsKey("/standin/user/" + key)) {
                    return fail(ERROR, "录音文件未上传");
                }
                me.addProperty("voiceSignature", userMedia(key));
                me.addProperty("voiceSignatureVerifyState", "IN_REVIEW");
                return ok(new JsonPrimitive(userMedia(key)));
            }
            case "api/2/user/v1/report": {
                JsonObject r = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                if (!r.has("reasons") || r.getAsJsonArray("reasons").size() == 0) {
                    return fail(ERROR, "请选择举报原因");
                }
                if (!users.containsKey(or(str(r, "uid"), ""))) {
                    return fail(ERROR, "用户不存在");
                }
                JsonObject report = new JsonObject();
                report.addProperty("from", me.get("id").getAsString());
                copy(r, report, "uid", "momentId", "reasons", "desc", "screenShot");
                reports.add(report);
                log("report " + report);
                return ok(new JsonPrimitive(true));
            }
            default:
                return null;
        }
    }
}
