/*
 * Keeps one error's class, short and detailed message and cause exception in final fields. It also
 * works out a numeric error code once, in the constructor, by passing every constructor argument
 * to Util.getErrorCode. toString puts the class label, both messages and the exception's class
 * name on one line.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;

/**
 * Class encapsulates information about error.
 */
public final class UVPError implements Serializable {
    private final int errorClass;
    private final String message;
    private final String detailedMessage;
    private final int errorCode;
    private final Exception exception;

    /**
     * toString labels only these two class values; the constructor accepts any other int, and such
     * an error prints no class label.
     */
    public static final int ERROR_CLASS_CRITICAL = 100;
    public static final int ERROR_CLASS_NON_CRITICAL = 101;

    public UVPError(int errorClass, String message, String detailedMessage, Exception exception, int internalCode) {
        this.errorClass = errorClass;
        this.message = message;
        this.detailedMessage = detailedMessage;
        this.exception     = exception;
        // internalCode is not stored, so this derived code is the only trace of it left on the
        // object.
        this.errorCode = Util.getErrorCode(errorClass, message, detailedMessage, exception, internalCode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorClass() {
        return errorClass;
    }

    public String getMessage() {
        return message;
    }

    public String getDetailedMessage() {
        return this.detailedMessage;
    }

    public Exception getException() {
        return exception;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        // There is no default branch, so an unknown class leaves the builder empty and the text
        // starts directly with ",Message: ".
        switch (errorClass) {
            case ERROR_CLASS_CRITICAL:
                sb.append("Class: CRITICAL");
                break;
            case ERROR_CLASS_NON_CRITICAL:
                sb.append("Class: NON-CRITICAL");
                break;
        }

        sb.append(",Message: ");
        sb.append(Util.emptyIfNull(message));
        sb.append("/");
        sb.append(Util.emptyIfNull(detailedMessage));

        // Only the exception's runtime class name is printed, not its message or stack trace; a
        // null exception prints "Undefined" instead.
        if(exception != null) {
            sb.append(",Exception Class: ");
            sb.append(exception.getClass().getName());
        }
        else {
            sb.append(",Exception Class: Undefined");
        }
        return sb.toString();
    }
}
