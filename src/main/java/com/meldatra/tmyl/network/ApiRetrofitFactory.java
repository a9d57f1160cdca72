package com.meldatra.tmyl.network;

import com.g.a.e_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.api.EncryptionInterceptor;
import com.meldatra.tmyl.api.HttpDnsResolver;
import com.comm.lib.app.AppContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same as DefaultRetrofitFactory except it adds EncryptionInterceptor where that class adds
 * AuthInterceptor.
 */
public final class ApiRetrofitFactory {

    private final Gson gson;

    public static final class InstanceHolder {

        private static final ApiRetrofitFactory instance;

        static {
            // Created once, when InstanceHolder is first initialized; JVM class initialization
            // makes this thread-safe.
            instance = new ApiRetrofitFactory();
        }

        public static ApiRetrofitFactory getInstance() {
            return instance;
        }
    }

    public ApiRetrofitFactory() {
        GsonBuilder builder = new GsonBuilder();
        builder.aZt = "yyyy-MM-dd hh:mm:ss";
        this.gson = builder.create();
    }

    /**
     * Every call builds a new OkHttpClient and Retrofit instance; the Gson field is reused across
     * calls.
     */
    public final <S> S createService(Class<S> serviceClass) {

        String baseUrl = "";

        try {
            // The service interface needs a public BASE_URL field; the argument to get is ignored
            // for static fields. Either failure is only printed, and baseUrl keeps its initial
            // value.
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

        okHttpBuilder.a(new EncryptionInterceptor());
        okHttpBuilder.b(new com.c.a.d.a_2());

        OkHttpClient client = okHttpBuilder.build();

        builder.client(client).addConverterFactory(GsonConverterFactory.create(this.gson)).addCallAdapterFactory(com.j.a.a.a.g_2.rJ());

        return builder.build().create(serviceClass);
    }

}
