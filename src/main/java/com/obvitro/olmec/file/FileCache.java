/*
 * Holds one directory for temporary data. It creates the directory with execute permission for
 * everyone when it is missing, and delegates clearing and emptiness checks to FileUtils.
 */
package com.obvitro.olmec.file;

import java.io.File;

/**
 * Class for holding a cache directory used to store temporary data
 */
public class FileCache {

    protected final File cacheDirectory;
    protected final FileUtils fileUtils;

    public FileCache(FileUtils fileUtils,
                     File cacheDirectory) {
        fileUtils.createExecutableDirectoryIfNeeded(cacheDirectory);
        this.cacheDirectory = cacheDirectory;
        this.fileUtils = fileUtils;
    }

    public void clear() {
        // clearDirectory also deletes the cache directory itself, so the directory is gone after
        // this call.
        fileUtils.clearDirectory(cacheDirectory);
    }

    public boolean isEmpty() {
        return fileUtils.isEmpty(cacheDirectory, null);
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    private void deleteTemporaryDirectory(File directory, boolean useTemporaryDirectory) {
        if (useTemporaryDirectory) {
            directory.delete();
        }
    }

}
