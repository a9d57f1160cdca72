// Part of the backend stand-in (see BackendServer): voice rooms and online anchors.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomApi {
    /** Rooms per page of the room list. */
    static final int PAGE_SIZE = 4;
    static final String[][] ROOMS = {{"深夜电台", "陪你聊到天亮，欢迎上麦"}, {"交友相亲角", "真诚交友，请文明发言"},
            {"唱歌接龙", "每人一首，轮流上麦"}, {"情感树洞", "说出你的心事"}, {"周末去哪儿", "分享好玩的地方"}, {"早安打卡", "每天早起的人"}};
    /** Rooms by id, in list order. */
    static final Map<String, JsonObject> rooms = new LinkedHashMap<>();

    private RoomApi() {
    }

    static void seed() {
        rooms.clear();
        for (JsonObject u : users.values()) {
            if (rooms.size() < ROOMS.length && "ANCHOR".equals(str(u, "role"))) {
                String id = String.valueOf(5001 + rooms.size());
                JsonObject room = new JsonObject();
                room.addProperty("roomId", id);
                room.addProperty("title", ROOMS[rooms.size()][0]);
                room.addProperty("notice", ROOMS[rooms.size()][1]);
                room.addProperty("memCount", 3 + rooms.size() * 5);
                room.add("anchor", anchor(u, null));
                rooms.put(id, room);
            }
        }
    }

    /** A room's name, else "". */
    static String roomName(String roomId) {
        JsonObject room = rooms.get(roomId);
        return room == null ? "" : room.get("title").getAsString();
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        if (me == null) {
            return p.startsWith("api/2/room/") ? relogin() : null;
        }
        String myId = me.get("id").getAsString();
        switch (p) {
            case "api/2/room/list": {
                List<JsonObject> all = new ArrayList<>(rooms.values());
                int page = Math.max(0, num(body, "pageNumber"));
                JsonArray list = new JsonArray();
                for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
                    JsonObject room = all.get(i).deepCopy();
                    room.addProperty("memCount", room.get("memCount").getAsInt() + members(room.get("roomId").getAsString()));
                    list.add(room);
                }
                JsonObject r = new JsonObject();
                r.addProperty("last", (page + 1) * PAGE_SIZE >= all.size());
                r.add("list", list);
                return ok(r);
            }
            case "api/2/home/v1/live/online": {
                List<String> exist = new ArrayList<>();
                JsonElement ids = body != null && body.isJsonObject() ? body.getAsJsonObject().get("existAnchorIds") : null;
                for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                    exist.add(id.getAsString());
                }
                JsonArray list = new JsonArray();
                for (JsonObject u : users.values()) {
                    String id = u.get("id").getAsString();
                    if ("ANCHOR".equals(str(u, "role")) && bool(u, "online") && !id.equals(myId) && !exist.contains(id)) {
                        list.add(anchor(u, myId));
                    }
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return ok(r);
            }
            default:
                return null;
        }
    }

    /** An anchor as a room user; followed tells whether the viewer (when given) follows them. */
    private static JsonObject anchor(JsonObject u, String viewerId) {
        JsonObject a = new JsonObject();
        copy(u, a, "id", "avatar", "nickname", "gender");
        a.addProperty("anchor", true);
        a.addProperty("followed", viewerId != null && set(follows, viewerId).contains(u.get("id").getAsString()));
        return a;
    }

    /** Users in the room now. */
    private static int members(String roomId) {
        int n = 0;
        for (String r : inRoom.values()) {
            n += r.equals(roomId) ? 1 : 0;
        }
        return n;
    }
}
