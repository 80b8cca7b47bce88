/*
 * Checked exception that carries a message together with its underlying cause.
 */
package com.galsavio.android.uvp.player.exception;

public class ApplicationException extends Exception {
	public ApplicationException(String message, Exception e){
		super(message,e);
	}
}
