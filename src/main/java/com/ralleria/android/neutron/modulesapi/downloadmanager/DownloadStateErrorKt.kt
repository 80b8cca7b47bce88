package com.ralleria.android.neutron.modulesapi.downloadmanager

/**
 * The same download as a failed one, keeping its id, size, progress and folder; the cause is
 * UNKNOWN until set with [copy].
 */
fun DownloadState.toError(): DownloadState.Error =
    this as? DownloadState.Error ?: DownloadState.Error(id, bytesTotalSize, percentageDownloaded, localDirectoryPath)

/**
 * The same failure with another cause.
 */
fun DownloadState.Error.copy(cause: DownloadFailureCause): DownloadState.Error =
    DownloadState.Error(id, bytesTotalSize, percentageDownloaded, localDirectoryPath, responseCode, cause)
