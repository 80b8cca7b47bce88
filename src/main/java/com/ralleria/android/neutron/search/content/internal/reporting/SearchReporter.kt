/*
 * Forwards search analytics. Reports go straight to the tracker, and a back press sets a fixed
 * navigation id through the updater.
 */
package com.ralleria.android.neutron.search.content.internal.reporting

import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.SearchReport
import javax.inject.Inject

class SearchReporter @Inject constructor(
    private val tracker: Tracker,
    private val navIdParamUpdater: NavIdParamUpdater
) {

    fun onReportSearchState(searchReport: SearchReport) {
        tracker.report(searchReport)
    }

    fun onBackPressed() {
        navIdParamUpdater.setNavId(BACK_BUTTON_NAV_ID)
    }

    private companion object {
        /**
         * Every back press from search sets this same id.
         */
        const val BACK_BUTTON_NAV_ID = "Search:Back Button"
    }
}
