/*
 * Decides when to report that a user has reached the screen an active A/B test targets, and
 * schedules the upload. Screen visits come from callers, and active-test changes come from the
 * facade's stream; both lead into the private notifyScreenVisited. A notification is sent only
 * once the test's screenName is among the pages visited since the last send, and only if the test
 * id differs from the one stored in preferences. Sending enqueues an AbTestNotificationWorker,
 * reports to the tracker, stores the id and clears the visited pages.
 */
package com.ralleria.android.neutron.abtesting.internal

import android.content.SharedPreferences

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.ralleria.android.neutron.abtesting.internal.proxy.ZonedDateTimeProxy
import com.ralleria.android.neutron.commons.remove
import com.ralleria.android.neutron.modulesapi.abtesting.AbTestNotificationSender
import com.ralleria.android.neutron.modulesapi.domain.ActiveAbTestFacade
import com.ralleria.android.neutron.modulesapi.domain.ExternalProcessDomainData
import com.quadafen.playplex.domain.model.AbTest
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.AbTestNotificationReport

import dagger.Lazy

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import org.threeten.bp.format.DateTimeFormatter

class AbTestNotificationSenderImpl(
        private val activeAbTestFacade: ActiveAbTestFacade,
        private val appConfiguration: Lazy<AppConfiguration>,
        private val sharedPrefs: SharedPreferences,
        private val zonedDateTime: ZonedDateTimeProxy,
        private val workManager: WorkManager,
        private val tracker: Tracker
) : AbTestNotificationSender {

    /**
     * Set by the first call through the private notifyScreenVisited in this instance, whether that
     * call comes from a screen visit or from the active-test stream.
     */
    private var firstScreenVisited = false

    /**
     * Holds the pages visited since the last sent notification. It can contain duplicates and is
     * emptied only after a send.
     */
    private val visitedPages = mutableListOf<String>()

    /**
     * Holds the active-test subscription created in init.
     */
    val disposables = CompositeDisposable()

    /**
     * Each emitted test is checked against the pages already visited, so a test that arrives after
     * its screen was seen can still notify.
     */
    init {
        activeAbTestFacade.activeAbTest
                .subscribe { abTest ->
                    (appConfiguration.get().abTestsNotifyUrl to abTest)
                            .let(::notifyScreenVisited)
                }
                .addTo(disposables)
    }

    override fun notifyScreenVisited(
            pageName: String,
            externalProcessData: ExternalProcessDomainData?
    ) {

        // The page is added after the domain data is read but before the check, so the current
        // page counts. Example: a test with screenName "Home" notifies on the call for "Home"
        // itself.
        getLocalDomainData(externalProcessData)
                .also { visitedPages.add(pageName) }
                .let(::notifyScreenVisited)
    }

    private fun notifyScreenVisited(
            localDomainData: Pair<String?, AbTest?>
    ) {
        val (abTestsNotifyUrl, localActiveAbTest) = localDomainData
        // Runs before the send check so that a stale stored id from a different test is dropped
        // before it can block this test.
        cleanupBeforeVisitingFirstScreen(localActiveAbTest)

        if (localActiveAbTest != null && canSendNotification(localActiveAbTest)) {
            postAbTestNotification(
                    localActiveAbTest.notificationToken,
                    abTestsNotifyUrl
            )

            tracker.report(AbTestNotificationReport(localActiveAbTest.id, localActiveAbTest.testGroup))

            // A null id removes the stored key; a non-null id is saved, and that blocks further
            // sends for the same test.
            localActiveAbTest.id.let { currentAbTestId ->
                sharedPrefs.edit().run {
                    if (currentAbTestId == null) {
                        remove(RECENT_NOTIFIED_AB_TEST_ID)
                    } else {
                        putString(RECENT_NOTIFIED_AB_TEST_ID, currentAbTestId)
                    }
                    apply()
                }
            }

            // Clearing the list means the target screen has to be visited again before another
            // send can happen.
            visitedPages.clear()
        }
    }

    /**
     * Data passed in explicitly takes precedence. Without it, the URL comes from app configuration
     * and the test is the facade's current value.
     */
    private fun getLocalDomainData(externalProcessData: ExternalProcessDomainData?): Pair<String?, AbTest?> {
        return if (externalProcessData != null) {
            externalProcessData.abTestNotifyUrl to externalProcessData.abTestData
        } else {
            appConfiguration.get().abTestsNotifyUrl to activeAbTestFacade.get()
        }
    }

    private fun cleanupBeforeVisitingFirstScreen(localActiveAbTest: AbTest?) {
        // Runs only once per instance. A null test or null id on that first call still consumes it
        // without clearing anything.
        if (firstScreenVisited) return

        // Example: the stored id is "A" and the current id is "B", so the stored id is removed and
        // "B" can notify. If the current id is also "A", it stays stored.
        localActiveAbTest?.id?.let(::clearRecentNotifiedAbTestIfAbTestIsDifferent)
        firstScreenVisited = true
    }

    private fun clearRecentNotifiedAbTestIfAbTestIsDifferent(currentAbTestId: String) {
        val recentNotifiedAbTestId = getRecentNotifiedAbTestId()

        if (currentAbTestId != recentNotifiedAbTestId) {
            sharedPrefs.remove(RECENT_NOTIFIED_AB_TEST_ID)
        }
    }

    /**
     * Example: test id "A" with screenName "Home" and visited pages ["Login"] gives false. After
     * "Home" is visited it gives true, unless "A" is already stored.
     */
    private fun canSendNotification(abTest: AbTest) =
            abTest.screenName in visitedPages &&
                    getRecentNotifiedAbTestId() != abTest.id

    private fun postAbTestNotification(token: String, abTestsNotifyUrl: String?) {
        val date = getCurrentDateAndTimeString()
        // The work runs only while a network connection is available.
        val noConnectionConstraint =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // These keys must match the ones AbTestNotificationWorker reads. A null URL is stored as
        // is, and the worker fails the job on it without retrying.
        val data = Data.Builder()
                .putString("NOTIFICATION_TOKEN", token)
                .putString("STARTED_AT", date)
                .putString("AB_TEST_NOTIFY_URL", abTestsNotifyUrl)
                .build()

        val uploadWork = OneTimeWorkRequest.Builder(AbTestNotificationWorker::class.java)
                .setConstraints(noConnectionConstraint)
                .setInputData(data)
                .build()

        workManager.enqueue(uploadWork)
    }

    /**
     * Returns "" when no id is stored, so any non-null test id differs from it.
     */
    private fun getRecentNotifiedAbTestId(): String =
            sharedPrefs.getString(RECENT_NOTIFIED_AB_TEST_ID, "") as String

    private fun getCurrentDateAndTimeString() =
            zonedDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)
}
