package com.galsavio.android.uvp.player.dao;

/**
 * This interface is used to notify a listener when a preview completes.
 */
public interface PreviewInterface {
	/**
	 * 
	 * notification callback when the preview has completed
	 * 
	 */
	void onCompleted();
}
