/*
 * Builds Retrofit service proxies whose base URL is read from a public static BASE_URL field on
 * the service interface itself. Every service gets its own new OkHttpClient with 60 second
 * timeouts, no proxy, HttpDnsResolver for name lookup, a disabled logging interceptor,
 * EncryptionInterceptor and a network interceptor. Responses are converted with the one Gson
 * instance built in the constructor, and calls are adapted to RxJava2 types. InstanceHolder keeps
 * a single shared factory.
 */
package com.meldatra.tmyl.network;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.api.EncryptionInterceptor;
import com.meldatra.tmyl.api.HttpDnsResolver;
import com.comm.lib.app.AppContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiRetrofitFactory {

    private final Gson gson;

    /**
     * The JVM runs the static initializer when the holder class is first used, so the instance is
     * created lazily, on the first getInstance call, and only once.
     */
    public static final class InstanceHolder {

        private static final ApiRetrofitFactory instance;

        static {
            instance = new ApiRetrofitFactory();
        }

        public static ApiRetrofitFactory getInstance() {
            return instance;
        }
    }

    public ApiRetrofitFactory() {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd hh:mm:ss");
        this.gson = builder.create();
    }

    public final <S> S createService(Class<S> serviceClass) {

        // If the field lookup fails, the exception is only printed and this initial value is
        // handed to baseUrl.
        String baseUrl = "";

        try {
            // getField finds public fields only, and the argument to get is ignored for a static
            // field; a non-String value throws ClassCastException, which is not caught.
            baseUrl = (String) serviceClass.getField("BASE_URL").get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        okHttpBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(60L, TimeUnit.SECONDS);

        // NO_PROXY makes connections go direct, ignoring any system proxy setting.
        okHttpBuilder.proxy(java.net.Proxy.NO_PROXY);

        HttpDnsResolver dns = HttpDnsResolver.getInstance(AppContext.application);
        okHttpBuilder.dns(dns);

        LoggingInterceptor.Builder loggingBuilder = new LoggingInterceptor.Builder();
        // loggable(false) switches the interceptor's logging off, so the level, priority 4
        // (Log.INFO) and tags set below have no effect while it stays false.
        loggingBuilder.loggable(false);
        loggingBuilder.setLevel(Level.BASIC);
        loggingBuilder.log(4);
        loggingBuilder.request("Request");
        loggingBuilder.response("Response");
        okHttpBuilder.addInterceptor(loggingBuilder.build());

        // Application interceptors run in the order added, so EncryptionInterceptor runs after the
        // logging one; the network interceptor runs later, closer to the socket, and sees its
        // result.
        okHttpBuilder.addInterceptor(new EncryptionInterceptor());
        okHttpBuilder.addNetworkInterceptor(new com.c.a.interceptor.NetworkLogInterceptor());

        OkHttpClient client = okHttpBuilder.build();

        builder.client(client).addConverterFactory(GsonConverterFactory.create(this.gson)).addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());

        // A new client and Retrofit are built on every call, so nothing is shared between services
        // except the Gson instance.
        return builder.build().create(serviceClass);
    }

}
