// Replacement for the Novoda download-manager library (not served by any registry here).
package com.novoda.downloadmanager;

import java.util.List;

public interface AllBatchStatusesCallback {
    void onReceived(List<DownloadBatchStatus> downloadBatchStatuses);
}
