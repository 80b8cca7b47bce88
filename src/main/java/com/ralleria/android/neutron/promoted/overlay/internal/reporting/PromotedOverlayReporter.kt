/*
 * Records how the promoted overlay was closed and sends one exit report on dismiss, using the last
 * reason recorded.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.reporting

import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.action.ExitType
import com.quadafen.playplex.reporting.reports.action.PromotedOverlayExitReport
import javax.inject.Inject

class PromotedOverlayReporter @Inject constructor(
    private val tracker: Tracker
) {
    /**
     * Stays CLICK_OUTSIDE unless a button handler runs before the dismiss.
     */
    private var exitType: ExitType = ExitType.CLICK_OUTSIDE

    fun onCloseButtonClicked() {
        exitType = ExitType.CLOSE_BUTTON
    }

    fun onPlayButtonClicked() {
        exitType = ExitType.PLAY_BUTTON
    }

    /**
     * This must be called after the click handlers, because whichever handler ran last decides the
     * reported exit type.
     */
    fun onDismiss() {
        tracker.report(PromotedOverlayExitReport(exitType))
    }
}
