// Replacement for the Novoda download-manager library (not served by any registry here).
package com.novoda.downloadmanager;

public interface AllStoredDownloadsSubmittedCallback {
    void onAllDownloadsSubmitted();
}
