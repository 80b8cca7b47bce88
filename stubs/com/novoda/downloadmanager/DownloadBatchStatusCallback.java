// Replacement for the Novoda download-manager library (not served by any registry here): told of every
// change of any batch's status.
package com.novoda.downloadmanager;

public interface DownloadBatchStatusCallback {
    void onUpdate(DownloadBatchStatus downloadBatchStatus);
}
