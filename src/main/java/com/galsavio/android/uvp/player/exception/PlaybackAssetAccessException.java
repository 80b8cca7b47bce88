/*
 * Checked exception pairing a message and cause with an optional string error code, which stays
 * null when the two-argument constructor is used.
 */
package com.galsavio.android.uvp.player.exception;

public final class PlaybackAssetAccessException extends Exception  {

	private final String errorCode;

  public PlaybackAssetAccessException(String message, Exception cause) {
    super(message, cause);
	errorCode = null;
  }

  public PlaybackAssetAccessException(String message, Exception cause, String errorCode) {
	    super(message, cause);
		this.errorCode = errorCode;
  }
    public String getErrorCode() {
    	return errorCode;
    }

}
