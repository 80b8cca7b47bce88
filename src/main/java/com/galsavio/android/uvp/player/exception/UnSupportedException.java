/*
 * A checked exception that only forwards a message and a cause to Exception.
 */
package com.galsavio.android.uvp.player.exception;

/**
 * Checked exception that passes its message and underlying cause to Exception.
 */
public final class UnSupportedException extends Exception {

  public UnSupportedException(String message, Exception cause){
    super(message, cause);
  }

}
