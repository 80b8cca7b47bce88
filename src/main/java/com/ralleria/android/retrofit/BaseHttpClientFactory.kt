package com.ralleria.android.retrofit

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * An [HttpClientFactory] implementation that uses a static [OkHttpClient] instance - "client for sharing OkHttp
 * resources" - as the base for all created [OkHttpClient].  OkHttp's [newBuilder()][OkHttpClient.newBuilder]
 * method is used on the base instance to reuse key objects, such as the connection pool and dispatcher.
 */
open class BaseHttpClientFactory(
    private val interceptors: List<Interceptor>,
    private val debugLogLevel: HttpLogLevel,

    /**
     * Sets the default timeout for complete calls. A value of 0 means no timeout, otherwise values must be
     * between 1 and [Integer.MAX_VALUE] when converted to milliseconds.
     */
    private val callTimeoutMillis: Long?,

    /**
     * Sets the default read timeout for new connections. A value of 0 means no timeout, otherwise values must
     * be between 1 and [java.lang.Integer.MAX_VALUE] when converted to milliseconds.
     */
    private val readTimeoutMillis: Long?
) : HttpClientFactory {

    /**
     * Get an [OkHttpClient] configured with the interceptors and timeouts of this factory
     *
     * @param context [Context], passed on to [customizeBuilder]
     * @return fully configured [OkHttpClient]
     */
    override fun createOkHttpClient(context: Context): OkHttpClient {
        // newBuilder() shares the connection pool and dispatcher of the one base client, so every
        // client this factory creates draws on the same pool and threads.
        val clientBuilder = clientForSharingOkHttpResources.newBuilder()

        // Interceptors are added in list order, and OkHttp runs them in that order.
        for (interceptor in interceptors) {
            clientBuilder.addInterceptor(interceptor)
        }

        // A null value keeps OkHttp's default timeout. A value of 0 disables the timeout.
        callTimeoutMillis?.let { callTimeout ->
            clientBuilder.callTimeout(callTimeout, TimeUnit.MILLISECONDS)
        }

        readTimeoutMillis?.let { readTimeout ->
            clientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
        }

        // Runs after the interceptors and timeouts are set, so a subclass can override them here.
        customizeBuilder(context, clientBuilder)

        return clientBuilder.build()
    }

    private fun createLogger(): HttpLoggingInterceptor.Logger {
        return object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.tag("OkHttp").d(message)
            }
        }
    }

    /**
     * Applies additional configuration to the [OkHttpClient].
     *
     * @param context The Android Context object. Should be the application context
     * @param builder The [OkHttpClient.Builder] to customize
     */
    internal open fun customizeBuilder(context: Context, builder: OkHttpClient.Builder) {}

    companion object {
        /**
         * Built once, on first use, and shared by every factory instance and subclass. Kotlin's
         * default lazy makes that first build thread-safe.
         */
        private val clientForSharingOkHttpResources by lazy {
            OkHttpClient.Builder()
                    .build()
        }
    }
}
