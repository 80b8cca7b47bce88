/*
 * Checked exception built only from a message and its cause.
 */
package com.galsavio.android.uvp.player.exception;

public class PlaybackManifestException extends Exception {

	public PlaybackManifestException(String message, Exception cause) {
		super(message, cause);
	}
	
}
