/*
 * A checked exception that only forwards a message and a cause to Exception.
 */
package com.galsavio.android.uvp.player.exception;

/**
 * Checked exception that passes its message and underlying cause to Exception.
 */
public final class PlaybackFreezeException extends Exception {

  public PlaybackFreezeException(String message, Exception cause){
    super(message, cause);
  }

}
