/*
 * Hands all work to the shared factory built in the constructor. The long-polling variant is
 * derived from that factory and created only when a LONG_POLLING service is first requested. Both
 * use the same base URL, converters and client factory; only the timeouts differ.
 */
package com.ralleria.android.auth.internal.base.network

import android.content.Context
import com.ralleria.android.retrofit.HttpClientFactory
import retrofit2.Converter
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import com.ralleria.android.retrofit.RetrofitNetworkServicesFactory as SharedRetrofitNetworkServicesFactory

/**
 * [NetworkServicesFactory] on top of the shared Retrofit factory. Long-polling services get a
 * copy of the client whose timeouts leave room for the server to hold the request.
 */
class RetrofitNetworkServicesFactory(
    context: Context,
    baseUrl: String,
    httpClientFactory: HttpClientFactory,
    converterFactories: List<Converter.Factory>
) : NetworkServicesFactory {

    private val defaultFactory =
        SharedRetrofitNetworkServicesFactory(context, baseUrl, httpClientFactory, converterFactories)

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first requests still create only one
     * long-polling factory.
     */
    private val longPollingFactory by lazy {
        // A call timeout of zero puts no limit on the whole call, while each read may wait up to
        // 70 seconds before failing.
        defaultFactory.cloneWithOverrides { builder ->
            builder.callTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(LONG_POLLING_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }
    }

    override fun <T : Any> create(
        service: KClass<T>,
        networkServiceType: NetworkServicesFactory.NetworkServiceType
    ): T = when (networkServiceType) {
        NetworkServicesFactory.NetworkServiceType.DEFAULT -> defaultFactory.create(service)
        NetworkServicesFactory.NetworkServiceType.LONG_POLLING -> longPollingFactory.create(service)
    }

    private companion object {
        const val LONG_POLLING_READ_TIMEOUT_SECONDS = 70L
    }
}
