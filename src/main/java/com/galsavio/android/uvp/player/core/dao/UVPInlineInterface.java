package com.galsavio.android.uvp.player.core.dao;

import android.view.View;

/**
 * <code>UVPInlineInterface</code> interface should be implemented if you want to use the SDK 
 * for a feed based solution with inline videos.
 */
public interface UVPInlineInterface {

	/**
	 * Method used for allocating the separate instance of the feed list.
	 *
	 * @param id the unique id of the instance for separation between multiple inline feed lists.
	 * @param viewGroup the root view for which instance is getting registered.
	 */
	void createInstance(String id, View viewGroup);

	/**
	 * Method used for destroying the particular instance of the feed list.
	 *
	 * @param id the unique id of the instance.
	 */
	void destroyInstance(String id);

	/**
	 * Method used for mapping a root view with the instance of the feed list.
	 *
	 * @param id the unique id of the instance for separation between multiple inline feed lists.
	 * @param viewGroup the root view for which instance is getting registered.
	 */
	void resumeInstance(String id, View viewGroup);

	/**
	 * Method used for resuming the instance of the feed list.
	 *
	 * @param id the unique id of the instance for separation between multiple inline feed lists.
	 */
	void resumeInstance(String id);
}
