/*
 * Checked exception that passes a message and a cause straight to Exception.
 */
package com.galsavio.android.uvp.player.exception;

public class MonitoringException extends Exception {
	public MonitoringException(String message, Exception e){
		super(message,e);
	}
}
