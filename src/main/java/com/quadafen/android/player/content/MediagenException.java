/*
 * A checked exception that carries a Code beside its message, so callers can branch on the kind of
 * Mediagen failure. MediagenXmlParser throws it both for service errors and for documents without
 * a usable media URL.
 */
package com.quadafen.android.player.content;

/**
 * A failure the Mediagen service reports in its document, by code.
 */
public class MediagenException extends Exception {

    public enum Code {
        /** The document names no playable media. */
        NO_URI,
        /** The content is not available in the viewer's region. */
        GEO_BLOCK,
        /** The viewer is not authorized for the content. */
        AUTH_ERROR,
        /** The viewer has too many streams open at once. */
        CONCURRENCY_ERROR,
        /** Any other reported failure. */
        UNKNOWN
    }

    private final Code code;

    public MediagenException(Code code, String message) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
