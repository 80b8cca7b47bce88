/*
 * Adds only a type and has no track of its own, so it inherits FullscreenToggleReport's and
 * reaches trackers through that overload.
 */
package com.quadafen.playplex.reporting.reports

class FullscreenToggleClipReport(
        currentClipTitle: String,
        seriesTitle: String,
        seriesId: String,
        isMaximized: Boolean,
        mgid: String
) : FullscreenToggleReport(currentClipTitle, seriesTitle, seriesId, isMaximized, mgid)
