// Part of the backend stand-in (see BackendServer): moments: the list, a user's moments, the detail with its
// comments, likes, comments, publishing and deleting. Users who are not anchors pay coins (钻石) to comment and to publish;
// with too few coins the answer is COINS_TOO_FEW (SAPI.STATUS_COINS_TOO_FEW), on which the app opens the recharge entry.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MomentApi {
    /** Moments per page of the filter; a full page tells the app there may be more. */
    static final int PAGE_SIZE = 10;
    static final int COINS_TOO_FEW = 103;
    static final int COMMENT_PRICE = 10;
    static final int PUBLISH_PRICE = 20;
    static final String[] TEXTS = {"今天天气真好，出去走走", "周末有人一起去爬山吗？", "新学了一道菜，味道还不错", "晚上的江边好安静",
            "下班路上看到的晚霞", "养了一只小猫，求起名字", "想找个人一起看电影", "咖啡续命的一天", "终于把书看完了",
            "健身打卡第30天", "随手拍的街景", "雨天适合听歌", "有没有喜欢旅行的朋友"};
    /** Seeded moments, newest first. */
    static final List<JsonObject> moments = new ArrayList<>();
    /** Who praised each moment, by moment id. */
    static final Map<String, Set<String>> praisers = new LinkedHashMap<>();
    static final String[] COMMENTS = {"好羡慕呀", "拍得真好看", "一起一起！", "哈哈哈同感"};
    static int nextMomentId;

    private MomentApi() {
    }

    static void seed() {
        moments.clear();
        praisers.clear();
        List<JsonObject> authors = new ArrayList<>(users.values());
        for (int i = 0; i < 30; i++) {
            JsonObject u = authors.get(i % authors.size()), m = new JsonObject(), user = new JsonObject();
            String id = String.valueOf(30001 + i);
            m.addProperty("id", id);
            copy(u, user, "id", "avatar", "nickname", "gender");
            m.add("user", user);
            m.addProperty("content", TEXTS[i % TEXTS.length]);
            JsonArray medias = new JsonArray();
            for (int n = 0; i % 3 == 0 && n < Math.min(9, 1 + i / 3); n++) {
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
            JsonArray comments = new JsonArray();
            for (int n = 0; n < i % 3; n++) {
                comments.add(comment(authors.get((i + n + 1) % authors.size()), COMMENTS[(i + n) % COMMENTS.length]));
            }
            m.add("comments", comments);
            m.addProperty("commentCount", comments.size());
            moments.add(m);
        }
        nextMomentId = 30001 + moments.size();
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        if (!p.startsWith("api/2/moment/v1/") && !p.equals("api/2/userCenter/v1/moments")) {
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
            case "api/2/userCenter/v1/moments": {
                String uid = or(str(body, "uid"), myId);
                List<JsonObject> theirs = new ArrayList<>();
                for (JsonObject m : moments) {
                    if (m.getAsJsonObject("user").get("id").getAsString().equals(uid)) {
                        theirs.add(m);
                    }
                }
                int page = Math.max(0, num(body, "pageNumber"));
                JsonArray data = new JsonArray();
                for (int i = page * PAGE_SIZE; i < Math.min(theirs.size(), (page + 1) * PAGE_SIZE); i++) {
                    data.add(view(theirs.get(i), myId));
                }
                return ok(data);
            }
            case "api/2/moment/v1/view": {
                JsonObject m = find(str(body, null));
                return m == null ? fail(NOT_FOUND, "动态不存在") : ok(view(m, myId));
            }
            case "api/2/moment/v1/m": {
                JsonObject m = find(str(body, null));
                if (m == null) {
                    return fail(NOT_FOUND, "动态不存在");
                }
                if (!m.getAsJsonObject("user").get("id").getAsString().equals(myId)) {
                    return fail(ERROR, "只能删除自己的动态");
                }
                moments.remove(m);
                return ok(new JsonPrimitive(true));
            }
            case "api/2/moment/v1/cmt": {
                JsonObject m = find(str(body, "momentId"));
                String content = or(str(body, "content"), "").trim();
                if (m == null) {
                    return fail(NOT_FOUND, "动态不存在");
                }
                if (content.isEmpty()) {
                    return fail(ERROR, "请输入评论内容");
                }
                JsonObject refused = charge(me, COMMENT_PRICE, "评论");
                if (refused != null) {
                    return refused;
                }
                m.getAsJsonArray("comments").add(comment(me, content));
                m.addProperty("commentCount", m.getAsJsonArray("comments").size());
                return ok(view(m, myId));
            }
            case "api/2/moment/v1/new": {
                JsonArray medias = body.isJsonObject() && body.getAsJsonObject().has("medias") ? body.getAsJsonObject().getAsJsonArray("medias").deepCopy() : new JsonArray();
                String content = or(str(body, "content"), "").trim();
                if (content.isEmpty() && medias.size() == 0) {
                    return fail(ERROR, "请输入动态内容或选择图片");
                }
                JsonObject refused = charge(me, PUBLISH_PRICE, "发布动态");
                if (refused != null) {
                    return refused;
                }
                JsonObject m = new JsonObject(), user = new JsonObject();
                m.addProperty("id", String.valueOf(nextMomentId++));
                copy(me, user, "id", "avatar", "nickname", "gender");
                m.add("user", user);
                m.addProperty("content", content);
                // The app names each upload "<uid>/<file>" and puts it under "user/".
                for (JsonElement media : medias) {
                    media.getAsJsonObject().addProperty("url", mediaUrl("user/" + media.getAsJsonObject().get("url").getAsString()));
                }
                m.add("medias", medias);
                m.addProperty("location", or(str(body, "location"), ""));
                m.addProperty("praiseCount", 0);
                m.add("comments", new JsonArray());
                m.addProperty("commentCount", 0);
                moments.add(0, m);
                return ok(new JsonPrimitive(true));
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

    /** Takes the price from a user who is not an anchor; the refusal when the coins are too few, else null. */
    private static JsonObject charge(JsonObject me, int price, String what) {
        if ("ANCHOR".equals(me.get("role").getAsString())) {
            return null;
        }
        int coins = me.get("coins").getAsInt();
        if (coins < price) {
            return fail(COINS_TOO_FEW, "钻石不足，" + what + "需要" + price + "钻石");
        }
        me.addProperty("coins", coins - price);
        return null;
    }

    private static JsonObject comment(JsonObject author, String content) {
        JsonObject c = new JsonObject(), user = new JsonObject();
        copy(author, user, "id", "avatar", "nickname");
        c.add("user", user);
        c.addProperty("content", content);
        return c;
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
