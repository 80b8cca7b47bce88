/*
 * Checked exception holding a description message and the wrapped cause exception.
 */
package com.galsavio.android.uvp.player.exception;

public class NetworkConnectivityException extends Exception {
	public NetworkConnectivityException(String message, Exception e){
		super(message,e);
	}
}
