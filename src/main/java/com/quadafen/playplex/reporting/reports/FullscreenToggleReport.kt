/*
 * Records a fullscreen toggle for an episode, with an mgid and a fullscreen flag, on top of the
 * series and episode data held by SeriesEpisodeContainingReport.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.reports.base.SeriesEpisodeContainingReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

public open class FullscreenToggleReport : SeriesEpisodeContainingReport {
    val mgid: String

    /**
     * Private, so code outside the class can't read it; it appears only in toString, e.g.
     * FullscreenToggleReport{isInFullscreen=true}.
     */
    private val isInFullscreen: Boolean

    constructor(episodeTitle: String, seriesTitle: String, seriesId: String, isInFullscreen: Boolean, mgid: String) : super(episodeTitle, seriesTitle, seriesId) {
        this.isInFullscreen = isInFullscreen
        this.mgid = mgid
    }

    /**
     * Here this has the static type FullscreenToggleReport, so subclasses that don't override
     * track arrive through that overload.
     */
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    override fun toString(): String {
        return "FullscreenToggleReport{" +
                "isInFullscreen=" + isInFullscreen +
                "}"
    }
}
