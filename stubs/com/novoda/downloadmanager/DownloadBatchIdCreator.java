// Replacement for the Novoda download-manager library (not served by any registry here): makes batch
// ids that are safe as a folder name.
package com.novoda.downloadmanager;

public final class DownloadBatchIdCreator {

    private DownloadBatchIdCreator() {
    }

    /**
     * Every character other than a letter, digit, '-', '_' or '.' becomes '_', so the same text
     * always gives the same id.
     */
    public static DownloadBatchId createSanitizedFrom(String id) {
        return new DownloadBatchId(id.replaceAll("[^A-Za-z0-9._-]", "_"));
    }
}
