// Replacement for the Novoda download-manager library (not served by any registry here): one file of
// a batch, the address it comes from and the absolute path it is saved to.
package com.novoda.downloadmanager;

public final class BatchFile {

    private final String networkAddress;
    private final String path;

    BatchFile(String networkAddress, String path) {
        this.networkAddress = networkAddress;
        this.path = path;
    }

    public String networkAddress() {
        return networkAddress;
    }

    public String path() {
        return path;
    }
}
