/*
 * Checked exception that carries a message plus the cause that triggered it.
 */
package com.galsavio.android.uvp.player.exception;

public class OfflineException extends Exception {
	public OfflineException(String message, Exception e){
		super(message,e);
	}
}
