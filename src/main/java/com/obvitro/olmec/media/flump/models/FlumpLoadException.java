package com.obvitro.olmec.media.flump.models;

/**
 * Exceptions that can occur when trying to load or convert a Flump
 */
public class FlumpLoadException extends RuntimeException {

    /**
     * Constructor for FlumpLoadException
     */
    public FlumpLoadException(Throwable wrappedError) {
        // This exception is unchecked, so callers need not declare it. The wrapped error is kept
        // as the cause.
        super(wrappedError);
    }

}
