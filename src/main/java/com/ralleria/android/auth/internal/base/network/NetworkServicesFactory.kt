/*
 * Callers ask for a service interface by KClass and, optionally, a service type that chooses which
 * HTTP client setup serves it. DEFAULT applies when no type is given.
 */
package com.ralleria.android.auth.internal.base.network

import kotlin.reflect.KClass

/**
 * Builds the auth server's Retrofit service interfaces.
 */
interface NetworkServicesFactory {

    fun <T : Any> create(
        service: KClass<T>,
        networkServiceType: NetworkServiceType = NetworkServiceType.DEFAULT
    ): T

    enum class NetworkServiceType {
        /**
         * Ordinary requests, answered at once.
         */
        DEFAULT,

        /**
         * Requests the server holds open until something changes (activation code status).
         */
        LONG_POLLING
    }
}
