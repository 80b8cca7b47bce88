/*
 * Turns sign-out button clicks and successful sign-outs into tracker reports, tagging each with
 * the page name the caller passes in.
 */
package com.ralleria.android.neutron.account.internal.report

import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.action.AccountSignOutButtonClickedReport
import com.quadafen.playplex.reporting.reports.action.AccountSignOutSuccessReport

class AccountActionCallsReporterImpl(private val tracker: Tracker) : AccountActionCallsReporter {

    /**
     * Reports completion separately from the click report below; the tracker receives whatever
     * page string is given, unchecked.
     */
    override fun onSignOutActionSuccess(currentPage: String) {
        tracker.report(AccountSignOutSuccessReport(currentPage))
    }

    override fun onSignOutButtonClicked(currentPage: String) {
        tracker.report(AccountSignOutButtonClickedReport(currentPage))
    }
}
