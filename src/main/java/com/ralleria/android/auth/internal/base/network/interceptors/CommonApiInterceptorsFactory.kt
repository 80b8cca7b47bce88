/*
 * Assembles the interceptor list shared by the API clients: one that adds the common headers, two
 * that append the clientId and countryCode query parameters, and then whatever
 * BuildSpecificInterceptorsProvider supplies for the build. Each create call builds fresh header
 * and query interceptors from the given Arguments.
 */
package com.ralleria.android.auth.internal.base.network.interceptors

import com.ralleria.android.auth.internal.base.network.NetworkServicesFactoryCreator
import okhttp3.Interceptor

object CommonApiInterceptorsFactory {

    /**
     * Built once for the object's lifetime, though get() is called on each create.
     */
    private val buildSpecificInterceptorsProvider = BuildSpecificInterceptorsProvider()

    /**
     * The build-specific interceptors are spread in last, after the common ones.
     */
    fun create(arguments: NetworkServicesFactoryCreator.Arguments) =
        listOf(
            createHeadersInterceptor(arguments),
            createClientIdInterceptor(arguments.clientInfo.clientId),
            createCountryCodeInterceptor(arguments.countryCode),
            *buildSpecificInterceptorsProvider.get().toTypedArray(),
        )

    /**
     * Each call creates a new AuthSuiteCommonHeadersFactory, so header state is not shared between
     * created lists.
     */
    private fun createHeadersInterceptor(arguments: NetworkServicesFactoryCreator.Arguments): Interceptor {
        val headersFactory = AuthSuiteCommonHeadersFactory(
            context = arguments.context,
            deviceType = arguments.deviceType,
            locale = arguments.locale,
            clientInfo = arguments.clientInfo
        )
        return headersFactory
            .createHeaders()
            .let { HeadersAddingInterceptor(it) }
    }

    private fun createClientIdInterceptor(clientId: String): Interceptor =
        QueryParamAddingInterceptor("clientId", clientId)

    private fun createCountryCodeInterceptor(countryCode: String): Interceptor =
        QueryParamAddingInterceptor("countryCode", countryCode)
}
