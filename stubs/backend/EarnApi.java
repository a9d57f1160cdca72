// Part of the backend stand-in (see BackendServer): the earning side: chat prices and switches, talent income, real-name and face verification, task centres and rewards, sign-in, anchor verification.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class EarnApi {
    static final int VOICE_MIN = 10, VOICE_MAX = 100, LOCKED_MIN = 100, LOCKED_MAX = 500, VIDEO_MIN = 20, VIDEO_MAX = 200;
    /** Task type, title, description, reward; newbie tasks pay coins, daily ones points. */
    static final String[][] NEWBIE = {{"UPLOAD_AVATAR", "上传头像", "上传一张本人头像", "20"}, {"MODIFY_PROFILE", "完善资料", "填写个性签名等资料", "20"},
            {"UPLOAD_PHOTO", "完善相册", "相册上传满5张照片", "30"}, {"FACE_VER", "实人认证", "完成实名认证", "50"},
            {"BIND_MOBILE", "绑定手机", "绑定手机号", "20"}, {"BIND_WECHAT", "绑定微信", "绑定微信账号", "20"}};
    static final String[][] DAILY = {{"CHECK_IN", "每日签到", "每天签到一次", "5"}, {"NEW_MOMENT", "每日发布动态", "发布一条动态", "5"},
            {"COMMENT_MOMENT", "动态评论", "评论一条动态", "2"}, {"ONE_KEY_MATCH", "一键匹配", "使用一次一键匹配", "2"},
            {"TEXT_MSG", "私信聊天", "给异性发一条私信", "2"}, {"VOICE_CALL", "语音通话", "完成一次语音通话", "5"},
            {"VIDEO_CALL", "视频通话", "完成一次视频通话", "5"}, {"CHAT_ROOM", "参与语音直播", "进入一次语音直播间", "2"}};
    /** Per user: the tasks whose reward was received, and the anchor verification step reached (1..3, 4 when done). */
    static final Map<String, Set<String>> received = new LinkedHashMap<>();
    static final Map<String, Integer> anchorStep = new LinkedHashMap<>();
    /** Face verifications started: certifyId to user id. */
    static final Map<String, String> certifications = new LinkedHashMap<>();

    private EarnApi() {
    }

    static void seed() {
        received.clear();
        anchorStep.clear();
        certifications.clear();
        // 晓晓 confirmed her phone for the anchor verification before; 10009 also sent her photos.
        anchorStep.put("10003", 2);
        anchorStep.put("10009", 3);
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        if (me == null) {
            return p.startsWith("api/2/taskCenter/") || p.startsWith("api/2/other/v1/faceVer") || p.contains("anchor_verify/") || p.matches(
                    "api/2/userCenter/v\\d/(voicePriceScope|videoPriceScope|updateVoicePrice|updateVideoPrice|switchVoiceCall|switchVideoCall|switchTalentIncome|chatPrice|verifyProgress|bind_wx)")
                    ? relogin() : null;
        }
        String myId = me.get("id").getAsString();
        switch (p) {
            case "api/2/userCenter/v1/voicePriceScope":
                return ok(scope(VOICE_MIN, VOICE_MAX, "ANCHOR".equals(me.get("role").getAsString()), "语音通话按分钟计费，价格越低接通率越高。"));
            case "api/2/userCenter/v1/videoPriceScope":
                return ok(scope(VIDEO_MIN, VIDEO_MAX, false, "视频通话按分钟计费，价格越低接通率越高。"));
            case "api/2/userCenter/v1/updateVoicePrice":
            case "api/2/userCenter/v1/updateVideoPrice": {
                boolean voice = p.endsWith("VoicePrice");
                int price = num(body, "price"), min = voice ? VOICE_MIN : VIDEO_MIN, max = voice ? VOICE_MAX : VIDEO_MAX;
                if (price < min || price > max) {
                    return fail(ERROR, "价格需在" + min + "到" + max + "之间");
                }
                if (voice && str(body, "secretPrice") != null) {
                    int locked = num(body, "secretPrice");
                    if (locked < LOCKED_MIN || locked > LOCKED_MAX) {
                        return fail(ERROR, "私密语音价格需在" + LOCKED_MIN + "到" + LOCKED_MAX + "之间");
                    }
                    me.addProperty("lockedVoicePrice", locked);
                }
                me.addProperty(voice ? "voicePrice" : "videoPrice", price);
                return ok(new JsonPrimitive(true));
            }
            case "api/2/userCenter/v2/switchVoiceCall":
            case "api/2/userCenter/v2/switchVideoCall": {
                String field = p.endsWith("VoiceCall") ? "voiceSwitch" : "videoSwitch";
                me.addProperty(field, !bool(me, field));
                return ok(me.get(field));
            }
            case "api/2/userCenter/v1/switchTalentIncome":
                me.addProperty("enableTalentIncome", bool(body, "enable"));
                return ok(me.get("enableTalentIncome"));
            case "api/2/userCenter/v1/chatPrice":
                return ok(chatPrice(me));
            case "api/2/other/v1/faceVer": {
                String name = str(body, "certName"), no = or(str(body, "certNo"), "");
                if (name == null || name.isEmpty() || !no.matches("\\d{17}[\\dXx]")) {
                    return fail(ERROR, "姓名或身份证号有误");
                }
                String certifyId = "cert-" + myId + "-" + (certifications.size() + 1);
                certifications.put(certifyId, myId);
                JsonObject r = new JsonObject();
                r.addProperty("needFaceVer", true);
                r.addProperty("certifyId", certifyId);
                r.addProperty("uid", myId);
                r.addProperty("certifyUrl", "https://" + BackendServer.HOST + ":8443/web/v1/faceVerify?certifyId=" + certifyId);
                return ok(r);
            }
            case "api/2/other/v1/faceVer/query/loginCheck": {
                String uid = certifications.get(or(str(body, "certifyId"), ""));
                if (uid == null || !uid.equals(str(body, "uid"))) {
                    return fail(ERROR, "实人认证未完成");
                }
                me.addProperty("faceVerify", true);
                return ok(session(me));
            }
            case "api/2/taskCenter/list": {
                JsonObject r = new JsonObject();
                r.add("newBieTask", tasks(me, NEWBIE));
                r.add("dayTask", tasks(me, DAILY));
                return ok(r);
            }
            case "api/2/taskCenter/receiveAward": {
                String taskId = or(str(body, "taskId"), "");
                JsonObject task = null;
                JsonArray all = tasks(me, NEWBIE);
                all.addAll(tasks(me, DAILY));
                for (JsonElement t : all) {
                    if (taskId.equals(t.getAsJsonObject().get("taskType").getAsString())) {
                        task = t.getAsJsonObject();
                    }
                }
                if (task == null) {
                    return fail(ERROR, "任务不存在");
                }
                if (!task.get("finished").getAsBoolean()) {
                    return fail(ERROR, "任务还未完成");
                }
                if (!set(received, myId).add(taskId)) {
                    return fail(ERROR, "奖励已经领取过了");
                }
                String field = task.get("reward").getAsString().endsWith("金币") ? "coins" : "point";
                me.addProperty(field, me.get(field).getAsInt() + task.get("amount").getAsInt());
                return ok(new JsonPrimitive(true));
            }
            case "api/2/userCenter/v1/verifyProgress":
                return ok(new JsonPrimitive(anchorStep.getOrDefault(myId, 1)));
            case "api/2/userCenter/v1/anchor_verify/step2": {
                JsonElement photos = body != null && body.isJsonObject() ? body.getAsJsonObject().get("photos") : null;
                if (photos == null || !photos.isJsonArray() || photos.getAsJsonArray().size() < 2) {
                    return fail(ERROR, "请至少上传2张照片");
                }
                me.add("anchorPhotos", photos);
                anchorStep.put(myId, 3);
                return ok(new JsonPrimitive(true));
            }
            case "api/2/userCenter/v1/anchor_verify/step3": {
                String video = str(body, "video");
                if (video == null || video.isEmpty() || anchorStep.getOrDefault(myId, 1) < 3) {
                    return fail(ERROR, "请先完成前面的认证步骤");
                }
                me.addProperty("anchorVideo", mediaUrl("user/" + video));
                anchorStep.put(myId, 4);
                return ok(new JsonPrimitive(true));
            }
            case "api/2/userCenter/v1/bind_wx": {
                String code = str(body, "code");
                if (code == null || code.isEmpty()) {
                    return fail(ERROR, "微信授权失败");
                }
                if (findUser("wxOpenid", "wx-" + code) != null) {
                    return fail(ERROR, "该微信已绑定其他账号");
                }
                me.addProperty("wxOpenid", "wx-" + code);
                return ok(me.deepCopy());
            }
            default:
                return null;
        }
    }

    private static JsonObject scope(int min, int max, boolean locked, String desc) {
        JsonObject r = new JsonObject();
        r.addProperty("min", min);
        r.addProperty("max", max);
        r.addProperty("locked_voice_min", LOCKED_MIN);
        r.addProperty("locked_voice_max", LOCKED_MAX);
        r.addProperty("enableLockedVoiceCall", locked);
        r.addProperty("desc", "<p>" + desc + "</p><p>可设置范围：<b>" + min + "-" + max + "</b>钻/分钟</p>");
        return r;
    }

    /** This week's talent income: the prices, hours and coins per kind, the bars' steps and the price rule tables. */
    private static JsonObject chatPrice(JsonObject me) {
        JsonObject r = new JsonObject();
        r.addProperty("msgPrice", me.get("msgPrice").getAsString());
        r.addProperty("audioPrice", me.get("voicePrice").getAsString());
        r.addProperty("videoPrice", me.get("videoPrice").getAsString());
        // Money in cents, time in minutes.
        r.addProperty("weekMsgIncome", 26000);
        r.addProperty("weekAudioIncome", 180);
        r.addProperty("weekVideoIncome", 60);
        r.add("weekMsgGradient", longs(10000, 30000, 50000));
        r.add("weekAudioGradient", longs(120, 300, 600));
        r.add("weekVideoGradient", longs(120, 300, 600));
        r.addProperty("descMale", "开启后，异性给你发私信、语音和视频通话时按你设置的价格付费。");
        r.addProperty("descFemale1", "本周收入达到对应档位后，下周可提高聊天价格。");
        r.addProperty("descFemale2", "通过考核后可设置更高的价格。");
        r.add("msgTableData", table("本周私信收入100元", "2钻/条", "本周私信收入300元", "5钻/条"));
        r.add("voiceTableData", table("本周语音2小时", "30钻/分钟", "本周语音5小时", "50钻/分钟"));
        r.add("videoTableData", table("本周视频2小时", "60钻/分钟", "本周视频5小时", "100钻/分钟"));
        return r;
    }

    private static JsonArray longs(long... values) {
        JsonArray a = new JsonArray();
        for (long v : values) {
            a.add(v);
        }
        return a;
    }

    private static JsonArray table(String... titleValue) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < titleValue.length; i += 2) {
            JsonObject row = new JsonObject();
            row.addProperty("title", titleValue[i]);
            row.addProperty("value", titleValue[i + 1]);
            a.add(row);
        }
        return a;
    }

    /** The tasks with their states, each finished by what the user's data shows. */
    private static JsonArray tasks(JsonObject me, String[][] list) {
        JsonArray a = new JsonArray();
        String myId = me.get("id").getAsString();
        for (String[] t : list) {
            boolean finished;
            switch (t[0]) {
                case "UPLOAD_AVATAR": finished = !or(str(me, "avatar"), "").isEmpty(); break;
                case "MODIFY_PROFILE": finished = !or(str(me, "sentence"), "").isEmpty(); break;
                case "UPLOAD_PHOTO": finished = me.getAsJsonArray("photos").size() >= 5; break;
                case "FACE_VER": finished = bool(me, "faceVerify"); break;
                case "BIND_MOBILE": finished = !or(str(me, "mobile"), "").isEmpty(); break;
                case "BIND_WECHAT": finished = !or(str(me, "wxOpenid"), "").isEmpty(); break;
                case "CHECK_IN": finished = HomeApi.today().equals(HomeApi.lastCheckIn.get(myId)); break;
                default: finished = false;
            }
            JsonObject task = new JsonObject();
            task.addProperty("taskType", t[0]);
            task.addProperty("title", t[1]);
            task.addProperty("desc", t[2]);
            task.addProperty("icon", me.get("avatar").getAsString());
            task.addProperty("finished", finished);
            task.addProperty("amount", Integer.parseInt(t[3]));
            task.addProperty("reward", "+" + t[3] + (list == NEWBIE ? "金币" : "积分"));
            a.add(task);
        }
        return a;
    }
}
