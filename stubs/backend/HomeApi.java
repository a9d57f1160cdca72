// Part of the backend stand-in (see BackendServer): the home side's own endpoints: the fate list, the update check
// and what the main screen loads on opening (popup notices, the daily check-in, the fate of the day, the room check).
// Settings: backend.latestVersion (system property, read at seed; default: the app's own version, so no update).
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeApi {
    /** Users per page of the fate list; a full page tells the app there may be more. */
    static final int PAGE_SIZE = 20;
    static final int[] CHECK_IN_COINS = {10, 20, 30, 40, 50, 60, 100};
    static String latestVersion;
    static final JsonArray notices = new JsonArray();
    /** Per user: the consecutive check-in days and the date of the last one. */
    static final Map<String, Integer> checkInDays = new LinkedHashMap<>();
    static final Map<String, String> lastCheckIn = new LinkedHashMap<>();
    /** Per user: the date the fate of the day was greeted. */
    static final Map<String, String> fateDayGreeted = new LinkedHashMap<>();
    /** Greetings sent, "from>to". */
    static final List<String> greetings = new ArrayList<>();

    private HomeApi() {
    }

    static void seed() {
        latestVersion = System.getProperty("backend.latestVersion", "4.3.3");
        checkInDays.clear();
        lastCheckIn.clear();
        fateDayGreeted.clear();
        greetings.clear();
        while (notices.size() > 0) {
            notices.remove(0);
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("id", "1");
        notice.addProperty("title", "平台公告");
        notice.addProperty("content", "文明交友，请勿在聊天中索要钱财或发布违规内容。");
        notices.add(notice);
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        switch (p) {
            case "api/2/update/v1/check": {
                JsonObject u = new JsonObject();
                boolean newer = compareVersions(latestVersion, or(str(body, "version"), "0")) > 0;
                u.addProperty("forceUpdate", false);
                u.addProperty("content", newer ? "新版本 " + latestVersion + "：体验优化与问题修复" : "");
                u.addProperty("url", newer ? "https://" + BackendServer.HOST + ":8443/download/tmyl-" + latestVersion + ".apk" : "");
                return ok(u);
            }
            case "api/2/other/v1/popupNotice": {
                JsonObject r = new JsonObject();
                r.add("list", notices.deepCopy());
                return ok(r);
            }
            default:
                break;
        }
        if (me == null) {
            return p.startsWith("api/2/home/") || p.startsWith("api/2/userCenter/v") && p.contains("checkIn")
                    || p.equals("api/2/room/roomCheck") ? relogin() : null;
        }
        String myId = me.get("id").getAsString();
        switch (p) {
            case "api/2/home/v3/home/filter": {
                List<JsonObject> others = new ArrayList<>();
                for (JsonObject u : users.values()) {
                    String id = u.get("id").getAsString();
                    boolean blocked = set(blocks, myId).contains(id) || set(blocks, id).contains(myId);
                    if (!id.equals(myId) && !(bool(body, "filter") && blocked)) {
                        others.add(u);
                    }
                }
                others.sort((a, b) -> Boolean.compare(bool(b, "online"), bool(a, "online")));
                int page = Math.max(0, num(body, "pageNumber"));
                JsonArray data = new JsonArray();
                for (int i = page * PAGE_SIZE; i < Math.min(others.size(), (page + 1) * PAGE_SIZE); i++) {
                    JsonObject u = others.get(i), row = new JsonObject();
                    copy(u, row, "id", "avatar", "nickname", "gender", "city", "online");
                    row.addProperty("age", age(u));
                    data.add(row);
                }
                JsonObject r = new JsonObject();
                r.add("data", data);
                return ok(r);
            }
            case "api/2/userCenter/v2/checkIn": {
                JsonObject r = new JsonObject();
                int days = streak(myId);
                boolean today = today().equals(lastCheckIn.get(myId));
                JsonArray list = new JsonArray();
                for (int i = 0; i < CHECK_IN_COINS.length; i++) {
                    JsonObject day = new JsonObject();
                    day.addProperty("day", String.valueOf(i + 1));
                    day.addProperty("coin", String.valueOf(CHECK_IN_COINS[i]));
                    day.addProperty("point", String.valueOf(CHECK_IN_COINS[i] / 10));
                    day.addProperty("hasCheckIn", i < days);
                    list.add(day);
                }
                r.addProperty("day", days);
                r.add("list", list);
                r.addProperty("showCheckInTip", !today);
                r.addProperty("checkInToday", today);
                return ok(r);
            }
            case "api/2/userCenter/v1/checkIn/click": {
                if (today().equals(lastCheckIn.get(myId))) {
                    return fail(ERROR, "今天已经签到过了");
                }
                int day = streak(myId) % CHECK_IN_COINS.length;
                checkInDays.put(myId, day + 1);
                lastCheckIn.put(myId, today());
                int coins = CHECK_IN_COINS[day];
                me.addProperty("coins", me.get("coins").getAsInt() + coins);
                me.addProperty("point", me.get("point").getAsInt() + coins / 10);
                JsonObject r = new JsonObject();
                r.addProperty("coins", String.valueOf(coins));
                r.addProperty("points", String.valueOf(coins / 10));
                return ok(r);
            }
            case "api/2/home/v1/live/fateDay": {
                JsonObject r = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonObject u : users.values()) {
                    if (list.size() < 4 && bool(u, "online") && !u.get("gender").getAsString().equals(me.get("gender").getAsString())) {
                        JsonObject vo = new JsonObject();
                        copy(u, vo, "id", "avatar");
                        vo.add("nickName", u.get("nickname"));
                        vo.addProperty("selected", true);
                        list.add(vo);
                    }
                }
                r.addProperty("show", !today().equals(fateDayGreeted.get(myId)) && list.size() > 0);
                r.add("anchorList", list);
                return ok(r);
            }
            case "api/2/home/v1/live/fateDay/sayHello": {
                JsonElement ids = body != null && body.isJsonObject() ? body.getAsJsonObject().get("anchorIds") : null;
                if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                    return fail(ERROR, "请选择要打招呼的人");
                }
                for (JsonElement id : ids.getAsJsonArray()) {
                    greetings.add(myId + ">" + id.getAsString());
                }
                fateDayGreeted.put(myId, today());
                return ok(new JsonPrimitive(true));
            }
            case "api/2/room/roomCheck": {
                JsonObject r = new JsonObject();
                String roomId = inRoom.get(myId);
                if (roomId != null) {
                    r.addProperty("roomId", roomId);
                    r.addProperty("roomName", RoomApi.roomName(roomId));
                }
                return ok(r);
            }
            default:
                return null;
        }
    }

    /** Consecutive check-in days, counting only a streak that reaches yesterday or today. */
    private static int streak(String userId) {
        String last = lastCheckIn.get(userId);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() - 86_400_000L));
        return last != null && (last.equals(today()) || last.equals(yesterday)) ? checkInDays.getOrDefault(userId, 0) : 0;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    static int age(JsonObject user) {
        String birthday = or(str(user, "birthday"), "");
        return birthday.length() >= 4 ? Integer.parseInt(today().substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4)) : 0;
    }

    /** Compares dotted versions part by part: 4.10 is newer than 4.9. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
