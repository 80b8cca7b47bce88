/*
 * Carries a batch id and an expected size inside a download URL as query parameters, so both
 * travel with the URL and can later be read back from, or stripped off, the parsed OkHttp HttpUrl.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import com.sybenia.shared.network.util.UrlFormatter
import okhttp3.HttpUrl

private const val BATCH_ID_KEY = "batchid"
private const val EXPECTED_SIZE = "expectedSize"

fun String.encodeBatchIdInUrl(batchId: String): String {
    return UrlFormatter.appendRequiredParam(this, BATCH_ID_KEY, batchId)
}

fun String.encodeSizeInUrl(size: Long): String {
    return UrlFormatter.appendRequiredParam(this, EXPECTED_SIZE, size)
}

fun HttpUrl.resolveBatchId(): String? {
    return queryParameter(BATCH_ID_KEY)
}

fun HttpUrl.resolveExpectedSize(): Long? {
    // An absent parameter gives null, while a present but non-numeric value makes toLong throw
    // NumberFormatException.
    return queryParameter(EXPECTED_SIZE)?.toLong()
}

fun HttpUrl.removeBatchId(): HttpUrl =
    newBuilder().removeAllQueryParameters(BATCH_ID_KEY).build()

fun HttpUrl.removeExpectedSize(): HttpUrl =
    newBuilder().removeAllQueryParameters(EXPECTED_SIZE).build()
