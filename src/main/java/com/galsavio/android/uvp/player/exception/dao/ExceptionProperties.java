/*
 * Mutable holder pairing a critical flag with a map of named custom data; the flag starts false,
 * the map starts null, and setters store values as given.
 */
package com.galsavio.android.uvp.player.exception.dao;

import com.galsavio.android.uvp.player.dao.CustomData;

import java.util.Map;

public class ExceptionProperties {

	private boolean criticalFlag = false;
	private Map<String,CustomData<?>> properties = null;

	public ExceptionProperties(){
	}

	public boolean isCritical() {
		return criticalFlag;
	}
	
	public void setCritical(boolean criticalFlag) {
		this.criticalFlag = criticalFlag;
	}
	
	public Map<String,CustomData<?>> getProperties() {
		return properties;
	}

	public void setProperties(Map<String,CustomData<?>> properties) {
		this.properties = properties;
	}
}
