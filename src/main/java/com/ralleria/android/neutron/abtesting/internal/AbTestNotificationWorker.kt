/*
 * WorkManager job that uploads one A/B test notification. Its factory is registered in
 * AbTestingModule's worker map. createWork builds the notification from the token and start time
 * in the input data and posts it, wrapped in a one-element AbTestNotifications, to the URL from
 * the input data. The repository's Completable outcome is then mapped to a WorkManager Result.
 */
package com.ralleria.android.neutron.abtesting.internal

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.ralleria.android.neutron.modulesapi.abtesting.AbTestNotification
import com.ralleria.android.neutron.modulesapi.abtesting.AbTestNotifications
import com.ralleria.android.retrofit.isClientHttpErrorCode
import com.ralleria.android.work.RalleriaWorkerFactory

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class AbTestNotificationWorker(
        appContext: Context,
        workerParams: WorkerParameters,
        private val abTestingRepository: AbTestingRepository
) : RxWorker(appContext, workerParams) {

    // Client HTTP errors and invalid input are not retried; anything else is.
    override fun createWork(): Single<Result> =
            postAbTestNotification(createAbTestNotification())
                    .toSingleDefault(Result.success())
                    .onErrorReturn { error ->
                        when {
                            // IllegalArgumentException comes from postAbTestNotification when the
                            // URL is missing or blank. Both kinds of error are logged before the
                            // job fails permanently.
                            error.isClientHttpErrorCode() || error is IllegalArgumentException -> {
                                Timber.e(error)
                                Result.failure()
                            }
                            else -> Result.retry()
                        }
                    }

    /**
     * takeIf turns both null and blank into null, so "" and "  " both end in the error Completable
     * rather than a request.
     */
    private fun postAbTestNotification(
            abTestNotification: AbTestNotification
    ): Completable =
            inputData.getString("AB_TEST_NOTIFY_URL")
                    .takeIf { abTestNotifyUrl -> !abTestNotifyUrl.isNullOrBlank() }
                    ?.let { abTestNotifyUrl ->
                        abTestingRepository.postAbTestNotifications(
                                abTestNotifyUrl,
                                AbTestNotifications(listOf(abTestNotification))
                        )
                    }
                    ?: Completable.error(IllegalArgumentException("abTestNotifyUrl cannot be null nor blank"))

    /**
     * Called eagerly in createWork while the Single is being built, before anything subscribes to
     * it.
     */
    private fun createAbTestNotification(): AbTestNotification {
        return AbTestNotification(
                notificationToken = inputData.getString("NOTIFICATION_TOKEN")!!,
                startedAt = inputData.getString("STARTED_AT")!!
        )
    }

    /**
     * Created by Dagger with the singleton repository, so every worker it creates uses the same
     * repository.
     */
    class Factory @Inject constructor(
            private val abTestingRepository: AbTestingRepository
    ) : RalleriaWorkerFactory {

        override fun create(
                appContext: Context,
                params: WorkerParameters
        ): AbTestNotificationWorker {
            return AbTestNotificationWorker(
                    appContext,
                    params,
                    abTestingRepository
            )
        }
    }
}
