/*
 * Checked exception pairing a message and cause with an integer HTTP error code, which is -1 when
 * the two-argument constructor is used.
 */
package com.galsavio.android.uvp.player.exception;

public final class PlaybackDRMException extends Exception {

	private final int httpErrorCode;
	
  public PlaybackDRMException(String message, Exception cause) {
    super(message, cause);
	httpErrorCode = -1;
  }

  public PlaybackDRMException(String message, Exception cause, int errorCode) {
	    super(message, cause);
		this.httpErrorCode = errorCode;
  }
    public int getHttpErrorCode() {
    	return httpErrorCode;
    }

}
