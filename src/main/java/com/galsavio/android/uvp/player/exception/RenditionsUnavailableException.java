/*
 * Checked exception wrapping a message together with the exception behind it.
 */
package com.galsavio.android.uvp.player.exception;

public class RenditionsUnavailableException extends Exception {

	public RenditionsUnavailableException(String message, Exception cause) {
		super(message, cause);
	}
	
}
