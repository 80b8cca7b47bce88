package com.galsavio.android.uvp.player.resource_provider.dao;

import android.view.View;

import com.galsavio.android.uvp.player.dao.ResourceConfiguration;

import java.util.Map;

/**
 *	Resource provider interface
 *
 */
public interface ResourceProviderInterface
{
	/**
	 *	Start the resource provider.
	 */
	public void start();
	
	/**
	 *	Load content
	 *
	 *	@param playerId
	 *		The player identifier.
	 *	@param configuration
	 *		Content configuration information.
	 */
	void loadContent(String playerId, final ResourceConfiguration configuration) throws Exception;

	/**
	 *	Get the identifier of the resource provider.
	 */
	public String getId();

	/**
	 *	Pause playback
	 */
	void pause();

	/**
	 *	Resume playback
	 */
	void resume();

	/**
	 *	Get current ad countdown timer value
	 */
	long getAdCountDownTimer();

	/**
	 *	Get content countdown timer value
	 */
	long getContentCountDownTimer();
	
	/**
	 *	Query if paused
	 */
	boolean isPaused();

	/**
	 *	Replace ad tag parameters
	 */
	void replaceAdTagParameters(Map<String, String> parameterMap);

	/**
	 *	Stop playback
	 */
	void stop();

	/**
	 *	Seek to position
	 */
	public long seekTo(long lPosition, boolean bLazy);

	/**
	 *	Query if in ad
	 */
	boolean isInAd();

	/**
	 *	Set in ad
	 */
	void setInAd(boolean b);

	/**
	 *	query if in ad snap
	 */
	boolean isInAdSnap();

	/**
	 *	Notify click event
	 */
	void onAdClicked();

	/**
	 *	Query if playing server-side inserted ads (SSAI).
	 */
	boolean isSSAI();

	/**
	 *	Adjust bitrate
	 */
	void adjustBitrate();

	/**
	 *	Replace overlay view
	 */
	void replaceOverlays(View videoView);


	/**
	 *	Disable post roll ad
	 */
	void disableAdPostroll();

	/**
	 *	Skip ads
	 */
	boolean skipAd();

	/**
	 *	Skip to next pod.
	 */
	void skipNextAdPod();

	/**
	 *	Query if currently in ad pod.
	 */
	boolean isInAdPod();
	
}
