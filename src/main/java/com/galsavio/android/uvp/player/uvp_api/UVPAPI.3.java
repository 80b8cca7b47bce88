package com.galsavio.android.uvp.player.uvp_api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.core.CustomPlayerAPI;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.BaseResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;
import com.galsavio.android.uvp.player.dao.SessionData;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.exception.ConfigurationException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.TrackerException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.ResourceConfigurationMapper;
import com.galsavio.android.uvp.player.track.TrackerManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Entry point for controlling players by identifier. Per-player state lives in ObjectStore under
 * keys made by appending the playerId to a fixed prefix. Configuration calls without a playerId
 * target the "UVP.playerConfig" entry.
 */
public final class UVPAPI {

	private static final String TAG = UVPAPI.class.getName();

	/**
	 * Taken once when the instance is built. Methods that test this field for null either do
	 * nothing or throw; others call PlayListManager.getInstance() again instead.
	 */
	private final PlayListManager playListManager = PlayListManager.getInstance();

    /**
     * Action to play resources (optional) on a playlist
     * @param playerId Identifier of the player
     * @param mediaResources Media resources to be played
     * @throws UVPAPIException Exception thrown when an error occurs
     */
	public void playResources(final String playerId, final ResourceConfigurationInterface... mediaResources)
			throws UVPAPIException {
		// With no manager the whole call is a no-op, whereas clearing or reading the playlist
		// throws in that case.
		if (playListManager != null) {
			// Any paused marker stored for this player is removed before the playlist is rebuilt
			// and playback is started.
			ObjectStore.getInstance().remove(Util.concatenate("UVP.paused_", playerId));

			// Sent before the playlist is touched and regardless of whether any resources were
			// passed.
			ConfigManager.getInstance().sendLoadCompletedEvent(playerId);

			// A non-empty argument replaces the playlist through clear. A null or empty argument
			// calls reset instead, and startPlayback then works on whatever reset leaves.
			if (mediaResources != null
					&& mediaResources.length > 0) {
				playListManager.clear(playerId);
			} else {
				playListManager.reset(playerId);
			}

			if (mediaResources != null) {
				for (ResourceConfigurationInterface resource : mediaResources) {
					try {
						// ResourceConfiguration is tested first so it is added unchanged; only
						// other BaseResourceConfiguration instances go through the mapper. Any
						// other entry, including a null one, is skipped without error.
						if (resource instanceof ResourceConfiguration) {
							playListManager.add(playerId, (ResourceConfiguration) resource);
						} else if (resource instanceof BaseResourceConfiguration) {
							playListManager.add(playerId, ResourceConfigurationMapper.getInstance().map(resource));
						}
					} catch (Exception e) {
						throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
					}
				}
			}

			boolean readyToPlay = false;
			// The stored entry is an array whose first two slots are checked. Playback is ready
			// when no entry exists, or when both slots are set; && binds tighter than ||. A
			// registered surface with either slot null defers the start.
			Object[] surfaceSize = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));

			if (surfaceSize == null
					|| surfaceSize[0] != null && surfaceSize[1] != null) {
				readyToPlay = true;
			}

			// The start event is sent only when startPlayback reports that playback began.
			if (playListManager.startPlayback(playerId, readyToPlay)) {
				Util.sendEventNotification(new UVPEvent(playerId, 30, 1));
			}
		}
	}

	/**
	 * Method to remove all resources from the playlist and disable the player.
	 * @param playerId Identifier of the player
	 * @throws UVPAPIException Exception thrown when an error occurs
	 */
	public void clearResourcesFromPlaylist(final String playerId) throws UVPAPIException {
		if (playListManager == null) {
			throw new UVPAPIException("Player Not Initialied");
		} else {
			playListManager.clear(playerId);

			// The playlist is cleared even when no player exists; a player, when present, is
			// disabled before it is released.
			VideoPlayer player = Util.getPlayer(playerId);
			if (player != null) {
				player.disable();
				player.release();
			}
		}

	}

	/**
	 * Method to get the detail information of the current playing AD Method returns null if determination can not be made
	 * @param playerId Identifier of the player
	 * @return VideoAd instance of the current AD being played
	 */
	public VideoAd getCurrentAd(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			// The player's own ad wins; the video data's ad is used only when the player has none
			// or no player exists.
			VideoAd ad = player.getAd();
			
			if (ad == null && getVideoData(playerId) != null) ad = getVideoData(playerId).getVideoAd();
			return ad;
		} else {
			if (getVideoData(playerId) != null) return getVideoData(playerId).getVideoAd();
			else return null;
		}
	}

	/**
	 * Method to get the current playback position of the player
	 * @param playerId Identifier of the player
	 * @return Player position
	 */
	public long getPlayerPosition(String playerId) throws UVPAPIException {
		// A custom player answers first, and its return value must be a Long; a null would fail on
		// unboxing. Without a player or the position metadata the result is 0.
		CustomPlayerAPI.Result customPlayerResult = CustomPlayerAPI.getInstance().process(playerId, 7);
		if (customPlayerResult.isCustomPlayer()) {
			return (Long) customPlayerResult.getReturnValue();
		} else {
			if (Util.getPlayer(playerId) != null) {
				VideoPlayer.VideoData videoData = getVideoData(playerId);
				if (videoData != null){
					if (videoData.getMetadata(602) != null){
						return (Long) videoData.getMetadata(602);
					}
				}
			}
		}

		return 0L;
	}

	/**
	 * Method to determine if the player is playing
	 * @param playerId Identifier of the player
	 * @return True if playing otherwise false
	 */
	public boolean isPlaying(String playerId) throws UVPAPIException {
		// As with the position, a custom player's answer is used directly and must be a non-null
		// Boolean.
		CustomPlayerAPI.Result customPlayerResult = CustomPlayerAPI.getInstance()
				.process(playerId, 1);
		if (customPlayerResult.isCustomPlayer()) {
			return (Boolean) customPlayerResult.getReturnValue();
		} else {
			VideoPlayer player = Util.getPlayer(playerId);
			if (player != null) return player.isPlaying();
			else return false;
		}
	}

	/**
	 * Method to determine if the player is backgrounded
	 * @param playerId Identifier of the player
	 * @return True if backgrounded otherwise false
	 */
	public boolean isBackgrounded(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) return player.getBackgrounded();
		else return false;
	}

	/**
	 * Method to get the number of Audio Tracks available on the player
	 * @param playerId Identifier of the player
	 * @return The number of audio tracks available
	 */
	public int getAudioTrackCount(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) return player.getTrackCount(1);
		else return 0;
	}

	/**
	 * Method to get the number of Video Tracks available on the player
	 * @param playerId Identifier of the player
	 * @return The number of video tracks available
	 */
	public int getVideoTrackCount(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) return player.getTrackCount(2);
		else return 0;
	}

	/**
	 * Method to get the Audio Track Format detail information
	 * @param playerId Identifier of the player
	 * @param index Track index
	 * @return Audio Track Format Object
	 */
	public TrackFormat getAudioTrackFormat(String playerId, int index) throws UVPAPIException {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			if (index > getAudioTrackCount(playerId)) throw new UVPAPIException("API Parameter Not within Range");
			return Util.mapTrackFormat(playerId,
					player.getTrackFormat(1, index));
		} else {
			return null;
		}
	}

	/**
	 * Method to get the Video Track Format detail information
	 * @param playerId Identifier of the player
	 * @param index Track index
	 * @return Video Track Format Object
	 */
	public TrackFormat getVideoTrackFormat(String playerId, int index) throws UVPAPIException {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			if (index > getVideoTrackCount(playerId)) throw new UVPAPIException("API Parameter Not within Range");
			return Util.mapTrackFormat(playerId,
					player.getTrackFormat(2, index));
		} else {
			return null;
		}
	}

	/**
	 * Method to get the Closed Caption Track Format detail information
	 * @param playerId Identifier of the player
	 * @param index Track index
	 * @return Closed Caption Track Format Object
	 */
	public TrackFormat getClosedCaptionTrackFormat(String playerId, int index) throws UVPAPIException {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			if (index > getClosedCaptionTrackCount(playerId)) throw new UVPAPIException("API Parameter Not within Range");
			// Only in the closed-caption variant is any failure in lookup or mapping rethrown as
			// UVPAPIException, keeping only the message.
			try {
				return Util.mapTrackFormat(playerId,
						player.getTrackFormat(3, index));
			}catch(Exception e){
				throw new UVPAPIException(e.getMessage());
			}
		} else {
			return null;
		}
	}

	/**
	 * Method to get the number of Closed Caption Tracks available on the player
	 * @param playerId Identifier of the player
	 * @return The number of closed caption tracks available
	 */
	public int getClosedCaptionTrackCount(String playerId) {
		try {
			// A custom player supplies a list whose size is the count. If process throws, 0 is
			// returned without falling back to the native player.
			CustomPlayerAPI.Result customPlayerResult = CustomPlayerAPI.getInstance()
					.process(playerId, 8);
			if (customPlayerResult.isCustomPlayer()) {
				return ((List<?>) customPlayerResult.getReturnValue()).size();
			}
		} catch (UVPAPIException e) {
			return 0;
		}
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) return player.getTrackCount(3);
		else return 0;
	}

	/**
	 * Method to reset the playlist data.
	 * @param playerId Identifier of the player
	 */
	public void resetPlaylist(String playerId) {
		PlayListManager.getInstance().resetPlayList(playerId);
	}

	/**
	 * Method to remove a resource from the playlist
	 * @param playerId Identifier of the player
	 * @param playListResource Media resource to be removed from playlist
	 */
	public void removeFromPlaylist(String playerId, ResourceConfiguration playListResource) {
		if (playListResource != null) {
			PlayListManager.getInstance().removeFromPlayList(playerId, playListResource);
		}
	}

	/**
	 * Method to get the resource at the current playlist index
	 * @param playerId Identifier of the player
	 * @return ResourceConfiguration at the current playlist index
	 */
	public ResourceConfiguration getPlayListResource(String playerId) {
		return PlayListManager.getInstance().getPlayListResource(playerId);
	}

	/**
	 * Method to get the current playlist
	 * @param playerId Identifier of the player
	 * @return List of current playlist items
	 */
	public List<ResourceConfiguration> getCurrentPlaylist(String playerId) throws UVPAPIException {
		if (playListManager == null) {
			throw new UVPAPIException("Player Not Initialied");
		} else {
			return playListManager.getPlayList(playerId);

		}
	}
	
	/**
	 * Method to obtain the number of resources in the playlist.
	 * @return The number of resources in the playlist
	 */
	public int getPlaylistCount(String playerId) throws UVPAPIException {
		if (playListManager == null) {
			throw new UVPAPIException("Player Not Initialied");
		} else {
			return playListManager.getPlayListCount(playerId);

		}
	}

	/**
	 * Method to set the starting Bandwidth/Bitrate to be used to determine the initial bitrate to start playback. The
	 * system stores an adjusted value internally.
	 * 
	 * @param playerId Identifier of the player
	 * @param bandwidth Bitrate
	 */
	public void setStartingBitrate(String playerId, long bandwidth) {
		if (isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("Starting Bitrate Set to ", bandwidth));
		}
		// The stored value is the result of Util.getBandwidthFactor, not the raw bandwidth. The
		// adjusted flag records that a value was set explicitly.
		ObjectStore.getInstance().put(Util.concatenate("UVP.startBitrate_", playerId), Util.getBandwidthFactor(bandwidth));
		ObjectStore.getInstance().put(Util.concatenate("UVP.bitrateAdjusted_", playerId), true);
	}

	/**
	 * Method to set the starting Bandwidth/Bitrate to be used to determine the initial bitrate to start playback and limit
	 * the highest bandwidth allowed during playback.
	 * 
	 * @param playerId Identifier of the player
	 * @param bandwidth Bitrate
	 */
	public void setCurrentBitrate(String playerId, long bandwidth) {
		if (isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("Current Bitrate Set to ", bandwidth));
		}
		// The same value becomes both the starting and the maximum bitrate.
		setStartingBitrate(playerId, bandwidth);
		setMaximumBitrate(playerId, bandwidth);
	}

    /**
     * Method to obtain the ApplicationData Object
     * @return ApplicationData
     */
	public ApplicationData getApplicationData() {
		ApplicationData applicationData = (ApplicationData) ObjectStore.getInstance().get("UVP.applicationData");
		if (applicationData == null) applicationData = Util.createApplicationData(null);
		return applicationData;
	}

    /**
     * Method to obtain the SessionData Object
     * @return SessionData
     */
    public SessionData getSessionData() {
		SessionData sessionData = (SessionData) ObjectStore.getInstance().get("UVP.sessionData");
		if (sessionData == null) sessionData = Util.createSessionData(null);		
		return sessionData;
	}

    /**
     * Method to obtain the time remaining for the currently playing ad or content resource.
     * @param playerId Identifier of the player
     * @return Time remaining
     */
    public long getTimer(String playerId) {
		long timeRemaining = 0L;

		// The ad countdown is used while an ad is current, otherwise the content countdown.
		// Negative results are clamped, so -1500 becomes 0.
		if (getCurrentAd(playerId) != null) timeRemaining = Util.getAdCountDownTimer(playerId);
		else timeRemaining = Util.getContentCountDownTimer(playerId);

		return (timeRemaining < 0) ? 0L : timeRemaining;
	}

    /**
     * Method to obtain the list of ads for the given VideoData.
     * @param playerId Identifier of the player
     * @return List of ads for the current resource
     */
    public List<VideoAd> getAds(String playerId) throws UVPAPIException {
		VideoPlayer.VideoData videoData = null;

		// Providers 4 and 6 keep their video data under a separate store key
		if ((getPlaybackResource(playerId).getProvider() == 4) || (getPlaybackResource(playerId).getProvider() == 6)) {
			videoData = (VideoPlayer.VideoData) ObjectStore.getInstance().get(Util.concatenate("UVP.videoData0_", playerId));
		} else {
			videoData = getVideoData(playerId);
		}

		// A null video data is reported as an uninitialised player rather than an empty list.
		if (videoData != null) return videoData.getAdList(Util.getInternalMethodKeyTag());
		else throw new UVPAPIException("Player Not Initialied");
	}

	/**
	 * Method to add an individual module to the default configuration in memory. See ConfigManager for details.
	 * 
	 * @param module Configuration Module Object
	 */
	public void addConfiguration(com.galsavio.android.uvp.player.config.dao.Module module) throws UVPAPIException {
		try {
			ConfigManager.getInstance().addModule("UVP.playerConfig", module);
		} catch (Exception e) {
			throw new UVPAPIException(new ConfigurationException(e.getMessage(), e));
		}
	}

	/**
	 * Method to update an individual module to the default configuration in memory. See ConfigManager for details.
	 * 
	 * @param module Configuration Module Object
	 */
	public void updateConfiguration(com.galsavio.android.uvp.player.config.dao.Module module) throws UVPAPIException {
		try {
			ConfigManager.getInstance().updateModule("UVP.playerConfig", module);
		} catch (Exception e) {
			throw new UVPAPIException(new ConfigurationException(e.getMessage(), e));
		}
	}

	/**
	 * Method to add an individual module to a Player Configuration in memory. See ConfigManager for details.
	 * 
	 * @param playerId Identifier of the player
	 * @param module Configuration Module Object
	 */
	public void addConfiguration(String playerId, com.galsavio.android.uvp.player.config.dao.Module module) throws UVPAPIException {
		try {
			ConfigManager.getInstance().addModule(playerId, module);
		} catch (Exception e) {
			throw new UVPAPIException(new ConfigurationException(e.getMessage(), e));
		}
	}

	/**
	 * Method to update an individual module to a Player Configuration in memory. See ConfigManager for details.
	 * 
	 * @param playerId Identifier of the player
	 * @param module Configuration Module Object
	 */
	public void updateConfiguration(String playerId, com.galsavio.android.uvp.player.config.dao.Module module)
			throws UVPAPIException {
		try {
			ConfigManager.getInstance().updateModule(playerId, module);
		} catch (Exception e) {
			throw new UVPAPIException(new ConfigurationException(e.getMessage(), e));
		}
	}

	/**
	 * Method to load the default configuration from the given resources.
	 * @param context Application Context
	 * @param resources Name of resources to load
	 */
	public void loadConfiguration(Context context, String... resources) throws UVPAPIException {
		// Null resources make this call do nothing at all.
		if (resources != null) loadConfiguration("UVP.playerConfig", context, resources);
	}

	/**
	 * Method to load the default configuration from the given resources asynchronously.
	 * @param context Application Context
	 * @param resources Name of resources to load
	 */
	public void loadConfigurationAsync(Context context, String... resources) throws UVPAPIException {
		if (resources != null) loadConfigurationAsync("UVP.playerConfig", context, resources);
	}

	/**
	 * Method to load an individual player configuration from the given resources.
	 * 
	 * @param playerId Identifier of the player
	 * @param context Application Context
	 * @param resources Name of resources to load
	 */
	public void loadConfiguration(String playerId, Context context, String... resources) throws UVPAPIException {
		if (resources != null) {
			try {
				// The synchronous overload passes true here and the asynchronous one passes false;
				// otherwise the two behave the same.
				ConfigManager.getInstance().load(playerId, context, true, resources);
			} catch (Exception e) {
				throw new UVPAPIException(new ConfigurationException(e.getMessage(), e));
			}
		}
	}

	/**
	 * Method to load an individual player configuration from the given resources asynchronously. Without resources
	 * only the load completed event is sent.
	 * @param playerId Identifier of the player
	 * @param context Application Context
	 * @param resources Name of resources to load
	 */
	public void loadConfigurationAsync(String playerId, Context context, String... resources)
			throws UVPAPIException {
		if (resources != null) {
			try {
				ConfigManager.getInstance().load(playerId, context, false, resources);
			} catch (Exception e) {
				throw new UVPAPIException(new ConfigurationException(e.getMessage(), e));
			}
		} else {
			// Without resources nothing is loaded, but the load completed event is still sent, so
			// a caller waiting for it receives it.
			ConfigManager.getInstance().sendLoadCompletedEvent(playerId);
		}
	}

	/**
	 * Method to load the default configuration from content passed as String.
	 * @param content Configuration Content
	 */
	public void loadConfiguration(String content, String... resources) throws UVPAPIException {
		// The content is ignored when resources is null.
		if (resources != null) {
			try {
				ConfigManager.getInstance().loadFromContent("UVP.playerConfig", content, resources);
			} catch (Exception e) {
				throw new UVPAPIException(new ConfigurationException(e.getMessage(), e));
			}
		}
	}

	
	/**
	 * Method to load an individual player configuration from content passed as String.
	 * @param content Configuration Content
	 */
	public void loadConfiguration(String playerId, String content, String... resources) throws UVPAPIException {
		if (resources != null) {
			try {
				ConfigManager.getInstance().loadFromContent(playerId, content, resources);
			} catch (Exception e) {
				throw new UVPAPIException(new ConfigurationException(e.getMessage(), e));
			}
		}
	}

	/**
	 * Method to obtain a specific configuration class object by name or category from the default configuration.
	 * See ConfigManager for details.
	 * 
	 * @param name Name of class to obtain configuration information
	 * @param category Category of the configuration modules
	 * @return List of Configuration Module Object
	 */
	public List<com.galsavio.android.uvp.player.config.dao.Module> getConfiguration(String name, String category)
			throws UVPAPIException {
		return getConfiguration("UVP.playerConfig", name, category);
	}

	/**
	 * Method to obtain a list of specific configuration class object by name or category for a specific player. See
	 * ConfigManager for details.
	 * @param playerId Identifier of the player
	 * @param name Name of class to obtain configuration information
	 * @param category Category of the configuration modules
	 * @return List of Configuration Module Object
	 */
	public List<com.galsavio.android.uvp.player.config.dao.Module> getConfiguration(String playerId, String name,
			String category) throws UVPAPIException {
		// Starting with one retry allows exactly one fallback: the player's configuration is tried
		// first, then "UVP.playerConfig".
		return getConfigurationInternal(playerId, name, category, 1);
	}

	/**
	 * Internal Method to obtain a list of specific configuration class object by name or category for a specific
	 * player, falling back to the default configuration when nothing is found. See ConfigManager for details.
	 * 
	 * @param playerId Identifier of the player
	 * @param name Name of class to obtain configuration information
	 * @param category Category of the configuration modules
	 * @param retries Number of retries to attempt to obtain configuration
	 * @return List of Configuration Module Object
	 */
	private List<com.galsavio.android.uvp.player.config.dao.Module> getConfigurationInternal(String playerId,
			String name, String category, int retries) throws UVPAPIException {
		// Ends the fallback chain; a negative count returns null without any lookup.
		if (retries < 0) return null;

		List<com.galsavio.android.uvp.player.config.dao.Module> moduleList = null;
		
		try {
			if (name != null) {
				moduleList = new ArrayList<com.galsavio.android.uvp.player.config.dao.Module>();
	
				// The tracking class map translates names in both directions. With a map of {"a":
				// "b"}, "a" becomes "b"; "b", not being a key, is matched by value and becomes
				// "a". A name found in neither place is used unchanged.
				Object object = ObjectStore.getInstance().get(Util.concatenate("UVP.trackingClassMap_", playerId));
				
				if (object != null){
					Map<String, String> classMap = (Map<String, String>)object;
					if (classMap.get(name) == null) {
						for (String key : classMap.keySet()) {
							if (classMap.get(key).equals(name)) {
			                    name = key;
			                    break;
			                }
						}
					} else {
						name = classMap.get(name);
					}
				}

				// The list always holds exactly one element on the name path, even if the lookup
				// yields null. Because its size is then 1, the fallback below applies in practice
				// only to category lookups.
				moduleList.add(
						0,
						ConfigManager.getInstance().getModuleByName(playerId, name));
			}else{
				if (category != null){
					moduleList = ConfigManager.getInstance().getModulesByCategory(playerId,
							category);
				}
			}
			// Only an empty list triggers the fallback, and it uses the already translated name. A
			// null list is returned as is, which happens when both name and category are null.
			if (moduleList != null && moduleList.size() == 0) {
				return getConfigurationInternal("UVP.playerConfig", name, category, retries - 1);
			}
	
			return moduleList;
		} catch (Exception e) {
			// A UVPAPIException from the fallback call is also caught here and wrapped again.
			throw new UVPAPIException(new ConfigurationException(e.getMessage(), e));
		}
	}

	/**
	 * Method to obtain all active configuration modules
	 * 
	 * @return List of Configuration Modules
	 */
	public List<Map<String, com.galsavio.android.uvp.player.config.dao.Module>> getConfigurationModules() {
		return ConfigManager.getInstance().getModules();
	}

	/**
	 * Method to obtain all active configuration modules for a specific player. See ConfigManager for details.
	 * 
	 * @param playerId Identifier of the player
	 * @return Map Object of Configuration Modules
	 */
	public Map<String, com.galsavio.android.uvp.player.config.dao.Module> getConfigurationModules(String playerId) {
		return ConfigManager.getInstance().getModules(playerId);
	}

	/**
	 * Method to open a Web View or activity and output the url passed in to the View. Set className to null of the alternate
	 * activity is not to be used. Click Through and Click Tracking events are sent prior to opening the View.
	 * @param playerId Identifier of the player
	 * @param className Name of activity to call
	 * @param ad VideoAd with URL to pass to the View or activity
	 */
	public void openWebView(String playerId, Activity activity, VideoAd ad, String className) {
		// Without a click-through URL no events are sent and nothing is opened.
		if (ad.getClickThrough() == null) return;

		// A null className opens the URL with ACTION_VIEW. Otherwise the named activity is started
		// with the URL as an extra. In both paths the click event and the tracking events are sent
		// before the activity starts.
		if (className == null) {

			UVPEvent clickEvent = new UVPEvent(playerId, 1, 21);
			clickEvent.setValue(Util.getInternalMethodKeyTag(), ad.getClickThrough());
			Util.sendEventNotification(clickEvent);
			
			if ((ad.getTracking() != null) && (ad.getTracking().getUrls(6) != null)) {
				for (String trackingUrl : ad.getTracking().getUrls(6)) {
					UVPEvent trackingEvent = new UVPEvent(playerId, 5);
					trackingEvent.setValue(Util.getInternalMethodKeyTag(), trackingUrl);
					Util.sendEventNotification(trackingEvent);
				}
			}

			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickThrough())));
			
			VideoPlayer.VideoData videoData= getVideoData(playerId);				
			// For a live resource whose duration is not positive, the video data is moved back
			// from ad to content state once the URL is opened.
			if ((videoData != null) && (videoData.getLiveFlag()) && (this.getDuration(playerId) <= 0)){					
				videoData.setAdFlag(Util.getInternalMethodKeyTag(), false);
				videoData.setVideoAd(Util.getInternalMethodKeyTag(), null);
				videoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
			}
		} else {
			// Unlike the ACTION_VIEW path, an empty click-through string also does nothing here.
			if ((className != null) && ad.getClickThrough() != null && ad.getClickThrough().length() > 0) {
				try {
					Class<?> externalClass = Util.loadClass(className);
					// If the class cannot be loaded, no events are sent and no activity is
					// started.
					if (externalClass != null) {
						
						UVPEvent clickEvent = new UVPEvent(playerId, 1, 21);
						clickEvent.setValue(Util.getInternalMethodKeyTag(), ad.getClickThrough());
						Util.sendEventNotification(clickEvent);
						
						if ((ad.getTracking() != null) && (ad.getTracking().getUrls(6) != null)) {
							for (String trackingUrl : ad.getTracking().getUrls(6)) {
								UVPEvent trackingEvent = new UVPEvent(playerId, 5);
								trackingEvent.setValue(Util.getInternalMethodKeyTag(), trackingUrl);
								Util.sendEventNotification(trackingEvent);
							}
						}
						
						Intent i =  new Intent(activity, externalClass);
						// SINGLE_TOP reuses the activity when it is already at the top of the
						// task, delivering the intent to onNewIntent.
						i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						
						i.setData(null);
						// The target activity reads the URL and player id from the "URL" and
						// "PLAYERID" extras.
						i.putExtra("URL", ad.getClickThrough());
						i.putExtra("PLAYERID", playerId);
						
						activity.startActivity(i);
						
						VideoPlayer.VideoData videoData= getVideoData(playerId);				
						if ((videoData != null) && (videoData.getLiveFlag()) && (this.getDuration(playerId) <= 0)){					
							videoData.setAdFlag(Util.getInternalMethodKeyTag(), false);
							videoData.setVideoAd(Util.getInternalMethodKeyTag(), null);
							videoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
						}
					}
				} catch (Exception e) {
					// Failures are swallowed and logged only in debug mode. Events already sent
					// are not withdrawn.
					if (isDebugMode()) {
						LogManager.getInstance().error(TAG, Util.concatenate("Exception (118): ", e.getMessage()));
					}
				}
			}
		}
	}

	/**
	 * Method to initialize a Tracker Integration once per player. The parameters must match the player configuration
	 * for the tracking entry, however a Map of String, Object can be passed to perform any initialization routines with
	 * the player. Errors are reported through the playlist manager and a completion event is always sent.
	 * @param playerId Identifier of the player
	 * @param context Context instance
	 * @param trackerId Name of the tracker to initialize must match value in player configuration
	 * @param params Initialization Parameters
	 */
	public void initializeTrackers(String playerId, Context context, String trackerId, Map<String, Object> params) {

		// The init marker allows one attempt per player until resetTrackerLoad removes it.
		if (ObjectStore.getInstance().get(Util.concatenate("UVP.trackerInit_", playerId)) == null) {
			try {
				TrackerManager.getInstance()
						.initialize(playerId, context, trackerId, params);

				// Trackers start right after initialization. A failure in either step is reported
				// through the playlist manager instead of being thrown.
				startTrackers(playerId);

			} catch (Exception e) {
				PlayListManager.getInstance()
								.setException(playerId, 
										"Tracker Exception", 
										e.getMessage(),
										new TrackerException(e.getMessage(), e),
										14);
				
			} finally {				
				// The completion event is sent whether initialization succeeded or failed.
				Util.sendEventNotification(new UVPEvent(playerId, 23, 8));
			}
			// Set after failed attempts too, so a failed initialization is not retried until the
			// marker is reset.
			ObjectStore.getInstance().put(Util.concatenate("UVP.trackerInit_", playerId), true);
		}

	}

	/**
	 * Method to initialize a Tracker Integration; delegates to initializeTrackers and runs on the calling Thread.
	 * @param playerId Identifier of the player
	 * @param context Context instance
	 * @param trackerId Name of the tracker to initialize must match value in player configuration
	 * @param params Initialization Parameters
	 */
	public void initializeTrackersAsync(String playerId, final Context context, final String trackerId, final Map<String, Object> params) {
		initializeTrackers(playerId, context, trackerId, params);
	}

	/**
	 * Removes the init marker so the next initializeTrackers call for this player runs again.
	 */
	public void resetTrackerLoad(String playerId){
		ObjectStore.getInstance().remove(Util.concatenate("UVP.trackerInit_", playerId));
	}
	/**
	 * Method to retrieve the playerid that is current set by the tracking module
	 * @param playerId Identifier of the player to retrieve tracking information
	 * @return String Tracking Player Id or null if can not retrieve
	 */
	public String getTrackingPlayerId(String playerId){
		Object trackPlayerId = ObjectStore.getInstance().get(Util.concatenate("UVP.trackingPlayerId_", playerId));
		// A stored value that is not a String fails the cast.
		if (trackPlayerId != null) return (String)trackPlayerId;
		else return null;
	}
	
	/**
	 * Method called to start all registered tracking processors
	 * @param playerId Identifier of the player
	 */
	public void startTrackers(String playerId) {
		TrackerManager.getInstance().startAll(playerId);	
		if (isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("Starting Tracking for Player: ", playerId));
		}
	}
	
	/**
	 * Method called to stop all registered tracking processors
	 * @param playerId Identifier of the player
	 */
	public void stopTrackers(String playerId) {
		TrackerManager.getInstance().stopAll(playerId);
		if (isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("Stopping Tracking for Player: ", playerId));
		}
	}
	
	/**
	 * Method to generate an exception in the player manually using an exception.
	 * @param playerId Identifier of the player
	 * @param title Title for the exception
	 * @param e Exception instance
	 */
	public void generateException(String playerId, String title, Exception e){
		PlayListManager.getInstance().setException(playerId, title, null, e, -1);
	}

	/**
	 * Method to generate a warning in the player manually using an exception.
	 * @param playerId Identifier of the player
	 * @param title Title for the warning
	 * @param e Exception instance
	 */
	public void generateWarning(String playerId, String title, Exception e){
		PlayListManager.getInstance().setWarning(playerId, title, null, e, -1);
	}
	
	/**
	 * Same lookup as getPlayListResource; getAds uses it to read the provider.
	 */
	public ResourceConfiguration getPlaybackResource(String playerId) {
		return PlayListManager.getInstance().getPlayListResource(playerId);
	}

}
