/*
 * Runs as a WorkManager job that sends analytics identifiers to a backend.
 * scheduleSendingAnalyticsIds packs an AnalyticsIdsInputEntity into work Data under three string
 * keys. It enqueues that Data as unique work that needs a connected network and starts after a
 * delay. When the job runs, createWork rebuilds the entity from that Data, asks
 * ShouldSendDecisionMaker whether it still needs sending, and calls the repository; only a
 * completed send is marked as sent. Factory is needed because the worker's constructor takes
 * dependencies that WorkManager cannot supply itself.
 */
package com.ralleria.android.auth.internal.analytics.repository

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.ralleria.android.auth.api.analytics.model.AdjustInputEntity
import com.ralleria.android.auth.api.analytics.model.AnalyticsIdsInputEntity
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.ralleria.android.retrofit.isClientHttpErrorCode
import com.ralleria.android.work.RalleriaWorkerFactory

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import timber.log.Timber

internal class AnalyticsIdsSenderWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val analyticsIdsRepository: AnalyticsIdsRepository,
    private val shouldSendDecisionMaker: ShouldSendDecisionMaker,
    private val networkErrorModelConverter: NetworkErrorModelConverter
) : RxWorker(appContext, workerParameters) {

    /**
     * Maps the send outcome onto a WorkManager Result. Completion gives success. A client error
     * whose converted server code is UNAVAILABLE also gives success, so it is not retried. Any
     * other client error is logged and fails for good, and every other error asks for a retry.
     * When the decision maker says no, the job succeeds without a network call.
     */
    override fun createWork(): Single<Result> {
        val data = decapsulateData()

        return if (shouldSendDecisionMaker.shouldSendIds(data)) {
            analyticsIdsRepository.sendAnalyticsIdentifiers(data)
                .doOnComplete {
                    // Recording happens only on completion, so a failed or retried send leaves the
                    // ids unmarked and a later run still sends them.
                    shouldSendDecisionMaker.markIdsAsSent(data)
                }
                .toSingleDefault<Result>(Result.success())
                .onErrorReturn {
                    if (it.isClientHttpErrorCode()) {
                        val userFacingError = networkErrorModelConverter.toNetworkErrorUiModel(it)
                        if ((userFacingError as? NetworkErrorModel.ServerResponse)?.errorCode == AuthSuiteBackendError.Code.UNAVAILABLE) {
                            Result.success()
                        } else {
                            Timber.e(it)
                            Result.failure()
                        }
                    } else {
                        // Retries wait according to the linear backoff set in createWorkRequest.
                        Result.retry()
                    }
                }
        } else {
            Single.just(Result.success())
        }
    }

    /**
     * Adjust ids are kept only as a pair: if either key is missing, adjust becomes null, so Data
     * with an Adjust id but no GPS ad id yields an entity carrying only the Adobe id.
     */
    private fun decapsulateData(): AnalyticsIdsInputEntity {
        val data = inputData
        val (adobeMarketingCloudId, adjustId, adjustGpsAdid) = with(data) {
            Triple(
                getString(DATA_KEY_ADOBE_MARKETING_ID),
                getString(DATA_KEY_ADJUST_ID),
                getString(DATA_KEY_ADJUST_GPS_ADID)
            )
        }
        val adjust =
            if (adjustId == null || adjustGpsAdid == null) null else AdjustInputEntity(adjustId, adjustGpsAdid)
        return AnalyticsIdsInputEntity(adobeMarketingCloudId, adjust)
    }

    class Factory(
        private val analyticsIdsRepository: AnalyticsIdsRepository,
        private val shouldSendDecisionMaker: ShouldSendDecisionMaker,
        private val networkErrorModelConverter: NetworkErrorModelConverter
    ) : RalleriaWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker = AnalyticsIdsSenderWorker(
            appContext,
            params,
            analyticsIdsRepository,
            shouldSendDecisionMaker,
            networkErrorModelConverter
        )
    }

    companion object {

        private fun createNetworkRequiredConstraint(): Constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        /**
         * Null ids are written as null values, and decapsulateData reads them back with getString
         * as null.
         */
        private fun createInputData(data: AnalyticsIdsInputEntity): Data {
            return with(data) {
                workDataOf(
                    DATA_KEY_ADOBE_MARKETING_ID to adobeMarketingCloudId,
                    DATA_KEY_ADJUST_ID to adjust?.adid,
                    DATA_KEY_ADJUST_GPS_ADID to adjust?.gpsAdid
                )
            }
        }

        private fun createWorkRequest(data: AnalyticsIdsInputEntity): OneTimeWorkRequest {
            val networkRequiredConstraints = createNetworkRequiredConstraint()

            val inputData = createInputData(data)

            val builder = OneTimeWorkRequest.Builder(AnalyticsIdsSenderWorker::class.java)
                .run {
                    setConstraints(networkRequiredConstraints)
                    setInputData(inputData)
                    setInitialDelay(WORKER_INITIAL_DELAY, TimeUnit.SECONDS)
                    // With the LINEAR policy each retry waits the 10000 ms base times the attempt
                    // count: 10 s, then 20 s, then 30 s.
                    setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                    build()
                }

            return builder
        }

        fun scheduleSendingAnalyticsIds(
            workManager: WorkManager,
            analyticsIdsInputEntity: AnalyticsIdsInputEntity
        ) {
            val workRequest = createWorkRequest(analyticsIdsInputEntity)
            // REPLACE cancels any pending job under the same name, so only the most recently
            // scheduled ids get sent.
            workManager.enqueueUniqueWork(
                SEND_STORED_IDS_UNIQUE_JOB_ID,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
