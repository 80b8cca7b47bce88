package com.ralleria.android.retrofit

import android.content.Context
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File

/**
 * A basic implementation of [BaseHttpClientFactory] that enables the caching functionality.
 */
class DefaultHttpClientFactory(interceptors: List<Interceptor> = emptyList(),
                               debugLogLevel: HttpLogLevel,
                               callTimeoutMillis: Long? = null,
                               readTimeoutMillis: Long? = null
) : BaseHttpClientFactory(interceptors, debugLogLevel, callTimeoutMillis, readTimeoutMillis) {

    private val cacheParameters = CacheParameters("http-cache", DEFAULT_CACHE_SIZE_BYTES)

    /**
     * Enables the caching functionality for all HTTP calls
     *
     * @see [CacheParameters]
     */
    override fun customizeBuilder(context: Context, builder: OkHttpClient.Builder) {
        // One Cache object is created on the first call, in a directory under cacheDir, and reused
        // by every client built from any of these factories (the app makes several).
        val sharedCache = synchronized(Companion) {
            val directory = File(context.cacheDir, cacheParameters.fileName)
            cache?.takeIf { it.directory() == directory } ?: Cache(directory, cacheParameters.sizeBytes)
                .also { cache = it }
        }
        builder.cache(sharedCache)
    }

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB).
         */
        private const val DEFAULT_CACHE_SIZE_BYTES: Long = 10L * 1024L * 1024L

        /** OkHttp allows one live Cache per directory, so every factory shares this one. */
        private var cache: Cache? = null
    }
}
