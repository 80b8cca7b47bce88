/*
 * Builds the auth module's network stack from one set of arguments. Common interceptors are built
 * once and shared by two HTTP clients: a no-cache client behind the access token repository, and
 * the main client, which adds an access token interceptor last. Property initializers run top to
 * bottom, so the repository must exist before networkServicesFactory is built, because the
 * interceptor is given that repository.
 */
package com.ralleria.android.auth.internal.base.network

import android.content.Context
import com.sybenia.shared.android.device.type.DeviceType
import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale
import com.ralleria.android.auth.internal.accesstoken.AccessTokenInterceptorFactory
import com.ralleria.android.auth.internal.accesstoken.AccessTokenRepositoryFactory
import com.ralleria.android.auth.internal.accesstoken.repository.AccessTokenRepository
import com.ralleria.android.auth.internal.base.network.boundary.NetworkConfiguration
import com.ralleria.android.auth.internal.base.network.interceptors.CommonApiInterceptorsFactory
import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser
import com.ralleria.android.auth.internal.initialization.boundary.ClientInfo
import com.ralleria.android.auth.plugins.sso.SsoPlugin
import com.ralleria.android.retrofit.DefaultHttpClientFactory
import com.ralleria.android.retrofit.HttpLogLevel
import com.ralleria.android.retrofit.NoCacheHttpClientFactory
import okhttp3.Interceptor
import retrofit2.Converter

class NetworkServicesFactoryCreator(arguments: Arguments) {

    private val commonApiInterceptors = CommonApiInterceptorsFactory.create(arguments)

    /**
     * Backed by its own no-cache client carrying only the common interceptors, so its requests
     * never pass through the access token interceptor.
     */
    val accessTokenRepository = createAccessTokenRepository(arguments, commonApiInterceptors)

    /**
     * Must stay below accessTokenRepository; placed above it, createAccessTokenInterceptor would
     * read the property before it is initialized and get null at runtime.
     */
    val networkServicesFactory: NetworkServicesFactory = create(arguments)

    private fun create(arguments: Arguments): NetworkServicesFactory {
        // Calls time out after 12000 ms, and HttpLogLevel.BODY is passed as the debug log level.
        val httpClientFactory = DefaultHttpClientFactory(
            interceptors = createInterceptors(arguments),
            debugLogLevel = HttpLogLevel.BODY,
            callTimeoutMillis = 12000L
        )
        return RetrofitNetworkServicesFactory(
            context = arguments.context,
            baseUrl = arguments.networkConfiguration.serverAddress,
            httpClientFactory = httpClientFactory,
            converterFactories = arguments.converterFactories
        )
    }

    private fun createInterceptors(arguments: Arguments): List<Interceptor> {
        val accessTokenInterceptor = createAccessTokenInterceptor(arguments)

        // Common interceptors keep their order, and the access token interceptor is appended after
        // them.
        return commonApiInterceptors + accessTokenInterceptor
    }

    private fun createAccessTokenInterceptor(arguments: Arguments): Interceptor {
        return AccessTokenInterceptorFactory.create(
            accessTokenRepository = accessTokenRepository,
            jsonParserFactory = arguments.jsonParserFactory
        )
    }

    private fun createAccessTokenRepository(
        arguments: Arguments,
        commonApiInterceptors: List<Interceptor>
    ): AccessTokenRepository {
        val networkServicesFactory = RetrofitNetworkServicesFactory(
            context = arguments.context,
            baseUrl = arguments.networkConfiguration.serverAddress,
            httpClientFactory = NoCacheHttpClientFactory(
                interceptors = commonApiInterceptors,
                debugLogLevel = HttpLogLevel.BODY
            ),
            converterFactories = arguments.converterFactories
        )
        return AccessTokenRepositoryFactory.create(
            context = arguments.context,
            networkServicesFactory = networkServicesFactory,
            ssoPlugin = arguments.ssoPlugin,
            environmentName = arguments.networkConfiguration.environmentName,
            jsonParserFactory = arguments.jsonParserFactory
        )
    }

    /**
     * Inputs shared by both clients and the repository; ssoPlugin may be null and is handed to the
     * repository as is. Locale, client info, country code and device type are not read directly in
     * this class.
     */
    class Arguments(
        val context: Context,
        val jsonParserFactory: JsonParser.Factory,
        val converterFactories: List<Converter.Factory>,
        val locale: AuthSuiteLocale,
        val clientInfo: ClientInfo,
        val countryCode: String,
        val deviceType: DeviceType,
        val networkConfiguration: NetworkConfiguration,
        val ssoPlugin: SsoPlugin?
    )
}
