package com.ralleria.android.retrofit

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Converter
import kotlin.reflect.KClass

/**
 * Implementation of a [NetworkServicesFactory] that uses Retrofit for the construction of new service objects.
 */
open class RetrofitNetworkServicesFactory private constructor(defaultRetrofitWrapper: RetrofitWrapper) : NetworkServicesFactory {

    /**
     * Protected so subclasses can reach the Retrofit instance and its client.
     */
    protected val defaultRetrofitWrapper: RetrofitWrapper

    /**
     * Secondary constructor for a single [Converter.Factory]
     */
    constructor(context: Context, baseUrl: String, httpClientFactory: HttpClientFactory, converterFactory: Converter.Factory) :
            this(context, baseUrl, httpClientFactory, listOf(converterFactory))

    /**
     * Secondary constructor for a list of [Converter.Factory] instances
     */
    constructor(context: Context, baseUrl: String, httpClientFactory: HttpClientFactory, converterFactories: List<Converter.Factory>) :
            this(RetrofitFactory.createRetrofit(context, baseUrl, httpClientFactory, converterFactories))


    /**
     * A private constructor takes a ready wrapper, so clones skip the Context and
     * HttpClientFactory setup.
     */
    init {
        this.defaultRetrofitWrapper = defaultRetrofitWrapper
    }

    /**
     * Create a new instance of the [RetrofitNetworkServicesFactory] with updated configurations
     */
    fun cloneWithOverrides(modifyFunction: (OkHttpClient.Builder) -> Unit): RetrofitNetworkServicesFactory {
        // The clone gets its own client and Retrofit, and this instance stays unchanged.
        val retrofitClone = defaultRetrofitWrapper.cloneWithOverrides(modifyFunction)
        return RetrofitNetworkServicesFactory(retrofitClone)
    }

    /**
     * Creates a new service object based on the specified input class.
     */
    override fun <T : Any> create(service: KClass<T>): T {
        // Retrofit builds a new proxy on every call, and service must be an interface.
        return defaultRetrofitWrapper.retrofit.create(service.java)
    }
}
