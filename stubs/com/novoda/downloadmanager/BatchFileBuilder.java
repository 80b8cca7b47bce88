// Replacement for the Novoda download-manager library (not served by any registry here): where one
// file of a batch is saved; without saveTo it keeps the last segment of its address as its name.
package com.novoda.downloadmanager;

public final class BatchFileBuilder {

    private final Batch.Builder parent;
    private final String networkAddress;
    private String directory = "";
    private String fileName;

    BatchFileBuilder(Batch.Builder parent, String networkAddress) {
        this.parent = parent;
        this.networkAddress = networkAddress;
        String withoutQuery = networkAddress.split("\\?")[0];
        this.fileName = withoutQuery.substring(withoutQuery.lastIndexOf('/') + 1);
    }

    public BatchFileBuilder saveTo(String relativeDirectory, String fileName) {
        this.directory = relativeDirectory;
        this.fileName = fileName;
        return this;
    }

    public Batch.Builder apply() {
        parent.add(networkAddress, directory, fileName);
        return parent;
    }
}
