/*
 * Passes empty strings for series title and series id and inherits FullscreenToggleReport's track;
 * toString shows only mgid, e.g. FullscreenToggleEpgReport{mgid=m1}.
 */
package com.quadafen.playplex.reporting.reports

class FullscreenToggleEpgReport(
        episodeTitle: String,
        mgid: String,
        isMaximized: Boolean
) : FullscreenToggleReport(episodeTitle, "", "", isMaximized, mgid) {
    override fun toString(): String {
        return "FullscreenToggleEpgReport{" +
                "mgid=" + mgid + "}"
    }
}
