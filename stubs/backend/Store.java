// Part of the backend stand-in (see BackendServer): the one in-memory store every area's endpoints read and
// write, seeded at start, and the answer helpers they share. Callers hold the Store lock.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

final class Store {
    static final int OK = 0;
    static final int RELOGIN = 4;
    static final int ERROR = 500;
    static final int NOT_FOUND = 404;

    static final Map<String, JsonObject> users = new LinkedHashMap<>();
    static final Map<String, String> tokens = new LinkedHashMap<>();
    static final Map<String, String> imTokens = new LinkedHashMap<>();
    static final Map<String, String> smsCodes = new LinkedHashMap<>();
    static final Map<String, byte[]> objects = new LinkedHashMap<>();
    static final List<String> requestLog = new ArrayList<>();
    static final List<String> unknownPaths = new ArrayList<>();
    static int nextId = 10100;
    /** Who each user follows and who each user blocked, by user id. */
    static final Map<String, Set<String>> follows = new LinkedHashMap<>();
    static final Map<String, Set<String>> blocks = new LinkedHashMap<>();
    /** The voice room each user is in, by user id. */
    static final Map<String, String> inRoom = new LinkedHashMap<>();

    static volatile String regPageVersion = "v1";
    static volatile boolean issueImTokensOnRefresh = true;
    /** The plain-HTTP port uploaded objects are served on. */
    static int ossPort;

    private Store() {
    }

    /** The ids in a user's follow or block set, made on first use. */
    static Set<String> set(Map<String, Set<String>> sets, String userId) {
        return sets.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
    }

    /** The user a login token belongs to, else null. */
    static JsonObject me(String auth) {
        return auth == null ? null : users.get(tokens.get(auth));
    }

    static synchronized void seed() {
        users.clear();
        tokens.clear();
        imTokens.clear();
        smsCodes.clear();
        objects.clear();
        requestLog.clear();
        unknownPaths.clear();
        follows.clear();
        blocks.clear();
        inRoom.clear();
        addUser("10001", "13800000001", "小雨", "FEMALE", "ANCHOR", "wx-demo");
        addUser("10002", "13800000002", "阿明", "MALE", "NORMAL", null);
        addUser("10003", "13800000003", "晓晓", "FEMALE", "NORMAL", null);
        String[] names = {"若兰", "子涵", "思雨", "浩然", "梦琪", "俊杰", "雨桐", "天宇", "欣怡", "宇轩", "诗涵", "博文",
                "可馨", "明轩", "佳怡", "志强", "语嫣", "晨阳", "婉清", "子墨", "静怡", "睿哲"};
        String[][] places = {{"广东省", "深圳市"}, {"广东省", "广州市"}, {"北京市", "北京市"}, {"上海市", "上海市"}, {"浙江省", "杭州市"}, {"四川省", "成都市"}};
        for (int i = 0; i < names.length; i++) {
            String id = String.valueOf(10004 + i);
            boolean woman = i % 3 != 1;
            JsonObject u = addUser(id, String.format("138%08d", 4 + i), names[i], woman ? "FEMALE" : "MALE", woman && i % 2 == 0 ? "ANCHOR" : "NORMAL", null);
            u.addProperty("state", places[i % places.length][0]);
            u.addProperty("city", places[i % places.length][1]);
            u.addProperty("birthday", (1990 + i % 10) + "-0" + (1 + i % 9) + "-15");
            u.addProperty("online", i % 4 != 3);
        }
        for (Runnable areaSeed : AREA_SEEDS) {
            areaSeed.run();
        }
    }

    /** Each area's own seed data, made after the users. */
    private static final Runnable[] AREA_SEEDS = {UserApi::seed, HomeApi::seed, ProfileApi::seed, PersonApi::seed, MineApi::seed, EarnApi::seed, WalletApi::seed, ChatApi::seed, CallApi::seed, SearchApi::seed, MatchApi::seed, MomentApi::seed, RoomApi::seed};

    static JsonObject addUser(String id, String mobile, String nickname, String gender, String role, String wxOpenid) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("shortId", id);
        u.addProperty("needReg", false);
        u.addProperty("mobile", mobile);
        u.addProperty("nickname", nickname);
        u.addProperty("gender", gender);
        u.addProperty("role", role);
        u.addProperty("avatar", mediaUrl("avatar/" + id + ".png"));
        objects.put("/standin/avatar/" + id + ".png", avatarPng(id));
        u.addProperty("birthday", "1996-06-01");
        u.addProperty("state", "广东省");
        u.addProperty("city", "深圳市");
        u.addProperty("height", "170");
        u.addProperty("marriage", "SOLO");
        u.addProperty("education", "_4");
        u.addProperty("income", "_3");
        u.add("tags", new JsonArray());
        u.add("photos", new JsonArray());
        u.addProperty("momentSlogan", "");
        u.addProperty("sentence", "");
        u.addProperty("chargeVersion", "v2");
        u.addProperty("coins", 100);
        u.addProperty("point", 0);
        u.addProperty("vip", false);
        u.addProperty("videoSwitch", true);
        u.addProperty("voiceSwitch", true);
        u.addProperty("faceVerify", false);
        u.addProperty("hideAllPrice", false);
        u.addProperty("showTaskCenter", false);
        u.addProperty("showTalentIncomeSetting", false);
        u.addProperty("enableTalentIncome", false);
        u.addProperty("makeCallLimit", 0);
        u.addProperty("voicePrice", 0);
        u.addProperty("msgPrice", "0");
        u.addProperty("videoPrice", "0");
        JsonObject msgSwitch = new JsonObject();
        msgSwitch.addProperty("connection_remind", true);
        msgSwitch.addProperty("follow_remind", true);
        msgSwitch.addProperty("connection_stealth", false);
        msgSwitch.addProperty("follow_stealth", false);
        u.add("msgSwitchVO", msgSwitch);
        if (wxOpenid != null) {
            u.addProperty("wxOpenid", wxOpenid);
        }
        String imToken = "im-" + id + "-" + UUID.randomUUID();
        u.addProperty("rcToken", imToken);
        imTokens.put(imToken, id);
        users.put(id, u);
        return u;
    }

    /** Issues a login token for the user and answers the user with it. */
    static JsonObject session(JsonObject user) {
        String id = user.get("id").getAsString();
        String token = "tk-" + id + "-" + UUID.randomUUID();
        tokens.put(token, id);
        user.addProperty("token", token);
        return user.deepCopy();
    }

    /** An uploaded object's URL: keys ("user/<uid>/<name>") are served by the OSS listener; URLs stay. */
    static String mediaUrl(String keyOrUrl) {
        if (keyOrUrl.startsWith("http://") || keyOrUrl.startsWith("https://")) {
            return keyOrUrl;
        }
        String key = keyOrUrl.startsWith("/") ? keyOrUrl.substring(1) : keyOrUrl;
        return "http://localhost:" + ossPort + "/standin/" + key;
    }

    /** A plain coloured square, so seeded users' avatars load. */
    static byte[] avatarPng(String id) {
        try {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (id.hashCode() * 0x9E3779B9 & 0xBFBFBF);
            for (int y = 0; y < 96; y++) {
                for (int x = 0; x < 96; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException | RuntimeException | Error e) {
            return new byte[0];
        }
    }

    static JsonObject ossToken() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject t = new JsonObject();
        t.addProperty("endpoint", "http://localhost:" + ossPort);
        t.addProperty("bucket", "standin");
        t.addProperty("accessKeyId", "STS.standin");
        t.addProperty("accessKeySecret", "standin-secret");
        t.addProperty("securityToken", "standin-token");
        t.addProperty("expiration", f.format(new Date(System.currentTimeMillis() + 3600_000L)));
        return t;
    }

    static boolean codeMatches(String mobile, String code) {
        return mobile != null && code != null && code.equals(smsCodes.get(mobile));
    }

    static JsonObject findUser(String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (u.has(field) && !u.get(field).isJsonNull() && value.equals(u.get(field).getAsString())) {
                return u;
            }
        }
        return null;
    }

    static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f) && !from.get(f).isJsonNull()) {
                to.add(f, from.get(f).deepCopy());
            }
        }
    }

    /** A string field of a JSON object body, or the body itself when it is a bare string (name null). */
    static String str(JsonElement body, String name) {
        if (body == null || body.isJsonNull()) {
            return null;
        }
        if (name == null) {
            return body.isJsonPrimitive() ? body.getAsString() : null;
        }
        if (!body.isJsonObject()) {
            return null;
        }
        JsonElement e = body.getAsJsonObject().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A boolean or int field of a JSON object body; false or 0 when it is missing. */
    static boolean bool(JsonElement body, String name) {
        return body != null && body.isJsonObject() && body.getAsJsonObject().has(name) && body.getAsJsonObject().get(name).getAsBoolean();
    }

    static int num(JsonElement body, String name) {
        return body != null && body.isJsonObject() && body.getAsJsonObject().has(name) ? body.getAsJsonObject().get(name).getAsInt() : 0;
    }

    static String or(String s, String other) {
        return s == null || s.isEmpty() ? other : s;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", OK);
        r.addProperty("msg", "ok");
        r.add("data", data);
        return r;
    }

    static JsonObject fail(int status, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        return r;
    }

    static JsonObject relogin() {
        return fail(RELOGIN, "登录已过期，请重新登录");
    }

    static synchronized void unknown(String method, String path) {
        unknownPaths.add(method + " " + path);
        log("UNKNOWN " + method + " " + path);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
