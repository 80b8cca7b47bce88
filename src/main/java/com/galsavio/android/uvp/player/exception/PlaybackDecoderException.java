package com.galsavio.android.uvp.player.exception;

/**
 * Checked exception that passes its message and underlying cause to Exception.
 */
public final class PlaybackDecoderException extends Exception {

  /**
   * Creates an instance with the specified detail {@code message} and {@code cause}.
   */
  public PlaybackDecoderException(String message, Exception cause) {
    super(message, cause);
  }

}
