/*
 * Translates download-manager states into this module's DownloadState, treating a missing
 * percentage as 0 and then raising it to at least the starting value.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase.state

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState as DownloadAdapterState
import javax.inject.Inject

class DownloadStateMapper @Inject constructor() {
    fun mapState(state: DownloadAdapterState): DownloadState {
        val percentageDownloaded = state.percentageDownloaded ?: 0
        // The clamp only raises low values: null or 0 becomes 3, while 50 stays 50. Queued,
        // Downloading and Error all get this adjusted value.
        val adjustedPercentage = percentageDownloaded.coerceAtLeast(STARTING_PROGRESS_PERCENT_VALUE)

        // Any adapter state not matched here falls through to Unknown.
        return when (state) {
            is DownloadAdapterState.Queued ->
                DownloadState.Queued(adjustedPercentage)

            is DownloadAdapterState.Downloading ->
                DownloadState.Downloading(adjustedPercentage)

            is DownloadAdapterState.Downloaded ->
                DownloadState.Downloaded(state.localDirectoryPath)

            is DownloadAdapterState.Deleted ->
                DownloadState.Deleted

            is DownloadAdapterState.Error ->
                DownloadState.Error(adjustedPercentage, state.cause)

            else -> DownloadState.Unknown
        }
    }
}
