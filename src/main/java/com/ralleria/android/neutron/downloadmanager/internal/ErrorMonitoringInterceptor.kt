/*
 * OkHttp interceptor that strips a batch id from each request URL and tracks, per batch, which
 * URLs have failed. An HTTP error code or an IOException records the URL as failed and emits an
 * InvalidBatch event, while a non-error response for that URL clears its failures. After each
 * change the batch's BehaviorSubject gets whether any failure remains, which hasErrorInBatch
 * exposes without repeats. The shared maps are touched only inside @Synchronized methods.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import com.ralleria.android.retrofit.isHttpErrorCode
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
class ErrorMonitoringInterceptor @Inject constructor() : Interceptor, BatchErrorMonitor {

    private val idToFailedUrls = mutableMapOf<String, MutableSet<ResponseForUrl>>()
    private val batchIdToErrorEmitters = mutableMapOf<String, Subject<Boolean>>()

    /**
     * Replays every past InvalidBatch to each new subscriber.
     */
    override val invalidBatchObservable: ReplaySubject<InvalidBatch> = ReplaySubject.create<InvalidBatch>()

    override fun hasErrorInBatch(batchId: String): Observable<Boolean> = batchIdErrorsFor(batchId).distinctUntilChanged()

    @Synchronized
    override fun reset(batchId: String) {
        // False is emitted only for batches that onResponse or onError has already seen; other ids
        // are left alone.
        if (idToFailedUrls.containsKey(batchId)) {
            idToFailedUrls.remove(batchId)
            emitHasErrorFor(batchId, false)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url()
        val batchId = url.resolveBatchId()

        // The request sent onward no longer carries the batch id, while the recorded URL keeps the
        // original form.
        val request: Request = chain.request().newBuilder().url(url.removeBatchId()).build()

        try {
            val response: Response = chain.proceed(request)
            onResponse(batchId, ResponseForUrl(response.code(), url.toString()))
            return response
        } catch (e: IOException) {
            // A network failure is recorded as a failure with no response code, and the exception
            // still reaches the caller.
            onError(batchId, url.toString())
            throw e
        }
    }

    @Synchronized
    private fun onResponse(batchId: String?, response: ResponseForUrl) {
        // Requests with no batch id are not tracked.
        batchId ?: return

        val failedUrls = batchId.failedUrlsFor()
        val httpErrorCode = response.responseCode?.takeIf { it.isHttpErrorCode() }

        if (httpErrorCode != null) {
            failedUrls.add(response)
            invalidBatchObservable.onNext(InvalidBatch(batchId, httpErrorCode))
        } else {
            // A non-error response clears every earlier failure for this URL, including network
            // ones.
            failedUrls.removeAll { it.url == response.url }
        }

        emitHasErrorFor(batchId, failedUrls.any())
    }

    @Synchronized
    private fun onError(batchId: String?, url: String) {
        batchId ?: return

        val failedUrls = batchId.failedUrlsFor()

        failedUrls.add(ResponseForUrl(url = url))
        invalidBatchObservable.onNext(InvalidBatch(batchId))

        emitHasErrorFor(batchId, failedUrls.any())
    }

    private fun String.failedUrlsFor() = idToFailedUrls.getOrPut(this) { mutableSetOf() }

    private fun emitHasErrorFor(batchId: String?, hasError: Boolean) {
        batchId?.let { batchIdErrorsFor(it)?.onNext(hasError) }
    }

    /**
     * Each batch starts at false, so a new subscriber gets a value at once.
     */
    @Synchronized
    private fun batchIdErrorsFor(batchId: String) =
        batchIdToErrorEmitters.getOrPut(batchId) { BehaviorSubject.createDefault(false) }
}
