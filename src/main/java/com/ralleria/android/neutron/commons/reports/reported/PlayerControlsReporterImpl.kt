/*
 * Implements PlayerControlsReporter by turning each player control event into its matching report
 * and handing it to the injected Tracker. Fast-forward and rewind reports carry the caller's
 * parameter map as given, and the continue-watching report takes no parameters. Each call sends
 * one report straight away, and nothing is kept between calls.
 */
package com.ralleria.android.neutron.commons.reports.reported

import com.ralleria.android.neutron.modulesapi.reporting.PlayerControlsReporter
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.PlayerContinueWatchingClickedReport
import com.quadafen.playplex.reporting.reports.PlayerFastForwardClickedReport
import com.quadafen.playplex.reporting.reports.PlayerRewindClickedReport
import javax.inject.Inject

class PlayerControlsReporterImpl @Inject constructor(private val tracker: Tracker) : PlayerControlsReporter {

    override fun onFastForwardClicked(params: Map<String, String>) {
        tracker.report(PlayerFastForwardClickedReport(params))
    }

    override fun onRewindClicked(params: Map<String, String>) {
        tracker.report(PlayerRewindClickedReport(params))
    }

    override fun onContinueWatchingClicked() {
        tracker.report(PlayerContinueWatchingClickedReport())
    }
}
