/*
 * Builds the AnalyticsIdsSender, which stores marketing identifiers, schedules their upload
 * through WorkManager and also listens for new access data. create sets up two stores backed by
 * private SharedPreferences files. One holds the ids and the other feeds
 * ComparingShouldSendDecisionMaker. It then gives the worker dependencies to WorkManager in one of
 * two ways. Without an ExtendableWorkerFactory, it initializes WorkManager itself with
 * AuthSuiteWorkerFactory. With one, it registers an AnalyticsIdsSenderWorker factory there and
 * uses the WorkManager that the caller passed in.
 */
package com.ralleria.android.auth.internal.analytics.repository

import android.app.Application
import android.content.Context.MODE_PRIVATE
import androidx.work.Configuration
import androidx.work.WorkManager
import com.ralleria.android.auth.api.analytics.model.AdjustInputEntity
import com.ralleria.android.auth.internal.accesstoken.repository.AccessDataCreateListener
import com.ralleria.android.auth.internal.accesstoken.repository.PreferencesKeyValueStore
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import com.ralleria.android.auth.internal.base.repository.KeyValueStore
import com.ralleria.android.auth.internal.sdkintegration.AuthSuiteWorkerFactory
import com.ralleria.android.work.ExtendableWorkerFactory

interface AnalyticsIdsSender : AccessDataCreateListener {

    object Factory {
        fun create(
            application: Application,
            networkServicesFactory: NetworkServicesFactory,
            networkErrorModelConverter: NetworkErrorModelConverter,
            workManager: WorkManager?,
            workerFactory: ExtendableWorkerFactory?
        ): AnalyticsIdsSender {

            val analyticsIdsStore = createAnalyticsIdsStore(application)

            val analyticsIdsRepository = AnalyticsIdsRepository.Factory.create(networkServicesFactory)
            val hashKeyValueStore = createHashKeyValueStore(application)
            val shouldSendDecisionMaker = ComparingShouldSendDecisionMaker(hashKeyValueStore)

            // workerFactory alone decides the branch. When workerFactory is null, any workManager
            // passed in is ignored.
            val finalWorkManager = if (workerFactory == null) {
                setupNewWorkManager(
                    application,
                    analyticsIdsRepository,
                    shouldSendDecisionMaker,
                    networkErrorModelConverter
                )
                // WorkManager.initialize must run before getInstance, so that the instance
                // returned uses the configuration with AuthSuiteWorkerFactory. WorkManager allows
                // initialize only once per process, so this path expects that no earlier
                // initialization has happened.
                WorkManager.getInstance(application)
            } else {
                setupExistingWorkManager(
                    analyticsIdsRepository,
                    shouldSendDecisionMaker,
                    workerFactory,
                    networkErrorModelConverter
                )
                // A non-null workerFactory requires a non-null workManager; otherwise create
                // throws NullPointerException.
                workManager ?: throw NullPointerException()
            }

            return AnalyticsIdsSenderImpl(
                analyticsIdsStore,
                finalWorkManager
            )
        }

        private fun createAnalyticsIdsStore(application: Application): AnalyticsIdsStore {
            val analyticsIdsKeyValueStore = createAnalyticsIdsStorage(application)

            return AnalyticsIdsStoreImpl(analyticsIdsKeyValueStore)
        }

        private fun createAnalyticsIdsStorage(application: Application): KeyValueStore<String> {
            val sharedPreferences =
                application.getSharedPreferences(ANALYTICS_IDS_PREFERENCES_FILE_NAME, MODE_PRIVATE)
            return PreferencesKeyValueStore(sharedPreferences)
        }

        /**
         * The ids and the decision maker's data live in two separate private preference files, so
         * clearing one file does not touch the other.
         */
        private fun createHashKeyValueStore(application: Application): KeyValueStore<String> {
            val sharedPreferences =
                application.getSharedPreferences(HASH_DATA_PREFERENCES_FILE_NAME, MODE_PRIVATE)
            return PreferencesKeyValueStore(sharedPreferences)
        }

        private fun setupNewWorkManager(
            application: Application,
            analyticsIdsRepository: AnalyticsIdsRepository,
            shouldSendDecisionMaker: ShouldSendDecisionMaker,
            networkErrorModelConverter: NetworkErrorModelConverter
        ) {
            // AuthSuiteWorkerFactory receives the same three dependencies that the other path
            // passes to AnalyticsIdsSenderWorker.Factory, so both paths supply the same
            // repository, decision maker and converter.
            val workerFactory = AuthSuiteWorkerFactory(
                analyticsIdsRepository,
                shouldSendDecisionMaker,
                networkErrorModelConverter
            )
            val configuration = Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()
            WorkManager.initialize(application, configuration)
        }

        private fun setupExistingWorkManager(
            analyticsIdsRepository: AnalyticsIdsRepository,
            shouldSendDecisionMaker: ShouldSendDecisionMaker,
            workerFactory: ExtendableWorkerFactory,
            networkErrorModelConverter: NetworkErrorModelConverter
        ) {
            workerFactory.registerWorkerFactory(
                AnalyticsIdsSenderWorker::class.java,
                AnalyticsIdsSenderWorker.Factory(
                    analyticsIdsRepository,
                    shouldSendDecisionMaker,
                    networkErrorModelConverter
                )
            )
        }

        private const val ANALYTICS_IDS_PREFERENCES_FILE_NAME = "5KYt6cM9HRh2EyMQ"
    }

    companion object {
        /**
         * This file name sits in the companion, while the ids file name is private to Factory; as
         * shown, both are used only inside Factory.
         */
        private const val HASH_DATA_PREFERENCES_FILE_NAME = "mG\\=PVNz\\]:5}~PJ"
    }

    /**
     * Either argument may be null, and the implementation does nothing when both are null.
     */
    fun sendMarketingIds(
        adobeMarketingCloudId: String?,
        adjust: AdjustInputEntity?
    )
}
