/*
 * Adapts an OkHttp Response to the download library's NetworkResponse and delegates status,
 * headers and body access to it.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.novoda.downloadmanager.NetworkResponse
import java.io.InputStream
import okhttp3.Response

/**
 * The download library's view of an OkHttp response.
 */
class NeutronHttpResponse(private val response: Response) : NetworkResponse {

    override fun code(): Int = response.code()

    override fun isSuccessful(): Boolean = response.isSuccessful

    /**
     * OkHttp already returns the default for a missing header; the elvis operator keeps the Kotlin
     * return type non-null.
     */
    override fun header(name: String, defaultValue: String): String = response.header(name, defaultValue) ?: defaultValue

    /**
     * From the Content-Length header (a HEAD answer has it but no body), else the body's own
     * length; -1 when neither is known.
     */
    override fun bodyContentLength(): Long =
        response.header("Content-Length")?.toLongOrNull() ?: response.body()?.contentLength() ?: -1L

    /**
     * When the response has no body, this throws an IOException that names the request URL.
     */
    override fun openByteStream(): InputStream =
        response.body()?.byteStream() ?: throw java.io.IOException("Response has no body: ${response.request().url()}")

    /**
     * Closing the whole response also closes any body stream handed out by openByteStream.
     */
    override fun closeByteStream() {
        response.close()
    }
}
