/*
 * Converts a Novoda DownloadBatchStatus into the matching DownloadState subtype. Each state
 * carries the raw batch id, the total size, the percentage and a storage path built from the
 * storage root and that id. Statuses without their own branch become DownloadState.Unknown.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.novoda.downloadmanager.DownloadBatchStatus
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState

internal class DownloadStateMapperImpl : DownloadStateMapper {

    override fun mapToState(status: DownloadBatchStatus): DownloadState {
        val id = status.downloadBatchId.rawId()
        val bytesTotalSize = status.bytesTotalSizeNullable()
        val percentageDownloaded = status.percentageDownloaded()
        // Example: storage root /sdcard/dl and raw id abc give /sdcard/dl/abc.
        val storagePath = status.storageRoot() + "/" + status.downloadBatchId.rawId()
        return when (status.status()) {
            DownloadBatchStatus.Status.ERROR -> {
                // For errors the cause comes from the rule code of the batch's download error, and
                // that error may be absent.
                val downloadFailureCause = status.getDownloadFailureCause()
                DownloadState.Error(
                    id,
                    bytesTotalSize,
                    percentageDownloaded,
                    storagePath,
                    downloadFailureCause = downloadFailureCause
                )
            }
            // Percentage is fixed at 100 for finished batches instead of using the reported value.
            DownloadBatchStatus.Status.DOWNLOADED ->
                DownloadState.Downloaded(id, bytesTotalSize, 100, storagePath)
            DownloadBatchStatus.Status.DOWNLOADING ->
                DownloadState.Downloading(
                    id,
                    bytesTotalSize,
                    percentageDownloaded,
                    storagePath
                )
            DownloadBatchStatus.Status.QUEUED ->
                DownloadState.Queued(id, bytesTotalSize, percentageDownloaded, storagePath)
            DownloadBatchStatus.Status.PAUSED ->
                DownloadState.Paused(id, bytesTotalSize, percentageDownloaded, storagePath)
            // Deleting and Deleted carry no size or percentage, only the id and the path.
            DownloadBatchStatus.Status.DELETING ->
                DownloadState.Deleting(id, null, null, storagePath)
            DownloadBatchStatus.Status.DELETED ->
                DownloadState.Deleted(id, null, null, storagePath)
            DownloadBatchStatus.Status.WAITING_FOR_NETWORK ->
                DownloadState.WaitingForNetwork(id, bytesTotalSize, percentageDownloaded, storagePath)
            else -> DownloadState.Unknown(id, bytesTotalSize, percentageDownloaded, storagePath)
        }
    }

    /**
     * When the batch has no download error, the code is null and fromInt receives null.
     */
    private fun DownloadBatchStatus.getDownloadFailureCause(): DownloadFailureCause? {
        val code = downloadError()?.violatedRuleCode()
        return DownloadFailureCause.fromInt(code)
    }

    private fun DownloadBatchStatus.bytesTotalSizeNullable(): Long? {
        // A total size of 0 or less is treated as unknown and becomes null; 2048 stays 2048.
        return bytesTotalSize().takeIf { it > 0L }
    }
}
