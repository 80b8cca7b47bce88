/*
 * Checked exception holding a message and cause plus an ExceptionProperties attachment, which
 * stays null until setProperties is called after construction.
 */
package com.galsavio.android.uvp.player.exception;

import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;

public class ResourceProviderException extends Exception {

	private ExceptionProperties properties;
	
	public ResourceProviderException(String message, Exception cause) {
		super(message, cause);
	}
	
	public ExceptionProperties getProperties(){
		return this.properties;
	}
	
	public void setProperties(ExceptionProperties properties){
		this.properties = properties;
	}
}
