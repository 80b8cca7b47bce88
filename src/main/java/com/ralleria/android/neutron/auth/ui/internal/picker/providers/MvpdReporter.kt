/*
 * Sends provider-picker analytics to the injected tracker, with one report type for each event: a
 * failed provider-list fetch, a view-all click and a search.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.providers

import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.MvpdListFetchErrorReport
import com.quadafen.playplex.reporting.reports.MvpdSearchReport
import com.quadafen.playplex.reporting.reports.ViewAllMvpdsClickedReport
import javax.inject.Inject

class MvpdReporter @Inject constructor(
    private val tracker: Tracker
) {
    /**
     * A null error code is still reported, with a null backend value.
     */
    fun onMvpdListFetchError(errorCode: AuthSuiteBackendError.Code?) {
        tracker.report(MvpdListFetchErrorReport(errorCode?.backendValue))
    }

    fun onViewAllMvpdsClicked() {
        tracker.report(ViewAllMvpdsClickedReport())
    }

    fun onMvpdSearched() {
        tracker.report(MvpdSearchReport())
    }
}
