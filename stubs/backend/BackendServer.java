// Stand-in for the app's backend (SAPI base https://api.example:8443): an okhttp mockwebserver on loopback with a
// certificate made at start, answering the endpoints the start and login jobs call from in-memory state.
// start() also makes the run trust the certificate (PKCS12 trust store in javax.net.ssl.*), points the httpdns
// stand-in at it (httpdns.hosts) and shares the transport key (tmyl.secure.key, read by the SSUtils stand-in).
// OSS PutObject/GetObject go to a plain-HTTP listener of the same server (the OSS token names it as the endpoint),
// because the OSS SDK refuses https with a host it takes for an IP, and under Robolectric every resolvable host
// (localhost too) counts as one.
// Settings (system properties, read by start): backend.port (default 8443), backend.address (loopback address;
// default 127.0.0.1, or the next free 127.0.0.x when the port is taken there, as by another run on this machine),
// backend.oss.port (default: any free port), tmyl.secure.key (kept if already set, must be 16 characters).
// httpdns.hosts gets api.example=<the bound address>, other entries kept.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.meldatra.tmyl.util.AesCrypto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public final class BackendServer {
    public static final String HOST = "api.example";
    public static final String DEFAULT_KEY = "backendStandIn16";
    public static final String TRUST_STORE_PASSWORD = "changeit";
    /** The SMS / voice code every number receives. */
    public static final String SMS_CODE = "123456";
    public static final int OK = 0;
    public static final int RELOGIN = 4;
    public static final int ERROR = 500;
    public static final int NOT_FOUND = 404;

    private static MockWebServer server;
    private static MockWebServer ossServer;
    private static HeldCertificate certificate;
    private static volatile String regPageVersion = "v1";
    private static volatile boolean issueImTokensOnRefresh = true;

    private static final Map<String, JsonObject> users = new LinkedHashMap<>();
    private static final Map<String, String> tokens = new LinkedHashMap<>();
    private static final Map<String, String> imTokens = new LinkedHashMap<>();
    private static final Map<String, String> smsCodes = new LinkedHashMap<>();
    private static final Map<String, byte[]> objects = new LinkedHashMap<>();
    private static final List<String> requestLog = new ArrayList<>();
    private static final List<String> unknownPaths = new ArrayList<>();
    private static int nextId = 10100;

    private BackendServer() {
    }

    /** Starts the server once (later calls return the same port) and sets the settings the app reads. */
    public static synchronized int start() throws IOException {
        if (server != null) {
            return server.getPort();
        }
        String key = System.getProperty("tmyl.secure.key");
        if (key == null || key.replaceAll(" ", "").length() != 16) {
            System.setProperty("tmyl.secure.key", DEFAULT_KEY);
        }
        certificate = new HeldCertificate.Builder()
                .commonName(HOST)
                .addSubjectAlternativeName(HOST)
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1")
                .build();
        writeTrustStore(certificate);
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();

        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        };
        int port = Integer.getInteger("backend.port", 8443);
        String fixed = System.getProperty("backend.address");
        MockWebServer s = null;
        String address = null;
        for (int i = 1; s == null; i++) {
            address = fixed != null ? fixed : "127.0.0." + i;
            MockWebServer candidate = new MockWebServer();
            candidate.useHttps(serverCertificates.sslSocketFactory(), false);
            candidate.setDispatcher(dispatcher);
            try {
                candidate.start(InetAddress.getByName(address), port);
                s = candidate;
            } catch (java.net.BindException e) {
                if (fixed != null || i >= 40) {
                    throw e;
                }
                log(address + ":" + port + " is taken, trying the next loopback address");
            }
        }
        MockWebServer oss = new MockWebServer();
        oss.setDispatcher(dispatcher);
        try {
            oss.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("backend.oss.port", 0));
        } catch (IOException e) {
            s.shutdown();
            throw e;
        }
        server = s;
        ossServer = oss;
        setHost(address);
        seed();
        log("started on https://" + HOST + ":" + s.getPort() + " (" + address + "), OSS on http://localhost:" + oss.getPort());
        return s.getPort();
    }

    /** Sets the api.example entry of httpdns.hosts, keeping the others. */
    private static void setHost(String address) {
        StringBuilder table = new StringBuilder(HOST + "=" + address);
        String hosts = System.getProperty("httpdns.hosts");
        if (hosts != null) {
            for (String entry : hosts.split(",")) {
                if (!entry.trim().isEmpty() && !entry.trim().startsWith(HOST + "=")) {
                    table.append(',').append(entry.trim());
                }
            }
        }
        System.setProperty("httpdns.hosts", table.toString());
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        try {
            server.shutdown();
            ossServer.shutdown();
        } catch (IOException e) {
            log("shutdown: " + e);
        }
        server = null;
        ossServer = null;
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    public static synchronized int getPort() {
        return server == null ? -1 : server.getPort();
    }

    /** What regConfig answers as regPageVersion: "v1" (login screen) or "v2" (one-key register). */
    public static void setRegPageVersion(String version) {
        regPageVersion = version;
    }

    /** When false, refreshRcToken still answers (and stores) a fresh token, but not as an issued one, so the IM stand-in refuses it. */
    public static void setIssueImTokensOnRefresh(boolean issue) {
        issueImTokensOnRefresh = issue;
    }

    /** True for a token this server handed out as a user's IM (rcToken). */
    public static synchronized boolean isIssuedImToken(String token) {
        return token != null && imTokens.containsKey(token);
    }

    /** The user id an issued IM token belongs to, else null. */
    public static synchronized String imUserId(String token) {
        return token == null ? null : imTokens.get(token);
    }

    /** "METHOD path" of every request served so far. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /** Paths no endpoint answers (they get status 404). */
    public static synchronized List<String> unknownPaths() {
        return new ArrayList<>(unknownPaths);
    }

    /** The bytes an OSS PutObject stored under the path, else null. */
    public static synchronized byte[] uploaded(String path) {
        return objects.get(path);
    }

    public static synchronized List<String> uploadedPaths() {
        return new ArrayList<>(objects.keySet());
    }

    /** A copy of a user's record (UserInfoBean shape), else null. */
    public static synchronized JsonObject user(String id) {
        JsonObject u = users.get(id);
        return u == null ? null : u.deepCopy();
    }

    private static void writeTrustStore(HeldCertificate cert) throws IOException {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, TRUST_STORE_PASSWORD.toCharArray());
            keyStore.setCertificateEntry("backend", cert.certificate());
            File file = File.createTempFile("backend-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                keyStore.store(out, TRUST_STORE_PASSWORD.toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("trust store: " + e, e);
        }
    }

    private static synchronized void seed() {
        users.clear();
        tokens.clear();
        imTokens.clear();
        smsCodes.clear();
        objects.clear();
        requestLog.clear();
        unknownPaths.clear();
        addUser("10001", "13800000001", "小雨", "FEMALE", "ANCHOR", "wx-demo");
        addUser("10002", "13800000002", "阿明", "MALE", "NORMAL", null);
        addUser("10003", "13800000003", "晓晓", "FEMALE", "NORMAL", null);
    }

    private static JsonObject addUser(String id, String mobile, String nickname, String gender, String role, String wxOpenid) {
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

    // ---- protocol ----

    private static MockResponse handle(RecordedRequest request) {
        String path = request.getPath();
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String method = request.getMethod();
        synchronized (BackendServer.class) {
            requestLog.add(method + " " + path);
        }
        try {
            if ("PUT".equals(method)) {
                return putObject(path, request.getBody().readByteArray());
            }
            if ("GET".equals(method) || "HEAD".equals(method)) {
                byte[] bytes = uploaded(path);
                if (bytes != null) {
                    return new MockResponse().setResponseCode(200).setBody(new Buffer().write(bytes));
                }
                unknown(method, path);
                return new MockResponse().setResponseCode(404);
            }
            String raw = request.getBody().readUtf8();
            String key = System.getProperty("tmyl.secure.key");
            String plain = raw.trim().isEmpty() ? null : AesCrypto.decrypt(raw, key);
            boolean encrypted = plain != null;
            if (!encrypted) {
                plain = raw;
            }
            JsonElement body = requestData(plain);
            String auth = request.getHeader("Authorization");
            JsonObject answer;
            synchronized (BackendServer.class) {
                answer = route(path, body, auth);
            }
            String json = answer.toString();
            log(method + " " + path + " <- " + body + " -> " + json);
            String text = encrypted ? AesCrypto.encrypt(json, key).replaceAll("\\s", "") : json;
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(text);
        } catch (Exception e) {
            log(method + " " + path + " failed: " + e);
            e.printStackTrace();
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(fail(ERROR, "server error: " + e).toString());
        }
    }

    /** The request body is RequestWrapper {"data": original body}; the data is JSON or a bare string. */
    private static JsonElement requestData(String plain) {
        if (plain == null || plain.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        JsonElement data;
        try {
            JsonElement wrapper = new JsonParser().parse(plain);
            data = wrapper.isJsonObject() && wrapper.getAsJsonObject().has("data")
                    ? wrapper.getAsJsonObject().get("data") : wrapper;
        } catch (RuntimeException e) {
            return new JsonPrimitive(plain);
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            String s = data.getAsString().trim();
            if (s.startsWith("{") || s.startsWith("[")) {
                try {
                    return new JsonParser().parse(s);
                } catch (RuntimeException e) {
                    return data;
                }
            }
        }
        return data;
    }

    private static MockResponse putObject(String path, byte[] bytes) {
        synchronized (BackendServer.class) {
            objects.put(path, bytes);
        }
        log("PUT " + path + " stored " + bytes.length + " bytes");
        return new MockResponse().setResponseCode(200)
                .setHeader("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)).toUpperCase(Locale.ROOT) + "\"")
                .setHeader("x-oss-request-id", UUID.randomUUID().toString());
    }

    private static JsonObject route(String path, JsonElement body, String auth) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        JsonObject me = auth == null ? null : users.get(tokens.get(auth));
        switch (p) {
            case "api/2/log/v1/firstActive":
            case "api/2/log/v1/active":
            case "api/2/log/v1/choose_mobile_reg":
            case "api/2/log/v1/to_index":
            case "api/2/log/v1/to_msg":
            case "api/2/log/v1/to_msg_box":
            case "api/2/log/v1/pay_icept":
            case "api/2/log/v1/send_msg":
            case "api/2/log/v1/SODownloaded":
                return ok(new JsonPrimitive(true));
            case "api/2/user/v1/regConfig": {
                JsonObject c = new JsonObject();
                c.addProperty("hideOneKeyReg", false);
                c.addProperty("forbidScreenShot", false);
                c.addProperty("regPageVersion", regPageVersion);
                return ok(c);
            }
            case "api/2/user/v1/wxConfig": {
                JsonObject c = new JsonObject();
                c.addProperty("appId", "wxstandin00000000");
                return ok(c);
            }
            case "api/2/update/v1/check": {
                JsonObject u = new JsonObject();
                u.addProperty("forceUpdate", false);
                u.addProperty("content", "");
                u.addProperty("url", "");
                return ok(u);
            }
            case "api/2/other/v1/privacy":
                return ok(new JsonPrimitive("privacy.html"));
            case "api/2/other/v1/agreement":
                return ok(new JsonPrimitive("https://app.example:8443/agreement.html"));
            case "api/2/user/v1/getSmsCode":
            case "api/2/user/v1/getVmsCode": {
                String mobile = str(body, "mobile");
                if (mobile == null || !mobile.matches("^1\\d{10}$")) {
                    return fail(ERROR, "手机号格式不正确");
                }
                smsCodes.put(mobile, SMS_CODE);
                log("code for " + mobile + ": " + SMS_CODE);
                return ok(new JsonPrimitive(true));
            }
            case "api/2/user/v1/verifySmsCode": {
                String mobile = str(body, "mobile");
                if (!codeMatches(mobile, str(body, "code"))) {
                    return fail(ERROR, "验证码错误");
                }
                return ok(new JsonPrimitive(mobile));
            }
            case "api/2/user/v1/login/mobile": {
                String mobile = str(body, "mobile");
                if (!codeMatches(mobile, str(body, "code"))) {
                    return fail(ERROR, "验证码错误");
                }
                return loginAnswer(findUser("mobile", mobile), "mobile", mobile);
            }
            case "api/2/user/v1/login/mobileOnekey": {
                String mobile = str(body, "mobile");
                if (mobile == null || mobile.isEmpty()) {
                    return fail(ERROR, "一键登录失败");
                }
                return loginAnswer(findUser("mobile", mobile), "mobile", mobile);
            }
            case "api/2/user/v1/login/wx": {
                String code = str(body, "code");
                if (code == null || code.isEmpty()) {
                    return fail(ERROR, "微信授权失败");
                }
                String openid = "wx-" + code;
                return loginAnswer(findUser("wxOpenid", openid), "wxOpenid", openid);
            }
            case "api/2/user/v1/saveReg": {
                if (!(body != null && body.isJsonObject())) {
                    return fail(ERROR, "参数错误");
                }
                JsonObject r = body.getAsJsonObject();
                String mobile = str(body, "mobile");
                String id = String.valueOf(nextId++);
                JsonObject u = addUser(id, mobile, or(str(body, "nickname"), "用户" + id), or(str(body, "gender"), "MALE"), "NORMAL", null);
                copy(r, u, "state", "city");
                if (r.has("avatar") && r.get("avatar").isJsonObject()) {
                    String url = str(r.get("avatar"), "url");
                    if (url != null) {
                        u.addProperty("avatar", mediaUrl(url));
                    }
                }
                return ok(session(u));
            }
            case "api/2/user/v1/getNickname": {
                String[] names = "MALE".equals(str(body, null)) ? new String[]{"清风", "远山", "少年游"} : new String[]{"小鹿", "云朵", "微光"};
                JsonObject n = new JsonObject();
                n.addProperty("nickName", names[(int) (System.nanoTime() % names.length + names.length) % names.length]);
                return ok(n);
            }
            case "api/2/other/v1/ossToken/noLogin":
                return ok(ossToken());
            case "api/2/other/v1/ossToken":
                return me == null ? relogin() : ok(ossToken());
            case "api/2/userCenter/v1/detail":
                return me == null ? relogin() : ok(me.deepCopy());
            case "api/2/user/v1/detail": {
                JsonObject u = users.get(str(body, null));
                if (u == null) {
                    return fail(ERROR, "用户不存在");
                }
                JsonObject d = new JsonObject();
                copy(u, d, "id", "nickname", "avatar");
                return ok(d);
            }
            case "api/2/userCenter/v1/modifyProfile": {
                if (me == null) {
                    return relogin();
                }
                if (body != null && body.isJsonObject()) {
                    JsonObject r = body.getAsJsonObject();
                    copy(r, me, "nickname", "marriage", "income", "education", "height", "birthday", "state", "city", "tags");
                    String avatar = str(r, "avatar");
                    if (avatar != null && !avatar.isEmpty()) {
                        me.addProperty("avatar", mediaUrl(avatar));
                    }
                    if (r.has("slogan") && !r.get("slogan").isJsonNull()) {
                        me.add("momentSlogan", r.get("slogan"));
                    }
                }
                return ok(me.deepCopy());
            }
            case "api/2/userCenter/v1/modifyGender": {
                if (me == null) {
                    return relogin();
                }
                copy(body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), me, "gender");
                return ok(me.deepCopy());
            }
            case "api/2/user/v1/updateAvatar": {
                if (me == null) {
                    return relogin();
                }
                JsonElement media = body != null && body.isJsonObject() ? body.getAsJsonObject().get("media") : null;
                String url = media == null ? null : str(media, "url");
                if (url != null) {
                    me.addProperty("avatar", mediaUrl(url));
                }
                return ok(new JsonPrimitive(true));
            }
            case "api/2/user/v1/setSentence": {
                if (me == null) {
                    return relogin();
                }
                me.addProperty("sentence", or(str(body, "sentence"), ""));
                return ok(new JsonPrimitive(true));
            }
            case "api/2/other/v1/refreshRcToken": {
                if (me == null) {
                    return relogin();
                }
                String imToken = "im-" + me.get("id").getAsString() + "-" + UUID.randomUUID();
                if (issueImTokensOnRefresh) {
                    imTokens.put(imToken, me.get("id").getAsString());
                }
                me.addProperty("rcToken", imToken);
                return ok(new JsonPrimitive(imToken));
            }
            default:
                unknown("POST", path);
                return fail(NOT_FOUND, "not served by the backend stand-in: " + path);
        }
    }

    private static JsonObject loginAnswer(JsonObject user, String field, String value) {
        if (user != null) {
            return ok(session(user));
        }
        JsonObject r = new JsonObject();
        r.addProperty("needReg", true);
        r.addProperty(field, value);
        if ("wxOpenid".equals(field)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("openid", value);
            wx.addProperty("nickname", "");
            wx.addProperty("headimgurl", "");
            r.addProperty("userInfo", wx.toString());
        }
        return ok(r);
    }

    /** Issues a login token for the user and answers the user with it. */
    private static JsonObject session(JsonObject user) {
        String id = user.get("id").getAsString();
        String token = "tk-" + id + "-" + UUID.randomUUID();
        tokens.put(token, id);
        user.addProperty("token", token);
        return user.deepCopy();
    }

    /** An uploaded object's URL: keys ("user/<uid>/<name>") are served by the OSS listener; URLs stay. */
    private static String mediaUrl(String keyOrUrl) {
        if (keyOrUrl.startsWith("http://") || keyOrUrl.startsWith("https://")) {
            return keyOrUrl;
        }
        String key = keyOrUrl.startsWith("/") ? keyOrUrl.substring(1) : keyOrUrl;
        return "http://localhost:" + ossServer.getPort() + "/standin/" + key;
    }

    /** A plain coloured square, so seeded users' avatars load. */
    private static byte[] avatarPng(String id) {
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

    private static JsonObject ossToken() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject t = new JsonObject();
        t.addProperty("endpoint", "http://localhost:" + ossServer.getPort());
        t.addProperty("bucket", "standin");
        t.addProperty("accessKeyId", "STS.standin");
        t.addProperty("accessKeySecret", "standin-secret");
        t.addProperty("securityToken", "standin-token");
        t.addProperty("expiration", f.format(new Date(System.currentTimeMillis() + 3600_000L)));
        return t;
    }

    private static boolean codeMatches(String mobile, String code) {
        return mobile != null && code != null && code.equals(smsCodes.get(mobile));
    }

    private static JsonObject findUser(String field, String value) {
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

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f) && !from.get(f).isJsonNull()) {
                to.add(f, from.get(f).deepCopy());
            }
        }
    }

    /** A string field of a JSON object body, or the body itself when it is a bare string (name null). */
    private static String str(JsonElement body, String name) {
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

    private static String or(String s, String other) {
        return s == null || s.isEmpty() ? other : s;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", OK);
        r.addProperty("msg", "ok");
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(int status, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject relogin() {
        return fail(RELOGIN, "登录已过期，请重新登录");
    }

    private static synchronized void unknown(String method, String path) {
        unknownPaths.add(method + " " + path);
        log("UNKNOWN " + method + " " + path);
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
