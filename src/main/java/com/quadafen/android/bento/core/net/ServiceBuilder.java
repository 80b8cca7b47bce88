/*
 * Static cache of Retrofit instances keyed by base url. All of them share CLIENT, so its
 * connection pool and threads are shared across plugins.
 */
package com.quadafen.android.bento.core.net;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Makes the Retrofit instances Bento's plugins send with, one per base url, sharing one OkHttp client.
 */
public final class ServiceBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    private ServiceBuilder() {
    }

    /**
     * Synchronized so concurrent first calls for one url build one instance. Entries are never
     * removed, and an invalid url throws from baseUrl before anything is cached.
     */
    public static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(CLIENT).build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
