// Replacement for the Novoda download-manager library (not served by any registry here): a titled set
// of files downloaded together into <storage root>/<batch id>/.
package com.novoda.downloadmanager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Batch {

    private final StorageRoot storageRoot;
    private final DownloadBatchId downloadBatchId;
    private final String title;
    private final List<BatchFile> batchFiles;

    private Batch(StorageRoot storageRoot, DownloadBatchId downloadBatchId, String title, List<BatchFile> batchFiles) {
        this.storageRoot = storageRoot;
        this.downloadBatchId = downloadBatchId;
        this.title = title;
        this.batchFiles = Collections.unmodifiableList(batchFiles);
    }

    public static Builder with(StorageRoot storageRoot, DownloadBatchId downloadBatchId, String title) {
        return new Builder(storageRoot, downloadBatchId, title);
    }

    public StorageRoot storageRoot() {
        return storageRoot;
    }

    public DownloadBatchId downloadBatchId() {
        return downloadBatchId;
    }

    public String title() {
        return title;
    }

    public List<BatchFile> batchFiles() {
        return batchFiles;
    }

    /** The folder that holds every file of the batch. */
    public String batchPath() {
        return storageRoot.path() + File.separator + downloadBatchId.rawId();
    }

    @Override
    public String toString() {
        return "Batch{" + downloadBatchId.rawId() + ", " + title + ", files=" + batchFiles.size() + "}";
    }

    public static final class Builder {
        private final StorageRoot storageRoot;
        private final DownloadBatchId downloadBatchId;
        private final String title;
        private final List<BatchFile> files = new ArrayList<>();

        private Builder(StorageRoot storageRoot, DownloadBatchId downloadBatchId, String title) {
            this.storageRoot = storageRoot;
            this.downloadBatchId = downloadBatchId;
            this.title = title;
        }

        public BatchFileBuilder downloadFrom(String networkAddress) {
            return new BatchFileBuilder(this, networkAddress);
        }

        void add(String networkAddress, String relativeDirectory, String fileName) {
            StringBuilder path = new StringBuilder(storageRoot.path())
                    .append(File.separator).append(downloadBatchId.rawId());
            if (relativeDirectory != null && !relativeDirectory.isEmpty()) {
                path.append(File.separator).append(relativeDirectory);
            }
            path.append(File.separator).append(fileName);
            files.add(new BatchFile(networkAddress, path.toString()));
        }

        public Batch build() {
            return new Batch(storageRoot, downloadBatchId, title, new ArrayList<>(files));
        }
    }
}
