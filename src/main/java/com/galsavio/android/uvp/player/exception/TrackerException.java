/*
 * Checked exception carrying a message and the cause that produced it.
 */
package com.galsavio.android.uvp.player.exception;

public class TrackerException extends Exception {
	public TrackerException(String message, Exception e){
		super(message,e);
	}
}
