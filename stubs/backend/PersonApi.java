// Part of the backend stand-in (see BackendServer): person home: user detail, follow, greet, remark, voice signature
// likes, gifts, block, the matchmaker.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class PersonApi {
    static final String[][] GIFTS = {{"1", "玫瑰", "10"}, {"2", "棒棒糖", "20"}, {"3", "爱心", "52"}, {"4", "香水", "99"},
            {"5", "钻戒", "188"}, {"6", "跑车", "520"}, {"7", "城堡", "1314"}};
    static final JsonArray gifts = new JsonArray();
    /** Remarks by "me>them", and who liked each user's voice signature. */
    static final Map<String, String> remarks = new LinkedHashMap<>();
    static final Map<String, Set<String>> voiceLikes = new LinkedHashMap<>();

    private PersonApi() {
    }

    static void seed() {
        remarks.clear();
        voiceLikes.clear();
        while (gifts.size() > 0) {
            gifts.remove(0);
        }
        for (String[] g : GIFTS) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", g[0]);
            gift.addProperty("title", g[1]);
            gift.addProperty("coins", Integer.parseInt(g[2]));
            gift.addProperty("icon", mediaUrl("gift/" + g[0] + ".png"));
            objects.put("/standin/gift/" + g[0] + ".png", avatarPng("gift" + g[0]));
            gifts.add(gift);
        }
        for (JsonObject u : users.values()) {
            String id = u.get("id").getAsString();
            for (int i = 1; i <= 3; i++) {
                u.getAsJsonArray("photos").add(mediaUrl("album/" + id + "-" + i + ".png"));
                objects.put("/standin/album/" + id + "-" + i + ".png", avatarPng(id + "-" + i));
            }
            if ("FEMALE".equals(u.get("gender").getAsString())) {
                u.addProperty("voiceSignature", mediaUrl("voice/" + id + ".wav"));
                objects.put("/standin/voice/" + id + ".wav", silentWav());
            }
        }
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        switch (p) {
            case "api/2/user/v1/detail": {
                String uid = str(body, null);
                JsonObject user = uid == null ? null : users.get(uid);
                if (user == null) {
                    return fail(ERROR, "用户不存在");
                }
                JsonObject d = new JsonObject();
                copy(user, d, "id", "nickname", "avatar", "city", "sentence", "photos", "voiceSignature");
                d.addProperty("age", HomeApi.age(user));
                d.addProperty("follow", me != null && set(follows, me.get("id").getAsString()).contains(uid));
                d.addProperty("remark", me == null ? null : remarks.get(me.get("id").getAsString() + ">" + uid));
                return ok(d);
            }
            case "api/2/gift/v1/giftList":
                return ok(gifts.deepCopy());
            case "api/2/home/v3/home/matchmaker":
                return me == null ? relogin() : matchmaker(me);
            case "api/2/user/v1/follow":
            case "api/2/user/v1/greet":
            case "api/2/user/v1/saveRemark":
            case "api/2/user/v1/block":
            case "api/2/gift/v1/sendGift":
            case "api/2/userCenter/v1/voiceSignatureLike":
                return me == null ? relogin() : act(p, body, me);
            default:
                return null;
        }
    }

    /** The first anchor other than me, with the number of online users of the other gender. */
    private static JsonObject matchmaker(JsonObject me) {
        JsonObject matchmaker = null;
        int number = 0;
        for (JsonObject u : users.values()) {
            boolean other = !u.get("id").equals(me.get("id"));
            if (matchmaker == null && other && "ANCHOR".equals(u.get("role").getAsString())) {
                matchmaker = new JsonObject();
                copy(u, matchmaker, "id", "nickname", "avatar");
            }
            number += other && bool(u, "online") && !u.get("gender").equals(me.get("gender")) ? 1 : 0;
        }
        if (matchmaker == null) {
            return fail(ERROR, "暂时没有红娘");
        }
        matchmaker.addProperty("number", String.valueOf(number));
        return ok(matchmaker);
    }

    /** What the logged-in user does to another user; the body is that user's id or an object with "uid". */
    private static JsonObject act(String p, JsonElement body, JsonObject me) {
        String myId = me.get("id").getAsString();
        String uid = or(str(body, null), str(body, "uid"));
        JsonObject user = uid == null ? null : users.get(uid);
        if (user == null) {
            return fail(ERROR, "用户不存在");
        }
        if (uid.equals(myId)) {
            return fail(ERROR, "不能对自己操作");
        }
        switch (p) {
            case "api/2/user/v1/follow": {
                boolean following = !set(follows, myId).remove(uid);
                if (following) {
                    set(follows, myId).add(uid);
                }
                return ok(new JsonPrimitive(following));
            }
            case "api/2/user/v1/greet":
                if (HomeApi.greetings.contains(myId + ">" + uid)) {
                    return fail(ERROR, "已经打过招呼了");
                }
                HomeApi.greetings.add(myId + ">" + uid);
                return ok(new JsonPrimitive(true));
            case "api/2/user/v1/saveRemark":
                remarks.put(myId + ">" + uid, or(str(body, "remark"), ""));
                return ok(new JsonPrimitive(true));
            case "api/2/userCenter/v1/voiceSignatureLike": {
                Set<String> likes = voiceLikes.computeIfAbsent(uid, k -> new java.util.LinkedHashSet<>());
                likes.add(myId);
                return ok(new JsonPrimitive(likes.size()));
            }
            case "api/2/user/v1/block":
                set(blocks, myId).add(uid);
                return ok(new JsonPrimitive(true));
            default: {
                JsonObject gift = null;
                for (JsonElement g : gifts) {
                    gift = g.getAsJsonObject().get("id").getAsString().equals(str(body, "id")) ? g.getAsJsonObject() : gift;
                }
                if (gift == null) {
                    return fail(ERROR, "礼物不存在");
                }
                int coins = me.get("coins").getAsInt(), price = gift.get("coins").getAsInt();
                if (coins < price) {
                    return fail(ERROR, "钻石不足，请先充值");
                }
                me.addProperty("coins", coins - price);
                return ok(new JsonPrimitive(true));
            }
        }
    }

    /** Half a second of silent 8 kHz 8-bit mono WAV, so a voice signature plays. */
    static byte[] silentWav() {
        int samples = 4000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        while (b.hasRemaining()) {
            b.put((byte) 0x80);
        }
        return b.array();
    }
}
