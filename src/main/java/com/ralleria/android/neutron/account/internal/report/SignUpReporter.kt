/*
 * Adds a sign-up start report to page-view reporting, so one object serves sign-up screens for
 * both.
 */
package com.ralleria.android.neutron.account.internal.report

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.reports.BeganAccountCreationReport

interface SignUpReporter : PageViewReporter {
    fun onSignUpBegan(beganAccountCreationReport: BeganAccountCreationReport)
}
