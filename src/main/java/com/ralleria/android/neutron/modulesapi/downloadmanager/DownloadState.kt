package com.ralleria.android.neutron.modulesapi.downloadmanager

/**
 * One download's state as the download manager reports it: its id, total size and progress when
 * known, and the folder it downloads into.
 */
sealed class DownloadState(
    val id: String,
    val bytesTotalSize: Long?,
    val percentageDownloaded: Int?,
    val localDirectoryPath: String
) {
    /**
     * Downloaded and deleted downloads are finished; every other state may still change.
     */
    val isNotFinished: Boolean
        get() = this !is Downloaded && this !is Deleted

    class Queued(id: String, bytesTotalSize: Long?, percentageDownloaded: Int?, localDirectoryPath: String) :
        DownloadState(id, bytesTotalSize, percentageDownloaded, localDirectoryPath) {
        companion object {
            /**
             * A download just put in the queue: nothing known yet but its id.
             */
            fun initial(id: String) = Queued(id, null, 0, "")
        }
    }

    class Downloading(id: String, bytesTotalSize: Long?, percentageDownloaded: Int?, localDirectoryPath: String) :
        DownloadState(id, bytesTotalSize, percentageDownloaded, localDirectoryPath)

    class Downloaded(id: String, bytesTotalSize: Long?, percentageDownloaded: Int?, localDirectoryPath: String) :
        DownloadState(id, bytesTotalSize, percentageDownloaded, localDirectoryPath)

    class Paused(id: String, bytesTotalSize: Long?, percentageDownloaded: Int?, localDirectoryPath: String) :
        DownloadState(id, bytesTotalSize, percentageDownloaded, localDirectoryPath)

    class WaitingForNetwork(id: String, bytesTotalSize: Long?, percentageDownloaded: Int?, localDirectoryPath: String) :
        DownloadState(id, bytesTotalSize, percentageDownloaded, localDirectoryPath)

    class Deleting(id: String, bytesTotalSize: Long?, percentageDownloaded: Int?, localDirectoryPath: String) :
        DownloadState(id, bytesTotalSize, percentageDownloaded, localDirectoryPath)

    class Deleted(id: String, bytesTotalSize: Long?, percentageDownloaded: Int?, localDirectoryPath: String) :
        DownloadState(id, bytesTotalSize, percentageDownloaded, localDirectoryPath)

    class Unknown(id: String, bytesTotalSize: Long?, percentageDownloaded: Int?, localDirectoryPath: String) :
        DownloadState(id, bytesTotalSize, percentageDownloaded, localDirectoryPath)

    /**
     * A failed download, with the server's response code when a request was refused and the
     * cause when it is known.
     */
    class Error(
        id: String,
        bytesTotalSize: Long?,
        percentageDownloaded: Int?,
        localDirectoryPath: String,
        val responseCode: Int? = null,
        val cause: DownloadFailureCause? = null
    ) : DownloadState(id, bytesTotalSize, percentageDownloaded, localDirectoryPath) {

        /**
         * For callers that name the cause downloadFailureCause.
         */
        constructor(
            id: String,
            bytesTotalSize: Long?,
            percentageDownloaded: Int?,
            localDirectoryPath: String,
            downloadFailureCause: DownloadFailureCause?
        ) : this(id, bytesTotalSize, percentageDownloaded, localDirectoryPath, null, downloadFailureCause)
    }
}
