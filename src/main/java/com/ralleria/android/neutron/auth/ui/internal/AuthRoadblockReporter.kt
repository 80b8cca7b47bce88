/*
 * Sends a Get Started tap on the roadblock to the tracker, building a new report for each call.
 */
package com.ralleria.android.neutron.auth.ui.internal

import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.AuthRoadBlockGetStartedClickReport
import javax.inject.Inject

internal class AuthRoadblockReporter @Inject constructor(private val tracker: Tracker) {
    fun onGetStartedClicked() {
        tracker.report(AuthRoadBlockGetStartedClickReport())
    }
}
