/*
 * Appends one query parameter, with a name and value fixed at construction, to the URL of every
 * request, then forwards the rebuilt request down the chain.
 */
package com.ralleria.android.auth.internal.base.network.interceptors

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class QueryParamAddingInterceptor(
    private val paramName: String,
    private val paramValue: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request()
            .let {
                // addQueryParameter encodes the value and appends it. An existing parameter with
                // the same name stays, which gives a repeated key.
                val urlWithParam = it.url().newBuilder()
                    .addQueryParameter(paramName, paramValue)
                    .build()
                it.newBuilder()
                    .url(urlWithParam)
                    .let { builder ->
                        if (builder !is Request.Builder) builder.build()
                        else OkHttp3Instrumentation.build(builder)
                    }
            }
            .let { chain.proceed(it) }
}
