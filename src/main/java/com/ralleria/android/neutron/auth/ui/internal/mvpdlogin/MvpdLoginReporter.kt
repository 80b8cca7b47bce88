/*
 * Forwards events from the MVPD login flow to the injected Tracker, one report object per event,
 * and holds no state of its own. Start, completion, error and pick events each map to a report.
 * The error report carries the error code's backend value, or null when no code is given. A pick
 * sends two reports in sequence, the pick report first and then the general MVPD report.
 */
package com.ralleria.android.neutron.auth.ui.internal.mvpdlogin

import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.MvpdAuthCompleteReport
import com.quadafen.playplex.reporting.reports.MvpdAuthStartReport
import com.quadafen.playplex.reporting.reports.MvpdLoginErrorReport
import com.quadafen.playplex.reporting.reports.MvpdPickReport
import com.quadafen.playplex.reporting.reports.MvpdReport

import javax.inject.Inject

internal class MvpdLoginReporter @Inject constructor(
    private val tracker: Tracker
) {
    fun onMvpdAuthStart(fromDeeplink: Boolean, mvpdCode: String) {
        tracker.report(MvpdAuthStartReport(fromDeeplink, mvpdCode))
    }

    fun onMvpdAuthComplete(fromDeeplink: Boolean) {
        tracker.report(MvpdAuthCompleteReport(fromDeeplink))
    }

    fun onMvpdLoginError(mvpdCode: String, errorCode: AuthSuiteBackendError.Code?, missingPermission: Boolean) {
        tracker.report(MvpdLoginErrorReport(mvpdCode, errorCode?.backendValue, missingPermission))
    }

    fun onMvpdPick(fromDeeplink: Boolean, mvpdCode: String) {
        tracker.report(MvpdPickReport(fromDeeplink, mvpdCode))
        tracker.report(MvpdReport(mvpdCode))
    }
}
