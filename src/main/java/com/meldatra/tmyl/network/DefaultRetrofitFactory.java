package com.meldatra.tmyl.network;

import com.g.a.e_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.api.AuthInterceptor;
import com.meldatra.tmyl.api.HttpDnsResolver;
import com.comm.lib.app.AppContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same as ApiRetrofitFactory except it adds AuthInterceptor where that class adds
 * EncryptionInterceptor.
 */
public final class DefaultRetrofitFactory {

    private final Gson gson;

    public static final class InstanceHolder {
        /**
         * Created on first access to InstanceHolder; JVM class initialization guards against
         * concurrent creation.
         */
        private static final DefaultRetrofitFactory instance = new DefaultRetrofitFactory();

        public static DefaultRetrofitFactory getInstance() {
            return instance;
        }
    }

    public DefaultRetrofitFactory() {
        GsonBuilder builder = new GsonBuilder();
        builder.aZt = "yyyy-MM-dd hh:mm:ss";
        this.gson = builder.create();
    }

    /**
     * Builds a fresh OkHttpClient and Retrofit per call; the Gson field is reused across calls.
     */
    public final <S> S createService(Class<S> serviceClass) {

        String baseUrl = "";

        try {
            // The service interface must declare a public BASE_URL. A missing or inaccessible
            // field is only printed, and baseUrl keeps its initial value.
            baseUrl = (String) serviceClass.getField("BASE_URL").get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.d(60L, TimeUnit.SECONDS);
        okHttpBuilder.f(60L, TimeUnit.SECONDS);
        okHttpBuilder.e(60L, TimeUnit.SECONDS);

        okHttpBuilder.cRA = java.net.Proxy.NO_PROXY;

        HttpDnsResolver dns = HttpDnsResolver.getInstance(AppContext.application);
        okHttpBuilder.a(dns);

        e_2.a_2 loggingBuilder = new e_2.a_2();
        loggingBuilder.isDebug = false;
        loggingBuilder.bnJ = com.g.a.c_2.bnp;
        loggingBuilder.type = 4;
        loggingBuilder.bnH = "Request";
        loggingBuilder.bnI = "Response";
        okHttpBuilder.a(loggingBuilder.rE());

        okHttpBuilder.a(new AuthInterceptor());
        okHttpBuilder.b(new com.c.a.d.a_2());

        OkHttpClient client = okHttpBuilder.build();

        builder.client(client).addConverterFactory(GsonConverterFactory.create(this.gson)).addCallAdapterFactory(com.j.a.a.a.g_2.rJ());

        return builder.build().create(serviceClass);
    }

}
