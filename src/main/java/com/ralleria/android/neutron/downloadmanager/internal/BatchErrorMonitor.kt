package com.ralleria.android.neutron.downloadmanager.internal

import io.reactivex.Observable

/**
 * Tracks failed requests per download batch: batches the server refused, and whether a batch
 * still has failed URLs.
 */
interface BatchErrorMonitor {

    /**
     * Each refused or failed request of a batch, as it happens.
     */
    val invalidBatchObservable: Observable<InvalidBatch>

    /**
     * Whether the batch currently has failed URLs; the current value first, then each change.
     */
    fun hasErrorInBatch(batchId: String): Observable<Boolean>

    /**
     * Forgets the batch's failures.
     */
    fun reset(batchId: String)
}
