package com.galsavio.android.uvp.player.uvp_api;
import android.view.SurfaceView;
import android.view.TextureView;
import com.galsavio.android.uvp.player.core.CustomPlayerAPI;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.UVPInline;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.InternalIDs;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ContentType;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import java.util.HashMap;
import java.util.Map;

/**
 * <b>Universal Video Player API</b>.<br>&nbsp;<br>
 * <span style="color:#0000ff"><b>Public Programming Interfaces</b></span>
 *
 */
public final class UVPAPI {

	/**
	 * Log level: verbose
	 */
	public static final int LOG_VERBOSE = 0;

	/**
	 * Log level: info
	 */
	public static final int LOG_INFO = 1;

	/**
	 * Log level: warn
	 */
	public static final int LOG_WARN = 2;

	/**
	 * Log level: error
	 */
	public static final int LOG_ERROR = 3;

	/**
	 * Log level: debug
	 */
	public static final int LOG_DEBUG = 4;

	/**
	 * Tag for content
	 */
	public static final String CONTENT_TAG = "CONTENT";

	/**
	 * Tag for ads
	 */
	public static final String AD_TAG = "AD";

	/**
	 * Whether the progress is set when seeking on live video.
	 */
	public static final boolean SET_PROGRESS_ON_LIVE_SEEK = false;

	/**
	 * Singleton
	 */
	private static UVPAPI thisInstance;

	/**
	 * For logging
	 */
	private static final String TAG = UVPAPI.class.getName();

	/**
	 * Internal objects
	 */
	private final PlayListManager playListManager = PlayListManager.getInstance();

	/*
	 * Debug Mode (app)
	 */
	private boolean debugMode = false;

	/**
	 * List of players undergoing an unload operation.
	 */
	private final Map<String, Boolean> unloadInProgress = new HashMap<>();

	/**
	 * Debug information
	 */
	private final Map<String, String> debugInfoMap = getDebugInfoMap();

	/*
	 * Constructor
	 */
	UVPAPI() {
		
		// Create internal Method Key
		Util.createInternalMethodKey();
	}

	/**
	 * Get the one instance of this UVP
	 *
	 * @return - UVPAPI
	 */
	public static UVPAPI getInstance() {
		synchronized(UVPAPI.class) {
			// The check runs inside the lock so only one instance is created. The constructor
			// makes the internal method key before addDefaultContentTypes uses it.
			if (thisInstance == null) {
				
				// Create instance
				thisInstance = new UVPAPI();

				// Register default content types
				addDefaultContentTypes();

				// Show version #
				LogManager.getInstance().debug(TAG, Util.concatenate("*** UVP ", getVersion(), " ***"));
			}
		}
		return thisInstance;
	}

	/*
	 * Add default content types ('.mp4', '.m3u8'...etc) to ObjectStore
	 */
	private static void addDefaultContentTypes() {
		// Registered once; an existing content type map is left untouched.
		if (ObjectStore.getInstance().get("UVP.contentTypeMap") == null) {
			ContentType contentType = new ContentType();
			contentType.addToken(Util.getInternalMethodKeyTag(), 1, ".m3u8");
			contentType.addToken(Util.getInternalMethodKeyTag(), 0, ".mpd");
			contentType.addToken(Util.getInternalMethodKeyTag(), 2, ".mp4", ".webm", ".mp3", ".3gpp", ".3gp", ".f4v", ".m4v", ".mov", ".mpg");
			ObjectStore.getInstance().put("UVP.contentTypeMap", contentType);
		}
	}

	/*
	 * Clears the singleton instance
	 */
	private void resetSingleton() {
		thisInstance = null;
	}

	/**
	 * Get the Version of UVP
	 *
	 * @return - version string
	 */
	public static String getVersion() {
		String ret = Util.concatenate("UVP-", "3.4.7-beta8", "-", "3.19.4");
		return ret;
	}

	/**
	 * Get count of Exoplayer for the given player id <br>
	 * {@link UVPAPI#getInternalPlayerCount(String)}
	 *
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method:
	 * int count = UVPAPI.getInstance().getInternalPlayerCount("player3");
	 * //Parameter input for getInternalPlayerCount(playerId):
	 * playerId : id of player
	 * //Returns:
	 * Number of instances of Internal Exoplayers.
	 * </pre>
	 *
	 * @param playerId - id of player
	 * @return - internal player count for playerId
	 */
	public int getInternalPlayerCount(String playerId) {
		return PlayListManager.getInstance().getExoplayerCount(playerId);
	}

	/**
	 * Set values to the extra values table of a player
	 * <br> {@link UVPAPI#addExtraValues(String, String, Object)}<br>
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method: 
	 * UVPAPI.getInstance().addExtraValues("player1", "title", "sampleTitle");
	 * //Parameter input for addExtraValues(playerId, key, value): 
	 * playerId : id of player
	 * key : key data
	 * value : value to be added in dataset
	 * //Description: 
	 * * If no extra values exist for the player yet, a new table is created.
	 * * If a value with the same key exists, it is replaced.<br>
	 * * If the value is null, nothing happens.
	 * * If the key conflicts with a reserved internal key, an exception is thrown.
	 * </pre>
	 *
	 * @param playerId - id of player
	 * @param key      - Key
	 * @param value    - value to store
	 * @throws UVPAPIException - exception
	 */
	public void addExtraValues(String playerId, String key, Object value) throws UVPAPIException {
		// Checked before the null value test, so a reserved key throws even when the value is
		// null.
		if (InternalIDs.isReservedIdTag(key, true))
			throw new UVPAPIException(Util.concatenate(String.format("'key' in Extra Value conflicts with UVP internal key for '%s'", key)));
		// The per-player table is created only on the first non-null value and is changed in place
		// afterwards.
		@SuppressWarnings("unchecked") Map<String, Object> extraValues = (Map<String, Object>) ObjectStore.getInstance().get(Util.getObjectStoreExtraDataId(playerId));
		if (value != null) {
			if (extraValues != null) {
				extraValues.put(key, value);
			} else {
				extraValues = new HashMap<String, Object>();
				ObjectStore.getInstance().put(Util.getObjectStoreExtraDataId(playerId), extraValues);
				extraValues.put(key, value);
			}
		}
	}

	/**
	 * Remove saved extra values for the given keys; reserved internal keys are skipped <br>
	 * {@link UVPAPI#removeExtraValues(String, String...)} <br>
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method: 	 
	 * UVPAPI.getInstance().removeExtraValues("myPlayer", "metadataKey");
	 * //Parameter input for removeExtraValues(playerId, keys): 
	 * playerId : id of player
	 * keys : keys to remove
	 * </pre>
	 * <p>
	 *
	 * @param playerId - id of player
	 * @param keys     - keys to remove from player
	 */
	public void removeExtraValues(String playerId, String... keys) {
		@SuppressWarnings("unchecked") Map<String, Object> extraValues = (Map<String, Object>) ObjectStore.getInstance().get(Util.getObjectStoreExtraDataId(playerId));
		if (extraValues != null) {
			for (String key : keys) {
				// Reserved keys are skipped silently. No table means nothing happens.
				if (!InternalIDs.isReservedIdTag(key, true)) extraValues.remove(key);
			}
		}
	}

	/**
	 * Retrieves the saved extra values of a player <br>
	 * {@link UVPAPI#getExtraValues(String)}
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method: 
	 * Map<String, Object> metaData = UVPAPI.getInstance().getExtraValues("player1");
	 * //Description: 
	 * Returns the saved extra values of the player.<br>
	 * If there are none, this method will return null.
	 * </pre>
	 * <p>
	 *
	 * @param playerId - id of player
	 * @return - Extra values
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getExtraValues(String playerId) {
		Object getData = ObjectStore.getInstance().get(Util.getObjectStoreExtraDataId(playerId));
		// Returns the same map that addExtraValues changes in place.
		if (getData != null) return (Map<String, Object>) getData;
		else return null;
	}

	/**
	 * Determine whether the user has Tracking Opt Out turned on.
	 * <p>
	 * <br>
	 * {@link UVPAPI#isTrackingOptOut()}<br>
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method: isTrackingOptOut
	 * boolean enabled = UVPAPI.getInstance().isTrackingOptOut();
	 * //Returns:
	 * true: opt-out enabled - turned on.
	 * false: opt-out disabled - turned off
	 * </pre>
	 * <p>
	 *
	 * @return - true/false / Whether tracking and usage data should not be retrieved
	 */
	public boolean isTrackingOptOut() {
		// No stored value means opt-out is off.
		return (getApplicationData().getMetadata(111) != null && Util.decodeTrueFalse(getApplicationData().getMetadata(111)));
	}

	/**
	 * Set whether the user has Tracking Opt Out turned on.
	 *
	 * @param optOut - true/false / Whether to enable or disable tracking and usage data
	 * @throws UVPAPIException - exception
	 */
	public void setTrackingOptOut(boolean optOut) throws UVPAPIException {
		getApplicationData().setMetadata(111, (optOut ? UVPUtil.TRUE_CONSTANT_TAG : UVPUtil.FALSE_CONSTANT_TAG));
	}

	/**
	 * Return if UVP is running in debug mode <br>
	 * public boolean isDebugMode()
	 *
	 * @return - true/false / Whether UVP is running in debug mode
	 */
	public boolean isDebugMode() {
		return debugMode;
	}

	/**
	 * Set debug mode to use on UVP <br>
	 * public void setDebugMode(boolean)<br>
	 * {@link UVPAPI#setDebugMode(boolean)}
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method: 
	 * UVPAPI.getInstance().setDebugMode(true);
	 * //Parameter input for setDebugMode(boolean): 
	 * true:
	 * Enables debug mode
	 * false:
	 * Disables debug mode
	 * </pre>
	 *
	 * @param debugMode - true/false / Whether UVP is running in debug mode
	 */
	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	/**
	 * Starts or resumes playback of the player
	 * <br>
	 * {@link UVPAPI#play(String, boolean)}<br>
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method:
	 * UVPAPI.getInstance().play("player1", true);
	 * //Parameter input for play(playerId, userInitiated): 
	 * playerId : id of player 
	 * userInitiated : true if the user requested play
	 * //Description: 
	 * If the video is not set to auto-play and the request is not user
	 * initiated, playback starts after a delay.
	 * </pre>
	 * <p>
	 *
	 * @param playerId      - id of player
	 * @param userInitiated - Whether user initiated this call for play
	 * @throws UVPAPIException - exception
	 */
	public void play(String playerId, boolean userInitiated) throws UVPAPIException {

		// A custom player handles the request itself
		if (CustomPlayerAPI.getInstance().process(playerId, 2, userInitiated).isCustomPlayer()) return;

		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		if (videoData != null) {
			if (videoData.isAutoPlay()) {
				Util.sendEventNotification(new UVPEvent(playerId, 29, 3));
			} else {
				// With auto-play off, a play the user did not request waits 5000 ms. The delayed
				// run goes straight to playMainInternal without checking again. Without video
				// data, play starts at once.
				if (!userInitiated) {
					// Defer non-user-initiated play when auto-play is off
					Util.postRunnableDelayed(() -> playMainInternal(playerId, userInitiated), 5000L);
					return;
				}
			}
		}
		playMainInternal(playerId, userInitiated);
	}

	/*
	 * Internal method for initial start
	 */
	private void playMainInternal(String playerId, boolean userInitiated) {

		// Call play
		try {

			// Decoder release
			Object decoderReleased = ObjectStore.getInstance().get(Util.concatenate("UVP.decoderReleased_", playerId));
			// A decoder released by pause with releaseDecoder set is brought back to the
			// foreground first, which rebuilds the player before anything plays. The marker is
			// removed so this runs once per release.
			if (decoderReleased != null && (boolean) decoderReleased) {
				ObjectStore.getInstance().remove(Util.concatenate("UVP.decoderReleased_", playerId));
				setBackgroundInternal(playerId, false, true, true, userInitiated);
			}

			boolean played = false;

			// Set autoplay
			VideoPlayer.VideoData videoData = getVideoData(playerId);

			if (videoData != null) {
				// Marking the video as auto-play makes later non-user play calls for it start at
				// once instead of waiting five seconds.
				videoData.setAutoPlay(Util.getInternalMethodKeyTag(), true);
				played = true;
			}

			// Start playing
			if (isPlayerDefined(playerId)) {
				playInternal(playerId, userInitiated);
				played = true;
			} else {
				// Resume resource provider
				try {
					ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
					if (rpi != null && rpi.isPaused()) {
						rpi.resume();
					}
				} catch (Exception exc) {
					// Set warning
					PlayListManager.getInstance().setWarning(playerId, "Resource Provider Pause/Resume Error", exc.getMessage(), new PlaybackException("Resource Provider Pause/Resume Error", exc), 12);
					if (isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (120): ", exc.getMessage()));
				}
			}

			// pendingPlay_ is recorded only when neither video data nor a defined player exists
			// yet.
			if (!played) ObjectStore.getInstance().put(Util.concatenate("UVP.pendingPlay_", playerId), true);
			// A user play is remembered as the current play state so a later foreground resumes,
			// and it clears a stored user pause.
			if (userInitiated) {
				// Use this as the current state of the play
				ObjectStore.getInstance().put(Util.concatenate("UVP.currentPlayState_", playerId), true);
				ObjectStore.getInstance().remove(Util.concatenate("UVP.paused_", playerId));
			}
		} catch (UVPAPIException e) {
			PlayListManager.getInstance().setException(playerId, "API Error", e.getMessage(), e, 12);
		}
	}

	/*
	 * Internal method for initial start
	 */
	@SuppressWarnings("deprecation")
	private void playInternal(String playerId, boolean userInitiated) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			// Resume resource provider
			ResourceProviderInterface rpi = null;
			try {
				rpi = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
				if (rpi != null && rpi.isPaused()) {
					rpi.resume();
				}
			} catch (Exception exc) {
				// Set warning
				PlayListManager.getInstance().setWarning(playerId, "Resource Provider Pause/Resume Error", exc.getMessage(), new PlaybackException("Resource Provider Pause/Resume Error", exc), 12);
				if (isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (120): ", exc.getMessage()));
			}
			// Start loadControl
			UVPLoadControl loadControl = player.getLoadControl();
			if (loadControl != null) {
				loadControl.start();
			}

			// Start play
			VideoPlayer.VideoData videoData = getVideoData(playerId);
			if (videoData != null) {
				// Record the time spent in pause
				if (userInitiated) {
					// 603 holds the pause start set by pause. Only a user play turns it into the
					// pause length under 600 and clears it, so non-user plays leave the clock
					// running. Example: paused at 1000000 and played at 1004500 stores 4500,
					// replacing any earlier value.
					if (videoData.getMetadata(603) != null) {
						long pauseTime = (long) videoData.getMetadata(603);
						long totalPauseTime = System.currentTimeMillis() - pauseTime;
						videoData.setMetadata(Util.getInternalMethodKeyTag(), 600, totalPauseTime);
						videoData.setMetadata(Util.getInternalMethodKeyTag(), 603, null);
					}
				}

				// Move ahead if user seek
				if (userInitiated) {
					// Apply a pending seek position
					if (!isInAd(playerId)) {
						// A position stored during an ad, or one the provider moved back, is
						// applied on a user play once the ad is over. The player seeks only when
						// the provider's adjusted time differs from the current position.
						Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.seekPosition_", playerId));
						if (o != null) {
							if (rpi != null) {
								long adjustedTime = rpi.seekTo((long) o, false);
								if (player.getCurrentPosition() != adjustedTime) Util.seekToInternal(playerId, adjustedTime, false);
							}
						}
					}
				}

				// Start playback
				player.setPlayWhenReady(true, userInitiated);
				VideoAd ad = getCurrentAd(playerId);
				if (ad != null) {
					VideoAdTracking tracking = ad.getTracking();
					// Each resume tracking URL (type 8) goes out as its own event.
					if (tracking != null && tracking.getUrls(8) != null) {

						// Send resume tracking URLs
						for (String url : tracking.getUrls(8)) {
							UVPEvent event = new UVPEvent(playerId, 5);
							event.setValue(Util.getInternalMethodKeyTag(), url);
							Util.sendEventNotification(event);
						}
					}
				}
				videoData.setPlaying(Util.getInternalMethodKeyTag(), true);
			}
		}
	}

	/**
	 * Stop playback of the player
	 * <br>{@link UVPAPI#stop(String, boolean)}
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method:
	 * UVPAPI.getInstance().stop("player1", true);
	 * //Parameter input for stop(playerId, reset): 
	 * playerId : id of player
	 * reset : reset flag passed to the player
	 * </pre>
	 * <p>
	 *
	 * @param playerId - id of player
	 * @param reset    - passed to the player's stop; also clears the paused state
	 */
	public void stop(String playerId, boolean reset) {
		// Only a reset clears the user pause marker; everything else here applies only when a
		// player exists.
		if (reset) ObjectStore.getInstance().remove(Util.concatenate("UVP.paused_", playerId));
		if (Util.getPlayer(playerId) != null) {
			Util.getPlayer(playerId).stop(reset);
			VideoPlayer.VideoData videoData = getVideoData(playerId);
			if (videoData != null) {
				videoData.setPlaying(Util.getInternalMethodKeyTag(), false);
			}
			// Without the stored play state, a later foreground resumes only when resumePlayback
			// is asked for.
			ObjectStore.getInstance().remove(Util.concatenate("UVP.currentPlayState_", playerId));
		}
	}

	/**
	 * Api to seek to a particular position of the video.
	 * <br>{@link UVPAPI#seekTo(String, long, boolean)}<br>
	 *
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method:
	 * UVPAPI.getInstance().seekTo("player2", 96000, true);
	 * //Parameter input for seekTo(playerId, position, userInitiated)
	 * playerId : id of player
	 * position : position to seek to
	 * userInitiated : true if user initiated it
	 * //Description:
	 * * Without a player the position is stored for later.<br>
	 * * During an ad the position is stored and applied when play resumes.<br>
	 * * On live video Long.MAX_VALUE seeks to the live edge.
	 * </pre>
	 *
	 * @param playerId      - id of player
	 * @param position      - Position for seek
	 * @param userInitiated - Whether user initiated this call for seek
	 * @throws UVPAPIException - exception
	 */
	public void seekTo(String playerId, long position, boolean userInitiated) throws UVPAPIException {

		// A custom player handles the request itself
		if (CustomPlayerAPI.getInstance().process(playerId, 10, new Object[]{position, userInitiated}).isCustomPlayer()) return;

		VideoPlayer player = Util.getPlayer(playerId);
		// With no player yet the position is stored for later and nothing else happens, even
		// during an ad.
		if (player == null) {
			// Remember the position for later
			Util.setPlayerPosition(playerId, position);
			return;
		}

		// Seek inside by notifying ResourceProvider
		ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
		// Without a resource provider the seek is dropped and nothing is stored.
		if (rpi == null) return;

		// If Ad, then don't perform seek...just save position and return immediately
		if (isInAd(playerId)) {
			// During an ad the position is kept for the next user play, except while the provider
			// is in an ad snap.
			if (!rpi.isInAdSnap()) ObjectStore.getInstance().put(Util.concatenate("UVP.seekPosition_", playerId), position);
			return;
		}

		VideoPlayer.VideoData videoData = getVideoData(playerId);
		// Without video data neither branch seeks, so the call ends after the checks above.
		if (videoData != null && !videoData.getLiveFlag()) {
			// If seek point beyond last point in stream, then move time back to
			// last period
			long duration = getDuration(playerId);
			// The clamp applies only when the duration is known.
			if (duration > -1L) position = Math.min(position, duration);

			// Keep seeks near the end of the stream just short of it
			if ((position / 1000) >= ((duration - 2000) / 1000)) position = position - 2000L;

			// Let the resource provider adjust the seek position
			long adjustedTime = rpi.seekTo(position, userInitiated);
			if (userInitiated) {
				// Record the seek time relative to the seek offset
				if (videoData != null) {
					// 601 gets the requested position, after the clamp and end adjustment, minus
					// the offset in 602 (zero when absent). Example: position 30000 with offset
					// 10000 records 20000.
					long offset = videoData.getMetadata(602) != null ? (long) videoData.getMetadata(602) : 0;
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 601, position - offset);
				}
				// Pause while buffering
				pause(playerId, false);
				// When the provider moved the seek back, the requested position is kept so
				// playInternal can apply it on the next user play.
				if (position > adjustedTime) {
					// Remember the requested position when the provider moved it back
					if (!rpi.isInAdSnap()) {
						ObjectStore.getInstance().put(Util.concatenate("UVP.seekPosition_", playerId), position);
					}
				}
			}
			// To protect internal seeks
			if (userInitiated) ObjectStore.getInstance().put(Util.concatenate("UVP.userSeek_", playerId), true);

			Util.seekToInternal(playerId, adjustedTime, userInitiated);
		} else {
			// Live
			if (videoData != null) {
				// Long.MAX_VALUE asks for the live edge. It is passed on as -1 with auto-reload
				// turned on.
				if (position == Long.MAX_VALUE) {
					// Go to the live edge
					setAutoReload(playerId, true);
					Util.seekToInternal(playerId, -1L, userInitiated);
					ObjectStore.getInstance().put(Util.concatenate("UVP.liveEdgeSeek_", playerId), true);

				} else {
					// User must have moved progress bar
					ObjectStore.getInstance().put(Util.concatenate("UVP.liveEdgeSeek_", playerId), false);
					// To protect internal seeks
					if (userInitiated) ObjectStore.getInstance().put(Util.concatenate("UVP.userSeek_", playerId), true);
					Util.seekToInternal(playerId, position, userInitiated);
				}
			}
		}
	}

	/**
	 * This method moves a live video to its default (live) position.
	 * <br>{@link UVPAPI#seekToLive(String, boolean)}
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method: 
	 * UVPAPI.getInstance().seekToLive("player1", true);
	 * //Parameter for seekToLive(playerId, userInitiated): 
	 * playerId : id of player 
	 * userInitiated : Set true if user initiated
	 * //Description: Only applies to live video
	 * </pre>
	 * @param playerId - id of player
	 * @param userInitiated - Whether user initiated this call for seek
	 */
	public void seekToLive(String playerId, boolean userInitiated) {

		// Get videoData
		VideoPlayer.VideoData videoData = getVideoData(playerId);
		// Does nothing for on-demand video or when no player exists.
		if (videoData != null && videoData.getLiveFlag()) {
			VideoPlayer player = Util.getPlayer(playerId);
			if (player != null) {
				// To protect internal seeks
				if (userInitiated) ObjectStore.getInstance().put(Util.concatenate("UVP.userSeek_", playerId), true);
				player.seekToDefault();
			}
		}
	}

	/**
	 * Seeks to a new position without checking for ads
	 * <br>{@link UVPAPI#seekToWithoutAdCheck(String, long, boolean)}
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method:
	 * UVPAPI.getInstance().seekToWithoutAdCheck("player2", 96000, true);
	 * //Parameter input for seekToWithoutAdCheck(playerId, position, userInitiated):
	 * playerId : id of player
	 * position : position to seek to; -1 seeks to the duration
	 * userInitiated : true if user initiated it
	 * </pre>
	 *
	 * @param playerId      - id of player
	 * @param position      - Position
	 * @param userInitiated - Whether user initiated this call for seek
	 */
	public void seekToWithoutAdCheck(String playerId, long position, boolean userInitiated) {
		if (Util.getPlayer(playerId) == null) return;
		// -1 is replaced by the duration. Any other value is passed on unchanged, and ads are not
		// checked.
		if (position == -1L) {
			position = getDuration(playerId);
		}
		if (userInitiated) ObjectStore.getInstance().put(Util.concatenate("UVP.userSeek_", playerId), true);
		Util.seekToInternal(playerId, position, userInitiated);
	}

	/**
	 * Pauses playback of the player
	 * <br>{@link UVPAPI#pause(String, boolean, boolean)}
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method:
	 * UVPAPI.getInstance().pause("player1", true, false);
	 * //Parameter input for pause(playerId, userInitiated, releaseDecoder):  
	 * playerId : id of player
	 * userInitiated : Set true if user initiated
	 * releaseDecoder :
	 * true: the player is backgrounded and its decoder released
	 * false: Only pauses playback, no backgrounding process
	 * </pre>
	 *
	 * @param playerId - id of player
	 * @param userInitiated - True if user initiated, false if initiated internally
	 * @param releaseDecoder - Release Decoder (boolean)
	 * @throws UVPAPIException - exception
	 */
	public void pause(String playerId, boolean userInitiated, boolean releaseDecoder) throws UVPAPIException {
		// Releasing the decoder goes through the background path. The marker set below makes the
		// next play foreground the player first. The extra notification and the pause marker are
		// set only for user pauses.
		if (releaseDecoder) {
			setBackgroundInternal(playerId, true, true, true, userInitiated);
			if (userInitiated) {
				Util.sendEventNotification(new UVPEvent(playerId, 12, 4));
				ObjectStore.getInstance().put(Util.concatenate("UVP.paused_", playerId), true);
			}
			ObjectStore.getInstance().put(Util.concatenate("UVP.decoderReleased_", playerId), releaseDecoder);

		} else {
			pause(playerId, userInitiated);
		}
	}

	/**
	 * Pauses playback of the player
	 * <br>{@link UVPAPI#pause(String, boolean)}
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method:
	 * UVPAPI.getInstance().pause("player1", true);
	 * //Parameter input for pause(playerId, userInitiated): 
	 * playerId : id of player
	 * userInitiated : Set true if user initiated
	 * //Description: 
	 * Only pauses playback, no backgrounding process<br>
	 * </pre>
	 * <p>
	 *
	 * @param playerId   - id of player
	 * @param userInitiated - True if user initiated, false if initiated internally
	 * @throws UVPAPIException - exception
	 */
	public void pause(String playerId, boolean userInitiated) throws UVPAPIException {

		// A custom player handles the request itself
		if (CustomPlayerAPI.getInstance().process(playerId, 3, userInitiated).isCustomPlayer()) return;

		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			// Pause loadControl
			UVPLoadControl loadControl = player.getLoadControl();
			if (loadControl != null) {
				loadControl.pause();
			}

			// Pause time and position are recorded only when something is actually playing; the
			// load control is paused either way.
			if (isPlaying(playerId) && isPlayerDefined(playerId)) {
				// Normal
				VideoPlayer.VideoData videoData = getVideoData(playerId);
				if (videoData != null) {

					// Remember when the pause started
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 603, System.currentTimeMillis());

					// Save the current position
					Util.setPlayerPosition(playerId, player.getCurrentPosition());

					// Pause the player
					player.setPlayWhenReady(false, userInitiated);

					VideoAd ad = getCurrentAd(playerId);
					if (ad != null) {
						VideoAdTracking tracking = ad.getTracking();
						if (tracking != null && tracking.getUrls(7) != null) {
							// Send pause tracking URLs
							for (String url : tracking.getUrls(7)) {
								UVPEvent event = new UVPEvent(playerId, 5);
								event.setValue(Util.getInternalMethodKeyTag(), url);
								Util.sendEventNotification(event);
							}
						}
					}
					if (userInitiated) ObjectStore.getInstance().put(Util.concatenate("UVP.currentPlayState_", playerId), false);
					videoData.setPlaying(Util.getInternalMethodKeyTag(), false);

				}
			}
		} else {
			// With no player only a user pause is remembered.
			if (userInitiated) ObjectStore.getInstance().put(Util.concatenate("UVP.paused_", playerId), true);
		}

		// Pause resource provider
		try {
			// The resource provider is paused even when no player exists. A failure here is
			// reported as an exception, not a warning.
			ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
			if (rpi != null && !rpi.isPaused()) {
				rpi.pause();
			}
		} catch (Exception exc) {
			// Report error
			PlayListManager.getInstance().setException(playerId, "Resource Provider Pause/Resume Error", exc.getMessage(), new ResourceProviderException("Resource Provider Pause/Resume Error", exc), 13);
			if (isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (119): ", exc.getMessage()));
		}
	}

	/**
	 * Moves the player to background or foreground, releasing the decoder
	 * <br>{@link UVPAPI#setBackgroundWithSurfaceRelease(String, boolean, boolean, Object)} 
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method: 
	 * UVPAPI.getInstance().setBackgroundWithSurfaceRelease("player1", false, true, surfaceView);
	 * //Parameter input for setBackgroundWithSurfaceRelease(playerId, background, resumePlayback, surface): 
	 * playerId : id of player
	 * background : 
	 * true: player is backgrounded
	 * false: player is foregrounded
	 * resumePlayback : true to resume playback when foregrounded
	 * surface : surface to use when foregrounded
	 * </pre>
	 * <p>
	 *
	 * @param playerId - id of player
	 * @param background - true / Whether to set to background
	 * @param resumePlayback - Whether to resume playback when foregrounded
	 * @param surface  SurfaceView, SphericalSurfaceView, or TextureView.
	 * @throws UVPAPIException - exception
	 */
	public void setBackgroundWithSurfaceRelease(String playerId, boolean background, boolean resumePlayback, Object surface) throws UVPAPIException {
		setBackgroundWithSurfaceReleaseInternal(playerId, background, resumePlayback, surface);
	}

	/*
	 * Set background with release.  When foregrounding with a surface and no surface
	 * is installed yet, the surface is installed and the ad container derived from it.
	 */
	private void setBackgroundWithSurfaceReleaseInternal(String playerId, boolean background, boolean resumePlayback, Object surface) throws UVPAPIException {
		if (!background && surface != null) {
			// Only a foreground with a surface checks its type; backgrounding ignores the surface.
			if (surface instanceof SurfaceView || surface instanceof SphericalSurfaceView || surface instanceof TextureView) {
				// Install the surface if none is set yet
				Object[] internals = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
				// A surface is installed only when the stored pair exists and both slots are
				// empty, so an already installed surface is kept.
				if (internals != null && internals[0] == null && internals[1] == null) {
					internals[0] = new UVPInline();
					internals[1] = surface;
					// Initialize the ad container for the surface
					Util.deriveAdContainer(playerId, surface);
				}
			} else {
				throw new UVPAPIException("Invalid API Parameters");
			}
		}
		// Always releases and never sends the background notification.
		setBackgroundInternal(playerId, background, true, resumePlayback, false);
	}

	/**
	 * Moves the player to background or foreground, releasing the decoder and resuming playback on foreground
	 * <br>{@link UVPAPI#setBackgroundWithSurfaceRelease(String, boolean, Object)} 
	 * <pre class='brush: java; auto-links: false; toolbar: false'>
	 * //Method: 
	 * UVPAPI.getInstance().setBackgroundWithSurfaceRelease("player2", false, surfaceView);
	 * //Parameter input for setBackgroundWithSurfaceRelease(playerId, background, surface): 
	 * playerId : id of player
	 * background : 
	 * true: player is backgrounded
	 * false: player is foregrounded
	 * surface : surface to use when foregrounded
	 * </pre>
	 * <p>
	 *
	 * @param playerId - id of player
	 * @param background - true / Whether to set to background
	 * @param surface  SurfaceView, SphericalSurfaceView, or TextureView.
	 * @throws UVPAPIException - exception
	 */
	public void setBackgroundWithSurfaceRelease(String playerId, boolean background, Object surface) throws UVPAPIException {
		setBackgroundWithSurfaceReleaseInternal(playerId, background, true, surface);
	}

	/*
	 * Adjusts the position for the configured rewind (in seconds) applied
	 * when backgrounding
	 */
	private long adjustPosition(long position) {
		long returnPosition = position;
		Object rewind = ObjectStore.getInstance().get("UVP.backgroundForegroundRewind");
		if (rewind != null) {
			long rwSeconds = ((long) rewind) * 1000;
			// The rewind is stored in seconds and must be a Long for this cast. Example: rewind 5
			// and position 12000 give 7000. A position under 5000 ms is kept as it is rather than
			// clamped to zero.
			if (position >= rwSeconds) returnPosition = position - rwSeconds;
		}
		return returnPosition;
	}

	/*
	 * Sets the player to backgrounded or foregrounded mode
	 */
	@SuppressWarnings("deprecation")
	private void setBackgroundInternal(String playerId, boolean background, boolean release, boolean resumePlayback, boolean sendNotification) throws UVPAPIException {

		Object objectBackground = ObjectStore.getInstance().get(Util.concatenate("UVP.background_", playerId));
		// Asking for the state already stored does nothing. Only a change, or the first call when
		// nothing is stored yet, continues. The new state is stored before the custom player
		// check, so custom players are tracked too.
		if (objectBackground != null && background == (boolean) objectBackground) return;
		ObjectStore.getInstance().put(Util.concatenate("UVP.background_", playerId), background);

		if (background) {
			// Update the resourceDoneTime so that auto-reload timer can compare
			// to it
			ObjectStore.getInstance().put(Util.concatenate("UVP.resourceDoneTime_", playerId), System.currentTimeMillis());
			// Clear request cache
			ObjectStore.getInstance().remove(Util.concatenate("UVP.requestCache_", playerId));

		}

		if (sendNotification) {
			// Event 12/13 marks background and 12/12 foreground.
			Util.sendEventNotification(background ? new UVPEvent(playerId, 12, 13) : new UVPEvent(playerId, 12, 12));
		}

		// A custom player handles the request itself
		if (CustomPlayerAPI.getInstance().process(playerId, 4, background).isCustomPlayer()) return;

		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {

			// Tell the player it is going into or out of background
			player.setBackgrounded(background);

			if (background) {
				// Get position and save
				ObjectStore.getInstance().put(Util.concatenate("UVP.backgroundPosition_", playerId), adjustPosition(getPlayerPosition(playerId)));
				// Pause the player
				pause(playerId, false);
				// Release the player and its buffers if requested
				if (release) {
					// Release happens only after the pause above.
					player.release();
					player.releaseBuffers();
				}
				ObjectStore.getInstance().remove(Util.concatenate("UVP.foreground_", playerId));
			} else {
				// Restore and play
				Object backgroundPosition = ObjectStore.getInstance().get(Util.concatenate("UVP.backgroundPosition_", playerId));

				// If backgroundPosition object does not exist here, then it has already been
				// foregrounded
				if (backgroundPosition != null) {
					if (release) {
						// Only a released player needs its ExoPlayer rebuilt before it plays
						// again.
						player.createExoPlayer(false, true);
					}
					ObjectStore.getInstance().put(Util.concatenate("UVP.foreground_", playerId), true);
					ObjectStore.getInstance().remove(Util.concatenate("UVP.backgroundPosition_", playerId));
					Object currentPlay = ObjectStore.getInstance().get(Util.concatenate("UVP.currentPlayState_", playerId));
					// A foreground resumes when the last user play state was playing or the caller
					// asked for it. The play is not user initiated, so with auto-play still off it
					// is deferred by five seconds.
					if ((currentPlay != null && (boolean) currentPlay) || resumePlayback) play(playerId, false);
				}
			}

			// Send background/foreground ad tracking URLs
			VideoAd ad = getCurrentAd(playerId);
			if (ad != null) {
				VideoAdTracking tracking = ad.getTracking();
				if (tracking != null) {
					// Background sends the pause trackers (7) and foreground the resume trackers
					// (8), the same types pause and playInternal use.
					int type = background ? 7 : 8;
					if (tracking.getUrls(type) != null) {

						for (String url : tracking.getUrls(type)) {
							UVPEvent event = new UVPEvent(playerId, 5);
							event.setValue(Util.getInternalMethodKeyTag(), url);
							Util.sendEventNotification(event);
						}
					}
				}
			}
		}

		// Pause resource provider
		if (background) {
			try {
				ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
				if (rpi != null && !rpi.isPaused()) {
					rpi.pause();
				}
			} catch (Exception exc) {
				// Report error
				PlayListManager.getInstance().setException(playerId, "Resource Provider Pause/Resume Error", exc.getMessage(), new ResourceProviderException("Resource Provider Pause/Resume Error", exc), 12);
				if (isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (119): ", exc.getMessage()));
			}
		} else {
			// Resume resource provider
			try {
				ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
				if (rpi != null && rpi.isPaused()) {
					rpi.resume();
				}
			} catch (Exception exc) {
				// Report error
				PlayListManager.getInstance().setException(playerId, "Resource Provider Pause/Resume Error", exc.getMessage(), new ResourceProviderException("Resource Provider Pause/Resume Error", exc), 12);
				if (isDebugMode()) LogManager.getInstance().error(TAG, Util.concatenate("Exception (119): ", exc.getMessage()));
			}

		}
	}

}
