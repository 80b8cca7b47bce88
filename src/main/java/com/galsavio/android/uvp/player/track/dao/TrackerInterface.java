package com.galsavio.android.uvp.player.track.dao;

import android.content.Context;

import com.galsavio.android.uvp.player.dao.UVPEvent;

import java.util.List;
import java.util.Map;

/*
 * Any tracker/analytics modules will need to implement this interface.
 */
public interface TrackerInterface
{
	/*
	 * Method initialize is a notification that the tracker can initialize
	 */
	public void initialize(String playerId, Context context);

	/** 
	 * Method start will be called at the beginning of all analytics tracking.
	 */
	public void start();

	/** 
	 * Method stop will be called at the end of all analytics tracking.
	 */
	public void stop();

	/*
	 * Return a list of event subscriptions for which the tracker will receive events for
	 */
	public List<Integer> getEventSubscriptions();

	/*
	 * Method send is used to send events to the tracker module.
	 * event is the event that occurred for which the tracker can use
	 * values are other values for which the tracker can use
	 */
	public boolean send(UVPEvent event, Map<String, Object> values);

	/*
	 * Method unload is a notification that the tracker should cleanup
	 */
	public void unload();
}
