/*
 * Builds Retrofit service proxies exactly as ApiRetrofitFactory does, except that AuthInterceptor
 * takes the place of EncryptionInterceptor in the interceptor chain. The base URL comes from the
 * interface's public static BASE_URL field through reflection. Each createService call makes a new
 * OkHttpClient with 60 second timeouts, a direct connection, HttpDnsResolver and the shared Gson
 * converter. InstanceHolder keeps one shared factory.
 */
package com.meldatra.tmyl.network;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.api.AuthInterceptor;
import com.meldatra.tmyl.api.HttpDnsResolver;
import com.comm.lib.app.AppContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DefaultRetrofitFactory {

    private final Gson gson;

    public static final class InstanceHolder {
        /**
         * Initialized when InstanceHolder is first used, so the factory is built once, on the
         * first getInstance call.
         */
        private static final DefaultRetrofitFactory instance = new DefaultRetrofitFactory();

        public static DefaultRetrofitFactory getInstance() {
            return instance;
        }
    }

    public DefaultRetrofitFactory() {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd hh:mm:ss");
        this.gson = builder.create();
    }

    public final <S> S createService(Class<S> serviceClass) {

        String baseUrl = "";

        try {
            // Only public fields are found; the argument to get is ignored because the field is
            // static. A NoSuchFieldException is printed and leaves baseUrl at its initial value.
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

        // Ignores any system proxy and connects directly.
        okHttpBuilder.proxy(java.net.Proxy.NO_PROXY);

        HttpDnsResolver dns = HttpDnsResolver.getInstance(AppContext.application);
        okHttpBuilder.dns(dns);

        LoggingInterceptor.Builder loggingBuilder = new LoggingInterceptor.Builder();
        // With loggable false, the logging interceptor passes requests through without writing
        // anything.
        loggingBuilder.loggable(false);
        loggingBuilder.setLevel(Level.BASIC);
        loggingBuilder.log(4);
        loggingBuilder.request("Request");
        loggingBuilder.response("Response");
        okHttpBuilder.addInterceptor(loggingBuilder.build());

        // Runs after the logging interceptor and before the network interceptor, the only stage
        // that differs from ApiRetrofitFactory.
        okHttpBuilder.addInterceptor(new AuthInterceptor());
        okHttpBuilder.addNetworkInterceptor(new com.c.a.interceptor.NetworkLogInterceptor());

        OkHttpClient client = okHttpBuilder.build();

        // The RxJava2 adapter lets service methods return RxJava2 types such as Observable instead
        // of Call.
        builder.client(client).addConverterFactory(GsonConverterFactory.create(this.gson)).addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());

        return builder.build().create(serviceClass);
    }

}
