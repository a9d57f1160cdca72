package com.c.a.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.devtools.core.inspector.network.LogResponseBodyHook;
import com.devtools.core.inspector.network.NetworkLogger;
import com.devtools.core.inspector.network.NetworkLoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** What the network-log interceptor hands the inspector for a request and its response (plain JUnit). */
public class NetworkLogInterceptorTest {
    private final List<String> log = new ArrayList<>();
    private final ByteArrayOutputStream responseSeen = new ByteArrayOutputStream();
    private MockWebServer server;
    private OkHttpClient client;
    private NetworkLogger before;

    /** An inspector that writes down what it is given, and reads the request body as an inspector does. */
    private final NetworkLogger inspector = new NetworkLogger() {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void onRequest(RequestData r) {
            StringBuilder headers = new StringBuilder();
            for (int i = 0; i < r.headerCount(); i++) headers.append(' ').append(r.headerName(i)).append('=').append(r.headerValue(i));
            try {
                byte[] body = r.body();
                log.add("request " + r.id() + " " + r.method() + " " + r.url().replace(server.url("/").toString(), "/")
                        + " trace=" + r.firstHeaderValue("X-Trace") + " body=" + (body == null ? null : new String(body, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            log.add("headers" + headers);
        }

        @Override
        public void onRequestFailed(String id, String errorText) {
            log.add("failed " + id);
        }

        @Override
        public void onDataSent(String id, int dataLength, int encodedDataLength) {
            log.add("sent " + id + " " + dataLength + "/" + encodedDataLength);
        }

        @Override
        public void onResponse(ResponseData r) {
            log.add("response " + r.requestId() + " " + r.statusCode() + " " + r.reasonPhrase() + " " + r.firstHeaderValue("X-Answer") + " cached=" + r.fromCache());
        }

        @Override
        public InputStream wrapResponseStream(String id, String contentType, String encoding, InputStream in, LogResponseBodyHook hook) {
            log.add("body " + id + " " + contentType);
            return new FilterInputStream(in) {
                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    int n = super.read(b, off, len);
                    if (n > 0) responseSeen.write(b, off, n);
                    return n;
                }
            };
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        before = NetworkLoggerFactory.getInstance();
        NetworkLoggerFactory.attach(inspector);
        client = new OkHttpClient.Builder().addNetworkInterceptor(new NetworkLogInterceptor()).retryOnConnectionFailure(false).build();
    }

    @After
    public void tearDown() throws Exception {
        NetworkLoggerFactory.attach(before);
        server.shutdown();
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    @Test
    public void recordsTheRequestItsDecodedBodyAndTheResponseReadThrough() throws Exception {
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 201 Made").setHeader("X-Answer", "yes").setBody("{\"ok\":1}"));
        server.enqueue(new MockResponse().setBody("again"));
        byte[] zipped = gzip("ping ping ping ping");
        Request request = new Request.Builder().url(server.url("/api/a")).header("X-Trace", "t1").header("Content-Encoding", "gzip")
                .post(RequestBody.create(MediaType.get("text/plain"), zipped)).build();

        try (Response response = client.newCall(request).execute()) {
            assertEquals("{\"ok\":1}", response.body().string());
        }
        assertEquals("{\"ok\":1}", responseSeen.toString("UTF-8"));
        // The gzip body is logged decoded; both its decoded and its sent length are reported.
        assertEquals("request 0 POST /api/a trace=t1 body=ping ping ping ping", log.get(0));
        assertTrue(log.get(1), log.get(1).contains(" X-Trace=t1 Content-Encoding=gzip Content-Type=text/plain Content-Length=" + zipped.length + " "));
        assertEquals("sent 0 19/" + zipped.length, log.get(2));
        assertEquals("response 0 201 Made yes cached=false", log.get(3));
        assertEquals("body 0 null", log.get(4));
        assertEquals(5, log.size());

        // The next request gets the next id; one without a body sends none.
        client.newCall(new Request.Builder().url(server.url("/api/b")).build()).execute().close();
        assertEquals("request 1 GET /api/b trace=null body=null", log.get(5));
        assertEquals("response 1 200 OK null cached=false", log.get(7));
    }

    @Test
    public void aFailedRequestIsReportedAndItsErrorPassedOn() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        try {
            client.newCall(new Request.Builder().url(server.url("/gone")).build()).execute();
            fail("the request fails");
        } catch (IOException expected) {
            assertEquals("failed 0", log.get(log.size() - 1));
        }
    }
}
