/*
 * Describes error kinds as immutable objects that hold a code string, a message for developers and
 * an Android string resource id for text shown to users. The constants cover known cases, and the
 * public constructors let other code define more. The class does not override equals, so two
 * instances with the same code compare unequal; compare by reference to the constants or by the
 * code field.
 */
package com.quadafen.util;

import com.quadafen.android.player.api.R;

public final class ErrorCode {

    /**
     * AUTH_ERROR and AUTHZ_DENIED differ only in code and message; users see the same auth_error
     * text for both.
     */
    public static final ErrorCode AUTH_ERROR
            = new ErrorCode("AUTH_ERROR", "Authorization failed", R.string.auth_error);
    public static final ErrorCode AUTHZ_DENIED
            = new ErrorCode("AUTHZ_DENIED", "Authorization denied", R.string.auth_error);
    /**
     * Made with no resource, so resourceId is 0, which is never a valid Android resource id; check
     * for 0 before looking the text up.
     */
    public static final ErrorCode GENERAL_ERROR
            = new ErrorCode("GENERAL_ERROR", "General error");
    public static final ErrorCode PLAYBACK_ERROR
            = new ErrorCode("PLAYBACK_ERROR", "Could not play", R.string.playback_error);
    public static final ErrorCode INTERNET_CONNECTION_ERROR
            = new ErrorCode("INTERNET_CONNECTION_ERROR", "No Internet connectivity", R.string.internet_connection_error);
    public static final ErrorCode STREAM_LIMIT_REACHED
            = new ErrorCode("STREAM_LIMIT_REACHED", "Mediagen service returned too many concurrent streams error", R.string.stream_limit_reached);
    public static final ErrorCode VPN_DETECTION_ERROR
            = new ErrorCode("VPN_DETECTION_ERROR", "VPN detected error", R.string.vpn_detection_error);
    /**
     * The manifest, playlist, chunk, crypt key and caption request errors all reuse
     * playback_error. The user sees one message, and only the code tells these errors apart.
     */
    public static final ErrorCode MASTER_M3U8_REQUEST_ERROR
            = new ErrorCode("MASTER_M3U8_REQUEST_ERROR", "Error encountered while fetching the master m3u8 manifest.", R.string.playback_error);
    public static final ErrorCode PLAYLIST_M3U8_REQUEST_ERROR
            = new ErrorCode("PLAYLIST_M3U8_REQUEST_ERROR", "Error encountered while fetching a playlist m3u8.", R.string.playback_error);
    public static final ErrorCode CHUNK_REQUEST_ERROR
            = new ErrorCode("CHUNK_REQUEST_ERROR", "Error encountered while fetching a chunk.", R.string.playback_error);
    public static final ErrorCode CRYPT_KEY_REQUEST_ERROR
            = new ErrorCode("CRYPT_KEY_REQUEST_ERROR", "Error encountered while fetching a crypt.key.", R.string.playback_error);
    public static final ErrorCode CAPTION_REQUEST_ERROR
            = new ErrorCode("CAPTION_REQUEST_ERROR", "Error encountered while fetching caption file.", R.string.playback_error);
    /**
     * MICA_ERROR_SLATE and MICA_PARSE_ERROR share metadata_parse_error, while a failed fetch gets
     * its own metadata_fetch_error text.
     */
    public static final ErrorCode MICA_ERROR_SLATE
            = new ErrorCode("MICA_ERROR_SLATE", "Error slate detected in MICA document", R.string.metadata_parse_error);
    public static final ErrorCode MICA_FETCH_ERROR
            = new ErrorCode("MICA_FETCH_ERROR", "Unable to retrieve clip metadata", R.string.metadata_fetch_error);
    public static final ErrorCode MICA_PARSE_ERROR
            = new ErrorCode("MICA_PARSE_ERROR", "Error detected in MICA data", R.string.metadata_parse_error);

    public final String code;
    public final String internalMessage;
    public final int resourceId;

    public ErrorCode(String code, String internalMessage) {
        this(code, internalMessage, 0);
    }

    public ErrorCode(String code, String internalMessage, int resourceId) {
        this.code = code;
        this.internalMessage = internalMessage;
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        // Shows the raw resource number, not its text: PLAYBACK_ERROR prints as
        // ErrorCode{PLAYBACK_ERROR: Could not play: n}, where n is the resource id, and
        // GENERAL_ERROR ends in ": 0}".
        return "ErrorCode{" + code + ": " + internalMessage + ": " + resourceId + "}";
    }

}
