package com.quadafen.playplex.reporting.tracker

import com.quadafen.playplex.reporting.reports.WelcomeGetStartedClickReport

/**
 * Interface to the tv auth reports
 */

interface TvAuthTracker {
    /**
     * The empty default body lets implementations ignore this event without overriding it.
     */
    fun report(report: WelcomeGetStartedClickReport) {}
}
