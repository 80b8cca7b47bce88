/*
 * Builds a Retrofit instance on top of an OkHttpClient made by the given HttpClientFactory, and
 * returns both in a RetrofitWrapper so the client can later be cloned with overrides.
 */
package com.ralleria.android.retrofit

import android.content.Context
import io.reactivex.schedulers.Schedulers
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Factory that creates new instances of Retrofit, wrapped together with their OkHttpClient.
 */
object RetrofitFactory {
    /**
     * Construct a new [RetrofitWrapper] instance.
     */
    internal fun createRetrofit(context: Context,
                                baseUrl: String,
                                httpClientFactory: HttpClientFactory,
                                converterFactories: List<Converter.Factory>): RetrofitWrapper {
        val client = httpClientFactory.createOkHttpClient(context)

        // The scalars converter is added before any caller-supplied factory, so Retrofit tries it
        // first; Retrofit uses the first converter that accepts a type.
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())

        for (converterFactory in converterFactories) {
            retrofitBuilder.addConverterFactory(converterFactory)
        }

        // RxJava 2 calls made through this adapter subscribe on the io scheduler by default.
        retrofitBuilder
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(client)

        return RetrofitWrapper(retrofitBuilder.build(), client)
    }
}
