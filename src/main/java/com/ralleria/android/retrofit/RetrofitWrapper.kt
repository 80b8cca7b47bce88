package com.ralleria.android.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Wrapper class around the [Retrofit] to provide access to the [OkHttpClient] and enable the ability
 * to create a shallow copy of the [Retrofit] instance.
 *
 * @property retrofit Instance of the [Retrofit] class to make the HTTP calls
 * @property okHttpClient Instance of the OkHttpClient
 */
class RetrofitWrapper(val retrofit: Retrofit, private val okHttpClient: OkHttpClient) {

    /**
     * Creates a new instance of the [RetrofitWrapper] class with the updated configuration
     *
     * @param modifyFunction Lambda to change the configuration of the [OkHttpClient] instance
     */
    fun cloneWithOverrides(modifyFunction: (OkHttpClient.Builder) -> Unit): RetrofitWrapper {
        // The new builder copies this client's interceptors, cache and timeouts, and
        // modifyFunction applies its changes on top.
        val okHttpBuilder = okHttpClient.newBuilder()
                .apply { modifyFunction.invoke(this) }
                .build()
        // Keeps the base URL, converters and call adapters, and swaps only the client.
        val newRetrofit = retrofit.newBuilder()
                .client(okHttpBuilder)
                .build()
        return RetrofitWrapper(newRetrofit, okHttpBuilder)
    }
}
