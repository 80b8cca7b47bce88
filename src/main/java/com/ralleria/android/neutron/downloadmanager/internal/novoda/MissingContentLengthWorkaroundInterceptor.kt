/*
 * Reads an expected size encoded in each outgoing request's URL and removes it, so the server
 * receives the stripped URL. The server's response and that size then go to
 * fixResponseWithMissingHeaders, whose result is what the caller receives.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.ralleria.android.neutron.downloadmanager.internal.removeExpectedSize
import com.ralleria.android.neutron.downloadmanager.internal.resolveExpectedSize
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class MissingContentLengthWorkaroundInterceptor @Inject constructor() : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url()
        val expectedSizeBytes = requestUrl.resolveExpectedSize()
        val cleanedUrl = requestUrl.removeExpectedSize()
        val cleanedRequest = request.newBuilder().url(cleanedUrl).build()
        // Only the stripped request goes down the chain; the expected size lives on solely in the
        // local value.
        val response = chain.proceed(cleanedRequest)
        return fixResponseWithMissingHeaders(response, expectedSizeBytes)
    }
}
