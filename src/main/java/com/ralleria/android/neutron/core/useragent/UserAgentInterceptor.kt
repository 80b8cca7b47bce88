/*
 * OkHttp interceptor that stamps each outgoing request with the injected user-agent value before
 * passing it down the chain.
 */
package com.ralleria.android.neutron.core.useragent

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: UserAgent) : Interceptor {
    companion object {
        private const val USER_AGENT = "User-Agent"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already set, and the request is built through the New
        // Relic OkHttp3 instrumentation rather than builder.build().
        return chain.request().newBuilder().header(USER_AGENT, userAgent.value).let { builder: Request.Builder ->
            OkHttp3Instrumentation.build(builder)
        }.run {
            chain.proceed(this)
        }
    }
}
