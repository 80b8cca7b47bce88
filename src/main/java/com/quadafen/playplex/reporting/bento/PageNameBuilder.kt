/*
 * Builds the page-name strings used in reporting from show, season, video and app details.
 * Nullable titles and show names become empty text, so the fixed prefix is always present.
 */
package com.quadafen.playplex.reporting.bento

import com.quadafen.playplex.reporting.bento.constants.ReportingValues

class PageNameBuilder {
    /**
     * The input position is zero-based and the output is one-based: showPosition 0 gives "Main
     * screen - P1".
     */
    fun buildHomePageName(showPosition: Int) = "Main screen - P${showPosition + 1}"

    fun buildShowPageName(showName: String?, pageType: ReportingValues.PageTypeSuffix) =
            "show_${showName.orEmpty()}${pageType.pageTypeValue}"

    /**
     * The season number goes after the page-type suffix, so show "X" with season 2 gives "show_X",
     * then the suffix, then "2".
     */
    fun buildSeasonPageName(showName: String?, seasonNumber: Int, pageType: ReportingValues.PageTypeSuffix) =
            "show_${showName.orEmpty()}${pageType.pageTypeValue}$seasonNumber"

    fun buildPlaylistPageName(videoTitle: String?) =
            "Playlist_${videoTitle.orEmpty()}"

    fun buildLinkPageName(appName: String, buildNumber: String) =
            "$appName $buildNumber"

    fun buildVideoPlayerPageName(videoTitle: String?) =
            "player_${videoTitle.orEmpty()}"
}
