/*
 * Models a tile's download as one of six states, each reporting a percentage that stays 0 unless
 * the state overrides it.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase.state

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause

const val STARTING_PROGRESS_PERCENT_VALUE = 3

sealed class DownloadState {
    data class Downloading(override val percentageDownloaded: Int) : DownloadState()
    /**
     * When no value is given, a queued download starts at 3 percent rather than 0.
     */
    data class Queued(override val percentageDownloaded: Int = STARTING_PROGRESS_PERCENT_VALUE) :
        DownloadState()

    data class Downloaded(val path: String) : DownloadState()
    data class Error(
        override val percentageDownloaded: Int,
        val cause: DownloadFailureCause = DownloadFailureCause.UNKNOWN
    ) : DownloadState()

    object Deleted : DownloadState()

    object Unknown : DownloadState()

    /**
     * Downloaded, Deleted and Unknown don't override this, so they report 0.
     */
    open val percentageDownloaded: Int = 0
}
