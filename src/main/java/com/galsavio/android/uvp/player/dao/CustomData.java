package com.galsavio.android.uvp.player.dao;

/**
 * 
 * CustomData
 * <p>
 * Generic class for containing custom data. 
 * <p>
 */
public interface CustomData<T> {
	
	/*
	 * Returns key name.
	 */
	public abstract String key();
	
	/*
	 * Returns value.
	 */
	public abstract T value();

}
