// Part of the backend stand-in (see BackendServer): voice rooms (list, create, join, leave, detail, members, mic seats,
// kick and block, room gifts) and online anchors. Members are Store.inRoom; a room's chat goes through the IM stand-in.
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

final class RoomApi {
    /** Rooms per page of the room list. */
    static final int PAGE_SIZE = 4;
    /** Mic seats per room; a seat's state is 0 idle, 4 taken, 4|2 taken and muted. */
    static final int SEATS = 8;
    static final String[][] ROOMS = {{"深夜电台", "陪你聊到天亮，欢迎上麦"}, {"交友相亲角", "真诚交友，请文明发言"},
            {"唱歌接龙", "每人一首，轮流上麦"}, {"情感树洞", "说出你的心事"}, {"周末去哪儿", "分享好玩的地方"}, {"早安打卡", "每天早起的人"}};
    /** Rooms by id, in list order (newest first). */
    static final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    /** The users each room's owner blocked, by room id. */
    static final Map<String, Set<String>> roomBlocks = new LinkedHashMap<>();

    private RoomApi() {
    }

    static void seed() {
        rooms.clear();
        roomBlocks.clear();
        for (JsonObject u : users.values()) {
            if (rooms.size() < ROOMS.length && "ANCHOR".equals(str(u, "role"))) {
                String id = String.valueOf(5001 + rooms.size());
                rooms.put(id, newRoom(id, u, ROOMS[rooms.size()][0], ROOMS[rooms.size()][1], true));
                rooms.get(id).addProperty("memCount", 3 + (rooms.size() - 1) * 5);
            }
        }
        // The first room asks non-VIP users to buy VIP before a private chat, and has a guest anchor and a user on mic.
        JsonObject first = rooms.get("5001");
        first.addProperty("enableVipIntercept", true);
        sit(first, 0, "10018");
        sit(first, 1, "10003");
    }

    private static JsonObject newRoom(String id, JsonObject owner, String title, String notice, boolean open) {
        JsonObject room = new JsonObject();
        room.addProperty("roomId", id);
        room.addProperty("title", title);
        room.addProperty("notice", notice);
        room.addProperty("createTime", System.currentTimeMillis());
        room.addProperty("memCount", 0);
        room.addProperty("open", open);
        room.add("anchor", anchor(owner, null));
        JsonArray seats = new JsonArray();
        for (int i = 0; i < SEATS; i++) {
            JsonObject seat = new JsonObject();
            seat.addProperty("position", i);
            seat.addProperty("state", 0);
            seats.add(seat);
        }
        room.add("mic_users", seats);
        return room;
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
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject room : rooms.values()) {
                    if (bool(room, "open")) {
                        all.add(room);
                    }
                }
                int page = Math.max(0, num(body, "pageNumber"));
                JsonArray list = new JsonArray();
                for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
                    list.add(answer(all.get(i)));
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
            case "api/2/room/create": {
                String title = str(body, "title");
                if (title == null || title.trim().isEmpty()) {
                    return fail(ERROR, "请输入房间标题");
                }
                for (JsonObject room : rooms.values()) {
                    if (room.getAsJsonObject("anchor").get("id").getAsString().equals(myId)) {
                        return fail(ERROR, "你已经开了房间「" + room.get("title").getAsString() + "」");
                    }
                }
                String id = String.valueOf(5001 + rooms.size());
                Map<String, JsonObject> older = new LinkedHashMap<>(rooms);
                rooms.clear();
                rooms.put(id, newRoom(id, me, title.trim(), or(str(body, "desc"), "欢迎来到" + title.trim()), bool(body, "open")));
                rooms.putAll(older);
                enter(rooms.get(id), myId);
                return ok(answer(rooms.get(id)));
            }
            case "api/2/room/join":
            case "api/2/room/detail":
            case "api/2/room/leave":
            case "api/2/room/mic/apply":
            case "api/2/room/mic/leave":
            case "api/2/room/mic/control":
            case "api/2/room/userInfo":
            case "api/2/room/kickRoom":
            case "api/2/room/unBlocked":
            case "api/2/gift/v1/sendGift/room": {
                JsonObject room = rooms.get(String.valueOf(str(body, "roomId")));
                return room == null ? fail(NOT_FOUND, "房间不存在") : inRoomAct(p, body, room, me);
            }
            default:
                return null;
        }
    }

    /** What the logged-in user me does in a room. */
    private static JsonObject inRoomAct(String p, JsonElement body, JsonObject room, JsonObject me) {
        String myId = me.get("id").getAsString();
        String roomId = room.get("roomId").getAsString();
        boolean owner = room.getAsJsonObject("anchor").get("id").getAsString().equals(myId);
        boolean member = roomId.equals(inRoom.get(myId));
        String uid = or(str(body, "userId"), myId);
        switch (p) {
            case "api/2/room/join":
                if (set(roomBlocks, roomId).contains(myId)) {
                    return fail(ERROR, "你已被房主拉黑，不能进入该房间");
                }
                enter(room, myId);
                return ok(answer(room));
            case "api/2/room/detail":
                return ok(answer(room));
            case "api/2/room/userInfo": {
                JsonObject user = users.get(uid);
                if (user == null) {
                    return fail(ERROR, "用户不存在");
                }
                JsonObject u = new JsonObject();
                copy(user, u, "id", "nickname", "avatar");
                u.addProperty("followed", set(follows, myId).contains(uid));
                u.addProperty("blocked", set(roomBlocks, roomId).contains(uid));
                JsonObject r = new JsonObject();
                r.add("user", u);
                return ok(r);
            }
            default:
                break;
        }
        if (!member) {
            return fail(ERROR, "你不在该房间中");
        }
        JsonObject seat = seatOf(room, uid);
        switch (p) {
            case "api/2/room/leave":
                inRoom.remove(myId);
                leaveSeat(room, myId);
                return ok(new JsonPrimitive(true));
            case "api/2/room/mic/apply":
                if (seat != null) {
                    return fail(ERROR, "你已经在麦上了");
                }
                for (JsonElement s : room.getAsJsonArray("mic_users")) {
                    if (!s.getAsJsonObject().has("user")) {
                        sit(room, s.getAsJsonObject().get("position").getAsInt(), myId);
                        return ok(new JsonPrimitive(true));
                    }
                }
                return fail(ERROR, "麦位已满");
            case "api/2/room/mic/leave":
            case "api/2/room/mic/control":
                if (!owner && !uid.equals(myId)) {
                    return fail(ERROR, "只有房主可以操作");
                }
                if (seat == null) {
                    return fail(ERROR, "不在麦上");
                }
                if (p.endsWith("leave")) {
                    leaveSeat(room, uid);
                } else {
                    seat.addProperty("state", bool(body, "mute") ? 6 : 4);
                }
                return ok(new JsonPrimitive(true));
            case "api/2/room/kickRoom":
            case "api/2/room/unBlocked":
                if (!owner) {
                    return fail(ERROR, "只有房主可以操作");
                }
                if (uid.equals(myId)) {
                    return fail(ERROR, "不能对自己操作");
                }
                if (p.endsWith("unBlocked")) {
                    set(roomBlocks, roomId).remove(uid);
                    return ok(new JsonPrimitive(true));
                }
                inRoom.remove(uid, roomId);
                leaveSeat(room, uid);
                if (bool(body, "block")) {
                    set(roomBlocks, roomId).add(uid);
                }
                return ok(new JsonPrimitive(true));
            default:
                return sendGift(body, me);
        }
    }

    /** Sends a gift (PersonApi's gift list) to each of the comma-separated users; the price counts per gift and user. */
    private static JsonObject sendGift(JsonElement body, JsonObject me) {
        JsonObject gift = null;
        for (JsonElement g : PersonApi.gifts) {
            gift = g.getAsJsonObject().get("id").getAsString().equals(str(body, "giftId")) ? g.getAsJsonObject() : gift;
        }
        if (gift == null) {
            return fail(ERROR, "礼物不存在");
        }
        String[] receivers = or(str(body, "userIds"), "").split(",");
        for (String id : receivers) {
            if (!users.containsKey(id) || id.equals(me.get("id").getAsString())) {
                return fail(ERROR, "请选择赠送对象");
            }
        }
        int coins = me.get("coins").getAsInt(), cost = gift.get("coins").getAsInt() * Math.max(1, num(body, "count")) * receivers.length;
        if (coins < cost) {
            return fail(ERROR, "钻石不足，请先充值");
        }
        me.addProperty("coins", coins - cost);
        return ok(new JsonPrimitive(true));
    }

    /** The user is now in this room (and off the seats of the room they were in). */
    private static void enter(JsonObject room, String userId) {
        JsonObject before = rooms.get(inRoom.get(userId));
        if (before != null) {
            leaveSeat(before, userId);
        }
        inRoom.put(userId, room.get("roomId").getAsString());
    }

    /** A room as the app reads it: its members counted in. */
    private static JsonObject answer(JsonObject room) {
        JsonObject r = room.deepCopy();
        String roomId = room.get("roomId").getAsString();
        int n = 0;
        for (String r2 : inRoom.values()) {
            n += r2.equals(roomId) ? 1 : 0;
        }
        r.addProperty("memCount", room.get("memCount").getAsInt() + n);
        r.addProperty("hasMicAuth", true);
        return r;
    }

    private static JsonObject seatOf(JsonObject room, String userId) {
        for (JsonElement s : room.getAsJsonArray("mic_users")) {
            JsonObject u = s.getAsJsonObject().getAsJsonObject("user");
            if (u != null && u.get("id").getAsString().equals(userId)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static void sit(JsonObject room, int position, String userId) {
        JsonObject seat = room.getAsJsonArray("mic_users").get(position).getAsJsonObject();
        seat.add("user", anchor(users.get(userId), null));
        seat.addProperty("state", 4);
    }

    private static void leaveSeat(JsonObject room, String userId) {
        JsonObject seat = seatOf(room, userId);
        if (seat != null) {
            seat.remove("user");
            seat.addProperty("state", 0);
        }
    }

    /** A user as a room user (anchor tells the role); followed tells whether the viewer (when given) follows them. */
    private static JsonObject anchor(JsonObject u, String viewerId) {
        JsonObject a = new JsonObject();
        copy(u, a, "id", "avatar", "nickname", "gender");
        a.addProperty("anchor", "ANCHOR".equals(str(u, "role")));
        a.addProperty("followed", viewerId != null && set(follows, viewerId).contains(u.get("id").getAsString()));
        return a;
    }
}
