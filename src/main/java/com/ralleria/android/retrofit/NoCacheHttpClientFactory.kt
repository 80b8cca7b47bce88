package com.ralleria.android.retrofit

import okhttp3.Interceptor

/**
 * A lightweight implementation of [BaseHttpClientFactory]
 */
class NoCacheHttpClientFactory(interceptors: List<Interceptor> = emptyList(),
                               debugLogLevel: HttpLogLevel = HttpLogLevel.NONE,
                               callTimeoutMillis: Long? = null,
                               readTimeoutMillis: Long? = null
) : BaseHttpClientFactory(interceptors, debugLogLevel, callTimeoutMillis, readTimeoutMillis)
