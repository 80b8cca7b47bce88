/*
 * Reports a page view within the app process in three steps. The report goes to the tracker, the
 * page info goes to the page tracking notifier, and the A/B screen name with any external process
 * data goes to the A/B test notification sender.
 */
package com.ralleria.android.neutron.bento.internal.reporter

import com.ralleria.android.neutron.modulesapi.abtesting.AbTestNotificationSender
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.PageTrackingNotifier
import com.quadafen.playplex.reporting.Tracker

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PageViewReporterImpl @Inject constructor(
    private val pageTrackingNotifier: PageTrackingNotifier,
    private val abTestNotificationSender: AbTestNotificationSender,
    private val tracker: Tracker
) : PageViewReporter {

    /**
     * The calls run in this order; if one throws, the later notifications are not sent.
     */
    override fun firePageView(pageViewReport: PageViewReport) {
        tracker.report(pageViewReport.report)
        pageTrackingNotifier.notifyPageVisited(pageViewReport.pageInfo)
        abTestNotificationSender.notifyScreenVisited(
            pageViewReport.abScreenName,
            pageViewReport.externalProcessData
        )
    }
}
