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
// The Tencent place search (https://apis.map.qq.com, port 443; PlaceApi) is served by a listener on port 443 of the
// same address (httpdns.hosts gets apis.map.qq.com too); without the right to bind that port, place search fails.
package backend;

import static backend.Store.*;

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

    private static MockWebServer server;
    private static MockWebServer ossServer;
    private static MockWebServer placeServer;
    private static HeldCertificate certificate;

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
                .addSubjectAlternativeName("apis.map.qq.com")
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
        placeServer = new MockWebServer();
        placeServer.useHttps(serverCertificates.sslSocketFactory(), false);
        placeServer.setDispatcher(dispatcher);
        try {
            placeServer.start(InetAddress.getByName(address), 443);
        } catch (IOException e) {
            log("place search not served: " + e);
        }
        setHost(address);
        Store.ossPort = oss.getPort();
        seed();
        log("started on https://" + HOST + ":" + s.getPort() + " (" + address + "), OSS on http://localhost:" + oss.getPort());
        return s.getPort();
    }

    /** Sets the api.example and apis.map.qq.com entries of httpdns.hosts, keeping the others. */
    private static void setHost(String address) {
        StringBuilder table = new StringBuilder(HOST + "=" + address + ",apis.map.qq.com=" + address);
        String hosts = System.getProperty("httpdns.hosts");
        if (hosts != null) {
            for (String entry : hosts.split(",")) {
                if (!entry.trim().isEmpty() && !entry.trim().startsWith(HOST + "=") && !entry.trim().startsWith("apis.map.qq.com=")) {
                    table.append(',').append(entry.trim());
                }
            }
        }
        System.setProperty("httpdns.hosts", table.toString());
    }

    /** Seeds the store again, as a fresh start would (for tests). */
    public static void reset() {
        seed();
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        try {
            server.shutdown();
            ossServer.shutdown();
            placeServer.shutdown();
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
    public static boolean isIssuedImToken(String token) {
        synchronized (Store.class) {
            return token != null && imTokens.containsKey(token);
        }
    }

    /** The user id an issued IM token belongs to, else null. */
    public static String imUserId(String token) {
        synchronized (Store.class) {
            return token == null ? null : imTokens.get(token);
        }
    }

    /** "METHOD path" of every request served so far. */
    public static List<String> requests() {
        synchronized (Store.class) {
            return new ArrayList<>(requestLog);
        }
    }

    /** Paths no endpoint answers (they get status 404). */
    public static List<String> unknownPaths() {
        synchronized (Store.class) {
            return new ArrayList<>(unknownPaths);
        }
    }

    /** The bytes an OSS PutObject stored under the path, else null. */
    public static byte[] uploaded(String path) {
        synchronized (Store.class) {
            return objects.get(path);
        }
    }

    public static List<String> uploadedPaths() {
        synchronized (Store.class) {
            return new ArrayList<>(objects.keySet());
        }
    }

    /** A copy of a user's record (UserInfoBean shape), else null. */
    public static JsonObject user(String id) {
        synchronized (Store.class) {
            JsonObject u = users.get(id);
            return u == null ? null : u.deepCopy();
        }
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

    // ---- protocol ----

    private static MockResponse handle(RecordedRequest request) {
        String path = request.getPath();
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String method = request.getMethod();
        synchronized (Store.class) {
            requestLog.add(method + " " + path);
        }
        try {
            if ("PUT".equals(method)) {
                return putObject(path, request.getBody().readByteArray());
            }
            if ("GET".equals(method) && path.startsWith("/ws/place/")) {
                return PlaceApi.search(request.getRequestUrl());
            }
            if ("GET".equals(method) || "HEAD".equals(method)) {
                if (WebPages.serves(path)) return WebPages.page(path);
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
            synchronized (Store.class) {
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
        synchronized (Store.class) {
            objects.put(path, bytes);
        }
        log("PUT " + path + " stored " + bytes.length + " bytes");
        return new MockResponse().setResponseCode(200)
                .setHeader("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)).toUpperCase(Locale.ROOT) + "\"")
                .setHeader("x-oss-request-id", UUID.randomUUID().toString());
    }

    private static JsonObject route(String path, JsonElement body, String auth) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        JsonObject me = Store.me(auth);
        JsonObject answer = UserApi.route(p, body, me);
        answer = answer != null ? answer : HomeApi.route(p, body, me);
        answer = answer != null ? answer : ProfileApi.route(p, body, me);
        answer = answer != null ? answer : PersonApi.route(p, body, me);
        answer = answer != null ? answer : MineApi.route(p, body, me);
        answer = answer != null ? answer : EarnApi.route(p, body, me);
        answer = answer != null ? answer : WalletApi.route(p, body, me);
        answer = answer != null ? answer : ChatApi.route(p, body, me);
        answer = answer != null ? answer : CallApi.route(p, body, me);
        answer = answer != null ? answer : SearchApi.route(p, body, me);
        answer = answer != null ? answer : MatchApi.route(p, body, me);
        answer = answer != null ? answer : MomentApi.route(p, body, me);
        answer = answer != null ? answer : RoomApi.route(p, body, me);
        if (answer == null) {
            unknown("POST", path);
            answer = fail(NOT_FOUND, "not served by the backend stand-in: " + path);
        }
        return answer;
    }
}
