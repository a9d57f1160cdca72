package com.comm.lib.rx.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.comm.lib.app.BaseApplication;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;

import io.reactivex.exceptions.CompositeException;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ErrorFuncTest {

    private static ApiException map(Throwable error) throws Exception {
        Throwable[] out = new Throwable[1];
        new ErrorFunc<Object>().apply(error).subscribe(v -> { }, e -> out[0] = e);
        return (ApiException) out[0];
    }

    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    private static void assertMapped(int code, String message, Throwable cause, ApiException mapped) {
        assertEquals(code, mapped.code);
        assertEquals(message, mapped.message);
        assertSame(cause, mapped.getCause());
    }

    @Test
    public void apiExceptionPassesThroughUntouched() throws Exception {
        ApiException original = new ApiException(new RuntimeException(), 42);
        assertSame(original, map(original));
    }

    @Test
    public void httpErrorsKeepCode1003AndPickTheTextByStatus() throws Exception {
        HttpException notFound = http(404);
        assertMapped(1003, "请求接口错误", notFound, map(notFound));
        assertEquals("网络连接错误,请检查网络", map(http(401)).message);
        assertEquals("网络连接错误,请检查网络", map(http(408)).message);
        assertEquals("请求超时", map(http(504)).message);
        assertEquals("服务器内部错误", map(http(500)).message);
        assertEquals(1003, map(http(500)).code);
    }

    @Test
    public void unknownHostIsANetworkError() throws Exception {
        UnknownHostException error = new UnknownHostException("api");
        assertMapped(1003, "网络连接错误,请检查网络", error, map(error));
    }

    @Test
    public void connectExceptionIsAConnectFailure() throws Exception {
        ConnectException error = new ConnectException("refused");
        assertMapped(1002, "连接失败", error, map(error));
    }

    @Test
    public void socketTimeoutIsATimeout() throws Exception {
        SocketTimeoutException error = new SocketTimeoutException("read timed out");
        assertMapped(1006, "连接超时", error, map(error));
    }

    @Test
    public void badJsonIsAParseError() throws Exception {
        JsonParseException error = new JsonParseException("bad");
        assertMapped(1001, "解析错误", error, map(error));
    }

    @Test
    public void compositeGivesItsFirstApiException() throws Exception {
        ApiException first = new ApiException(new RuntimeException(), 1);
        ApiException second = new ApiException(new RuntimeException(), 2);
        assertSame(first, map(new CompositeException(Arrays.asList(new IllegalStateException(), first, second))));
    }

    @Test
    public void anythingElseIsUnknown() throws Exception {
        IllegalStateException error = new IllegalStateException();
        assertMapped(1000, "未知错误", error, map(error));
    }
}
