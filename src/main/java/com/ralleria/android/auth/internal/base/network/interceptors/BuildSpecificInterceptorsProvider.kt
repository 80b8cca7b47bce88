/*
 * Returns the interceptor list to append to the client, which holds a single logging interceptor.
 */
package com.ralleria.android.auth.internal.base.network.interceptors

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Interceptors that come last on every auth server call: a request/response line logger that
 * writes through Timber (so it stays silent unless the host app plants a tree). Headers and bodies
 * are not logged, as they carry tokens.
 */
class BuildSpecificInterceptorsProvider {

    /**
     * A new logging interceptor is built on each call, so clients never share one instance.
     */
    fun get(): List<Interceptor> = listOf(
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Timber.tag(LOG_TAG).d(message) })
            .setLevel(HttpLoggingInterceptor.Level.BASIC)
    )

    private companion object {
        const val LOG_TAG = "AuthSuiteHttp"
    }
}
