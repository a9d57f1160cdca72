/*
 * Builds an OkHttpClient with a 60-second connect timeout and a single application interceptor.
 * That interceptor stamps a fixed version header and the user's token on every request.
 */
package com.meldatra.tmyl.api;

import com.meldatra.tmyl.helper.UserManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpClientFactory {

    public static OkHttpClient createClient() throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.addInterceptor((Interceptor) chain -> addCommonHeaders(chain));
        return builder.build();
    }

    /**
     * The token header is always sent. With no signed-in user its value is an empty string, and
     * header() replaces any value the request already carried.
     */
    private static Response addCommonHeaders(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request request = original.newBuilder()
                .header("version", "4.3.3")
                .header("token", UserManager.InstanceHolder.getInstance().hasUserInfo()
                        ? UserManager.InstanceHolder.getInstance().userInfo.getToken()
                        : "")
                .build();
        return chain.proceed(request);

    }
}
