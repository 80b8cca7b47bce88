// Replacement for the Novoda download-manager library (not served by any registry here): the id of
// one batch, compared by its raw text.
package com.novoda.downloadmanager;

public final class DownloadBatchId {

    private final String rawId;

    DownloadBatchId(String rawId) {
        this.rawId = rawId;
    }

    public String rawId() {
        return rawId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DownloadBatchId && ((DownloadBatchId) other).rawId.equals(rawId);
    }

    @Override
    public int hashCode() {
        return rawId.hashCode();
    }

    @Override
    public String toString() {
        return rawId;
    }
}
