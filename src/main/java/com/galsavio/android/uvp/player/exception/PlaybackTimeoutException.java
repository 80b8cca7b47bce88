/*
 * Checked exception that hands a message and cause to Exception.
 */
package com.galsavio.android.uvp.player.exception;

public final class PlaybackTimeoutException extends Exception {

  public PlaybackTimeoutException(String message, Exception cause){
    super(message, cause);
  }

}
