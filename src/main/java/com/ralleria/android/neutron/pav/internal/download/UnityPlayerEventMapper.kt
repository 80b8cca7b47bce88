/*
 * Converts download-manager states into Unity player events. Downloaded states become progress
 * events, and Error states become error events carrying a cause. Any other state yields null,
 * which the handler treats as nothing to send.
 */
package com.ralleria.android.neutron.pav.internal.download

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.pav.internal.ipc.event.UnityPlayerEvent
import com.ralleria.android.neutron.pav.internal.ipc.internal.UnityPlayerDownloadErrorCause
import javax.inject.Inject

class UnityPlayerEventMapper @Inject constructor() {

    fun mapToEvent(urlKey: String, downloadState: DownloadState): UnityPlayerEvent? {
        return when {
            downloadState is DownloadState.Downloaded -> downloadState.toProgressEvent(urlKey)
            downloadState is DownloadState.Error -> downloadState.toErrorCause().toEvent(urlKey)
            else -> null
        }
    }

    /**
     * A null percentage is reported as 0f, and the local directory path is passed through
     * unchanged.
     */
    private fun DownloadState.toProgressEvent(urlKey: String) =
        UnityPlayerEvent.DownloadProgressEvent(
            urlKey,
            percentageDownloaded?.toFloat() ?: 0f,
            localDirectoryPath
        )

    /**
     * The checks run in order and the first match wins. A corrupted zip, an outdated app version
     * or any storage-related cause returns a fixed cause before the response code is looked at,
     * even when a code is present.
     */
    private fun DownloadState.Error.toErrorCause(): UnityPlayerDownloadErrorCause {
        if (this.cause == DownloadFailureCause.CORRUPTED_ZIP) {
            return UnityPlayerDownloadErrorCause.CorruptedZipContent
        }
        if (this.cause == DownloadFailureCause.OUTDATED_APP_VERSION) {
            return UnityPlayerDownloadErrorCause.UrlKeyMinimumPlayerVersionNotMet
        }
        if (this.cause.isStorageRelated) {
            return UnityPlayerDownloadErrorCause.OutOfStorage
        }
        val responseCode = this.responseCode
        // A non-null code c that DownloadableResourceNotFound does not recognize gives
        // DownloadCannotBeCompleted(c). A null code it does not recognize gives Unknown.
        return when {
            UnityPlayerDownloadErrorCause.DownloadableResourceNotFound.recognizes(responseCode) ->
                UnityPlayerDownloadErrorCause.DownloadableResourceNotFound
            responseCode != null -> UnityPlayerDownloadErrorCause.DownloadCannotBeCompleted(responseCode)
            else -> UnityPlayerDownloadErrorCause.Unknown
        }
    }
}
