/*
 * Patches a response before the download library reads it, in the cases where the caller knows how
 * many bytes to expect.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import okhttp3.Response
import okhttp3.ResponseBody

private const val CONTENT_LENGTH = "Content-Length"

/**
 * Some servers answer without a Content-Length, so the download manager can't know the size of
 * the file. When the request named the size it expected, the response gets that size as its
 * Content-Length (header and body); otherwise, or when the server sent a length, it is returned
 * as it came.
 */
internal fun fixResponseWithMissingHeaders(response: Response, expectedSizeBytes: Long?): Response {
    val body = response.body()
    // Example: an expected size of 1048576 with no header gives a response whose header and body
    // both report 1048576; a length header from the server always wins.
    if (expectedSizeBytes == null || response.header(CONTENT_LENGTH) != null || body == null) {
        return response
    }
    // The new body wraps the same source, so nothing is read or buffered here, and the original
    // body object must not be read afterwards.
    return response.newBuilder()
        .header(CONTENT_LENGTH, expectedSizeBytes.toString())
        .body(ResponseBody.create(body.contentType(), expectedSizeBytes, body.source()))
        .build()
}
