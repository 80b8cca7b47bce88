/*
 * Carries a message and an integer code. The wrapping constructors copy the cause's own message,
 * so getMessage reads the same as the wrapped exception's.
 */
package com.galsavio.android.uvp.player.uvp_api;

/**
 * Thrown by the UVPAPI methods. It carries a message or the exception it wraps, and an error
 * code (-1 when none was given).
 */
public class UVPAPIException extends Exception {

    private final int errorCode;

    public UVPAPIException(String message) {
        super(message);
        this.errorCode = -1;
    }

    public UVPAPIException(Exception cause) {
        this(cause, -1);
    }

    public UVPAPIException(Exception cause, int errorCode) {
        // A null cause gives a null message and no cause instead of failing here.
        super(cause == null ? null : cause.getMessage(), cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
