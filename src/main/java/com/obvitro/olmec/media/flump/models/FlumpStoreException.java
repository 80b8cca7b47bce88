/*
 * Checked exception that only wraps a cause; its message is taken from the cause, and is null when
 * the cause is null.
 */
package com.obvitro.olmec.media.flump.models;

/**
 * Failure to write Flump data (library, atlas, sound, image or marker files) into the cache.
 */
public class FlumpStoreException extends Exception {

    public FlumpStoreException(Throwable wrappedError) {
        super(wrappedError);
    }
}
