package com.meldatra.tmyl.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.UserManager;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class EncryptionInterceptorTest {
    private static final String KEY = "k3y-f0r-t3sts-16";
    private static final String ANSWER = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"coins\":5}}";

    private String keyBefore;
    private MockWebServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        keyBefore = System.setProperty("tmyl.secure.key", KEY);
        UserManager.InstanceHolder.getInstance().userInfo = null;
        server = new MockWebServer();
        server.start();
        client = new OkHttpClient.Builder().addInterceptor(new EncryptionInterceptor()).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        UserManager.InstanceHolder.getInstance().userInfo = null;
        if (keyBefore == null) System.clearProperty("tmyl.secure.key");
        else System.setProperty("tmyl.secure.key", keyBefore);
    }

    private static Cipher aes(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    private static JsonObject decryptWrapper(RecordedRequest request) throws Exception {
        byte[] sealed = Base64.getMimeDecoder().decode(request.getBody().readUtf8());
        return new Gson().fromJson(new String(aes(Cipher.DECRYPT_MODE).doFinal(sealed), StandardCharsets.UTF_8), JsonObject.class);
    }

    private String call(Request.Builder request) throws Exception {
        try (Response response = client.newCall(request.url(server.url("/user/info")).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void jsonBodyIsWrappedAndEncrypted() throws Exception {
        server.enqueue(new MockResponse().setBody(ANSWER));

        call(new Request.Builder().post(RequestBody.create(MediaType.parse("application/json"), "{\"id\":\"u9\",\"page\":2}")));

        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertNull(recorded.getHeader("Authorization"));
        JsonObject sent = new Gson().fromJson(decryptWrapper(recorded).get("data").getAsString(), JsonObject.class);
        assertEquals("u9", sent.get("id").getAsString());
        assertEquals(2, sent.get("page").getAsInt());
    }

    @Test
    public void requestWithoutBodyIsSentAsPostWithEmptyData() throws Exception {
        server.enqueue(new MockResponse().setBody(ANSWER));

        call(new Request.Builder().get());

        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("", decryptWrapper(recorded).get("data").getAsString());
    }

    @Test
    public void base64AnswerIsDecrypted() throws Exception {
        String sealed = Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE).doFinal(ANSWER.getBytes(StandardCharsets.UTF_8)));
        server.enqueue(new MockResponse().setBody("\"" + sealed + "\""));

        assertEquals(ANSWER, call(new Request.Builder().get()));
    }

    @Test
    public void plainJsonAnswerPassesThrough() throws Exception {
        server.enqueue(new MockResponse().setBody(ANSWER));

        assertEquals(ANSWER, call(new Request.Builder().get()));
    }

    @Test
    public void loggedInRequestCarriesTheTokenAndStillGetsTheAnswer() throws Exception {
        UserManager.InstanceHolder.getInstance().userInfo =
                new Gson().fromJson("{\"id\":\"u1\",\"token\":\"tok-1\"}", UserInfoBean.class);
        server.enqueue(new MockResponse().setBody(ANSWER));

        assertEquals(ANSWER, call(new Request.Builder().get()));

        RecordedRequest recorded = server.takeRequest();
        assertEquals("tok-1", recorded.getHeader("Authorization"));
        assertNotNull(recorded.getHeader("Accept-Language"));
    }
}
