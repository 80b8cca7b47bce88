package com.galsavio.android.uvp.player.uvp_api;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.core.CustomPlayerAPI;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.Callback;
import com.galsavio.android.uvp.player.dao.EventRedistributorInterface;
import com.galsavio.android.uvp.player.dao.NetworkStats;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.EventQueue;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.event.dao.EventQueueDecisionInterface;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.monitor.ProcessMonitor;
import com.galsavio.android.uvp.player.resource_provider.DAIProvider;
import com.galsavio.android.uvp.player.resource_provider.IMAProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.track.dao.TrackerInterface;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p><b>Class:</b> com.galsavio.android.uvp.player.uvp_api.UVPAPI</p>
 * <p><b>Description:</b> Video Player API.  Classes that use the Video Player Framework can invoke
 * API methods to change video playback states, redirect playback, upsert ads, etc.</p>
 */
public final class UVPAPI
{
	private static final String TAG = UVPAPI.class.getName();

	public enum DelayedListenerType {
		PAUSE, PLAY, STOP
	}

	/**
	 * <p><b>Method:</b> delayedListener</p>
	 * <p><b>Description:</b> While the screen is off, add an Event Listener that retries the given action on a later player event.</p>
	 * @param playerId Identifies the requestor and is used by the playback to determine which player is invoking the method.
	 * @param type Identifies the type of event listener that should be invoked. Expected values are PLAY, STOP, PAUSE.
	 */
	private void delayedListener(final String playerId, final DelayedListenerType type) {
		VideoPlayer.VideoData videoData = getVideoData(playerId);
		if (videoData != null && videoData.getContext() != null) {
			PowerManager powerManager = (PowerManager) videoData.getContext().getSystemService(Context.POWER_SERVICE);
			boolean screenOn;

			// PowerManager.isInteractive exists only from API level 20, so older devices use
			// isScreenOn and newer ones go through the helper.
			if (Util.getAPILevel() < 20)
				screenOn = powerManager.isScreenOn();
			else
				screenOn = getPowerManagerIsInteractive(powerManager);

			// A retry is set up only while the screen is off. With the screen on, the failed call
			// is dropped and nothing is retried.
			if (!screenOn) {
				// The listener is subscribed for event types 1 and 2. It acts on the first of
				// these that carries subtype 1, and removes itself after that one attempt whether
				// the attempt succeeds or fails.
				subscribeToEvents(playerId, new EventHandlerInterface() {
					@Override
					public void onEvent(UVPEvent event) {
						// The subscription can also deliver other players' events, so only events
						// for this playerId may trigger the retry.
						if (!event.getPlayerId().equals(playerId)) return;

						int eventType = event.getType();

						if ((eventType == 1 || eventType == 2) &&
								event.getSubType() == 1) {
							try
							{
								if (isDebugMode())
									LogManager.getInstance().debug(TAG, Util.concatenate("Delayed API call for Player: ", playerId));

								// The retried call always passes false as its second argument,
								// whatever the failed call passed.
								switch (type) {
									case PAUSE:
										pause(playerId, false);
										break;

									case PLAY:
										play(playerId, false);
										break;

									case STOP:
										stop(playerId, false);
										break;
								}

								unSubscribeFromEvents(playerId, this);
							}
							catch (UVPAPIException e)
							{
								if (isDebugMode())
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (115): ", e.getMessage()));

								// If the retry also fails, the resource load is stopped and the
								// listener is removed, so there is never a second retry.
								stopResourceLoad(playerId);

								unSubscribeFromEvents(playerId, this);
							}
						}
					}
				}, 1, 2);
			}
		}
	}

	/**
	 * <p><b>Method:</b> pauseResourceProvider</p>
	 * <p><b>Description:</b> Pause a resource provider.</p>
	 * @param playerId Identifies the requestor and is used by the playback engine to determine which player is invoking the method.
	 * @param pauseViews Allow the player to pause views.
	 */
	public void pauseResourceProvider(String playerId, boolean pauseViews) {
		try {
			pause(playerId, pauseViews);
		}
		catch (UVPAPIException e) {
			// A failed pause is not reported to the caller. It is only queued for a later retry,
			// and only if the screen is off at this moment.
			delayedListener(playerId, DelayedListenerType.PAUSE);
		}
	}

	/**
	 * <p><b>Method:</b> sendClickthroughAction</p>
	 * <p><b>Description:</b> The click action for a video ad.  This would be similar to a resource provider clicking through to the ad in an IMA implementation.</p>
	 * @param playerId Identifies the requestor and is used by the playback engine to determine which player is invoking the method.
	 */
	public void sendClickthroughAction(String playerId) {
		ResourceProviderInterface resourceProvider = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
		if (resourceProvider instanceof IMAProvider)
			((IMAProvider)resourceProvider).onAdClicked();
		else if (resourceProvider instanceof DAIProvider)
			((DAIProvider)resourceProvider).onAdClicked();
		else if (resourceProvider instanceof AbstractResourceProvider) {
			// no click-through action for other resource providers
		}
	}

	/**
	 * <p><b>Method:</b> getSystemVolume</p>
	 * <p><b>Description:</b> Get the device system volume.</p>
	 * @return int value between 0(muted) and 100 (highest volume).
	 */
	public int getSystemVolume() {
		Object systemVolumeMute = ObjectStore.getInstance().get("UVP.systemVolumeMute");
		// The mute flag takes priority over the stored level. The level is kept while muted, so
		// unmuting with setSystemVolume restores a real value.
		if (systemVolumeMute != null && (Boolean)systemVolumeMute)
			return 0;

		Object systemVolume = ObjectStore.getInstance().get("UVP.systemVolume");
		// If no volume was ever stored, full volume (100) is reported.
		return (systemVolume == null) ? 100 : (Integer)systemVolume;
	}

	/**
	 * <p><b>Method:</b> setSystemVolume</p>
	 * <p><b>Description:</b> Set the device system volume.</p>
	 * @param context Context to be used to configure the system volume.
	 * @param volume Value to set system volume.
	 */
	public void setSystemVolume(Context context, int volume) throws UVPAPIException {
		// Zero only sets the mute flag and leaves the last non-zero level stored. Any other value
		// stores the level and clears the flag.
		if (volume == 0)
			ObjectStore.getInstance().put("UVP.systemVolumeMute", true);
		else {
			ObjectStore.getInstance().put("UVP.systemVolume", volume);
			ObjectStore.getInstance().put("UVP.systemVolumeMute", false);
		}

		// The stored values are already updated before this check, so they change even when the
		// AudioManager is unavailable and the exception is thrown.
		AudioManager audioManager = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE));
		if (audioManager == null)
			throw new UVPAPIException("Invalid API");
		else if (volume == 0)
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		else
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volume / 100, 0);
	}

	/**
	 * <p><b>Method:</b> setID3Events</p>
	 * <p><b>Description:</b> Register for id3 metadata event notification.</p>
	 * @param playerId Identifies the requestor and is used by the playback engine to determine which player is invoking the method.
	 * @param flag Enable or disable the ID3 metadata event.
	 */
	public void setID3Events(String playerId, boolean flag) {
		// The enable flag is stored on its own. The owner list below is touched whether flag is
		// true or false.
		ObjectStore.getInstance().put(Util.concatenate("UVP.id3Enable_", playerId), flag);

		// check to see if the callers have specified any PRIV owners
		Object privOwner = ObjectStore.getInstance().get(Util.concatenate("UVP.id3PrivOwners_", playerId));
		// A non-empty owner list from setID3PrivOwners is kept as is. A missing or empty list is
		// replaced with the "*" wildcard.
		if (privOwner instanceof List && ((List) privOwner).size() > 0) {
			// do nothing - PRIV owners were already specified
		}
		else { // wildcard case - pass any PRIV frames
			List<String> privOwnerList = new ArrayList<>();
			privOwnerList.add("*");

			ObjectStore.getInstance().put(Util.concatenate("UVP.id3PrivOwners_", playerId), privOwnerList);
		}
	}

	/**
	 * <p><b>Method:</b> setTrackingClassMapping</p>
	 * <p><b>Description:</b> Provide a player specific usage tracking event mapping for the custom media event notification.</p>
	 * @param playerId Identifies the requestor and is used by the playback engine to determine which player is invoking the method.
	 * @param map Map of keys containing custom media event notifications to associated player/usage tracking event notifications.
	 */
	public void setTrackingClassMapping(String playerId, Map<String, String> map) {
		ObjectStore.getInstance().put(Util.concatenate("UVP.trackingClassMap_", playerId), map);
	}

	/**
	 * <p><b>Method:</b> getPlaybackSpeed</p>
	 * <p><b>Description:</b> Get the playback speed and pitch.</p>
	 * @param playerId Identify the player that the playback speed element is being requested.
	 * @return Float[] { speed, pitch }
	 */
	public float[] getPlaybackSpeed(String playerId) {
		VideoPlayer videoPlayer = Util.getPlayer(playerId);
		if (videoPlayer != null) {
			// These defaults from PlaybackParameters.DEFAULT are returned when the player has no
			// video data or no playback parameters. Null is returned only when no player exists.
			float[] defaultSpeedArr = new float[] { PlaybackParameters.DEFAULT.speed, PlaybackParameters.DEFAULT.pitch };

			VideoPlayer.VideoData videoData = getVideoData(playerId);
			if (videoData != null) {
				if (videoPlayer != null) {
					PlaybackParameters playbackParameters = videoPlayer.getPlaybackParameters();
					if (playbackParameters != null) {
						defaultSpeedArr[0] = playbackParameters.speed;
						defaultSpeedArr[1] = playbackParameters.pitch;
					}
				}
			}

			return defaultSpeedArr;
		}
		else
			return null;
	}

	/**
	 * <p><b>Method:</b> setPlaybackSpeed</p>
	 * <p><b>Description:</b> Set the playback speed and pitch.</p>
	 * @param playerId Identify the player that the playback speed element is being requested.
	 * @param speed Playback speed (values between 0.5x - 2.0x).
	 * @param pitch Ability for audio pitch to change
	 */
	public void setPlaybackSpeed(String playerId, float speed, float pitch) {
		VideoPlayer videoPlayer = Util.getPlayer(playerId); // get the video player for the playerId

		if (videoPlayer != null) {
			VideoPlayer.VideoData videoData = getVideoData(playerId);
			if (videoData != null) {
				// Speed is clamped to the range 0.5 to 2.0, so 3.0 becomes 2.0 and 0.25 becomes
				// 0.5. Pitch is passed through unchanged. Nothing is set when the player or its
				// video data is missing.
				if (speed > 2.0F)
					speed = 2.0F;
				else if (speed < 0.5)
					speed = 0.5F;

				videoPlayer.setPlaybackParameters(new PlaybackParameters(speed, pitch));
			}
		}
	}

	/**
	 * <p><b>Method:</b> getVideoView</p>
	 * <p><b>Description:</b> Provide access to internal VideoView for a given player.</p>
	 * View's should only be read only.
	 * @param playerId Identify the player that the video view element is being requested.
	 * @return View associated to the player object.
	 */
	public View getVideoView(String playerId) {
		Object[] data = (Object[])ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
		// The surface entry is stored as an Object array whose index 1 holds the view.
		return (data == null) ? null : (View)data[1];
	}

	/**
	 * <p><b>Method:</b> getInternalPlayer</p>
	 * <p><b>Description:</b> Get reference to the internal ExoPlayer.</p>
	 * @param playerId Identify the player that the internal player is being requested.
	 * @return Internal ExoPlayer object or null.
	 */
	public Object getInternalPlayer(String playerId) {
		try {
			// A custom player never exposes an internal player, and a failure while checking also
			// returns null.
			if (!CustomPlayerAPI.getInstance().process(playerId, 0, false).isCustomPlayer()) {
				VideoPlayer videoPlayer = Util.getPlayer(playerId);
				return (videoPlayer == null) ? null : videoPlayer.getInternalPlayer();
			}
			else
				return null;
		}
		catch (UVPAPIException e) {
			return null;
		}
	}

	/**
	 * <p><b>Method:</b> addChainedEventListener</p>
	 * <p><b>Description:</b> Add an additional EventListener to receive EventListener updates from the internal ExoPlayer.</p>
	 * @param playerId Identify the player that is requesting the EventListener.
	 * @param eventListener EventListener being requested - Valid listeners are AudioRendererEventListener, VideoRendererEventListener or MediaSourceEventListener.
	 */
	public void addChainedEventListener(String playerId, Object eventListener) {
		String type = "";

		// A listener that implements more than one of these interfaces is filed only under the
		// first match, checked in the order AUDIO, VIDEO, MEDIA. Any other object is ignored.
		if (eventListener instanceof AudioRendererEventListener)
			type = "AUDIO";
		else if (eventListener instanceof VideoRendererEventListener)
			type = "VIDEO";
		else if (eventListener instanceof MediaSourceEventListener)
			type = "MEDIA";

		if (type.equals(""))
			return;

		Map<String, List<Object>> eventListeners;

		// One map per player holds a list per listener type. The stored map and lists are changed
		// in place, and each is created on first use.
		Object listeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
		List<Object> chainedList;
		if (listeners != null) {
			eventListeners = (Map<String, List<Object>>)listeners;

			if (eventListeners.get(type) == null) {
				chainedList = new ArrayList<>();

				eventListeners.put(type, chainedList);
			}
			else
				chainedList = eventListeners.get(type);
		}
		else {
			chainedList = new ArrayList<>();
			eventListeners = new HashMap<>();
			eventListeners.put(type, chainedList);

			ObjectStore.getInstance().put(Util.concatenate("UVP.chainedEventListener_", playerId), eventListeners);
		}

		if (chainedList != null) {
			// The same listener is added at most once per type. Equality follows the listener's
			// equals method.
			if (!chainedList.contains(eventListener))
				chainedList.add(eventListener);
		}
	}

	/**
	 * <p><b>Method:</b> getContentDuration</p>
	 * <p><b>Description:</b> Get the content duration for a given player.</p>
	 * @param playerId Identify the player that the content duration is being requested.
	 * @return Content duration or -1 for unknown.
	 */
	public long getContentDuration(String playerId) throws UVPAPIException {
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);

		// Returns -1 when there is no video data, and 0 for live content.
		if (videoData == null)
			return -1;
		else if (videoData.getLiveFlag())
			return 0;
		else {
			Object store = ObjectStore.getInstance().get(Util.concatenate("UVP.contentDuration_", playerId));
			// A stored duration that is missing or not positive is returned unchanged, with no ad
			// adjustment.
			long contentDuration = (store == null) ? -1 : (Long)store;

			if (contentDuration > 0) {
				List<VideoAd> adsList = getAds(playerId);
				if (adsList != null) {
					for (VideoAd ad : adsList) {
						// Ads with an unknown duration (-1) are skipped. For example, a stored
						// 600000 with ads of 30000 and 15000 gives 555000.
						if (ad.getDuration() != -1) {
							contentDuration -= ad.getDuration();
						}
					}
				}
			}

			return contentDuration;
		}
	}

	/**
	 * <p><b>Method:</b> getContentPosition</p>
	 * <p><b>Description:</b> Get the content position for a given player.</p>
	 * @param playerId Identify the player that the content position is being requested.
	 * @return Content position.
	 */
	public long getContentPosition(String playerId) throws UVPAPIException {
		long playerPosition = getPlayerPosition(playerId);
		long contentPosition = playerPosition;

		List<VideoAd> adsList = getAds(playerId);
		if (adsList != null) {
			for (VideoAd ad : adsList) {
				// Only ads that ended strictly before the current position are removed. An ad in
				// progress is not. For example, position 100000 with one 30000 ad ending at 40000
				// gives 70000.
				if (ad.getEndTime() < playerPosition) {
					contentPosition -= ad.getDuration();
				}
			}
		}

		return contentPosition;
	}

	/**
	 * <p><b>Method:</b> getAbsolutePlayerPosition</p>
	 * <p><b>Description:</b> Get the absolute position for a given player.</p>
	 * @param playerId Identify the player that the absolute position is being requested.
	 * @return Absolute position or -1 for unknown.
	 */
	public long getAbsolutePlayerPosition(String playerId) {
		ResourceConfiguration resource = PlayListManager.getInstance().getPlayListResource(playerId);
		// Only a resource whose provider value is 5 reports a position. Any other provider, a
		// missing resource or a missing player gives -1.
		if (resource != null && resource.getProvider() == 5) {
			VideoPlayer videoPlayer = Util.getPlayer(playerId);
			return (videoPlayer == null) ? -1 : videoPlayer.getCurrentPosition();
		}
		else
			return -1;
	}

	/**
	 * <p><b>Method:</b> isSupportedDrmScheme</p>
	 * <p><b>Description:</b> Method to check to see if a given DRM scheme is supported by the hosting device.</p>
	 * @param drmScheme DRM scheme to check.
	 * @return True if the drmScheme is supported, else false.
	 */
	public boolean isSupportedDrmScheme(int drmScheme) throws UVPAPIException {
		try {
			// Any failure becomes a UVPAPIException with a fixed message, and the original cause
			// is not attached.
			return Util.isDrmSupported(drmScheme);
		}
		catch (Exception ex) {
			throw new UVPAPIException("Unsupported DRM Configuration Error");
		}
	}

	/**
	 * <p><b>Method:</b> getSupportedDrmSchemeProperties</p>
	 * <p><b>Description:</b> Method to check to see if a given DRM scheme is supported by the hosting device and return drm properties.</p>
	 * @param playerId Identify the player that the DRM properties are being requested.
	 * @param drmScheme DRM scheme to check.
	 * @return Map of DRM Properties, or null if the scheme is not supported.
	 */
	public Map<Integer, String> getSupportedDrmSchemeProperties(String playerId, int drmScheme) throws UVPAPIException {
		try {
			if (Util.isDrmSupported(drmScheme))
				return Util.getDrmProperties(playerId, drmScheme);
			else
				return null;
		}
		catch (Exception ex) {
			throw new UVPAPIException("Unsupported DRM Configuration Error");
		}
	}

	/**
	 * <p><b>Method:</b> isSoftwareDecoder</p>
	 * <p><b>Description:</b> Method used to determine if a track type is a software decoder.</p>
	 * @param playerId Identify the player whose decoder is being checked.
	 * @param trackType Track type use to specify the data type of the stream. Values: C.TRACK_TYPE_? (System generated)
	 * @return True if the decoder is a software decoder or unknown, else false.
	 */
	public boolean isSoftwareDecoder(String playerId, int trackType) {
		try {
			Object object;

			// Other track types, a decoder name that was never stored, and any exception during
			// the lookup all fall through to the software default.
			switch (trackType) {
				case C.TRACK_TYPE_AUDIO:
					object = ObjectStore.getInstance().get(Util.concatenate("UVP.audioDecoder_", playerId));
					if (object != null)
						return Util.isSoftwareDecoder((String)object);
					break;

				case C.TRACK_TYPE_VIDEO:
					object = ObjectStore.getInstance().get(Util.concatenate("UVP.videoDecoder_", playerId));
					if (object != null)
						return Util.isSoftwareDecoder((String)object);
					break;
			}
		}
		catch (Exception ex) { }

		return true; // unknown, default to software
	}

	/**
	 * <p><b>Method:</b> removeChainedEventListeners</p>
	 * <p><b>Description:</b> Remove any added event listeners.</p>
	 * @param playerId Identify the player that requires the cleanup.
	 */
	public void removeChainedEventListeners(String playerId) {
		// This removes the whole map, so listeners of every type are dropped together.
		ObjectStore.getInstance().remove(Util.concatenate("UVP.chainedEventListener_", playerId));
	}

	/**
	 * <p><b>Method:</b> getStreamId</p>
	 * <p><b>Description:</b> This method returns the id of the currently playing resource provider.</p>
	 * @param playerId Identify the player.
	 * @return Stream value
	 */
	public String getStreamId(String playerId) {
		ResourceProviderInterface resourceProviderInterface = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
		return (resourceProviderInterface == null) ? null : resourceProviderInterface.getId();
	}

	/**
	 * <p><b>Method:</b> disablePostrollAd</p>
	 * <p><b>Description:</b> This method disables postroll ad along with any remaining linear ads</p>
	 * @param playerId Identify the player.
	 */
	public void disablePostrollAd(String playerId) {
		ResourceProviderInterface resourceProviderInterface = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
		if (resourceProviderInterface != null) {
			// Only these three provider kinds are told to disable the postroll. Any other
			// implementation, and a null provider, is left unchanged.
			if (resourceProviderInterface instanceof DAIProvider)
				resourceProviderInterface.disableAdPostroll();
			else if (resourceProviderInterface instanceof IMAProvider)
				resourceProviderInterface.disableAdPostroll();
			else if (resourceProviderInterface instanceof AbstractResourceProvider)
				resourceProviderInterface.disableAdPostroll();
		}
	}

	/**
	 * <p><b>Method:</b> setAllAdsSkippable</p>
	 * <p><b>Description:</b> This method is used for all linear ads to be skippable. Setting to false will remove the current setting.</p>
	 * @param flag Flag used to set/remove all ads to skippable.
	 */
	public void setAllAdsSkippable(boolean flag) {
		// False removes the key rather than storing false, so "off" means the key is absent.
		if (flag)
			ObjectStore.getInstance().put("UVP.allAdsSkippable", true);
		else
			ObjectStore.getInstance().remove("UVP.allAdsSkippable");
	}

	/**
	 * <p><b>Method:</b> setVideoScalingModeCropping</p>
	 * <p><b>Description:</b> Set the video scaling mode cropping flag for a player.</p>
	 * @param playerId Identify the player that requires the setting.
	 * @param isCropping boolean value for setting cropping
	 */
	public void setVideoScalingModeCropping(String playerId, boolean isCropping) {
		ObjectStore.getInstance().put(Util.concatenate("UVP.scalingMode_", playerId), isCropping);
	}

	/**
	 * <p><b>Method:</b> setPlayerCallback</p>
	 * <p><b>Description:</b> Set the player's callback.</p>
	 * @param playerId Identify the player that requires the setting.
	 * @param callback Callback used to indicate which callable object to invoked.
	 * @see com.galsavio.android.uvp.player.dao.Callback
	 */
	public void setPlayerCallback(String playerId, Callback callback) {
		Object object = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));
		List<Callback> callbackList;
		if (object == null) {
			callbackList = new ArrayList<>();
			ObjectStore.getInstance().put(Util.concatenate("UVP.callable_", playerId), callbackList);
		}
		else
			callbackList = (List<Callback>)object;

		// At most one callback is kept per pair of type and object name. An earlier match is
		// removed and the new callback goes to the end of the list. Stored callbacks must have a
		// non-null object name.
		Iterator iterator = callbackList.iterator();
		while (iterator.hasNext()) {
			Callback cb = (Callback)iterator.next();

			if (cb.getType() == callback.getType() && cb.getObjectName().equals(callback.getObjectName()))
				iterator.remove();
		}

		callbackList.add(callback);
	}

	/**
	 * <p><b>Method:</b> getPlayerCallbacks</p>
	 * <p><b>Description:</b> Get the player's registered callback.</p>
	 * @param playerId Identify the player where the callbacks are being requested.
	 * @return List of Callbacks.
	 * @see com.galsavio.android.uvp.player.dao.Callback
	 */
	public List<Callback> getPlayerCallbacks(String playerId) {
		Object object = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));
		// The stored list itself is returned, not a copy, so changes made by the caller affect the
		// registered callbacks.
		return (object != null) ? (List<Callback>)object : null;
	}

	/**
	 * <p><b>Method:</b> getNetworkStats</p>
	 * <p><b>Description:</b> Get reference to the additional network critical error stats.</p>
	 * @param playerId Identify the player that the additional create error stats is being requested.
	 * @return List of NetworkStats.
	 * @see com.galsavio.android.uvp.player.dao.NetworkStats
	 */
	public List<NetworkStats> getNetworkStats(String playerId) {
		Object object = ObjectStore.getInstance().get(Util.concatenate("UVP.criticalErrorAdditionalStats_", playerId));
		if (object != null) {
			List<NetworkStats> list = (List<NetworkStats>)object;
			// The stats are handed out once. The copy is returned and the stored list is removed,
			// so the next call returns null until new stats are recorded.
			List<NetworkStats> returnVal = new ArrayList<>(list);

			ObjectStore.getInstance().remove(Util.concatenate("UVP.criticalErrorAdditionalStats_", playerId));

			return returnVal;
		}
		else
			return null;
	}

	/**
	 * <p><b>Method:</b> getResourceProviderLoadTime</p>
	 * <p><b>Description:</b> Returns the time approximate time for resource provider load.</p>
	 * @param playerId Identify the player for resource provider.
	 * @return Approximate time to load a given resource provider.
	 */
	public long getResourceProviderLoadTime(String playerId) {
		Object loadTime = ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", playerId));
		// Returns -1 when no load time has been recorded for this player.
		return (loadTime == null) ? -1 : (Long)loadTime;
	}

	/**
	 * <p><b>Method:</b> notifyDone</p>
	 * <p><b>Description:</b> Mark the player as complete.  This is used when the the player is no longer actively playing.</p>
	 * @param playerId Identify the player that will be marked as complete.
	 */
	public void notifyDone(String playerId) {
		// The done event uses type 10, with a subtype chosen per player by Util.
		UVPEvent success = new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId));
		Util.sendEventNotification(success);
	}

	/**
	 * <p><b>Method:</b> setExternalDrmSessionManager</p>
	 * <p><b>Description:</b> This method sets external drmSessionManager.</p>
	 * @param playerId Identify the player.
	 * @param drmSessionManager External DRM session manager.
	 */
	public void setExternalDrmSessionManager(String playerId, DrmSessionManager drmSessionManager) {
		ObjectStore.getInstance().put(Util.concatenate("UVP.externalDrmSessionManager_", playerId), drmSessionManager);
	}

	/**
	 * <p><b>Method:</b> isOfflinePlayback</p>
	 * <p><b>Description:</b> This method is used to determine if a player is playing a video offline.</p>
	 * @param playerId Identify the player.
	 */
	public boolean isOfflinePlayback(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		return (player != null) ? player.isOfflinePlayback() : false;
	}

	/**
	 * <p><b>Method:</b> useSoftwareDecoder</p>
	 * <p><b>Description:</b> This method forces a player to use a software decoder.</p>
	 * @param playerId Identify the player.
	 * @param flag Flag to turn the use software decoder on/off
	 */
	public void useSoftwareDecoder(String playerId, boolean flag) {
		if (flag)
			ObjectStore.getInstance().put(Util.concatenate("UVP.useSoftwareDecoder_", playerId), true);
		else
			ObjectStore.getInstance().remove(Util.concatenate("UVP.useSoftwareDecoder_", playerId));
	}

	/**
	 * <p><b>Method:</b> isSupportedCodec</p>
	 * <p><b>Description:</b> This method tells if a known MIME type has an available decoder.</p>
	 * @param codec Codec name.
	 * @return Boolean value that states if a decoder for the codec is available.
	 */
	public boolean isSupportedCodec(String codec) {
		MediaFormat mediaFormat = new MediaFormat();
		// The codec is accepted only if it equals, ignoring case, the value of one of
		// MediaFormat's String constants whose name starts with MIME, such as "video/avc" for
		// MIMETYPE_VIDEO_AVC. Decoder availability is checked only after such a match.
		Field[] fields = MediaFormat.class.getDeclaredFields();
		for (Field field : fields) {
			if (field.getName().startsWith("MIME")) {
				if (field.getType().getSimpleName().equalsIgnoreCase("STRING")) {
					try {
						// A field that cannot be read or has a null value is skipped through the
						// caught exception.
						if (field.get(mediaFormat).toString().equalsIgnoreCase(codec)) {
							return Util.isDecoderAvailable(codec);
						}
					}
					catch (Exception e) { }
				}
			}
		}

		// An unrecognised MIME type returns false without querying any decoder.
		return false;
	}

	/**
	 * <p><b>Method:</b> sendOfflineTracking</p>
	 * <p><b>Description:</b> Allow any internal tracking event that was created using by the player to be sent to external tracking API for offline tracking.</p>
	 * @param trackerClassName Tracking class name.
	 * @param trackerName Tracking name default name.
	 * @param events List of tracking events.
	 * @param context Context to be used for tracking (optional).
	 * @param parameters parameters (optional)
	 * @return Boolean value to denote if the tracking was called (does not guarantee transmission of stats data).
	 */
	public boolean sendOfflineTracking(String trackerClassName, String trackerName, List<String> events, Context context, Map<String, Object> parameters) {
		List<String> updatedEventList = new ArrayList<>();

		// The events list must not be null. With no tracker name, the names are passed through
		// unchanged.
		if (trackerName == null) {
			updatedEventList.addAll(events);
		}
		else { // prefix event names with the tracker name unless already qualified
			for (String event : events) {
				// A name that already contains a dot is taken as qualified. Otherwise "play" with
				// tracker name "Tracker" becomes "Tracker.play".
				if (event.contains("."))
					updatedEventList.add(event);
				else
					updatedEventList.add(Util.concatenate(trackerName, ".", event));
			}
		}

		return TrackerManager.getInstance().sendOfflineTracking(trackerClassName, updatedEventList, context, parameters);
	}

	/**
	 * <p><b>Method:</b> startOfflineTracking</p>
	 * <p><b>Description:</b> This method will enable offline event tracking.</p>
	 * @param playerId Identify the player.
	 * @param decisionInterface Decision Interface - Invoke when an event is received by the player.
	 * @param priorityList Priority list of events.
	 */
	public void startOfflineTracking(String playerId, EventQueueDecisionInterface decisionInterface, List<Integer> priorityList) throws UVPAPIException {
		EventQueue.getInstance().startQueue(playerId, decisionInterface, priorityList);
	}

	/**
	 * <p><b>Method:</b> stopOfflineTracking</p>
	 * <p><b>Description:</b> This method will clear the offline event tracking registration for the player.</p>
	 * @param playerId Identify the player.
	 */
	public void stopOfflineTracking(String playerId) {
		EventQueue.getInstance().stopQueue(playerId);
	}

	/**
	 * <p><b>Method:</b> getVastAd</p>
	 * <p><b>Description:</b> Utility to get a VastAd object from a player by adId.</p>
	 * @param playerId Identify the player where the vast ad object is being requested.
	 * @param adId Unique ad id for a given player.
	 * @return VastAd object(null if not found).
	 */
	public VideoAd getVastAd(String playerId, String adId) {
		return Util.getVastAd(playerId, adId);
	}

	/**
	 * <p><b>Method:</b> getVastAd</p>
	 * <p><b>Description:</b> Utility to get a VastAd object from a player by adId.</p>
	 * @param playerId Identify the player where the vast ad object is being requested.
	 * @param adId Unique ad id for a given player.
	 * @param duration Duration override - This sets the ad duration
	 * @return VastAd object(null if not found).
	 */
	public VideoAd getVastAd(String playerId, String adId, long duration) {
		VideoAd videoAd = Util.getVastAd(playerId, adId);

		// A duration of -1 or less keeps the ad's own duration. Any other value overwrites it on
		// the returned object.
		if (videoAd != null && duration > -1) {
			videoAd.setDuration(Util.getInternalMethodKeyTag(), duration);
		}

		return videoAd;
	}

	/**
	 * <p><b>Method:</b> setBitrateResetInterval</p>
	 * <p><b>Description:</b> Configure bitrate reset interval.</p>
	 * @param playerId Identifies the player.
	 * @param intervalInSeconds Bitrate reset interval.
	 */
	public void setBitrateResetInterval(String playerId, long intervalInSeconds) {
		ObjectStore.getInstance().put(Util.concatenate("UVP.lastResourceBitrateResetInterval_", playerId), intervalInSeconds);
	}

	/**
	 * <p><b>Method:</b> setBackgroundForegroundRewindInterval</p>
	 * <p><b>Description:</b> Configure the rewind interval for background/foreground.</p>
	 * @param rewindInterval rewind interval.
	 */
	public void setBackgroundForegroundRewindInterval(long rewindInterval) {
		ObjectStore.getInstance().put("UVP.backgroundForegroundRewind", rewindInterval);
	}

	/**
	 * <p><b>Method:</b> setAdContainer</p>
	 * <p><b>Description:</b> Provide access to ad container override.</p>
	 * @param playerId Identifies the requestor and is used by the playback to determine which player is invoking the method.
	 * @param container Ad container to be used to override the default container, or null to remove the override.
	 */
	public void setAdContainer(String playerId, ViewGroup container) {
		// Null removes the override, so the default container applies again.
		if (container == null)
			ObjectStore.getInstance().remove(Util.concatenate("UVP.adContainer_", playerId));
		else
			ObjectStore.getInstance().put(Util.concatenate("UVP.adContainer_", playerId), container);
	}

	/**
	 * <p><b>Method:</b> setAutoReloadRetryInterval</p>
	 * <p><b>Description:</b> Configure auto reload interval</p>
	 * @param playerId Identifies the requestor and is used by the playback to determine which player is invoking the method.
	 * @param retryAttempts Total number reload attempts before returning an error.  Setting to a negative value will remove
	 *                      player customization and ensure the default value is used.
	 */
	public void setAutoReloadRetryInterval(String playerId, int retryAttempts) {
		// A negative value removes the per-player setting, and zero or more is stored as given.
		if (retryAttempts < 0) {
			ObjectStore.getInstance().remove(Util.concatenate("UVP.retryInterval_", playerId));
		}
		else {
			ObjectStore.getInstance().put(Util.concatenate("UVP.retryInterval_", playerId), retryAttempts);
		}
	}

	/**
	 * <p><b>Method:</b> getDeviceParameters</p>
	 * <p><b>Description:</b> Get the device parameters.</p>
	 * @return Device parameters.
	 */
	public Map<String, String> getDeviceParameters() {
		return ProcessMonitor.getDeviceParameters();
	}

	/**
	 * <p><b>Method:</b> enableTracker</p>
	 * <p><b>Description:</b> enable a given tracking module for a player.</p>
	 * @param playerId Identifies the requestor(player) and is used by the playback engine to determine which player is enabling the tracker.
	 * @param context Context used to initialize the tracking module.
	 * @param trackerInterface Tracking module to be enabled.
	 * @param dataTrackerParams optional Data tracker parameters.
	 * @param trackerParameters optional parameters that are passed to the tracker on initialization.
	 */
	public void enableTracker(String playerId, Context context, TrackerInterface trackerInterface, Map<String, Object> dataTrackerParams, Map<String, String> trackerParameters) {
		// Create the tracker module
		Module module = new Module(trackerInterface.getClass().getSimpleName(), "tracking");
		// The module is named after the tracker's simple class name and is always created enabled.
		module.setEnabledFlag(true);

		if (trackerParameters != null) {
			for (String key : trackerParameters.keySet()) {
				// Parameters with null values are skipped rather than stored.
				if (trackerParameters.get(key) != null)
					module.setParameter(key, trackerParameters.get(key));
			}
		}

		// A class in the default package has no package name here, so an empty string is passed
		// instead.
		Package trackerPackage = trackerInterface.getClass().getPackage();

		// The module is loaded first, then the tracker is initialized, then started, all for this
		// player.
		TrackerManager.getInstance().loadModuleClass(playerId, (trackerPackage == null) ? "" : trackerPackage.getName(), dataTrackerParams, module);
		TrackerManager.getInstance().initializeTracker(playerId, trackerInterface, context);
		TrackerManager.getInstance().startTracker(playerId, trackerInterface);
	}

	/**
	 * <p><b>Method:</b> setID3PrivOwners</p>
	 * <p><b>Description:</b> Register for Id3 priv events.</p>
	 * @param playerId Identify the player.
	 * @param privOwnerName Owner ids for priv frames.  To return all matches a value of asterisk(*) needs to be set.
	 */
	public void setID3PrivOwners(String playerId, String... privOwnerName) {
		List<String> privOwnerList = new ArrayList<>();
		// The previous owner list is replaced, not merged. Calling with no names stores an empty
		// list, which a later setID3Events call replaces with the "*" wildcard.
		Collections.addAll(privOwnerList, privOwnerName);

		ObjectStore.getInstance().put(Util.concatenate("UVP.id3PrivOwners_", playerId), privOwnerList);
	}

	/**
	 * <p><b>Method:</b> disableTracker</p>
	 * <p><b>Description:</b> disable a given tracking module for a player.</p>
	 * @param playerId Identifies the requestor(player) and is used by the playback engine to determine which player is invoking the method.
	 * @param trackerInterface Tracking module to be disabled.
	 */
	public void disableTracker(String playerId, TrackerInterface trackerInterface) {
		TrackerManager.getInstance().stopTracker(playerId, trackerInterface);
	}

	/**
	 * <p><b>Method:</b> setEventRedistributor</p>
	 * <p><b>Description:</b> register an eventRedistributor for the player.</p>
	 * @param playerId Identifies the requestor(player) and is used by the playback engine to determine which player is invoking the method.
	 * @param eventRedistributor Custom event redistributor module to be enabled.
	 * @see com.galsavio.android.uvp.player.dao.EventRedistributorInterface
	 */
	public void setEventRedistributor(String playerId, EventRedistributorInterface eventRedistributor) {
		ObjectStore.getInstance().put(Util.concatenate("UVP.eventRedistributor_", playerId), eventRedistributor);
	}
}
