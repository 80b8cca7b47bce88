/*
 * Gives WorkManager a factory that builds workers with injected dependencies, which the default
 * reflective creation cannot supply. Every request, whatever workerClassName says, returns an
 * AnalyticsIdsSenderWorker. That worker gets the analytics IDs repository, the send decision maker
 * and the error converter held by this factory.
 */
package com.ralleria.android.auth.internal.sdkintegration

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.ralleria.android.auth.internal.analytics.repository.AnalyticsIdsRepository
import com.ralleria.android.auth.internal.analytics.repository.AnalyticsIdsSenderWorker
import com.ralleria.android.auth.internal.analytics.repository.ShouldSendDecisionMaker
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter

internal class AuthSuiteWorkerFactory(
    private val analyticsIdsRepository: AnalyticsIdsRepository,
    private val shouldSendDecisionMaker: ShouldSendDecisionMaker,
    private val networkErrorModelConverter: NetworkErrorModelConverter
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker {
        return AnalyticsIdsSenderWorker(appContext, workerParameters, analyticsIdsRepository, shouldSendDecisionMaker, networkErrorModelConverter)
    }
}
