// Part of the backend stand-in (see BackendServer): moments.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MomentApi {
    /** Moments per page of the filter; a full page tells the app there may be more. */
    static final int PAGE_SIZE = 10;
    static final String[] TEXTS = {"今天天气真好，出去走走", "周末有人一起去爬山吗？", "新学了一道菜，味道还不错", "晚上的江边好安静",
            "下班路上看到的晚霞", "养了一只小猫，求起名字", "想找个人一起看电影", "咖啡续命的一天", "终于把书看完了",
            "健身打卡第30天", "随手拍的街景", "雨天适合听歌", "有没有喜欢旅行的朋友"};
    /** Seeded moments, newest first. */
    static final List<JsonObject> moments = new ArrayList<>();
    /** Who praised each moment, by moment id. */
    static final Map<String, Set<String>> praisers = new LinkedHashMap<>();

    private MomentApi() {
    }

    static void seed() {
        moments.clear();
        praisers.clear();
        List<JsonObject> authors = new ArrayList<>(users.values());
        for (int i = 0; i < 26; i++) {
            JsonObject u = authors.get(i % authors.size()), m = new JsonObject(), user = new JsonObject();
            String id = String.valueOf(30001 + i);
            m.addProperty("id", id);
            copy(u, user, "id", "avatar", "nickname", "gender");
            m.add("user", user);
            m.addProperty("content", TEXTS[i % TEXTS.length]);
            JsonArray medias = new JsonArray();
            for (int n = 0; i % 3 == 0 && n < 1 + i / 3; n++) {
                String key = "moment/" + id + "-" + n + ".png";
                objects.put("/standin/" + key, avatarPng(key));
                JsonObject media = new JsonObject();
                media.addProperty("url", mediaUrl(key));
                media.addProperty("type", "IMAGE");
                medias.add(media);
            }
            m.add("medias", medias);
            m.addProperty("location", i % 2 == 0 ? u.get("city").getAsString() : "");
            m.addProperty("praiseCount", i * 7 % 23);
            m.addProperty("commentCount", i * 3 % 11);
            moments.add(m);
        }
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        if (!p.startsWith("api/2/moment/v1/")) {
            return null;
        }
        if (me == null) {
            return relogin();
        }
        String myId = me.get("id").getAsString();
        switch (p) {
            case "api/2/moment/v1/filter": {
                int page = Math.max(0, num(body, "pageNumber"));
                JsonArray data = new JsonArray();
                for (int i = page * PAGE_SIZE; i < Math.min(moments.size(), (page + 1) * PAGE_SIZE); i++) {
                    data.add(view(moments.get(i), myId));
                }
                return ok(data);
            }
            case "api/2/moment/v1/p": {
                String id = str(body, null);
                JsonObject m = find(id);
                if (m == null) {
                    return fail(NOT_FOUND, "动态不存在");
                }
                Set<String> who = set(praisers, id);
                if (!who.remove(myId)) {
                    who.add(myId);
                }
                JsonObject v = view(m, myId), r = new JsonObject();
                copy(v, r, "praised", "praiseCount");
                return ok(r);
            }
            default:
                return null;
        }
    }

    /** A moment as the user sees it: the praise count with the praises given, and whether the user gave one. */
    private static JsonObject view(JsonObject m, String userId) {
        JsonObject v = m.deepCopy();
        Set<String> who = set(praisers, m.get("id").getAsString());
        v.addProperty("praiseCount", m.get("praiseCount").getAsInt() + who.size());
        v.addProperty("praised", who.contains(userId));
        return v;
    }

    private static JsonObject find(String id) {
        for (JsonObject m : moments) {
            if (m.get("id").getAsString().equals(id)) {
                return m;
            }
        }
        return null;
    }
}
