/*
 * Adds a fixed list of headers to every outgoing request, calling each value supplier once per
 * request, and then passes the rebuilt request on down the chain.
 */
package com.ralleria.android.auth.internal.base.network.interceptors

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeadersAddingInterceptor(
    private val headers: List<Pair<String, () -> String>>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request()
            .newBuilder()
            .applyHeaders()
            .let { builder ->
                if (builder !is Request.Builder) builder.build()
                else OkHttp3Instrumentation.build(builder)
            }
            .let { chain.proceed(it) }

    /**
     * addHeader appends, so a header already on the request with the same name is kept, and the
     * request then carries both values.
     */
    private fun Request.Builder.applyHeaders() = also {
        headers.forEach { (name, valueProvider) ->
            it.addHeader(name, valueProvider())
        }
    }
}
