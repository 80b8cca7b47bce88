/*
 * Sorts download failures into fixed numeric error codes and turns any of them into a
 * DownloadErrorEvent for a given URL key. The retry hint comes from the constructor flag and
 * defaults to false. Only DownloadCannotBeCompleted works it out instead, from the HTTP response
 * code it carries.
 */
package com.ralleria.android.neutron.pav.internal.ipc.internal

import com.ralleria.android.neutron.pav.internal.ipc.event.UnityPlayerEvent
import java.net.HttpURLConnection

private const val RESOURCE_NOT_FOUND_CODE = 404

internal sealed class UnityPlayerDownloadErrorCause(val errorCode: Int, private val retry: Boolean = false) {
    /**
     * This is open so a subtype can compute the hint. toEvent reads this getter, so an override
     * changes the event it sends.
     */
    open val recommendRetry get() = retry

    fun toEvent(urlKey: String) =
        UnityPlayerEvent.DownloadErrorEvent(urlKey = urlKey, errorCode = errorCode, retryRecommended = recommendRetry)

    object Unknown : UnityPlayerDownloadErrorCause(0)
    object CorruptedZipContent : UnityPlayerDownloadErrorCause(1)
    class DownloadCannotBeCompleted(private val responseCode: Int) : UnityPlayerDownloadErrorCause(2) {

        companion object {
            /**
             * This repeats the code passed to the superclass, so it can be read without an
             * instance.
             */
            const val errorCode = 2
        }

        private val codesToRetryUpon = setOf(
            HttpURLConnection.HTTP_CLIENT_TIMEOUT,
            HttpURLConnection.HTTP_UNAVAILABLE,
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            429,
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT
        )

        // This is worked out once per instance. For example, a 503 response gives true and a 404
        // gives false.
        override val recommendRetry by lazy { responseCode in codesToRetryUpon }
    }

    object OutOfStorage : UnityPlayerDownloadErrorCause(3)
    object UrlKeyUnrecognized : UnityPlayerDownloadErrorCause(4) {
        /**
         * This object and DownloadableResourceNotFound both match only 404. A null code never
         * matches.
         */
        infix fun recognizes(responseCode: Int?): Boolean =
            responseCode == RESOURCE_NOT_FOUND_CODE
    }

    object DownloadableResourceNotFound : UnityPlayerDownloadErrorCause(5) {
        infix fun recognizes(responseCode: Int?): Boolean =
            responseCode == RESOURCE_NOT_FOUND_CODE
    }

    object UrlKeyMinimumPlayerVersionNotMet : UnityPlayerDownloadErrorCause(6)
}
