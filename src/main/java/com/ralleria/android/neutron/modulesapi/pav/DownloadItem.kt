package com.ralleria.android.neutron.modulesapi.pav

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState

/**
 * Combines the different info clients need to display a download.
 *
 * @param state the current state of the download.
 * @param metadata the [DownloadItemMetadata].
 */
data class DownloadItem(
    val state: DownloadState,
    val metadata: DownloadItemMetadata
)
