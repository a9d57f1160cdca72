// Part of the backend stand-in (see BackendServer): calls: invite, pre-call checks, per-minute billing, hang-up, call records and ratings, lock screen.
// A call is known by its id, which the call stand-in makes as "call-<n>-<caller>-<callee>-<AUDIO|VIDEO>[-AUDIOSECRET]"
// (the cloud tells the server of each call). The party who is not the anchor (else the caller) pays the anchor's
// (else the callee's) price once per minute: the first checkNeedHangUp of each minute, from either side, takes it.
package backend;

import static backend.Store.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

final class CallApi {
    static final Map<String, JsonObject> calls = new LinkedHashMap<>();
    static final List<JsonObject> comments = new ArrayList<>();
    /** Each user's last lock-screen report. */
    static final Map<String, String> screens = new LinkedHashMap<>();

    private CallApi() {
    }

    static void seed() {
        calls.clear();
        comments.clear();
        screens.clear();
        for (JsonObject u : users.values()) {
            if ("ANCHOR".equals(u.get("role").getAsString())) {
                u.addProperty("voicePrice", 30);
                u.addProperty("videoPrice", 60);
            }
        }
        // 小雨 also takes secret voice calls and may call one user once a minute; 思雨 only video, 雨桐 only voice, 欣怡 neither.
        users.get("10001").addProperty("lockedVoicePrice", 200);
        users.get("10001").addProperty("makeCallLimit", 60);
        users.get("10006").addProperty("voiceSwitch", false);
        users.get("10010").addProperty("videoSwitch", false);
        users.get("10012").addProperty("voiceSwitch", false);
        users.get("10012").addProperty("videoSwitch", false);
        // Two VIP men: 天宇 with 500 coins, 10017 with 40 (a voice call's second minute is too much).
        users.get("10011").addProperty("vip", true);
        users.get("10011").addProperty("coins", 500);
        users.get("10017").addProperty("vip", true);
        users.get("10017").addProperty("coins", 40);
        // The gifts' effects, played when a gift is sent in a call.
        for (JsonElement g : PersonApi.gifts) {
            String id = g.getAsJsonObject().get("id").getAsString();
            g.getAsJsonObject().addProperty("svg", mediaUrl("gift/" + id + ".svga"));
            objects.put("/standin/gift/" + id + ".svga", svga(20, 40));
        }
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        switch (p) {
            case "api/2/msg/v1/callInvite":
            case "api/2/msg/v1/beforeCall":
            case "api/2/msg/v1/checkNeedHangUp":
            case "api/2/msg/v1/callHangUp":
            case "api/2/msg/v1/audioRecord":
            case "api/2/msg/v1/audioComment":
            case "api/2/msg/v1/lockscreen":
                return me == null ? relogin() : answer(p, body, me);
            default:
                return null;
        }
    }

    private static JsonObject answer(String p, JsonElement body, JsonObject me) {
        String myId = me.get("id").getAsString();
        switch (p) {
            case "api/2/msg/v1/callInvite":
            case "api/2/msg/v1/beforeCall": {
                String uid = or(str(body, null), str(body, "userId"));
                JsonObject target = uid == null ? null : users.get(uid);
                if (target == null || uid.equals(myId)) {
                    return fail(ERROR, "用户不存在");
                }
                if (set(blocks, uid).contains(myId)) {
                    return fail(ERROR, "对方已将你拉黑");
                }
                return ok(p.endsWith("callInvite") ? new JsonPrimitive(true) : beforeCall(me, target));
            }
            case "api/2/msg/v1/checkNeedHangUp": {
                JsonObject call = call(str(body, "callId"), myId);
                if (call == null) {
                    return fail(ERROR, "通话不存在");
                }
                JsonObject payer = users.get(call.get("payer").getAsString());
                int asked = num(call, myId) + 1, price = call.get("price").getAsInt(), coins = payer.get("coins").getAsInt();
                call.addProperty(myId, asked);
                if (asked > num(call, "minutes")) {
                    if (coins < price) {
                        return ok(new JsonPrimitive(true));
                    }
                    payer.addProperty("coins", coins - price);
                    call.addProperty("minutes", asked);
                    call.addProperty("cost", num(call, "cost") + price);
                }
                return ok(new JsonPrimitive(false));
            }
            case "api/2/msg/v1/callHangUp":
            case "api/2/msg/v1/audioRecord": {
                JsonObject call = call(or(str(body, "callId"), str(body, null)), myId);
                if (call == null) {
                    return fail(ERROR, "通话不存在");
                }
                if (!call.has("end")) {
                    call.addProperty("end", System.currentTimeMillis());
                }
                return ok(p.endsWith("callHangUp") ? new JsonPrimitive(true) : record(call, myId));
            }
            case "api/2/msg/v1/audioComment": {
                JsonObject anchor = users.get(or(str(body, "anchorId"), ""));
                if (anchor == null) {
                    return fail(ERROR, "通话记录还未加载");
                }
                if (num(body, "starLevel") < 1) {
                    return fail(ERROR, "请先选择星级");
                }
                JsonObject comment = body.getAsJsonObject().deepCopy();
                comment.addProperty("from", myId);
                comments.add(comment);
                return ok(new JsonPrimitive(true));
            }
            default:
                screens.put(myId, or(str(body, "action"), ""));
                return ok(new JsonPrimitive(true));
        }
    }

    private static boolean anchor(JsonObject u) {
        return "ANCHOR".equals(u.get("role").getAsString());
    }

    /** What the caller or callee sees before a call with the target: the target, its switches, the anchor's prices, my balance. */
    private static JsonObject beforeCall(JsonObject me, JsonObject target) {
        JsonObject prices = anchor(target) || !anchor(me) ? target : me;
        JsonObject d = new JsonObject();
        d.addProperty("targetUid", target.get("id").getAsString());
        copy(target, d, "nickname", "avatar", "gender", "photos");
        d.addProperty("follow", set(follows, me.get("id").getAsString()).contains(target.get("id").getAsString()));
        d.addProperty("enableVoice", bool(target, "voiceSwitch"));
        d.addProperty("enableVideo", bool(target, "videoSwitch"));
        d.addProperty("enableLockedVoice", bool(target, "voiceSwitch") && prices == target && num(target, "lockedVoicePrice") > 0);
        d.addProperty("voicePrice", num(prices, "voicePrice"));
        d.addProperty("videoPrice", num(prices, "videoPrice"));
        d.addProperty("lockedVoicePrice", num(prices, "lockedVoicePrice"));
        d.addProperty("msgPrice", num(prices, "msgPrice"));
        d.addProperty("coins", me.get("coins").getAsInt());
        d.addProperty("points", me.get("point").getAsInt());
        d.addProperty("age", String.valueOf(HomeApi.age(target)));
        d.addProperty("location", str(target, "city"));
        return d;
    }

    /** The call with that id, made on first mention from the id, when me is one of its two sides; else null. */
    private static JsonObject call(String callId, String me) {
        String[] part = or(callId, "").split("-");
        if (part.length < 5 || !part[0].equals("call") || !users.containsKey(part[2]) || !users.containsKey(part[3])
                || !me.equals(part[2]) && !me.equals(part[3])) {
            return null;
        }
        JsonObject call = calls.get(callId);
        if (call == null) {
            JsonObject caller = users.get(part[2]), callee = users.get(part[3]);
            JsonObject anchor = anchor(callee) || !anchor(caller) ? callee : caller;
            call = new JsonObject();
            call.addProperty("caller", part[2]);
            call.addProperty("callee", part[3]);
            call.addProperty("video", part[4].equals("VIDEO"));
            call.addProperty("payer", anchor == callee ? part[2] : part[3]);
            call.addProperty("price", num(anchor, part.length > 5 ? "lockedVoicePrice" : part[4].equals("VIDEO") ? "videoPrice" : "voicePrice"));
            call.addProperty("start", System.currentTimeMillis());
            calls.put(callId, call);
        }
        return call;
    }

    /** The call as the app's record shows it to me: the other side, the time talked, the coins it cost, its type. */
    private static JsonObject record(JsonObject call, String me) {
        JsonObject other = users.get(call.get(me.equals(call.get("caller").getAsString()) ? "callee" : "caller").getAsString());
        JsonObject user = new JsonObject();
        copy(other, user, "id", "nickname", "avatar", "gender");
        long start = call.get("start").getAsLong(), seconds = (call.get("end").getAsLong() - start) / 1000;
        JsonObject r = new JsonObject();
        r.add("user", user);
        r.addProperty("chatTime", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        r.addProperty("count", num(call, "cost"));
        r.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(start)));
        r.addProperty("callType", bool(call, "video") ? "VIDEO_CALL" : "VOICE_CALL");
        return r;
    }

    /** An SVGA 2 movie (a deflated MovieEntity: version and params, no sprites) of that many frames at that rate. */
    static byte[] svga(int fps, int frames) {
        ByteBuffer params = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
        params.put((byte) 0x0d).putFloat(300).put((byte) 0x15).putFloat(300).put((byte) 0x18).put((byte) fps).put((byte) 0x20).put((byte) frames);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream zip = new DeflaterOutputStream(out)) {
            zip.write(new byte[]{0x0a, 3, '2', '.', '0', 0x12, 14});
            zip.write(params.array());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
