/*
 * Adapts Novoda's HttpClient to OkHttp. Each NetworkRequest becomes an OkHttp request with the
 * same URL, method and headers. The request runs synchronously on the calling thread, and the
 * response is wrapped in NeutronHttpResponse.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.novoda.downloadmanager.HttpClient
import com.novoda.downloadmanager.NetworkRequest
import com.novoda.downloadmanager.NetworkResponse
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class NeutronHttpClient(private val httpClient: OkHttpClient) :
    HttpClient {
    @Throws(IOException::class)
    override fun execute(request: NetworkRequest): NetworkResponse {
        val requestBuilder = Request.Builder()
        requestBuilder.url(request.url())
        // Request.Builder defaults to GET, so only HEAD needs setting.
        if (request.method() == NetworkRequest.Method.HEAD) {
            requestBuilder.head()
        }
        // A null header key or value throws NullPointerException here.
        request.headers().forEach { (key: String?, value: String?) ->
            requestBuilder.addHeader(key!!, value!!)
        }
        val call = httpClient.newCall(requestBuilder.build())
        val response = call.execute()
        return NeutronHttpResponse(response)
    }
}
