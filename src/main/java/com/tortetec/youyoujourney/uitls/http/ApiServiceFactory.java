/*
 * Builds Retrofit service proxies from one shared, lazily created OkHttpClient and a cached
 * Retrofit instance. create asks getRetrofit for that instance. getRetrofit reads
 * ServerConfig.getBaseUrl() on every call and rebuilds Retrofit only when none exists or the URL
 * differs from the one it was built with. The client is reused across rebuilds. Both getters are
 * synchronized on the class, so concurrent first calls build only one client and one Retrofit.
 */
package com.tortetec.youyoujourney.uitls.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tortetec.youyoujourney.common.util.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口的创建工厂：服务器地址取自 ServerConfig.getBaseUrl()，
 * 返回 rx.Observable（RxJavaCallAdapterFactory），json 由 Gson 解析
 */
public class ApiServiceFactory {

    /**
     * Timeouts are in seconds: 15 to connect, 30 for reads, 60 for writes.
     */
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 60;

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    /** 所有请求共用的 OkHttpClient（旧请求层也用它） */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /** 服务器地址改变时重新创建 Retrofit */
    public static synchronized Retrofit getRetrofit() {
        String baseUrl = ServerConfig.getBaseUrl();
        // baseUrl is dereferenced first, so a null from ServerConfig throws here. Retrofit also
        // requires the URL to end with "/". Switching from one server to another rebuilds once,
        // and later calls reuse the new instance.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names.
            Gson gson = new GsonBuilder().setLenient().create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    public static <T> T create(Class<T> service) {
        // Proxies created before a base-URL change keep the old Retrofit and its URL. Only new
        // create calls see the new server.
        return getRetrofit().create(service);
    }

    /**
     * This and the next two methods are aliases that call create.
     */
    public static <T> T createService(Class<T> service) {
        return create(service);
    }

    public static <T> T getApiService(Class<T> service) {
        return create(service);
    }

    public static <T> T getService(Class<T> service) {
        return create(service);
    }
}
