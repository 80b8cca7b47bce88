/*
 * Checked exception carrying a message, a cause and an integer HTTP error code that defaults to -1
 * with the two-argument constructor.
 */
package com.galsavio.android.uvp.player.exception;

public final class PlaybackException extends Exception {
	
	private final int httpErrorCode;

  public PlaybackException(String message, Exception cause) {
    super(message, cause);
	httpErrorCode = -1;
  }

  public PlaybackException(String message, Exception cause, int errorCode) {
    super(message, cause);
    this.httpErrorCode = errorCode;
  }
    public int getHttpErrorCode() {
    	return httpErrorCode;
    }

}
