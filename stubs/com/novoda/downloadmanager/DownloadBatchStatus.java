// Replacement for the Novoda download-manager library (not served by any registry here): a snapshot of
// one batch's progress.
package com.novoda.downloadmanager;

public interface DownloadBatchStatus {

    enum Status {
        QUEUED, DOWNLOADING, PAUSED, ERROR, DELETING, DELETED, DOWNLOADED, WAITING_FOR_NETWORK, UNKNOWN
    }

    DownloadBatchId getDownloadBatchId();

    String getDownloadBatchTitle();

    Status status();

    long bytesDownloaded();

    long bytesTotalSize();

    int percentageDownloaded();

    /** The storage root's path (the batch's own folder is this path plus its raw id). */
    String storageRoot();

    DownloadError downloadError();
}
