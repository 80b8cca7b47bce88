// Replacement for the Novoda download-manager library (com.novoda:download-manager, not served by any
// registry here): the folder under which every batch gets its own sub-folder.
package com.novoda.downloadmanager;

public interface StorageRoot {
    String path();
}
