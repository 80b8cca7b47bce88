/*
 * Implements sign-up reporting by delegating: page views go to the injected page-view reporter and
 * the sign-up start report goes straight to the tracker.
 */
package com.ralleria.android.neutron.account.internal.report

import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.BeganAccountCreationReport
import javax.inject.Inject

class SignUpReporterImpl @Inject constructor(private val pageViewReporter: PageViewReporter, private val tracker: Tracker) :
    SignUpReporter {

    /**
     * Forwards the caller-built report unchanged; no fields are added here.
     */
    override fun onSignUpBegan(beganAccountCreationReport: BeganAccountCreationReport) {
        tracker.report(beganAccountCreationReport)
    }

    override fun firePageView(pageViewReport: PageViewReport) {
        pageViewReporter.firePageView(pageViewReport)
    }
}
