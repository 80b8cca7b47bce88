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
import android.view.View;
import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.core.util.OkHttpCookieJar;
import com.galsavio.android.uvp.player.core.util.PreviewPlayer;
import com.galsavio.android.uvp.player.dao.BaseResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.resource_provider.ResourceConfigurationMapper;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.SessionData;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.exception.ConfigurationException;
import com.galsavio.android.uvp.player.exception.TrackerException;
import android.os.PowerManager;
import com.galsavio.android.uvp.player.core.dao.UVPInlineInterface;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.resource_provider.DAIProvider;
import com.galsavio.android.uvp.player.resource_provider.ResourceProviderRouter;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.view.ViewGroup;
import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.dao.Callback;
import com.galsavio.android.uvp.player.dao.EventRedistributorInterface;
import com.galsavio.android.uvp.player.dao.NetworkStats;
import com.galsavio.android.uvp.player.event.EventQueue;
import com.galsavio.android.uvp.player.event.dao.EventQueueDecisionInterface;
import com.galsavio.android.uvp.player.monitor.ProcessMonitor;
import com.galsavio.android.uvp.player.resource_provider.IMAProvider;
import com.galsavio.android.uvp.player.track.dao.TrackerInterface;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import java.lang.reflect.Field;
import java.util.Iterator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import java.util.Locale;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.dao.PreviewInterface;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;
import com.galsavio.android.uvp.player.extensions.SkinEventHandler;
import com.galsavio.android.uvp.player.ui.UIConfig;
import com.galsavio.android.uvp.player.ui.UIHandler;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.FileDataSource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galsavio.android.uvp.player.dao.AbstractQuirkIdentifier;
import com.galsavio.android.uvp.player.dao.CustomData;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.extensions.TrackingConfig;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import org.json.JSONObject;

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
	 * Taken once when the instance is built. Methods that test this field for null either do
	 * nothing or throw; others call PlayListManager.getInstance() again instead.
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
     * Built once per UVPAPI instance and read by getDebugInfoAsJSON to expand short debug keys.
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
		return Util.concatenate("UVP-", "3.4.7-beta8", "-", "3.19.4");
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
		if (CustomPlayerAPI.getInstance().process(playerId, CustomPlayerAPI.PLAY, userInitiated).isCustomPlayer()) return;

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
		if (CustomPlayerAPI.getInstance().process(playerId, CustomPlayerAPI.SEEK, new Object[]{position, userInitiated}).isCustomPlayer()) return;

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
		if (CustomPlayerAPI.getInstance().process(playerId, CustomPlayerAPI.PAUSE, userInitiated).isCustomPlayer()) return;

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
		if (CustomPlayerAPI.getInstance().process(playerId, CustomPlayerAPI.BACKGROUND, background).isCustomPlayer()) return;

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
	public void setBackground(String playerId,boolean isAudio, boolean isVideo, boolean isPreviewMode, boolean resetThumbnail) throws UVPAPIException {
		setBackgroundInternal(playerId,isAudio,isVideo,isPreviewMode,resetThumbnail);
	}
	/**
	 * This overload always passes true for preview mode.
	 */
	public void setBackground(String playerId,boolean isAudio, boolean isVideo, boolean resetThumbnail) throws UVPAPIException {
		setBackgroundInternal(playerId,isAudio,isVideo,true,resetThumbnail);
	}
	private void sendMuteTracking(String playerId, boolean enable) { 
		VideoPlayer player = Util.getPlayer(playerId);
		if (player!=null) {
			VideoAd ad = getCurrentAd(playerId);
			if (ad!=null) {
				VideoAdTracking tracking = ad.getTracking();
				if (tracking != null) {
					// Event 9 is used when muting and 10 when unmuting. Each tracking URL goes out
					// as its own type 5 event. Nothing is sent when there is no player or no
					// current ad.
					int event = 9;
					if (!enable) event = 10;
					if (tracking.getUrls(event)!=null) {
						for (String url : tracking.getUrls(event)) {
							UVPEvent uvpEvent = new UVPEvent(playerId,5);
							uvpEvent.setValue(Util.getInternalMethodKeyTag(),url);
							Util.sendEventNotification(uvpEvent);
						}
					}
				}				
			}
		}		
	}
	public void setMute(String playerId,boolean enable, boolean refreshPlayer) throws UVPAPIException {
		// With no player id, only the system-wide flag is stored and mute tracking is sent for
		// every player. No custom-player call and no refresh event happen.
		if (playerId==null) {
			ObjectStore.getInstance().put("UVP.systemVolumeMute",enable);
			List<VideoPlayer> playerList = PlayListManager.getInstance().getPlayerList();
			if (playerList!=null) {
				for (VideoPlayer player : playerList ) {
					sendMuteTracking(player.getPlayerId(),enable);
				}
			}
			return;
		}
		// A per-player call also overwrites the system-wide mute flag with this value.
		ObjectStore.getInstance().put("UVP.systemVolumeMute",enable);
		CustomPlayerAPI.getInstance().process(playerId,CustomPlayerAPI.MUTE,enable);
		ObjectStore.getInstance().put(Util.concatenate("UVP.volumeMute_",playerId),enable);
		sendMuteTracking(playerId,enable);
		if (refreshPlayer) {
			UVPEvent uvpEvent = new UVPEvent(playerId,12,34);
			uvpEvent.setValue(Util.getInternalMethodKeyTag(),enable);
			Util.sendEventNotification(uvpEvent);
		}	
	}
	// the average of both values is used as the level for the left and the right channel
	 public void setVolume(String playerId,int volume1, int volume2) throws UVPAPIException {
		// Integer division truncates: volumes 80 and 61 give (80 + 61) / 2 = 70.
		volume1 += volume2;
		volume1 /= 2;
		 if (playerId==null) {
			 ObjectStore.getInstance().put("UVP.systemVolume", volume1);
			return;
		}
		ObjectStore.getInstance().put(Util.concatenate("UVP.volumeLevel_",playerId),volume1);	
		// When a custom player handles the call, the level is still stored above but the built-in
		// player is not touched.
		if (CustomPlayerAPI.getInstance().process(playerId,CustomPlayerAPI.VOLUME,volume1,volume1).isCustomPlayer()) return;
		VideoPlayer player = Util.getPlayer(playerId);
		if (player!=null) { 
			// While system-wide or per-player mute is on, the new level is only stored and is not
			// applied to the player.
			Object obj = ObjectStore.getInstance().get("UVP.systemVolumeMute");
			if (obj!=null && (Boolean)obj) return;
			obj = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_",playerId));
			if (obj!=null && (Boolean)obj) return;	
			player.setVolume(volume1, volume1);
		}
	}
	/**
	 * Defaults to 100 when no level is stored or the player does not exist.
	 */
	public int getVolume(String playerId) throws UVPAPIException {	
		int volume = 100;
		if (playerId==null) { 
			Object obj = ObjectStore.getInstance().get("UVP.systemVolume");
			if (obj!=null) volume = (int)obj;
			return volume;
		}
		VideoPlayer player = Util.getPlayer(playerId);
		if (player!=null) {
			Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeLevel_",playerId));
			if (obj!=null) volume = (int)obj;
		}	
		return volume;		
    }	
	public boolean isMuted(String playerId) throws UVPAPIException {
		boolean muted = false;
		if (playerId==null) { 
			Object obj = ObjectStore.getInstance().get("UVP.systemVolumeMute");
			if (obj!=null) muted = (boolean)obj;
			return muted;
		}
		// Only the per-player flag is read here, and the system-wide mute is ignored.
		Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_",playerId));
		if (obj!=null && (Boolean)obj) muted = true;
		return muted;		
	}
	/**
	 * No DRM is always supported. Types 1 and 2 need content type 0, type 3 accepts content type 0
	 * or 1, type 0 accepts any, and all other types are rejected.
	 */
	private boolean isSupportedDRM(VideoPlayer.VideoData videoData) {
		if (videoData.getDrm()!=null) {
			switch (videoData.getDrm().getType()) {
				case 1: if (videoData.getContentType()!=0) return false;
					break;
				case 2: if (videoData.getContentType()!=0) return false;
					break;
				case 3: if (videoData.getContentType()!=0 && videoData.getContentType()!=1) return false;
					break;
				case 0: break;
				default: return false;
			}	
		}
		return true;
	}
	/**
	 * Polls every 100 ms for as long as an unload entry exists under this exact id. Entries under
	 * other ids, including the "UVP." key used for a global unload, are not checked.
	 */
	private synchronized void waitForUnloadInProgress(String playerId) {
		while (true) {
			Boolean inProgress = unloadInProgress.get(playerId);
			if (inProgress!=null) {  
				if (isDebugMode()) LogManager.getInstance().debug(TAG,"Waiting for Unload to Complete");
				Util.delay(100);
			} else {
				break;
			}
		}
	}
	/**
	 * The DRM check runs before anything else, so an unsupported configuration leaves the current
	 * player and the stored state untouched.
	 */
	public void initialize(String playerId,VideoPlayer.VideoData videoData) throws UVPAPIException { 
	    if (!isSupportedDRM(videoData)) {
        	throw new UVPAPIException("Unsupported DRM Configuration Error");
        }
	    // Waiting here keeps the new player from being created while an unload of the same id is
	    // still clearing its state.
	    waitForUnloadInProgress(playerId);
       	ObjectStore.getInstance().put(Util.concatenate("UVP.loadTime_",playerId),System.currentTimeMillis());
	    VideoPlayer player = Util.getPlayer(playerId);
	    if (player!=null) {
	    	player.disable();
	    }
	    // Start events fire only on the first initialize of this VideoData. The ad flag picks
	    // event type 1, otherwise type 2, and only content marks the content start.
	    if (!videoData.getInitialized()) { 
	    	Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.resourceProviderInit_",playerId));
	    	if (obj!=null && (Boolean)obj == true) {
	    		ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_",playerId),false);
	    	}
	    	if (videoData.getAdFlag()) {
	    		Util.sendEventNotification(new UVPEvent(playerId,1,1));
            } else {
            	Util.sendEventNotification(new UVPEvent(playerId,2,1));
            	ObjectStore.getInstance().put(Util.concatenate("UVP.contentStart_",playerId),true);
            } 
	    }
	    try {
	    	// The second argument is true only when a stored player position is zero or more.
	    	player = PlayListManager.getInstance().newVideoPlayer(playerId,Util.getPlayerPosition(playerId)>=0);
	    	Util.setPlayer(playerId, player);
	    	// Saved caption and track selections are applied to the new player before it is
	    	// enabled.
	    	setClosedCaptionTrack(playerId);
	    	setSavedSelectedTrack(playerId);
			videoData.setPlayerPosition(Util.getInternalMethodKeyTag(), Util.getPlayerPosition(playerId));
	    	player.enable();
			if (!videoData.isConfigLoaded()) {
				Util.loadConfigurations(playerId, videoData);
			}
	    	// The flag is set last, so if any step above throws, the same VideoData sends its
	    	// start event again on the next initialize.
	    	videoData.setInitialized(Util.getInternalMethodKeyTag(),true);
	    } catch (Exception e) {
	    	throw new UVPAPIException(e);
	    }
	}
	/**
	 * A null id unloads every preview player, otherwise only the entry keyed by that id. A failed
	 * release is logged, and the thread is still removed and the callback still called.
	 */
	private void unloadPreviewPlayers(String playerId) {
		Object obj = ObjectStore.getInstance().get("UVP.previewList");
		if (obj!=null) {
			List<String> removeList = new ArrayList<>();
			Map<String,PreviewPlayer> previewList = (Map<String,PreviewPlayer>)obj;
			if (playerId!=null) {
				for (String previewPlayerId : previewList.keySet()) {
					if (playerId.equals(previewPlayerId)) {
						PreviewPlayer preview = previewList.get(previewPlayerId);
						if (preview!=null) {
							SimpleExoPlayer player = preview.getPlayer();
							if (player!=null) {
								try {
									player.setPlayWhenReady(false);
									player.release();
								} catch (Exception e) {
									if (isDebugMode()) LogManager.getInstance().error(TAG,Util.concatenate("Exception (161): ",e.getMessage()));
								}
							}
							PlayListManager.getInstance().removeCustomThread(previewPlayerId, preview.getRunnable());
							removeList.add(previewPlayerId);
							if (preview.getCallback()!=null) { 
								preview.getCallback().onCompleted();
							}
						} 
					}
				}
			} else {
				for (String previewPlayerId : previewList.keySet()) {
						PreviewPlayer preview = previewList.get(previewPlayerId);
						if (preview!=null) {
							SimpleExoPlayer player = preview.getPlayer();
							if (player!=null) {
								try {
									player.setPlayWhenReady(false);
									player.release();
								} catch (Exception e) {
									if (isDebugMode()) LogManager.getInstance().error(TAG,Util.concatenate("Exception (161): ",e.getMessage()));
								}
							}
							PlayListManager.getInstance().removeCustomThread(previewPlayerId, preview.getRunnable());
							removeList.add(previewPlayerId);
							if (preview.getCallback()!=null) { 
								preview.getCallback().onCompleted();
							}
						} 
				}
			}
			// Entries are removed after the loops because removing from the map while iterating
			// its keySet would throw ConcurrentModificationException.
			for (String removePlayer : removeList) {
				previewList.remove(removePlayer);
			}
		}
	}
	public synchronized void unload(String playerId) throws UVPAPIException {
		// A global unload is tracked under the key "UVP.".
		String uniqueId = playerId;
		if (uniqueId==null) {
			uniqueId = "UVP.";
		}
		unloadInProgress.put(uniqueId,true);
		try {
			// Global unload cleans up each player and then the shared cookie jar under "", the
			// managers, the preview players and the singleton.
			if (playerId==null) {  
				for (VideoPlayer videoPlayer : PlayListManager.getInstance().getPlayerList()) {
					OkHttpCookieJar.getInstance(videoPlayer.getPlayerId()).cleanup(); 
					ResourceProviderInterface resourceProvider = PlayListManager.getInstance().getCurrentResourceProvider(videoPlayer.getPlayerId());
					if (resourceProvider!=null) {
						resourceProvider.stop();
					}
					videoPlayer.release();
				} 
				OkHttpCookieJar.getInstance("").cleanup(); 
				PlayListManager.getInstance().cleanup();
				EventDistributor.getInstance().cleanup(null);
				ConfigManager.getInstance().cleanup();
				unloadPreviewPlayers(null);
				resetSingleton();
			} else {
				OkHttpCookieJar.getInstance(playerId).cleanup();
				PlayListManager.getInstance().cleanup(playerId); 
				EventDistributor.getInstance().cleanup(playerId);	
				ResourceProviderInterface resourceProvider = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
				if (resourceProvider!=null) {
					resourceProvider.stop();
				}
			}
			System.gc();
			// For a global unload, null is passed on to these cleanups.
			ObjectStore.getInstance().cleanup(playerId);
			PlayListManager.getInstance().removeReferences(playerId);
			TrackerManager.getInstance().removeReferences(playerId);
		} catch (Exception e) {
			if (getInstance().isDebugMode()) {
				LogManager.getInstance().error(TAG,Util.concatenate("Exception: ",e.getMessage()));
			}
		}
		// The catch above only logs, in debug mode, so this removal always runs and anyone blocked
		// in waitForUnloadInProgress is released even after a failed unload.
		unloadInProgress.remove(uniqueId);
	}
	private List<Integer> removeInternalEvents(EventHandlerInterface eventHandler,List<Integer> events) {
		// Handlers whose class has no package object keep every requested event. Only handlers
		// outside the com.galsavio.android.uvp.player package prefix lose event 24. The list passed in
		// is changed in place.
		Package ex = eventHandler.getClass().getPackage();
		if (ex!=null) {
			if (!ex.getName().startsWith("com.galsavio.android.uvp.player")) {
				if (events.contains(24)) {
					// Integer.valueOf makes this remove by value; remove(24) on a List<Integer>
					// would remove the element at index 24.
					events.remove(Integer.valueOf(24));
				}
			}
		}
		return events;
	}
	public void subscribeToEvents(EventHandlerInterface eventHandler, Integer... events) {
		List<Integer> eventList = new ArrayList<>();
		if (events != null) {
			Collections.addAll(eventList, events);
		}
		EventDistributor.getInstance().subscribe("UVP.", eventHandler, removeInternalEvents(eventHandler, eventList));
	}
	public void subscribeToEvents(String playerId, EventHandlerInterface eventHandler, Integer... events) {
		List<Integer> eventList = new ArrayList<>();
		if (events != null) {
			Collections.addAll(eventList, events);
		}
		EventDistributor.getInstance().subscribe(playerId, eventHandler, removeInternalEvents(eventHandler, eventList));	
	}
	public void unSubscribeFromEvents(EventHandlerInterface eventHandler, Integer... events) {
		List<Integer> eventList = new ArrayList<>();
		if (events != null) {
			Collections.addAll(eventList, events);
		}
		EventDistributor.getInstance().unSubscribe(null, eventHandler, removeInternalEvents(eventHandler, eventList));	
	}
	public void unSubscribeFromEvents(String playerId, EventHandlerInterface eventHandler, Integer... events) {
		List<Integer> eventList = new ArrayList<>();
		if (events != null) {
			Collections.addAll(eventList, events);
		}
		EventDistributor.getInstance().unSubscribe(playerId, eventHandler, removeInternalEvents(eventHandler,eventList));	
	}
	/**
	 * A null array sends one type 99 event with a null value. An empty array sends nothing.
	 * Otherwise each value gets its own event.
	 */
	public void notify (String playerId,Object...values) throws UVPAPIException {
		if (values == null) {
			UVPEvent event = new UVPEvent(playerId,99);
			event.setValue(Util.getInternalMethodKeyTag(),null);
			Util.sendEventNotification(event);
		} else {
			for (Object value : values) {
				UVPEvent event = new UVPEvent(playerId,99);
				event.setValue(Util.getInternalMethodKeyTag(),value);
				Util.sendEventNotification(event);
			}
		}
	}
	public void notify (String playerId,UVPEvent event) throws UVPAPIException {
		if (event!=null) {
			Util.sendEventNotification(event);
		} 
	}
	/**
	 * Each URL becomes a separate type 5 event, and a null array sends nothing.
	 */
	public void notifyTracking(String playerId, String...values) throws UVPAPIException {
		if (values!=null) {
			for (String trackingUrl : values) {
				UVPEvent event = new UVPEvent(playerId,5);
				event.setValue(Util.getInternalMethodKeyTag(),trackingUrl);
				Util.sendEventNotification(event);
			}		
		}
	}
	public void setVideoSurface(String playerId,View playerSurface) throws UVPAPIException {
		setRendererSurface(playerId,playerSurface);
	}
	private void setSavedSelectedTrack(String playerId) {
		VideoPlayer.VideoData vod = getVideoData(playerId);
		if (vod!=null) {
			// Metadata 608 holds a map from track type to selected index. It is reapplied only
			// when it is a Map and a player exists.
			if (vod.getMetadata(608)!=null) {
				if (vod.getMetadata(608) instanceof Map) {
					Map<Integer,Integer> tracks = (Map<Integer,Integer>)vod.getMetadata(608);
					if (tracks!=null) {
						VideoPlayer player = Util.getPlayer(playerId);
						if (player!=null) {
							for (int trackType : tracks.keySet()) {
								player.setSelectedTrack(trackType,tracks.get(trackType));
							}
						}
					}
				}
			}
		}
	}
	private void saveSelectedTrack(String playerId,int trackType,int index) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player!=null) {
			VideoPlayer.VideoData vod = getVideoData(playerId);
			if (vod!=null) {
				// A map is created only when metadata 608 is absent. If it holds something other
				// than a Map, the selection is not saved.
				Map<Integer,Integer> tracks = null;
				if (vod.getMetadata(608)!=null) {
					if (vod.getMetadata(608) instanceof Map) {
						tracks = (Map<Integer,Integer>)vod.getMetadata(608);
					}
				} else {
					tracks = new HashMap<>();
					vod.setMetadata(Util.getInternalMethodKeyTag(),608,tracks);
				}
				if (tracks!=null) {
					tracks.put(trackType,index);
					// when the audio selection is reset, the initial audio selection is applied again
					if (trackType==1) {
						if (index==-1) {
							if (ObjectStore.getInstance().get(Util.concatenate("UVP.initialAudioSelection_",playerId))!=null) {
								int audioIdx = player.getAudioTrackIndex((Format)ObjectStore.getInstance().get(Util.concatenate("UVP.initialAudioSelection_",playerId)));
								// A result of -1 means the initial audio format was not found
								// among the current tracks.
								if (audioIdx>-1) {
									player.setSelectedTrack(trackType,audioIdx);
								}
							}
						}
					}
				}
			}
		}
	}
	public void clearVideoSurface(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player!=null) {
			player.blockingClearSurface();
		}
	}
	public void setAudioTrack(String playerId,int trackNumber) throws UVPAPIException {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			if (trackNumber>getAudioTrackCount(playerId)) throw new UVPAPIException("API Parameter Not within Range");
			player.setSelectedTrack(C.TRACK_TYPE_AUDIO,trackNumber);
			saveSelectedTrack(playerId,C.TRACK_TYPE_AUDIO,trackNumber);
			ObjectStore.getInstance().put(Util.concatenate("UVP.audioTrack_",playerId),getInstance().getAudioTrackFormat(playerId, trackNumber));
		}
	}
	/**
	 * Returns -1 when there is no player, no video data or no saved selection for this track type.
	 */
	public int getSelectedTrack(String playerId, int trackType) {
		int index = -1;
		VideoPlayer player = Util.getPlayer(playerId);	
		if (player!=null) {
			VideoPlayer.VideoData vod = getVideoData(playerId);
			if (vod!=null) {
				if (vod.getMetadata(608)!=null) {
					if (vod.getMetadata(608) instanceof Map) {
						Map<Integer,Integer> tracks = (Map<Integer,Integer>)vod.getMetadata(608);
						if (tracks!=null) {
							for (int type : tracks.keySet()) {
								if (type==trackType) {
									if (tracks.get(type)!=null) {
										index = tracks.get(type);
									}
								}
							}
						}
					}
				}
			}
		}
		return index;
	}
	public boolean isCaptionsEnabled(String playerId) {
		boolean enabled = false;
		String caption = getClosedCaptionSelected(playerId);
		if (caption!=null) {
			enabled = true;
		}
		return enabled;
	}
	public void setClosedCaptionTrack(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			int trackNumber = player.getTrackCount(C.TRACK_TYPE_TEXT);
			player.setSelectedTrack(C.TRACK_TYPE_TEXT,trackNumber);
			saveSelectedTrack(playerId,C.TRACK_TYPE_TEXT,trackNumber);
		}
	}
	public void setMaximumResolution(String playerId,long maxResolution) throws UVPAPIException {
		Util.setMaximumResolution(playerId, maxResolution);
    }
	public void setMaximumBitrate(String playerId,long maxBitrate) {
		if (isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("Maximum Bitrate Set to ", maxBitrate));
		}
		// The stored value is the bandwidth factor of the bitrate, not the raw bitrate.
		ObjectStore.getInstance().put(Util.concatenate("UVP.maxBitrate_",playerId),Util.getBandwidthFactor(maxBitrate));
	 	ObjectStore.getInstance().put(Util.concatenate("UVP.bitrateAdjusted_",playerId),true);
	}
	public void setMinimumBitrate(String playerId,long minBitrate) {
		if (isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("Minimum Bitrate Set to ", minBitrate));
		}
		ObjectStore.getInstance().put(Util.concatenate("UVP.minBitrate_",playerId),Util.getBandwidthFactor(minBitrate));
	 	ObjectStore.getInstance().put(Util.concatenate("UVP.bitrateAdjusted_",playerId),true);
	}
	private void setRendererSurface(String playerId,View playerSurface) throws UVPAPIException {
		List<ResourceConfiguration> playList = getCurrentPlaylist(playerId);
		// Without a playlist, the method returns before the surface is made visible or stored.
		if (playList==null) return;
		for (ResourceConfiguration rc : playList) {
			// Only resources without a surface get one, and VR360 resources are skipped. A surface
			// that is neither SurfaceView nor TextureView, or null, throws only if some resource
			// still lacks a surface.
			if (rc.getVideoSurface() ==null) {
				if ((playerSurface instanceof SurfaceView) || (playerSurface instanceof TextureView)) {
					if (!rc.isVR360()) rc.setVideoSurface(playerSurface);
				} else {
					throw new UVPAPIException("Renderer Surface Type Mismatch");
				}
			}
		}
		ResourceProviderInterface resourceProvider = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
		if (resourceProvider!=null && playerSurface!=null) {
			resourceProvider.replaceOverlays(playerSurface);
		}
		// Slot 1 of the stored surface array is replaced with the new surface.
		Object [] obj = (Object[])ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_",playerId));
	    if (obj!=null) {
	    	obj[1] = playerSurface;
	    }
	    playerSurface.setVisibility(android.view.View.VISIBLE);		
	}
	public void addResourcesToPlaylist(String playerId, ResourceConfigurationInterface... rc) throws UVPAPIException {	  
	 	if (playListManager==null) {
            throw new UVPAPIException("Player Not Initialied");
	 	}
        if (rc!=null) {
            for (ResourceConfigurationInterface resource : rc) {
                try {
                    // Resources of any other type are silently skipped.
                    if (resource instanceof ResourceConfiguration) {
                        playListManager.add(playerId, (ResourceConfiguration) resource);
                    } else if (resource instanceof BaseResourceConfiguration) {
                        playListManager.add(playerId, ResourceConfigurationMapper.getInstance().map(resource));
                    }
                } catch (Exception e) {
                    // The first failure stops the loop. Resources added before it stay in the
                    // playlist, and the error is wrapped with code 6000.
                    throw new UVPAPIException(new PlaybackException(e.getMessage(),e),6000);
                }
            }
        }
	}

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
		CustomPlayerAPI.Result customPlayerResult = CustomPlayerAPI.getInstance().process(playerId, CustomPlayerAPI.POSITION);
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

    /**
     * Method to Retrieve the duration of the active video.
     *
     * @return The duration in Milliseconds for active video.
     */
    public long getDuration(String playerId) {
        long duration = -1;
        try {
            // The ad branch is taken only when an ad is playing and the playback resource's
            // provider is 4 or 6. For any other provider the content duration is read even during
            // an ad. Any exception, including a cast failure on the stored value, is swallowed and
            // the result is -1.
            boolean inAd = isInAd(playerId) && (getPlaybackResource(playerId).getProvider() == 4 || getPlaybackResource(playerId).getProvider() == 6);
            if (!inAd) {
                VideoPlayer.VideoData vd = getVideoData(playerId);
                if (vd != null && vd.getMetadata(Integer.valueOf(605)) != null) {
                    duration = (long) vd.getMetadata(Integer.valueOf(605));
                } else {
                    // Outside the ad branch, missing VideoData or missing metadata 605 gives 0,
                    // not -1.
                    duration = 0;
                }
            } else if (inAd) {
                Object storeObj;
                VideoPlayer.VideoData vdc = null;
                long vps0 = -1;
                long storedVideoDuration = -1;

                // While in an ad, the first stored VideoData is used if it already holds metadata
                // 605. Otherwise its ad duration is kept in vps0, and the "UVP.videoData0_" entry,
                // if present, becomes the source. For example, a first ad of 30000 ms with a
                // second entry carrying a 15000 ms ad returns 15000. If the second entry has no
                // ad, the result is 30000.
                storeObj = ObjectStore.getInstance().get(Util.concatenate("UVP.videoData_", playerId));
                if (storeObj != null) {
                    vdc = (VideoPlayer.VideoData) storeObj;
                    Object metaData = vdc.getMetadata(Integer.valueOf(605));
                    if (metaData == null) {
                        VideoAd videoAd = vdc.getVideoAd();
                        if (videoAd != null) {
                            vps0 = videoAd.getDuration();
                        }

                        storeObj = ObjectStore.getInstance().get(Util.concatenate("UVP.videoData0_", playerId));
                        if (storeObj != null) {
                            vdc = (VideoPlayer.VideoData) storeObj;
                        }
                    } else {
                        storedVideoDuration = (long) metaData;
                    }
                }
                // Without a stored duration, fall back to the ad duration
                if (storedVideoDuration == -1 && vdc != null) {
                    VideoAd videoAd = vdc.getVideoAd();
                    if (videoAd != null) {
                        storedVideoDuration = videoAd.getDuration();
                    }
                }

                // vps0 is used only when the entry chosen last had no ad of its own.
                if (storedVideoDuration == -1 && vps0 != -1) {
                    storedVideoDuration = vps0;
                }

                duration = storedVideoDuration;
            }
        } catch (Exception e) {
            //ignore
        }
        return duration;
    }

    /**
     * Method to return a list of Player IDs for all active player instances.
     *
     * @return ArrayList of Strings. Identifies active player instances.
     */
    public List<String> getActivePlayerIdList() {
        return ConfigManager.getInstance().getActivePlayers();
    }

    /**
     * Method to determine whether a video ad is currently playing.
     *
     * @return True if ad playing, otherwise false.
     */
    public boolean isInAd(String id) {
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(id);
        return rpi != null && rpi.isInAd();
    }

    /**
     * Method to determine if an Ad Pod is playing.
     *
     * @return True if ad pod is playing, otherwise false.
     */
    public boolean isInAdPod(String id) {
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(id);
        return rpi != null && rpi.isInAdPod();
    }

    /**
     * Adds one or more logging categories to the current set of categories for which logging data is generated.
     *
     * @param catId Variable length number of category IDs to add to the set of IDs.
     */
    public void addLogCategory(int... catId) {
        // Only category ids 0 to 4 reach LogManager; other values are ignored, and an empty call
        // does nothing.
        for (int cat : catId) {
            if (cat == 4 || cat == 3 || cat == 1 || cat == 0 || cat == 2)
                LogManager.getInstance().addCategory(cat);
        }
    }

    /**
     * Method to remove one or more logging categories from the current set of categories for which logging data is generated.
     *
     * @param catId Int array of category IDs for which to remove logging support.
     * @throws UVPAPIException An error occurred.
     */
    public void removeLogCategory(int... catId) throws UVPAPIException {
        for (int cat : catId) {
            if (cat == 4 || cat == 3 || cat == 1 || cat == 0 || cat == 2)
                LogManager.getInstance().removeCategory(cat);
        }
    }

    /**
     * Method to indicate the language to use for closed caption display. This setting may cause captions to be displayed.
     *
     * @param language String identifying language.
     */
    public void setClosedCaptionSelected(String id, String language) {
        // An empty string is treated as "en". Null is stored as given and is the only value that
        // sends the (8, 7) event with a null value.
        if (language != null && language.length() == 0) {
            language = "en";
        }
        ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_", id), language);
        if (language == null) {
            UVPEvent ev = new UVPEvent(id, 8, 7);
            ev.setValue(Util.getInternalMethodKeyTag(), null);
            Util.sendEventNotification(ev);
        }
    }

    /**
     * Method to return the selected closed caption language.
     *
     * @return String. Current selected language, or null if no language is selected.
     */
    public String getClosedCaptionSelected(String id) {
        return (String) ObjectStore.getInstance().get(Util.concatenate("UVP.ccLanguage_", id));
    }

    /**
     * Method to indicate the closed caption language(s) supported by the current player.
     * <p>
     * Note: This method must be called during playback to retrieve valid data.
     *
     * @return Arraylist of TrackFormat objects for closed caption language(s).
     */
    public List<TrackFormat> getClosedCaptionLanguages(String id) {
        List<TrackFormat> result;

        try {
            CustomPlayerAPI.Result cpRes = CustomPlayerAPI.getInstance().process(id, CustomPlayerAPI.CLOSED_CAPTION);
            if (cpRes.isCustomPlayer()) {
                return (List<TrackFormat>) cpRes.getReturnValue();
            }
        } catch (UVPAPIException e) {
            // A failed custom player lookup returns null, which callers must tell apart from an
            // empty list.
            return null;
        }

        result = new ArrayList<TrackFormat>();

        VideoPlayer.VideoData vd = Util.getVideoData(id);
        if (vd != null) {
            List<String> sl = new ArrayList<String>();
            if (vd.getClosedCaptionLanguages() != null && vd.getClosedCaptionLanguages().size() > 0) {
                sl.addAll(vd.getClosedCaptionLanguages());
                // For VOD with more than one language, "en" is dropped from the seed list. It
                // returns only if a track reports it. With ["en","es"] and no tracks, the single
                // fallback entry is "es".
                if (!vd.getLiveFlag() && sl.size() > 1 && sl.contains("en")) {
                    sl.remove("en");
                }
            }

            try {
                int trackCount = getClosedCaptionTrackCount(id);
                if (trackCount > 0) {
                    for (int ix = 0; ix < trackCount; ix++) {
                        TrackFormat tf = getClosedCaptionTrackFormat(id, ix);
                        // Embedded caption tracks are kept for live content only. Every entry is
                        // reported as TTML whatever its source mime type. An empty or missing
                        // language becomes "en", and a missing label falls back to the language.
                        if (tf != null && (vd.getLiveFlag() || !Util.isEmbeddedCaption(tf.getMimeType()))) {
                            String language = (tf.getLanguage() != null && tf.getLanguage().length() != 0) ? tf.getLanguage() : "en";

                            TrackFormat trackFormat = new TrackFormat();
                            trackFormat.setMimeType(Util.getInternalMethodKeyTag(), "application/ttml+xml");
                            trackFormat.setLanguage(Util.getInternalMethodKeyTag(), language);
                            trackFormat.setLabel(Util.getInternalMethodKeyTag(), tf.getLabel() != null ? tf.getLabel() : language);
                            result.add(trackFormat);
                            if (!sl.contains(language)) {
                                sl.add(language);
                            }
                        }
                    }
                } else {
                    // With no tracks, a single entry is built from the first language in the
                    // VideoData, with a null label.
                    if (sl.size() > 0) {
                        TrackFormat trackFormat = new TrackFormat();
                        trackFormat.setMimeType(Util.getInternalMethodKeyTag(), "application/ttml+xml");
                        trackFormat.setLanguage(Util.getInternalMethodKeyTag(), sl.get(0));
                        trackFormat.setLabel(Util.getInternalMethodKeyTag(), null);
                        result.add(trackFormat);
                    }
                }
            } catch (UVPAPIException e) {
                return null;
            }
            // The cache is overwritten on every successful call, even with an empty list. Errors
            // and missing VideoData return null and leave the cache untouched.
            ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguageMap_", id), result);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Method returns whether closed captioning is available for the current content.
     *
     * @return True if there are captions for this video item.
     */
    public boolean hasCaptions(String playerId) {
        boolean result = false;
        try {
            CustomPlayerAPI.Result res = CustomPlayerAPI.getInstance().process(playerId, CustomPlayerAPI.HAS_CAPTIONS);
            if (res.isCustomPlayer()) {
                return ((Boolean) res.getReturnValue()).booleanValue();
            }
        } catch (UVPAPIException e) {
            return result;
        }

        // Checks run from cheapest to costliest: the player's own flag, then the cached flag, then
        // a full language scan. The scan also refreshes the ccLanguageMap cache.
        VideoPlayer player = Util.getPlayer(playerId);
        if (player != null && player.hasCaptionsAvailable()) {
            return true;
        }

        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.hasCaptions_", playerId));
        if (obj != null && (boolean) obj) {
            result = true;
        } else {
            List<TrackFormat> tfList = getClosedCaptionLanguages(playerId);
            result = (tfList != null && tfList.size() > 0);
        }

        return result;
    }

    /**
     * Method to return metadata related to the active video item.
     *
     * @param id Constant for metadata item to be retrieved.
     * @return Object. Metadata requested object value.
     */
    public Object getMetadata(String playerId, Integer id) {
        VideoPlayer.VideoData vd = getVideoData(playerId);

        if (vd == null) {
            return null;
        }

        // Returns null when there is no VideoData or no metadata map yet.
        if (vd.getMetadata(Util.getInternalMethodKeyTag()) != null) {
            return vd.getMetadata(Util.getInternalMethodKeyTag()).get(id);
        }
        return null;
    }

    /**
     * Method to set metadata for the instance.
     *
     * @param id    Constant for metadata item to be set.
     * @param value Object. Value to be set for metadata.
     */
    public void setMetadata(String playerId, Integer id, Object value) {
        VideoPlayer.VideoData vd = getVideoData(playerId);
        // Without VideoData the value is silently dropped.
        if (vd != null) {
            vd.setMetadata(Util.getInternalMethodKeyTag(), id, value);
        }
    }

    /**
     * Method to identify LIVE video content.
     *
     * @return True, if active video is LIVE content, otherwise false.
     */
    public boolean isLive(String playerId) {
        VideoPlayer.VideoData vd = getVideoData(playerId);
        return vd != null ? vd.getLiveFlag() : false;
    }

    /**
     * Method to determine whether or not subscriptions have been made by the application.
     *
     * @param eventHandler an implementation of the EventHandlerInterface
     * @return boolean. True, if subscriptions exist, otherwise false.
     */
    public boolean hasSubscriptions(EventHandlerInterface eventHandler) {
        return EventDistributor.getInstance().isSubscribed(eventHandler);
    }

    /**
     * Method to query the completed portion of the current buffer.
     *
     * @return int. Percentage of completion for current buffer.
     */
    public int getBufferPercentage(String id) {
        VideoPlayer player = Util.getPlayer(id);
        // Without a player, 0 is returned.
        return player != null ? player.getBufferPercentage() : 0;
    }

    /**
     * This method fills in the platformUri and applicationName configuration parameters from the given
     * player parameters where they are not set yet, and then plays the given resources.
     *
     * @param id               The Player instance ID for the instance whose resources are to be played.
     * @param playerParameters A map of instance identification strings.
     * @param resources        single or group of resources to be played back by the current instance.
     * @throws UVPAPIException An error occurred.
     */
    public void playResources(String id, Map<String, String> playerParameters, ResourceConfiguration... resources) throws UVPAPIException {
        boolean check = true;
        // The HttpVideoSettings module is considered. Existing platformUri and applicationName values
        // are kept; only absent ones are filled. Playback starts only after that module has been
        // updated; with no module the call returns without playing or throwing.
        List<com.galsavio.android.uvp.player.config.dao.Module> modules = getConfiguration(id, ConfigManager.UVP_MODULE_NAME, null);
        if (modules != null) {
            com.galsavio.android.uvp.player.config.dao.Module module = modules.get(0);
            if (module != null) {
                if (module.getParameter("platformUri") == null)
                    module.setParameter("platformUri", 100, playerParameters.get("platformUri"));
                if (module.getParameter("applicationName") == null)
                    module.setParameter("applicationName", 100, playerParameters.get("applicationName"));
                updateConfiguration(id, module);
                check = false;
            }
        }
        if (!check)
            playResources(id, resources);
    }

    /**
     * Retrieve the current VideoData structure for viewing.
     *
     * @return VideoData object corresponding to that used for playback.
     */
    public VideoPlayer.VideoData getVideoData(String id) {
        return Util.getVideoData(id);
    }

    /**
     * Method to stop or prevent resource load or cancel current resource load.
     */
    public void stopResourceLoad(String id) {
        // Player start is blocked first so that a load in progress cannot begin playback.
        // playbackDone is set before the provider is stopped, and the destroy path reads that flag
        // to avoid a second done event.
        Util.setStartPlayer(id, false);
        Util.clearCaptions(id);
        Util.sendEventNotification(new UVPEvent(id, 10, Util.getEventDoneSubType(id)));
        ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", id), true);
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(id);
        if (rpi != null) {
            rpi.stop();
        }
    }

    public ContentType getContentTypeMap() {
        return (ContentType) ObjectStore.getInstance().get("UVP.contentTypeMap");
    }

    /**
     * Method to set the number of permissible redirects when following manifest stubs.
     *
     * @param maxRedirects The maximum number of redirects to be followed.
     */
    public void setMaxRedirects(String player_id, int maxRedirects) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.maxRedirects_", player_id), maxRedirects);
    }

    /**
     * Method to set Ad Tag URL parameter name/value pairs. This mechanism may be used to modify the parameters to an ad tag.
     */
    public void setCustomAdParameter(String player_id, String name, String value) {
        ResourceProviderRouter.getInstance().setAdParam(player_id, name, value);
    }

    /**
     * Called with updated Map every time the url parameters need to change for live streams.
     *
     * @param player_id the instance of the player that will be updated.
     * @param params    a map with the updated ad tag parameters
     */
    public void replaceCustomAdParametersForLive(String player_id, Map<String, String> params) {
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(player_id);
        // DAIProvider is tested first. With no provider, or one of neither type, the call does
        // nothing.
        if (rpi instanceof DAIProvider) {
            ((DAIProvider) rpi).replaceAdTagParameters(params);
        } else if (rpi instanceof AbstractResourceProvider) {
            ((AbstractResourceProvider) rpi).replaceAdTagParameters(params);
        }
    }

    /**
     * Method to return the map of Ad Tag parameter name/value pairs.
     */
    public Map<String, String> getCustomAdParameters(String player_id) {
        return ResourceProviderRouter.getInstance().getAdParams(player_id);
    }

    /**
     * Method to clear map of Ad Tag parameter name/value pairs.
     */
    public void clearCustomAdParameters(String player_id) {
        Object adMap = ObjectStore.getInstance().get(Util.concatenate("UVP.customAdParams_", player_id));
        if (adMap != null) {
            ((Map<String, String>) adMap).clear();
        }
    }

    /**
     * This method will reset the inline player. it calls stop and destroy
     */
    public void resetInlinePlayer(String id) throws UVPAPIException {
        // Without a registered surface this does nothing.
        if (ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id)) != null)
            resetInlinePlayerInternal(id);
    }

    private void resetInlinePlayerInternal(String id) throws UVPAPIException {
        try {
            Object[] objs = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id));
            if (objs != null && objs[0] != null) {
                UVPInlineInterface uvDisplayer = (UVPInlineInterface) objs[0];

                // stop is called only when a player exists, but the inline instance is destroyed
                // either way. Any failure, including one from stop, is rethrown wrapped in a
                // PlaybackException.
                if (Util.getPlayer(id) != null) {
                    stop(id, false);
                }

                uvDisplayer.destroyInstance(id);
            }
        } catch (Exception e) {
            throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
        }
    }

    /**
     * This method will enable the player surface with the previous surface view
     */
    public void resumeInlinePlayer(String id) throws UVPAPIException {
        try {
            Object[] objs = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id));
            if (objs != null && objs[0] != null) {
                ObjectStore.getInstance().remove(Util.concatenate("UVP.background_", id));
                UVPInlineInterface uvDisplayer = (UVPInlineInterface) objs[0];
                uvDisplayer.resumeInstance(id);
            }
        } catch (Exception e) {
            throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
        }
    }

    /**
     * This method will enable the player surface with the new surface view
     *
     * @param id
     * @param displayView - new view, of the same kind as the previous one
     * @throws UVPAPIException
     */
    public void resumeInlinePlayer(String id, View displayView) throws UVPAPIException {
        try {
            Object[] objs = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id));
            // Without both a stored displayer and a stored view, the call silently does nothing.
            if (objs != null && objs[0] != null && objs[1] != null) {
                UVPInlineInterface inlineInterface = (UVPInlineInterface) objs[0];

                // SphericalSurfaceView is tested before SurfaceView because it is itself a
                // SurfaceView, so the more specific type has to match first. The new view must be
                // the same kind as the stored one, or "Invalid API Parameters" is thrown and then
                // wrapped like any other failure. The new view replaces the stored one in the
                // shared array, so later lookups of the surface entry see it.
                if (displayView instanceof SphericalSurfaceView) {
                    if (objs[1] instanceof SphericalSurfaceView) {
                        objs[1] = displayView;
                        displayView.setVisibility(View.VISIBLE);
                    } else {
                        throw new UVPAPIException("Invalid API Parameters");
                    }
                } else if (displayView instanceof SurfaceView) {
                    if (objs[1] instanceof SurfaceView) {
                        objs[1] = displayView;
                        displayView.setVisibility(View.VISIBLE);
                    } else {
                        throw new UVPAPIException("Invalid API Parameters");
                    }
                } else if (displayView instanceof TextureView) {
                    if (objs[1] instanceof TextureView) {
                        objs[1] = displayView;
                        displayView.setVisibility(View.VISIBLE);
                    } else {
                        throw new UVPAPIException("Invalid API Parameters");
                    }
                }

                ObjectStore.getInstance().remove(Util.concatenate("UVP.background_", id));
                Util.deriveAdContainer(id, displayView);
                inlineInterface.resumeInstance(id, displayView);
            }
        } catch (Exception e) {
            throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
        }
    }

    /**
     * This method will destroy the inline player instance
     */
    public void destroy(String id) throws UVPAPIException {
        destroyInlinePlayer(id);
    }

    /**
     * This method will destroy the inline player instance
     */
    public void destroyAndUnload(String id) throws UVPAPIException {
        destroyInlinePlayer(id);
    }

    /**
     * This method will destroy the inline player instance without unloading it
     */
    public void destroyInlinePlayer(String id) throws UVPAPIException {
        destroyInlinePlayerInternal(id, false);
    }

    /**
     * This method will destroy the inline player instance and then unload it
     */
    public void destroyAndUnloadInlinePlayer(String id) throws UVPAPIException {
        destroyInlinePlayerInternal(id, true);
    }

    private void destroyInlinePlayerInternal(String id, boolean unload) throws UVPAPIException {
        if (isDebugMode()) {
            LogManager.getInstance().debug(TAG, "In DestroyInlinePlayer");
        }

        try {
            Object[] objs = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id));
            if (objs != null && objs[0] != null) {
                if (PlayListManager.getInstance().getCurrentResourceProvider(id) != null) {
                    ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(id);
                    if (rpi != null) {
                        rpi.stop();
                    }
                    Util.clearCaptions(id);
                    // The done event is sent only if playbackDone is not already set. A
                    // stopResourceLoad followed by a destroy therefore reports done once.
                    Object oo = ObjectStore.getInstance().get(Util.concatenate("UVP.playbackDone_", id));
                    if (oo == null || !(boolean) oo) {
                        Util.sendEventNotification(new UVPEvent(id, 10, Util.getEventDoneSubType(id)));
                    }
                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", id), true);
                }
                VideoPlayer player = Util.getPlayer(id);
                if (player != null) {
                    // Buffers are released before the inline instance is destroyed, and event 15
                    // follows the destroy.
                    player.releaseBuffers();
                }
                UVPInlineInterface uvDisplayer = (UVPInlineInterface) objs[0];
                uvDisplayer.destroyInstance(id);
                Util.sendEventNotification(new UVPEvent(id, 15));
            }
        } catch (Exception e) {
            throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
        }
        // This runs whether or not a surface was registered. It is skipped when an exception was
        // thrown above.
        ObjectStore.getInstance().remove(Util.concatenate("UVP.trackerInit_", id));
        // Only destroyAndUnloadInlinePlayer passes true; destroy and destroyAndUnload both pass
        // false.
        if (unload) this.unload(id);
    }

    /**
     * This method will create the player instance and set the player view
     */

    public void createInlinePlayer(String id, Object displayView) throws UVPAPIException {
        try {
            UVPInlineInterface uvpInline = new UVPInline();
            // An existing surface array is overwritten in place before setInlinePlayer validates
            // the view and stores a fresh array. Holders of the old array see the new pair even if
            // validation then fails.
            Object[] objs = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id));
            if (objs != null) {
                objs[0] = uvpInline;
                objs[1] = displayView;
            }
            setInlinePlayer(id, uvpInline, displayView);
        } catch (Exception e) {
            throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
        }

    }

    private void setInlinePlayer(String id, UVPInlineInterface inlinePlayer, Object displayView) throws UVPAPIException {
        // Only these three view types are accepted; any other value, including null, throws
        // "Invalid API Parameters".
        if ((displayView instanceof SurfaceView) || (displayView instanceof SphericalSurfaceView) || (displayView instanceof TextureView)) {
            try {
                Object[] objs = {inlinePlayer, displayView};
                ObjectStore.getInstance().put(Util.concatenate("UVP.playerSurface_", id), objs);
                // As in resumeInlinePlayer, SphericalSurfaceView must be checked before
                // SurfaceView, since the SurfaceView branch would also match it.
                if (displayView instanceof SphericalSurfaceView)
                    ((SphericalSurfaceView) displayView).setVisibility(View.VISIBLE);
                else if (displayView instanceof SurfaceView)
                    ((SurfaceView) displayView).setVisibility(View.VISIBLE);
                else if (displayView instanceof TextureView)
                    ((TextureView) displayView).setVisibility(View.VISIBLE);

                Util.deriveAdContainer(id, displayView);
            } catch (Exception e) {
                throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
            }
        } else {
            throw new UVPAPIException("Invalid API Parameters");
        }
    }

    /**
     * This method will return configuration file string
     */
    public String getConfigurationFileContent() {
        return ConfigManager.getInstance().getContent("UVP.playerConfig");
    }

    /**
     * This method will return configuration file string
     */
    public String getConfigurationFileContent(String name) {
        // When the named content is absent, the default "UVP.playerConfig" content is returned.
        String content = ConfigManager.getInstance().getContent(name);
        return content != null ? content : ConfigManager.getInstance().getContent("UVP.playerConfig");
    }

    public void setProtocol(String id, boolean relative) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.protocolReltaive_", id), relative);
    }

    public boolean isProtocolSSL(String id) {
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.protocolReltaive_", id));
        return obj != null ? (boolean) obj : false;
    }

    public void setUserAgent(String useragent) {
        ObjectStore.getInstance().put("UVP.userAgent", useragent);
    }

    public boolean isPlayerDefined(String id) {
        return Util.getPlayer(id) != null;
    }

    public boolean skipAd(String id, boolean isSkip) throws UVPAPIException {
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(id);
        if (rpi != null) {
            // The player is paused for the skip and resumed afterwards whether or not the skip
            // succeeded. true is returned only when the provider's skipAd does.
            pause(id, false);
            if (isSkip) {
                Util.sendEventNotification(new UVPEvent(id, 1, 20));
            }

            if (PlayListManager.getInstance().getCurrentResourceProvider(id).skipAd()) {
                play(id, false);
                return true;
            } else
                play(id, false);
        } else
            return false;
        return false;
    }

    /**
     * This tests only for the custom thread entry, so it can differ from isPlayerDefined.
     */
    public boolean isPlayerActive(String id) {
        return ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.CustomThread_", id)) != null;
    }

    /**
     * Returns the shared statistics data, creating it on first use.
     *
     * @return StatisticsData - Object
     */
    public StatisticData getStatisticsData() {
        Object obj = ObjectStore.getInstance().get("UVP.statisticsData");
        if (obj != null) {
            return (StatisticData) obj;
        }
        StatisticData sd = new StatisticData();
        ObjectStore.getInstance().put("UVP.statisticsData", sd);
        return sd;
    }
    
    public void setAutoReload(String id, boolean state){
        // Disabling removes the entry rather than storing false, so an absent entry means off.
        if(!state){
            ObjectStore.getInstance().remove(Util.concatenate("UVP.autoReload_",id));
        }else{
            ObjectStore.getInstance().put(Util.concatenate("UVP.autoReload_",id),state);
        }
    }

    public void setAutoReload(String id, boolean state, int retryInterval){
        // The interval is touched only when enabling. A negative interval removes any stored one,
        // while 0 is stored. Disabling keeps a previously stored interval.
        ObjectStore.getInstance().put(Util.concatenate("UVP.autoReload_",id), state);
        if(state)
        {
            if(retryInterval < 0){
                ObjectStore.getInstance().remove(Util.concatenate("UVP.retryInterval_",id));
            }else{
                ObjectStore.getInstance().put(Util.concatenate("UVP.retryInterval_",id), retryInterval);
            }
        }
    }

    private boolean getPowerManagerIsInteractive(PowerManager powerManager){
        return powerManager.isInteractive();
    }

    public enum DelayedListenerType {
        PAUSE,
        PLAY,
        STOP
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
			if (!CustomPlayerAPI.getInstance().process(playerId, CustomPlayerAPI.CHECK, false).isCustomPlayer()) {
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

    /**
     * Retrieves the debug information for the player and formats the
     * data in an output string.
     */
    public String getDebugInfo(String playerId) {
        // Callers can get four kinds of result: null while backgrounded, "..." when there is no
        // video data, "" after any exception, and otherwise the full report. Code that reads this
        // must tell these apart.
        String debugInfo = null;
        // This threshold is in milliseconds. Longer buffering durations switch to whole seconds
        // using integer division. For example, 12500 shows as "12s" and 9000 stays as "9000ms".
        final int tenSeconds = 10000;
        final int thousand = 1000;
        try {
            if (isBackgrounded(playerId)) {
                return debugInfo;
            }

            StringBuilder builder = new StringBuilder();
            // A custom player gets a shorter report and returns early. Everything after this block
            // is for the default player only.
            CustomPlayerAPI.Result result = CustomPlayerAPI.getInstance().process(playerId, CustomPlayerAPI.CHECK);
            if (result.isCustomPlayer()) {
                VideoPlayer.VideoData vmd = getVideoData(playerId);
                if (vmd == null) {
                    return "...";
                }

                builder.append("Progress:");
                // Positions are Long milliseconds, rounded to whole seconds. A missing value
                // prints 0 rather than NA.
                builder.append(Math.round((vmd.getMetadata(602) != null
                        ? ((Long) vmd.getMetadata(602)) / 1000.0 : 0.0)));
                builder.append("/");
                builder.append(Math.round((vmd.getMetadata(605) != null
                        ? ((Long) vmd.getMetadata(605)) / 1000.0 : 0.0)));
                builder.append(",PL:");
                builder.append(getPlaylistCount(playerId));
                builder.append(",");

                // % CPU
                String cpu = "NA";
                if (vmd.getMetadata(415) != null) {
                    double value1 = (Double) vmd.getMetadata(415);
                    if (value1 >= 0) {
                        cpu = String.format(Locale.US, "%.1f", value1);
                    }
                }
                // The return value is not used. The CPU figure printed is the one read from
                // metadata 415 above, and a negative value prints NA.
                Util.getCpuUsage(playerId);
                builder.append("\r\n");
                builder.append(Util.concatenate("CPU:", cpu, "%,M:"));
                if (vmd.getMetadata(501) != null) {
                    Long memoryValue = (Long) vmd.getMetadata(501);
                    String value;
                    value = UVPUtil.getFormattedValue(memoryValue, true);
                    builder.append(Util.concatenate(value, ","));
                }

                builder.append("\r\n");
                builder.append("BR:");
                builder.append(vmd.getMetadata(401) != null
                        ? UVPUtil.getFormattedValue(((Long) vmd.getMetadata(401)), true) : "NA").append(",");
                // This field has no null check. If metadata 1000 is missing, unboxing throws, and
                // the whole custom-player report comes back as an empty string from the outer
                // catch.
                builder.append("LBUF:").append(((Long) vmd.getMetadata(1000)) / 1000L).append("s,");
                builder.append("BC:").append(vmd.getMetadata(421)).append(",");
                builder.append("SK:").append(ObjectStore.getInstance().get("UVP.seekOperationCount_" + playerId)).append(",");

                builder.append("\r\n");
                builder.append("DEC:").append(vmd.getMetadata(413) != null
                        ? vmd.getMetadata(413) : "NA").append(",");

                builder.append("\r\n");
                builder.append("P:").append(vmd.getMetadata(424) != null &&
                        ((Boolean) vmd.getMetadata(424)) ? "Y" : "N").append(",");
                // In this path, metadata 425 decides whether the volume is wrapped in parentheses.
                builder.append("VOL:").append(vmd.getMetadata(425) != null
                        && ((Boolean) vmd.getMetadata(425))
                        ? Util.concatenate("(", getVolume(playerId), ")") : getVolume(playerId)).append(",");
                builder.append("SD:").append(vmd.getMetadata(502) != null
                        ? vmd.getMetadata(502) : "NA").append(",SC:")
                        .append(vmd.getMetadata(404)).append(",");

                builder.append("\r\n");
                // Frame rate
                builder.append("FR:").append(vmd.getMetadata(609) != null
                        && (Float) vmd.getMetadata(609) > -1
                        ? vmd.getMetadata(609) : "NA").append(",");
                // Dropped frames
                builder.append("DF:").append(vmd.getMetadata(403) != null
                        && (Long) vmd.getMetadata(403) > -1
                        ? vmd.getMetadata(403) : "NA").append(",");
                // Thread count
                builder.append("TC:").append(UVPUtil.getThreadCount(playerId)).append("/").append(UVPUtil.getThreadCount(null)).append(",");
                builder.append("BS:").append(vmd.getMetadata(426) != null
                        ? (Long) vmd.getMetadata(426) : 0).append(",");
                builder.append("DUR:").append("P=").append(vmd.getMetadata(600) != null
                        ? Util.concatenate(((Long) vmd.getMetadata(600)) / 1000, "s")
                        : "NA").append(",");

                builder.append("\r\n");
                // Framework version
                builder.append("VER:").append(getVersion()).append("-").append(result.getVersion()).append(",");
                builder.append("\r\n");
                // Player ID
                builder.append("PID:").append(playerId);
                return builder.toString();
            }

            StringBuilder buffer = new StringBuilder();
            VideoPlayer.VideoData data = getVideoData(playerId);
            if (data == null) {
                return "...";
            }

            long localTimer = getPlayerPosition(playerId);
            long timer = getContentPosition(playerId);
            long duration = getDuration(playerId);
            long adDuration = getContentDuration(playerId);

            VideoAd ad = null;
            // During an ad, the first progress figure is the ad duration minus getTimer, shown
            // against the ad duration. For example, 30000 and 12000 show as "18/30". If no current
            // ad is found, the timer is getTimer and the content duration stays as the total.
            if (isInAd(playerId)) {
                timer = getTimer(playerId);
                ad = getCurrentAd(playerId);
                if (ad != null) {
                    adDuration = ad.getDuration();
                    timer = adDuration - timer;
                }
            }

            // Milliseconds are rounded to whole seconds. For example, 12500 becomes 13 and 12499
            // becomes 12.
            String contentTimeDisplay = Util.concatenate(
                    ((int) Math.round(timer / 1000.0)),
                    "/",
                    ((int) Math.round(adDuration / 1000.0)));

            String localTimeDisplay = Util.concatenate("TP:", (int) Math.round(localTimer / 1000.0));
            // A value of -1 means the duration is unknown, so TD is left out. localTimeDisplay
            // always starts with "TP:", so it is never empty: the ",TD:" separator is always used,
            // and the check at 159 always passes.
            if (adDuration > -1) {
                localTimeDisplay = Util.concatenate(
                        localTimeDisplay,
                        (localTimeDisplay.equals("") ? "TD:" : ",TD:"),
                        ((int) Math.round(duration / 1000.0)));
            }

            String playTimeDisplay = Util.concatenate("Progress:",
                    contentTimeDisplay == null ? "NA" : contentTimeDisplay,
                    ",PL:", getPlaylistCount(playerId), ",");
            buffer.append(playTimeDisplay);

            if (!localTimeDisplay.equals("")) {
                buffer.append(Util.concatenate("\r\n", localTimeDisplay, ",VR:", data.isVR360() ? "Y" : "N"));
            }

            buffer.append(",");
            String cpu = "NA";
            if (data.getMetadata(415) != null) {
                double value = (Double) data.getMetadata(415);
                if (value >= 0) {
                    cpu = String.format(Locale.US, "%.1f", value);
                }
            }
            // As in the custom path, the result is discarded. The printed CPU value comes from
            // metadata 415.
            Util.getCpuUsage(playerId);
            buffer.append("\r\n");
            buffer.append(Util.concatenate("CPU:", cpu, "%,M:"));
            if (data.getMetadata(501) != null) {
                long memoryValue = (Long) data.getMetadata(501);
                long memoryValue2 = 0;
                // Memory is shown as metadata 501 over the ExoPlayer allocator's total allocated
                // bytes. The second figure stays 0 when no allocator is stored for this player.
                Object allocator = ObjectStore.getInstance().get("UVP.allocator_" + playerId);
                if (allocator != null) {
                    memoryValue2 = ((DefaultAllocator) allocator).getTotalBytesAllocated();
                }
                buffer.append(Util.concatenate(
                        UVPUtil.getFormattedValue(memoryValue, true),
                        "/",
                        UVPUtil.getFormattedValue(memoryValue2, true),
                        ","));
            }
            buffer.append("\r\n");
            if (data.getMetadata(404) != null) {
                buffer.append(Util.concatenate(
                        "SC:",
                        UVPUtil.getFormattedValue(((Long) data.getMetadata(404)), false),
                        ","));
            } else {
                buffer.append("SC:NA,");
            }
            if (data.getMetadata(401) != null) {
                // Only the presence of this key matters, not its value. When the key is present,
                // the bitrate is wrapped in brackets. A bitrate of zero or below prints NA.
                boolean postSeekAdj = ObjectStore.getInstance().get("UVP.postSeekBitrateAdjustment_" + playerId) != null;
                long bitrateValue = (Long) data.getMetadata(401);
                if (postSeekAdj) {
                    buffer.append(Util.concatenate(
                            "BR:",
                            "[",
                            (bitrateValue > 0 ? UVPUtil.getFormattedValue(bitrateValue, true) : "NA"),
                            "],"));
                } else {
                    buffer.append(Util.concatenate(
                            "BR:",
                            (bitrateValue > 0 ? UVPUtil.getFormattedValue(bitrateValue, true) : "NA"),
                            ","));
                }
            } else {
                buffer.append("BR:NA,");
            }
            if (data.getMetadata(610) != null) {
                buffer.append(Util.concatenate(
                        "BL:",
                        UVPUtil.getFormattedValue(((Long) data.getMetadata(610)), true),
                        ","));
            } else {
                buffer.append("BL:NA,");
            }
            buffer.append("\r\n");
            if (data.getMetadata(421) != null) {
                if (data.getMetadata(423) != null) {
                    String unit = "ms";
                    long duration1 = (Long) data.getMetadata(423);
                    if (duration1 > tenSeconds) {
                        unit = "s";
                        duration1 = (Long) data.getMetadata(423) / thousand;
                    }
                    buffer.append(Util.concatenate(
                            "BC:",
                            data.getMetadata(421),
                            "/",
                            (duration1 < 0 ? "0" : duration1),
                            unit,
                            ","));
                } else {
                    buffer.append(Util.concatenate(
                            "BC:",
                            data.getMetadata(421),
                            ","));
                }
            } else {
                buffer.append("BC:0,");
            }
            buffer.append("SK:");
            buffer.append(ObjectStore.getInstance().get("UVP.seekOperationCount_" + playerId));
            buffer.append(",");
            buffer.append("\r\n");
            if (data.getMetadata(609) != null) {
                // This path reads key 609 as a Double, while the custom-player path reads the same
                // key as a Float.
                double value = (Double) data.getMetadata(609);
                if (value < 0) {
                    buffer.append("FR:NA,");
                } else {
                    buffer.append(Util.concatenate("FR:", String.format(Locale.US, "%.1f", value), ","));
                }
            } else {
                buffer.append("FR:NA,");
            }
            if (data.getMetadata(403) != null) {
                buffer.append(Util.concatenate("DF:",
                        UVPUtil.getFormattedValue(((Long) data.getMetadata(403)), false), ","));
            } else {
                buffer.append("DF:0,");
            }
            if (data.getMetadata(408) != null) {
                buffer.append(Util.concatenate("SD:", (String) data.getMetadata(408), ","));
            } else {
                buffer.append("SD:NA,");
            }
            buffer.append("\r\n");
            if (data.getMetadata(406) != null) {
                buffer.append(Util.concatenate("AR:", data.getMetadata(406), ","));
            } else {
                buffer.append("AR:NA,");
            }
            if (data.getMetadata(409) != null && data.getMetadata(418) != null) {
                buffer.append(Util.concatenate("FF:",
                        String.format(Locale.US, "%.2f", ((Long) data.getMetadata(409)) / 1000.0),
                        "s (",
                        String.format(Locale.US, "%.2f", ((Long) data.getMetadata(418)) / 1000.0),
                        "s)"));
            } else {
                buffer.append("FF:NA");
            }
            buffer.append(",");
            if (data.getDrm() != null) {
                final String drmKeyRotation = "/R";
                VideoPlayer.VideoData.DRM drm = data.getDrm();
                Map<Integer, String> collection = Util.getDrmProperties(playerId, 1);
                String securityLevel = "NA";
                if (collection != null && collection.get(101) != null) {
                    securityLevel = collection.get(101).toUpperCase();
                }
                // Type 2 prints PR and type 1 prints WV with the upper-cased security level from
                // property 101. Type 0 prints STD. Any other type adds nothing here, but the
                // trailing comma below is still added.
                int type = drm.getType();
                if (type != 0) {
                    if (type == 2) {
                        // The rotation flag is unboxed straight from the store. If the key is
                        // absent, this throws, and the outer catch returns an empty string for the
                        // whole report. When the flag is true, the suffix is "/R"; otherwise it is
                        // empty.
                        String drmKeyRotationEnabled1 = ((Boolean) ObjectStore.getInstance().get("UVP.drmKeyRotation_" + playerId))
                                ? drmKeyRotation : null;
                        if (drmKeyRotationEnabled1 == null)
                            drmKeyRotationEnabled1 = "";
                        buffer.append(Util.concatenate("DRM:", "PR", drmKeyRotationEnabled1));
                    } else if (type == 1) {
                        String drmKeyRotationEnabled1 = ((Boolean) ObjectStore.getInstance().get("UVP.drmKeyRotation_" + playerId))
                                ? drmKeyRotation : null;
                        if (drmKeyRotationEnabled1 == null)
                            drmKeyRotationEnabled1 = "";
                        buffer.append(Util.concatenate("DRM:", "WV", drmKeyRotationEnabled1, "-", securityLevel));
                    }
                } else {
                    buffer.append("DRM:STD");
                }
            } else {
                buffer.append("DRM:NA");
            }
            buffer.append(",");
            buffer.append("\r\n");
            // The buffer length in milliseconds is truncated to seconds, so 15800 shows as 15s. It
            // is labelled LBUF for live streams and VBUF otherwise. If metadata 1000 is missing,
            // the whole buffer field is omitted.
            if (data.getMetadata(1000) != null) {
                long local = (Long) data.getMetadata(1000) / thousand;
                if (data.getLiveFlag()) {
                    buffer.append(Util.concatenate(
                            "LBUF:",
                            local,
                            "s/",
                            data.getMetadata(412),
                            "%,"));
                } else {
                    buffer.append(Util.concatenate(
                            "VBUF:",
                            local,
                            "s/",
                            data.getMetadata(412),
                            "%,"));
                }
            }
            buffer.append(Util.concatenate("TC:", UVPUtil.getThreadCount(playerId), "/", UVPUtil.getThreadCount(null)));
            buffer.append(",BS:");
            buffer.append(data.getMetadata(426) != null
                    ? (Long) data.getMetadata(426) : 0);

            float[] playbackSpeed = getPlaybackSpeed(playerId);
            // Only the first element of the returned speed array is shown, with one decimal place.
            buffer.append(Util.concatenate(",PS:", (playbackSpeed != null ? String.format(Locale.US, "%.1f", playbackSpeed[0]) : "NA")));
            buffer.append(",");
            buffer.append("\r\n");
            buffer.append(Util.concatenate("TRK:V=",
                    getVideoTrackCount(playerId),
                    " A=",
                    getAudioTrackCount(playerId),
                    " S=",
                    getClosedCaptionTrackCount(playerId)));
            buffer.append(Util.concatenate(",AD:", isInAd(playerId) ? "Y" : "N", "/", isInAdPod(playerId) ? "Y" : "N"));
            buffer.append(Util.concatenate(",ADC:", Util.getAdCount(playerId)));
            // The ad state is queried again, so it can differ from the check at 132. The pod
            // duration is shown in whole seconds and only when it is positive.
            if (isInAd(playerId)) {
                long labDuration = getAdPodDuration(playerId);
                if (labDuration > 0) {
                    buffer.append(Util.concatenate("(", labDuration / 1000, ")"));
                }
            }
            buffer.append(",");
            if (data.getMetadata(902) != null) {
                buffer.append(Util.concatenate("\r\n",
                        "OL:",
                        (((Boolean) data.getMetadata(902)) ? "Y" : "N"), ","));
            } else {
                buffer.append(Util.concatenate("\r\n",
                        "OL:",
                        "NA", ","));
            }
            // isPlaying can throw its own checked exception. Catching it here limits the damage to
            // this one field, so the report still completes.
            try {
                buffer.append(Util.concatenate("P:", (isPlaying(playerId) ? "Y" : "N")));
            } catch (UVPAPIException e) {
                buffer.append("P:NA");
            }
            buffer.append(",DUR:");
            if (data.getMetadata(600) != null) {
                buffer.append(Util.concatenate("P=", Util.concatenate(((Long) data.getMetadata(600)) / 1000, "s")));
            } else {
                buffer.append("P=NA");
            }
            // Appending an empty string adds no separator, so the output reads like "P=120sS=30s".
            buffer.append("");
            if (data.getMetadata(601) != null) {
                buffer.append(Util.concatenate("S=", Util.concatenate(((Long) data.getMetadata(601)) / 1000, "s")));
            } else {
                buffer.append("S=NA");
            }
            buffer.append(",");
            String vc = "NA";
            if (data.getMetadata(413) != null) {
                vc = (String) data.getMetadata(413);
            }
            String ac = "NA";
            if (data.getMetadata(414) != null) {
                ac = (String) data.getMetadata(414);
            }

            String manifestFormat = "UNK";
            switch (data.getContentType()) {
                case 0: {
                    manifestFormat = "DASH";
                    // This key must match, character for character, the key the value was stored
                    // under. If it differs, multi-period DASH is reported as plain DASH.
                    Object multiPeriod = ObjectStore.getInstance().get("UVP.multuPeriodDash_" + playerId);
                    if (multiPeriod != null && ((Boolean) multiPeriod)) {
                        manifestFormat = Util.concatenate("DASH", "-MP");
                    }
                    break;
                }
                case 1: {
                    manifestFormat = "HLS";
                    break;
                }
                case 2: {
                    manifestFormat = "OTH";
                    break;
                }
                default:
                    break;
            }
            if (data.getMetadata(422) != null) {
                buffer.append(Util.concatenate("RT:", data.getMetadata(422), ","));
            }
            buffer.append(Util.concatenate("\r\n",
                    "DEC:",
                    "V=",
                    vc,
                    "/", (isSoftwareDecoder(playerId, 2) ? "SW" : "HW"),
                    ",",
                    "A=",
                    ac,
                    "/",
                    (isSoftwareDecoder(playerId, 1) ? "SW" : "HW"),
                    ","));

            // The null checks use getMetadata(playerId, ...), but the printed values come from
            // data. The figure for 417 is milliseconds truncated to seconds.
            buffer.append(Util.concatenate("\r\n",
                    "SEGS:",
                    getMetadata(playerId, 416) == null ? "NA" : data.getMetadata(416),
                    "[", manifestFormat, "]",
                    ",",
                    "LT=",
                    (getMetadata(playerId, 417) == null ? "NA"
                            : Util.concatenate((((Long) data.getMetadata(417)) / 1000), "s"))));

            buffer.append(Util.concatenate(",CPE:",
                    (data.getMetadata(419) == null ? "NA"
                            : ((Long) data.getMetadata(419))),
                    ","));

            int internalCount = getInternalPlayerCount(playerId);
            // A count above 1 is wrapped in brackets.
            if (internalCount > 1) {
                buffer.append(Util.concatenate("\r\n",
                        "IPC:",
                        "[", internalCount, "]"));
            } else {
                buffer.append(Util.concatenate("\r\n",
                        "IPC:",
                        internalCount));
            }
            buffer.append(Util.concatenate(",DAP:", isOfflinePlayback(playerId) ? "Y" : "N"));
            // Parentheses around the volume mean the player is muted.
            buffer.append(Util.concatenate(",VOL:", (isMuted(playerId) ? Util.concatenate("(", getVolume(playerId), ")") : getVolume(playerId))));
            buffer.append(Util.concatenate(",RC:", UVPUtil.getFormattedValue(Util.getRequestCacheSize(playerId), true), ","));
            buffer.append(Util.concatenate("\r\n", "ID:", (getStreamId(playerId) != null ? getStreamId(playerId) : "NA")));

            Object cdnObject = ObjectStore.getInstance().get("UVP.cdn_" + playerId);
            if (cdnObject != null) {
                buffer.append(Util.concatenate(",CDN:", cdnObject));
            }
            // The capability map is cast without a type check. A flag is set if any entry in its
            // list equals "Y". A missing list leaves the flag false.
            Object mediaCapabilities = ObjectStore.getInstance().get("UVP.mediaCapabilities_" + playerId);
            if (mediaCapabilities != null) {
                boolean uhd = false;
                boolean dolbyVision = false;
                boolean hdr10 = false;
                Map<String, List<String>> capabilities = (Map<String, List<String>>) mediaCapabilities;
                if (capabilities.get("DOLBYVISION") != null) {
                    for (String value : capabilities.get("DOLBYVISION")) {
                        if (value.equals("Y")) {
                            dolbyVision = true;
                            break;
                        }
                    }
                }
                if (capabilities.get("HDR10") != null) {
                    for (String value : capabilities.get("HDR10")) {
                        if (value.equals("Y")) {
                            hdr10 = true;
                            break;
                        }
                    }
                }
                if (capabilities.get("UHD") != null) {
                    for (String value : capabilities.get("UHD")) {
                        if (value.equals("Y")) {
                            uhd = true;
                            break;
                        }
                    }
                }
                if (uhd) {
                    buffer.append(",UHD");
                }
                if (dolbyVision || hdr10) {
                    String codecs = null;
                    if (dolbyVision) {
                        codecs = "DV";
                    }
                    if (hdr10) {
                        // If both flags are set, this produces "DV10". HDR10 alone produces "10",
                        // and Dolby Vision alone produces "DV".
                        codecs = (codecs != null) ? Util.concatenate(codecs, "10") : "10";
                    }
                    buffer.append(Util.concatenate(",HDR:", codecs));
                }

            }
            buffer.append(",");
            buffer.append("\r\n");

            // Framework version
            buffer.append("VER:").append(getVersion()).append(",");
            buffer.append("\r\n");
            // Player ID
            buffer.append("PID:").append(playerId);
            debugInfo = buffer.toString();
        } catch (Exception e) {
            if (isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (158): ", e.getMessage()));
            }
            e.printStackTrace();
            debugInfo = "";
        }
        return debugInfo;
    }
	
	/**
	 * Request seek thumbnails for the given playback positions.
	 *
	 * @return false when seek thumbnails are disabled or no player is available
	 */
	public boolean getThumbnail(String playerId, long... positions)
	{
		// A missing setting counts as enabled. Only an explicit false turns thumbnails off.
		Object object = ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_", playerId));
		if (object != null && !((Boolean)object))
			return false;
		
		VideoPlayer player = Util.getPlayer(playerId);
		
		if (player != null)
		{
			player.sendSeekThumbnailMessage(false, positions);
			return true;
		}
		else
			return false;
	}

    /**
     * Get the duration of the current ad pod, taken from the first ad of that pod with a known duration.
     *
     * @return The duration, or -1 if it cannot be determined.
     */
    public long getAdPodDuration(final String previewId) throws UVPAPIException
    {
        final List<VideoAd> collection = getAds(previewId);

		if (collection != null)
		{
			VideoAd module = getCurrentAd(previewId);

			if (module != null)
			{
				for (VideoAd ad : collection)
				{
					// The first ad in the same pod whose duration is not -1 wins. Ads without a
					// known duration report -1 and are skipped.
					if (ad.getPod() == module.getPod() && ad.getDuration() > -1)
						return ad.getDuration();
				}
			}
		}

        return -1;
    }

	/**
	 * Store the master manifest tokens
	 */
	public void setMasterManifestToken(String... master_manifest_tokens)
	{
		List<String> collection = new ArrayList<>();
		
		// Calling with no tokens stores an empty list.
		Collections.addAll(collection, master_manifest_tokens);
		
		ObjectStore.getInstance().put("UVP.masterManifestToken", collection);
	}

	/**
	 * Stop the given preview player, or all preview players when the id is null
	 */
	public void stopPreview(String previewId)
	{
		// With a null id, every preview player is unloaded.
		unloadPreviewPlayers(previewId);

		if (isDebugMode())
		{
			if (previewId == null)
				LogManager.getInstance().debug(TAG, Util.concatenate("Preview Players Stopped"));
			else
				LogManager.getInstance().debug(TAG, Util.concatenate("Preview Player '", previewId, "'", " Stopped"));
		}
	}

	/**
	 * Set up a skinned inline player for the resource and start playback
	 */
	public UIHandler playWithDecor(String previewId, EventHandlerInterface lister, UIConfig config, ResourceConfigurationInterface resource) throws UVPAPIException
	{
		View player = resource.getVideoSurface();
		
		if (player == null)
			return null;

		// The surface must sit directly in a LinearLayout or a FrameLayout. Any other parent
		// throws "Incompatible Layout".
		if (player.getParent() instanceof LinearLayout || player.getParent() instanceof FrameLayout)
        {
			if (config.errorHandler == null)
				throw new UVPAPIException("Invalid API Parameters");

            boolean autoReloadPlaylist = false;
            int autoReloadInterval = -1;

			if (resource instanceof BaseResourceConfiguration)
			{
				BaseResourceConfiguration video = (BaseResourceConfiguration)resource;

                // VR360 content requires a SphericalSurfaceView. All other content needs a
                // SurfaceView or a TextureView.
                if (video.isVr360())
                {
					if (!(player instanceof SphericalSurfaceView))
						throw new UVPAPIException("API Parameter Not within Range");
                }
                else
                {
					if (!(player instanceof SurfaceView) && !(player instanceof TextureView))
						throw new UVPAPIException("API Parameter Not within Range");
                }

                // Metadata 632 and 633 are used only when they have the expected type. Otherwise
                // the flag stays false and the interval stays -1.
                if (resource.getMetadata(632) instanceof Boolean)
                    autoReloadPlaylist = (boolean) resource.getMetadata(632);

                if (resource.getMetadata(633) instanceof Integer)
                    autoReloadInterval = (int) resource.getMetadata(633);
			}
			else if (resource instanceof ResourceConfiguration)
			{
				if (!(player instanceof SurfaceView) && !(player instanceof TextureView))
					throw new UVPAPIException("API Parameter Not within Range");

                if (resource.getMetadata(632) instanceof Boolean)
                    autoReloadPlaylist = (boolean) resource.getMetadata(632);

				if (resource.getMetadata(633) instanceof Integer)
					autoReloadInterval = (int) resource.getMetadata(633);
			}

			// The resolution cap applies only on mobile and only when the cap is positive.
			// Metadata 644 is set before the cap.
			if (config.mobile && config.mobileResolution > 0)
			{
				resource.setMetadata(644, true);
				setMaximumResolution(previewId, config.mobileResolution);
			}

			// A value of 0 means no view id was given, so the surface's own id is used.
			if (config._playerView == 0)
				config._playerView = player.getId();

			SkinEventHandler handler = new SkinEventHandler(previewId, player, lister, config, resource);

			// the skin handler always listens to player events
			subscribeToEvents(previewId, handler);

			if (lister != null)
				subscribeToEvents(previewId, lister);

			// The playlist is cleared before the ad views are set and before the new resource is
			// added.
			clearResourcesFromPlaylist(previewId);

			handler.setViewsForAdProviders();

			try
			{
				addResourcesToPlaylist(previewId, resource);
			}
			catch (UVPAPIException ex)
			{
				// When the resource cannot be added, the error is recorded and the handler is
				// still returned. It is already subscribed, but no player is created.
				PlayListManager.getInstance().setException(previewId, "Playback Error", ex.getMessage(), new PlaybackAssetAccessException("Playback Error", ex), 15);

				return handler;
			}

			// The interval is passed only when it is positive. Otherwise the overload without an
			// interval is used.
			if (autoReloadInterval > 0)
				setAutoReload(previewId, autoReloadPlaylist, autoReloadInterval);
			else
				setAutoReload(previewId, autoReloadPlaylist);

			// The starting bitrate and the ID3 settings are applied before the inline player is
			// created.
			setStartingBitrate(previewId, 800000);

			// allow ID3 events to pass through framework
			setID3Events(previewId, true);
			setID3PrivOwners(previewId, "*");

			// create an inline video player
			createInlinePlayer(previewId, player);

			// play content
			playResources(previewId);

			return handler;
		}
		else
            throw new UVPAPIException("Incompatible Layout");
	}

	/**
	 * Play a video in a lightweight preview player attached to the given view
	 */
	public void playPreview(String previewId, String videoUrl, View playerView, boolean muteFlag, PreviewInterface callback)
	{
		// Any preview already running under this id is unloaded first, so each id holds at most
		// one preview player.
		unloadPreviewPlayers(previewId);

		Object store = ObjectStore.getInstance().get("UVP.previewList");
		
		Map<String, PreviewPlayer> list;

		// The shared preview map is created the first time it is needed and kept in the
		// ObjectStore.
		if (store == null)
		{
			store = new HashMap<String, PreviewPlayer>();
			ObjectStore.getInstance().put("UVP.previewList", store);
		}

		list = (Map)store;

		final PreviewPlayer data = new PreviewPlayer();

		// The entry is registered before the thread starts, so stopPreview can find it even while
		// the player is still being built.
		list.put(previewId, data);

		PlayListManager.getInstance().newCustomThread(previewId, new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					try
					{
						if (isDebugMode())
							LogManager.getInstance().debug(TAG, Util.concatenate("Preview Player '" ,previewId, "'", " Started"));

						DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(playerView.getContext());

						renderersFactory.setExtensionRendererMode(Util.getRendererMode(previewId));

						DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter.Builder(playerView.getContext()).build();

						DefaultTrackSelector trackSelector = new DefaultTrackSelector();

						DefaultLoadControl loadControl = new DefaultLoadControl();

						SimpleExoPlayer video = ExoPlayerFactory.newSimpleInstance(playerView.getContext(), renderersFactory, trackSelector, loadControl, null, bandwidthMeterA);

						// The player is stored in the preview entry before any early return, so
						// the cleanup in the finally block has it to stop.
						data.setPlayer(video, this, callback);

						com.google.android.exoplayer2.source.MediaSource source;

						DataSource.Factory dataSourceFactoryA;

						boolean attached = false;
						
						// attach the player to the supplied view
						if (playerView instanceof SurfaceView)
						{
							video.setVideoSurfaceView((SurfaceView)playerView);

							attached = true;
						}
						else if (playerView instanceof TextureView)
						{
							video.setVideoTextureView((TextureView)playerView);

							attached = true;
						}

						if (Util.isLocalAsset(videoUrl))
						{
							DataSpec spec = new DataSpec(Uri.parse(videoUrl));

							final FileDataSource source2 = new FileDataSource();

							try
							{
								source2.open(spec);
							}
							catch (Exception ex)
							{
								// If the local file cannot be opened, the preview is treated as
								// not attached, and the thread ends below without preparing the
								// player.
								attached = false;
							}

							// The factory hands out the same FileDataSource that was already
							// opened above. It does not create a fresh one per request.
							dataSourceFactoryA = () -> source2;
						}
						else
							dataSourceFactoryA = new OkHttpDataSourceFactory(Util.getHttpClient(previewId, false), Util.getUserAgent(playerView.getContext()), bandwidthMeterA);

						// This also returns for views that are neither SurfaceView nor
						// TextureView. The finally block still runs.
						if (!attached)
							return;
						else
							source = null;

						// only progressive content is supported
						if (Util.getContentType(videoUrl) == 2)
							source = new ProgressiveMediaSource.Factory(dataSourceFactoryA).createMediaSource(Uri.parse(videoUrl));

						// Only content type 2 builds a source. Any other type leaves it null and
						// ends the preview here.
						if (source == null)
							return;

						final List<Integer> internalHandler;

						List<Integer> state;

						// The list is the only signal between the listener and the wait loop
						// below. An error adds 1 and the end of playback adds 0; any entry at all
						// ends the wait.
						state = new ArrayList<>();

						internalHandler = state;

						video.addListener(new Player.EventListener()
						{
							@Override
							public void onPlayerError(ExoPlaybackException error)
							{
								internalHandler.add(1);
							}

							@Override
							public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
							{
								if (playbackState == Player.STATE_ENDED)
									internalHandler.add(0);
							}
						});

						// Event 37 carries the preview url and is sent before prepare.
						UVPEvent data5 = new UVPEvent(previewId, 37);

						data5.setValue(Util.getInternalMethodKeyTag(), videoUrl);

						Util.sendEventNotification(data5);

						video.prepare(source, true, true);
						
						// A muted preview plays at volume 0. Otherwise it plays at full volume.
						video.setVolume(muteFlag? 0 :1);
						video.setPlayWhenReady(true);

						// wait until playback has ended or failed
						while (internalHandler.size() <= 0)
						{
							try
							{
								Util.delay(1000);
							}
							catch(Exception r)
							{
								break;
							}
						}
					}
					catch(Exception e)
					{
						if (UVPAPI.getInstance().isDebugMode())
							LogManager.getInstance().error(TAG, Util.concatenate("Exception: ", e.getMessage()));
					}
				}
				finally
				{
					// This runs on every exit path, including the early returns above, so the
					// preview entry is always unloaded and the thread is always deregistered.
					stopPreview(previewId);
					
					PlayListManager.getInstance().removeCustomThread(previewId, this);
				}
			}
		}, 1, false, Util.concatenate("UVP.", "preview_", previewId));
	}

	public boolean isAutoPlay(String previewId)
	{
		VideoPlayer.VideoData data = getVideoData(previewId);

		if (data != null)
			return data.isAutoPlay();

		// Without video data the player counts as autoplaying, so isAutoPlayPaused returns false
		// in the same case.
		return true;
	}

    public void vr360Move(String previewId, int offsetX, int offsetY)
    {
        VideoPlayer player = Util.getPlayer(previewId);

        if (player != null)
        {
            Object surface = player.getSurface();

            if (surface instanceof SphericalSurfaceView)
            {
                SphericalSurfaceView surface2 = (SphericalSurfaceView) surface;

                MotionEvent event;
                MotionEvent event2;
                MotionEvent event3;

                long downTime;

				// These are view-local coordinates. For example, a view 1080 wide and 1920 tall
				// gives a centre of 540, 960.
				int centerX = (surface2.getRight() - surface2.getLeft()) / 2;
				int centerY = (surface2.getBottom() - surface2.getTop()) / 2;

				downTime = System.currentTimeMillis();

				// simulate a drag from the view centre by the given offset
				event = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, centerX, centerY, 0);

				event2 = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_MOVE, centerX + offsetX, centerY + offsetY, 0);

				event3 = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, centerX + offsetX, centerY + offsetY, 0);

				surface2.dispatchTouchEvent(event);

				surface2.dispatchTouchEvent(event2);

				surface2.dispatchTouchEvent(event3);

				// Listeners receive the offsets as {offsetX, offsetY}.
				UVPEvent event4 = new UVPEvent(previewId, 16, 14);

				event4.setValue(Util.getInternalMethodKeyTag(), new int[]{offsetX, offsetY});

				Util.sendEventNotification(event4);
            }
        }
    }

	/**
	 * Replace the DRM license url and optionally its headers and parameters, then reload the stream
	 */
	public void updateDrmLicense(String previewId, String drm_license, Map<String, String> headers, Map<String, String> parameters, boolean replaceExistingParameters) throws UVPAPIException
	{
		VideoPlayer.VideoData data = Util.getVideoData(previewId);
		
		if (data != null)
        {
            // DRM types 0 and 3 are left unchanged. The update also requires an existing license
            // uri.
            if (data.getDrm().getType() == 0 || data.getDrm().getType() == 3)
                return;

			if (data.getDrm().getUri() != null)
			{
				data.getDrm().setUri(Util.getInternalMethodKeyTag(), drm_license);

                ResourceConfiguration resource = PlayListManager.getInstance().getPlayListResource(previewId);

				if (headers != null)
				{
					// Replacing clears only the kind that was supplied. Null headers leave the
					// existing headers in place even when replace is true.
					if (replaceExistingParameters)
					{
						data.getDrm().removeDRMHeaders();

                        if (resource != null && resource.getMetadata(606) != null)
                            ((Map) resource.getMetadata(606)).clear();
					}

					for (String key : headers.keySet())
					{
						data.getDrm().addDRMHeader(key, headers.get(key));

                        // Null values are still passed to the DRM data, but they are mirrored into
                        // metadata 606 only when non-null and only when that map exists.
                        if (resource != null && resource.getMetadata(606) != null && headers.get(key) != null)
                            ((Map) resource.getMetadata(606)).put(key, headers.get(key));
					}
				}

				if (parameters != null)
				{
					if (replaceExistingParameters)
					{
						data.getDrm().removeDRMParameters();

                        if (resource != null && resource.getMetadata(605) != null)
                            ((Map) resource.getMetadata(605)).clear();
					}

					for (String key : parameters.keySet())
                    {
                        data.getDrm().addDRMParameter(key, parameters.get(key));

                        if (resource != null && resource.getMetadata(605) != null && parameters.get(key) != null)
                            ((Map) resource.getMetadata(605)).put(key, parameters.get(key));
                    }
				}

				VideoPlayer player = Util.getPlayer(previewId);
				
				// By this point the DRM uri, headers and parameters have already been changed.
				if (player == null)
					throw new UVPAPIException("Invalid API");

				// Order: reset, clear the stored error and request cache, enter background mode,
				// store the position, send event 45, then leave background mode.
				player.reset();

				ObjectStore.getInstance().remove(Util.concatenate("UVP.videoPlayer.criticalError_", previewId));
				ObjectStore.getInstance().remove(Util.concatenate("UVP.requestCache_", previewId));

				setBackground(previewId, true, true, false);
				
				ObjectStore.getInstance().put(Util.concatenate("UVP.backgroundPosition_", previewId), player.getCurrentPosition());

				UVPEvent data2 = new UVPEvent(previewId, 45);

				Util.sendEventNotification(data2);

				setBackground(previewId, false, true, false);
			}
		}
	}

	/**
	 * Change the content url of a live stream at runtime
	 */
	public void updatePlaybackUrl(String previewId, String requestUrl) throws UVPAPIException
	{
		if (CustomPlayerAPI.getInstance().process(previewId, CustomPlayerAPI.PLAY, false).isCustomPlayer())
			throw new UVPAPIException("Invalid API");
		else
		{
			ResourceConfiguration configuration = PlayListManager.getInstance().getPlayListResource(previewId);

			if (configuration == null)
				throw new UVPAPIException("Invalid API");
			else
			{
				// Only providers 1 and 3 accept a new url. Metadata 103 is already updated if a
				// later check throws.
				boolean internal = configuration.getProvider() == 1 || configuration.getProvider() == 3;

				if (internal)
					configuration.setMetadata(103, requestUrl);
				else
					throw new UVPAPIException("Invalid API");
			}

			VideoPlayer.VideoData data = Util.getVideoData(previewId);

			if (data == null)
				throw new UVPAPIException("Invalid API");
			else if (!data.getLiveFlag())
				throw new UVPAPIException("Invalid API");
			else
			{
				VideoPlayer player = Util.getPlayer(previewId);

				if (player == null)
					throw new UVPAPIException("Invalid API");
				else
					player.reset();

				data.setContentUri(Util.getInternalMethodKeyTag(), requestUrl);
				data.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(requestUrl));

				ObjectStore.getInstance().remove(Util.concatenate("UVP.videoPlayer.criticalError_", previewId));
				ObjectStore.getInstance().remove(Util.concatenate("UVP.requestCache_", previewId));

				setBackground(previewId, true, true, false);
				
				// The stored bitrate and the bandwidth meter are reset, so the previous stream's
				// measurements are not reused.
				ObjectStore.getInstance().remove(Util.concatenate("UVP.currentBitrate_", previewId));

				UVPBandwidthMeter meter = player.getBandwidthMeter();

				if (meter != null)
					meter.reset();

				UVPEvent data2 = new UVPEvent(previewId, 45);

				Util.sendEventNotification(data2);

				setBackground(previewId, false, true, false);
			}
		}
	}

	public boolean isAutoPlayPaused(String previewId)
	{
		VideoPlayer.VideoData data = Util.getVideoData(previewId);

		if (data != null)
			return !data.isAutoPlay();

		return false;
	}

	public void setMinimumVideoBuffer(String previewId, long bufferTime) throws UVPAPIException
	{
		// The value must be positive and must not exceed a stored maximum. Equal values are
		// allowed: with a maximum of 5000, 5000 passes and 6000 throws.
		if (bufferTime <= 0)
			throw new UVPAPIException("Invalid API Parameters");
		else
		{
			Object store = ObjectStore.getInstance().get(Util.concatenate("UVP.maxVideoBuffer_", previewId));
			Long max;

			if (store != null)
			{
				// The stored value must be a Long, or this cast throws.
				max = (Long)store;

				if (max < bufferTime)
					throw new UVPAPIException("Invalid API Parameters");
			}
		}

		ObjectStore.getInstance().put(Util.concatenate("UVP.minVideoBuffer_", previewId), bufferTime);
	}

    /**
     * Set the maximum amount of content to buffer.
     *
     * @param previewId
     * @param bufferTime Must be positive and not below the minimum buffer, if one is set
     * @throws UVPAPIException
     */
	public void setMaximumVideoBuffer(String previewId, long bufferTime) throws UVPAPIException
	{
		// The value must be positive and must not be below a stored minimum. With a minimum of
		// 2000, 2000 passes and 1500 throws.
		if (bufferTime <= 0)
			throw new UVPAPIException("Invalid API Parameters");
		else
		{
			Object store = ObjectStore.getInstance().get(Util.concatenate("UVP.minVideoBuffer_", previewId));
			Long max;

			if (store != null)
			{
				max = (Long)store;

				if (max > bufferTime)
					throw new UVPAPIException("Invalid API Parameters");
			}
		}

		ObjectStore.getInstance().put(Util.concatenate("UVP.maxVideoBuffer_", previewId), bufferTime);
	}

	/**
	 * Set the amount of content to buffer before playback starts.
	 *
	 * @param previewId
	 * @param bufferTime Must be positive
	 * @throws UVPAPIException
	 */
	public void setStartPlaybackVideoBuffer(String previewId, long bufferTime) throws UVPAPIException
	{
		if (bufferTime <= 0)
			throw new UVPAPIException("Invalid API Parameters");

		ObjectStore.getInstance().put(Util.concatenate("UVP.startPlaybackVideoBuffer_", previewId), bufferTime);
	}

	/**
	 * Set the amount of content to buffer before playback resumes after buffering.
	 *
	 * @param previewId
	 * @param bufferTime Must be positive
	 * @throws UVPAPIException
	 */
	public void setStartPlaybackVideoBufferAfterBuffering(String previewId, long bufferTime) throws UVPAPIException
	{
		if (bufferTime <= 0)
			throw new UVPAPIException("Invalid API Parameters");

		ObjectStore.getInstance().put(Util.concatenate("UVP.startPlaybackAfterBufferVideoBuffer_", previewId), bufferTime);
	}

	/**
	 * Sets the maximum seek thumbnail size for the player.
	 */
	public void setMaxThumbnailSize(String previewId, String size)
	{
		ObjectStore.getInstance().put(Util.concatenate("UVP.maxThumbnailSize_", previewId), size);
	}

	/**
	 * Start the video player with the given video data.
	 *
	 */
	public void startPlayer(String previewId, VideoPlayer.VideoData data) throws UVPAPIException
	{
		try
		{
			// The start flag is set before the player starts. Any exception is rethrown as
			// UVPAPIException.
			Util.setStartPlayer(previewId, true);
			
			VideoPlayer.startPlayer(previewId, data);
		}
		catch(Exception exception)
		{
			throw new UVPAPIException(exception);
		}
	}

	/**
	 * Send a UVP data event to all listeners.
	 */
	public void sendEvent(UVPEvent data)
	{
		Util.sendEventNotification(data);
	}

	/**
	 * Notify listeners that a resource provider error occurred
	 */
	public void notifyError(String previewId, ExceptionProperties properties, Exception exception)
	{
		ResourceProviderException data = new ResourceProviderException("Resource Provider Load Error", exception);
		data.setProperties(properties);

		UVPEvent event = new UVPEvent(previewId, 9);

		// Critical provider errors use code 100. All others use 101.
		UVPError data2 = new UVPError(properties.isCritical() ? 100 : 101, null, null, data, -1);

		event.setValue(Util.getInternalMethodKeyTag(), data2);

		Util.sendEventNotification(event);
	}

	/**
	 * Forward a load error code to the player.
	 *
	 */
	public void sendLoadError(String previewId, int networkStatusCode)
	{
		VideoPlayer player = Util.getPlayer(previewId);

		if (player != null)
			player.sendLoadError(networkStatusCode);
	}

	/**
	 * Start playback of video data supplied by a resource provider
	 *
	 */
	public void playVideoData(String previewId, AbstractResourceProvider.VideoData metaData) throws UVPAPIException
	{
		ResourceConfiguration config = PlayListManager.getInstance().getPlayListResource(previewId);

		if (config == null)
			throw new UVPAPIException("Resource Configuration Not Available");
		else if (metaData.getContext() != null)
		{
			// The current player is stopped and its data cleared before the uri is checked, so a
			// null uri leaves playback stopped.
			stop(previewId, false);

			Util.setVideoData(previewId, null);

			if (metaData.getContentUri() == null)
				throw new UVPAPIException("Invalid API Parameters");
			else
			{
				VideoPlayer.VideoData data = copy(metaData);

				// Content types other than 0, 1 and 2 are derived again from the content uri.
				if (data.getContentType() != 1 && data.getContentType() != 0 && data.getContentType() != 2)
					data.setContentType(Util.getInternalMethodKeyTag(),Util.getContentType(data.getContentUri()));

				data.setMetadata(Util.getInternalMethodKeyTag(), 605, null);
				data.setPlaying(Util.getInternalMethodKeyTag(), true);

				// Metadata 602 defaults to 0 when absent. When present it must be a Long, or this
				// cast throws.
				long preloadSequence = (metaData.getMetadata(602) != null)? (long)metaData.getMetadata(602) : 0;

				data.setMetadata(Util.getInternalMethodKeyTag(), 602, preloadSequence);
				data.setMetadata(Util.getInternalMethodKeyTag(), 903, config.getProvider());

				startPlayer(previewId, data);
			}
		}
	}

    public @NonNull
    MediaCapabilities getMediaCapabilities(@NonNull Context context) {
        return MediaCapabilities.getInstance(context);
    }

    /**
     * Field-by-field copy into a new player VideoData. A field added to the provider data is not
     * carried over unless a line is added here.
     */
    private @NonNull
    VideoPlayer.VideoData copy(@NonNull AbstractResourceProvider.VideoData videoData) {
        VideoPlayer.VideoData copiedVideoData = new VideoPlayer.VideoData(videoData.getResourceId());

        copiedVideoData.setContentUri(Util.getInternalMethodKeyTag(), videoData.getContentUri());
        copiedVideoData.setContentType(Util.getInternalMethodKeyTag(), videoData.getContentType());
        copiedVideoData.setLive(Util.getInternalMethodKeyTag(), videoData.getLiveFlag());
        copiedVideoData.setContext(Util.getInternalMethodKeyTag(), videoData.getContext());
        copiedVideoData.setAdFlag(Util.getInternalMethodKeyTag(), videoData.getAdFlag());
        copiedVideoData.setAdList(Util.getInternalMethodKeyTag(), videoData.getAdList());
        copiedVideoData.setAutoPlay(Util.getInternalMethodKeyTag(), videoData.isAutoPlay());

        if (videoData.getClosedCaptionLanguages() != null) {
            for (String language : videoData.getClosedCaptionLanguages()) {
                copiedVideoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), language, videoData.getClosedCaptionUri(language));
            }
        }
        copiedVideoData.setContentExternalId(Util.getInternalMethodKeyTag(), videoData.getContentExternalId());
        copiedVideoData.setContentId(Util.getInternalMethodKeyTag(), videoData.getContentId());
        copiedVideoData.setContentSourceId(Util.getInternalMethodKeyTag(), videoData.getContentSourceId());
        copiedVideoData.setOnlineDrmKeys(Util.getInternalMethodKeyTag(), videoData.isOnlineDrmKeys());

        if (videoData.getParameters() != null) {
            for (String key : videoData.getParameters().keySet()) {
                // Parameter, DRM parameter and DRM header values are cast to String, so a
                // non-String value throws ClassCastException here.
                copiedVideoData.setParameter(key, videoData.getParameters().get(key));
            }
        }
        copiedVideoData.setPlayerId(Util.getInternalMethodKeyTag(), videoData.getPlayerId());
        copiedVideoData.setPlayerPosition(Util.getInternalMethodKeyTag(), videoData.getPlayerPosition());

        copiedVideoData.setStartBitrate(videoData.getStartBitrate());
        copiedVideoData.setTitle(videoData.getTitle());
        if (videoData.getAdList() != null) {
            copiedVideoData.setAdList(Util.getInternalMethodKeyTag(), videoData.getAdList());
        }
        copiedVideoData.setVideoAd(Util.getInternalMethodKeyTag(), videoData.getVideoAd());
        copiedVideoData.setVR360Flag(Util.getInternalMethodKeyTag(), videoData.isVR360());

        copiedVideoData.setCurrentBitrate(videoData.getCurrentBitrate());
        copiedVideoData.setLocalAssetFlag(videoData.isLocalAssetFlag());
        copiedVideoData.setMaxBitrate(videoData.getMaxBitrate());
        copiedVideoData.setMinBitrate(videoData.getMinBitrate());
        copiedVideoData.setName(videoData.getName());
        copiedVideoData.setOfflineDownload(Util.getInternalMethodKeyTag(), videoData.isOfflineDownload());
        copiedVideoData.setOfflinePlayback(Util.getInternalMethodKeyTag(), videoData.isOfflinePlayback());
        if (videoData.getCustomMetadata() != null) {
            for (String key : videoData.getCustomMetadata().keySet()) {
                copiedVideoData.setCustomMetadata(key, videoData.getCustomMetadata(key));
            }
        }

        // The DRM settings are written into the Drm object the new VideoData already holds, not
        // replaced.
        copiedVideoData.getDrm().setType(Util.getInternalMethodKeyTag(), videoData.getDrm().getType());
        copiedVideoData.getDrm().setUri(Util.getInternalMethodKeyTag(), videoData.getDrm().getUri());
        if (videoData.getDrm().getDrmParameters() != null) {
            for (String key : videoData.getDrm().getDrmParameters().keySet()) {
                copiedVideoData.getDrm().addDRMParameter(key, videoData.getDrm().getDrmParameters().get(key));
            }
        }
        if (videoData.getDrm().getDrmHeaders() != null) {
            for (String key : videoData.getDrm().getDrmHeaders().keySet()) {
                copiedVideoData.getDrm().addDRMHeader(key, videoData.getDrm().getDrmHeaders().get(key));
            }
        }

        return copiedVideoData;
    }

    public boolean isSSAI(@NonNull String playerId) {
        ResourceConfiguration resConfig = UVPAPI.getInstance().getPlaybackResource(playerId);
        if (resConfig != null) {
            // A missing value under metadata key 400 counts as not live, and live streams never
            // count as SSAI even if the provider reports it.
            boolean isLive = resConfig.getMetadata(Integer.valueOf(400)) != null
                    && (boolean) resConfig.getMetadata(Integer.valueOf(400));
            ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
            return rpi != null && rpi.isSSAI()
                    && !isLive;
        }
        return false;
    }

    /**
     * For SSAI streams, maps a position on the stitched timeline to a content-only position by
     * removing the durations of ads that end before it. Example: ads at 0-30 and 100-130 (30 each)
     * and position 150 give 150 - 60 = 90; position 110 falls inside the second ad, snaps to 100,
     * then becomes 100 - 30 = 70.
     */
    public long computeContentPositionFromAbsolutePosition(@NonNull String playerId, long playerPosition) {

        if (isSSAI(playerId)) {
            try {
                List<VideoAd> ads = getAds(playerId);
                long baseOffset = 0;
                for (VideoAd ad : ads) {
                    if (playerPosition > ad.getEndTime()) {
                        baseOffset += ad.getDuration();
                    }
                    // The snap rewrites playerPosition inside the loop, so later ads are compared
                    // against the snapped value, and the ad list order affects the result.
                    if (playerPosition >= ad.getStartTime() && playerPosition <= ad.getEndTime()) {
                        playerPosition = ad.getStartTime();
                    }
                }
                // Only subtracts when the result stays positive; a position at or below the
                // accumulated offset is returned unchanged.
                if (playerPosition > baseOffset) {
                    playerPosition -= baseOffset;
                }
            } catch (UVPAPIException uapiException) {
                // An ad lookup failure raises warning code 57 and returns the position as computed
                // so far instead of throwing.
                PlayListManager.getInstance().setWarning(playerId, "Ad Error", uapiException.getMessage(), uapiException, 57);
            }
        }
        return playerPosition;
    }

    /**
     * Sends at most one notification, and only when the event value matches the int constants
     * declared on UVPEvent; an unmatched value is dropped without any error.
     */
    public void notify(@NonNull String playerId, @NonNull AbstractResourceProvider resourceProvider,
                       int category, int event, @Nullable Object value) {

        UVPEvent uvpEventNotification;
        Field[] eventFields;
        int eventField;
        boolean isCategory = false;
        boolean isEvent = false;

        if (event > 0) {
            uvpEventNotification = new UVPEvent(playerId, category, event);
            eventFields = uvpEventNotification.getClass().getDeclaredFields();
            for (Field field : eventFields) {
                // EVENT_SUB_ is tested first because those names also start with EVENT_; the
                // else-if keeps them out of the isCategory check while isEvent is still false.
                if (!isEvent && field.getName().startsWith("EVENT_SUB_")) {
                    try {
                        eventField = field.getInt(uvpEventNotification);
                    } catch (IllegalAccessException uexception) {
                        // An unreadable field ends the search, so nothing is sent for this call.
                        break;
                    }
                    if (eventField == event) {
                        isEvent = true;
                    }
                } else if (!isCategory && field.getName().startsWith("EVENT_")) {
                    try {
                        eventField = field.getInt(uvpEventNotification);
                    } catch (IllegalAccessException uexception) {
                        break;
                    }
                    if (eventField == category) {
                        isCategory = true;
                    }
                }
                if (isEvent && isCategory) {
                    uvpEventNotification.setValue(Util.getInternalMethodKeyTag(), value);
                    Util.sendEventNotification(uvpEventNotification);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, Util.concatenate("External Notification: ", uvpEventNotification));
                    }
                    break;
                }
            }

        } else {
            // With no positive event, only a single EVENT_ field match is required before sending.
            uvpEventNotification = new UVPEvent(playerId, category);
            eventFields = uvpEventNotification.getClass().getDeclaredFields();
            for (Field field : eventFields) {

                if (field.getName().startsWith("EVENT_")) {
                    try {
                        eventField = field.getInt(uvpEventNotification);
                    } catch (IllegalAccessException uexception) {
                        break;
                    }
                    if (eventField == event) {
                        isCategory = true;
                    }
                }
                if (isCategory) {
                    uvpEventNotification.setValue(Util.getInternalMethodKeyTag(), value);
                    Util.sendEventNotification(uvpEventNotification);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, Util.concatenate("External Notification: ", uvpEventNotification));
                    }
                    break;
                }
            }
        }
    }

    public void setClosedCaptionView(@NonNull String playerId, int bitRate, boolean isTextOnCatpions, boolean isDefaultText) {

        // A bitRate of -1 clears both caption keys for the player; any other value stores the
        // bitrate plus a style code.
        if (bitRate != -1) {
            ObjectStore.getInstance().put(Util.concatenate("UVP.useCaptionsInternally_", playerId), bitRate);
            // Style code: text and default both set gives 1, text only 2, default only 3, neither
            // 0.
            int val = isTextOnCatpions && isDefaultText ? 1 : isTextOnCatpions ? 2 : isDefaultText ? 3 : 0;
            ObjectStore.getInstance().put(Util.concatenate("UVP.useCaptionsStyleInternally_", playerId), val);
        } else {
            ObjectStore.getInstance().remove(Util.concatenate("UVP.useCaptionsInternally_", playerId));
            ObjectStore.getInstance().remove(Util.concatenate("UVP.useCaptionsStyleInternally_", playerId));
        }
    }

    public void setApplicationSettings(@NonNull String key, @NonNull Object value) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.AppSettings.", key), value);
    }

    public @NonNull
    Object getApplicationSettings(@NonNull String key, @NonNull Object defaultValue) {
        // A stored null and a missing key both return defaultValue. Keys share the
        // "UVP.AppSettings." prefix.
        Object result = ObjectStore.getInstance().get(Util.concatenate("UVP.AppSettings.", key));
        if (result == null) {
            result = defaultValue;
        }
        return result;
    }

    public void setBufferingTimeout(@NonNull String playerId, long bufferingTimeOutSeconds) throws UVPAPIException {

        // Values under 10 seconds are rejected; the timeout is stored in milliseconds, so 30 is
        // stored as 30000.
        if (bufferingTimeOutSeconds < 10) {
            throw new UVPAPIException("API Parameter Not within Range");
        }
        ObjectStore.getInstance().put(Util.concatenate("UVP.bufferingTimeout_", playerId), bufferingTimeOutSeconds * 1000L);
    }

    public void setCustomDataToEvent(@NonNull String playerId, @NonNull Set<CustomData<?>> customData) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.customSnapshotMetadata_", playerId), customData);
    }

    public Set<CustomData<?>> getCustomDataFromEvent(@NonNull String playerId) {
        // Unchecked cast of whatever is stored under the key; returns null if nothing has been set
        // for this player.
        return (Set<CustomData<?>>) ObjectStore.getInstance().get(Util.concatenate("UVP.customSnapshotMetadata_", playerId));
    }

    public boolean loadTrackingConfiguration(@NonNull String playerId, @NonNull String configUrl, @NonNull Context context) {
        try {
            if (configUrl.startsWith("https://") || configUrl.startsWith("http://")) {
                TrackingConfig.getInstance().loadByUrl(playerId, context, configUrl);
            } else {
                TrackingConfig.getInstance().loadByContent(playerId, configUrl);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public void resetResource(@NonNull String playerId, @Nullable String resId) {
        VideoPlayer videoPlayer = Util.getPlayer(playerId);
        if (videoPlayer != null) {
            VideoPlayer.VideoData data = Util.getVideoData(playerId);
            // Only live streams are reset. A null resId keeps the current URI but still resets the
            // player.
            if (data != null && data.getLiveFlag()) {
                if (resId != null) {
                    data.setContentUri(Util.getInternalMethodKeyTag(), resId);
                    // The content type is derived again from the new URI so it matches the
                    // replaced source.
                    data.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(resId));
                }
                videoPlayer.resetPlayer();
            }
        }
    }

    private @NonNull Map<String, String> getDebugInfoMap() {
        Map<String, String> map = new HashMap<>();
        map.put("PL", "PlaylistCount");
        map.put("CPU", "CpuUsage");
        map.put("M", "MemoryUsage");
        map.put("BR", "PlaybackBitrate");
        map.put("LBUF", "LiveBuffer");
        map.put("VBUF", "VodBuffer");
        map.put("BC", "BufferingEvent");
        map.put("DEC", "DecoderInfo");
        map.put("P", "IsPlaying");
        map.put("VOL", "VolumeLevel");
        map.put("SD", "VideoDimension");
        map.put("SC", "StateChangeCount");
        map.put("FR", "FrameRate");
        map.put("DF", "DroppedFrameCount");
        map.put("TC", "ThreadCount");
        map.put("BS", "BitrateSwitchCount");
        map.put("DUR", "UserInteractionDuration");
        map.put("VER", "Version");
        map.put("TP", "StreamTime");
        map.put("TD", "StreamDuration");
        map.put("VR", "IsVr360");
        map.put("BL", "LoadedByteCount");
        map.put("AR", "AutoReloadCount");
        map.put("FF", "TimeToFirstFrame");
        map.put("DRM", "DrmInfo");
        map.put("TRK", "TrackCount");
        map.put("AD", "IsAd");
        map.put("OL", "IsOnline");
        map.put("SEGS", "SegmentCount");
        map.put("PS", "PlaybackSpeed");
        map.put("RT", "RequestTime");
        map.put("CPE", "ConnectionPoolEvictionCount");
        map.put("IPC", "InternalPlayerCount");
        map.put("DAP", "IsDownloadAndPlay");
        map.put("RC", "RequestCacheSize");
        map.put("ID", "StreamId");
        map.put("PID", "PlayerId");
        map.put("FD", "DetectFreeze");
        map.put("ADC", "AdPodCount");
        map.put("SK", "SeekCount");
        return map;
    }

    public String getDebugInfoAsJSON(String playerId) {
        try {
            String debugInfo = getDebugInfo(playerId);
            String replacedDebugInfo = null;
            if (debugInfo != null) {
                // Entries are comma-separated and split at the first colon, so values may contain
                // colons but not commas, and entries without a colon are dropped. Example: "BR:
                // 2500, P:true" becomes {"PlaybackBitrate":"2500","IsPlaying":"true"}.
                String[] debugArray = debugInfo.split(",");
                JSONObject jObject = new JSONObject();
                if (debugArray.length > 0) {
                    for (String debugData : debugArray) {
                        int index = debugData.indexOf(":");
                        if (index > -1) {
                            String key = debugData.substring(0, index).trim();
                            String value = debugData.substring(index + 1).trim();
                            // Short keys are expanded through debugInfoMap; unknown keys are kept
                            // as they are, and a repeated key keeps its last value.
                            if (debugInfoMap.get(key) != null) {
                                key = debugInfoMap.get(key);
                            }
                            jObject.put(key, value.trim());
                        }
                    }
                }
                if (jObject instanceof JSONObject) {
                    replacedDebugInfo = JSONObjectInstrumentation.toString(jObject);
                } else {
                    replacedDebugInfo = jObject.toString();
                }
            }

            // Strips every backslash, which removes the escaping JSONObject adds to "/" but also
            // any backslash inside a value.
            return replacedDebugInfo != null ? replacedDebugInfo.replaceAll("\\\\", "") : debugInfo;
        } catch (Exception e) {
            // Debug info is optional; any failure yields null
        }
        return null;
    }

    public void skipNextAdPod(@NonNull String playerId) {
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
        if (null != rpi) {
            rpi.skipNextAdPod();
        }
    }

    public void enablePlayerEvents(@NonNull String playerId) {
        ObjectStore.getInstance().remove(Util.concatenate("UVP.enablePlayerEvents_", playerId));
    }

    /**
     * Events are off while this key exists; enablePlayerEvents removes it instead of storing
     * false.
     */
    public void disablePlayerEvents(@NonNull String playerId) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.enablePlayerEvents_", playerId), true);

    }

    public void setQuirk(AbstractQuirkIdentifier quirk) {
        ObjectStore.getInstance().put("UVP.quirk", quirk);
    }

    public void setFullScreen(String playerId, boolean fullscreen, boolean isCallSource) {
        // Only sends the fullscreen event when isCallSource is true; otherwise the call does
        // nothing.
        if (isCallSource) {
            UVPEvent uvpEvent = new UVPEvent(playerId, 12, 35);
            uvpEvent.setValue(Util.getInternalMethodKeyTag(), fullscreen);
            Util.sendEventNotification(uvpEvent);
        }
    }

    public void setProxy(String playerId, String proxy) {
        // A proxy is stored only when it contains the "{0}" placeholder; any other value clears
        // the setting just like null.
        if (proxy == null) {
            ObjectStore.getInstance().remove(Util.concatenate("UVP.proxy_", playerId));
        } else if (proxy.contains("{0}")) {
           ObjectStore.getInstance().put(Util.concatenate("UVP.proxy_", playerId), proxy);
        } else {
            ObjectStore.getInstance().remove(Util.concatenate("UVP.proxy_", playerId));
        }
    }

    public boolean isUVPException(Exception e) {
        return Util.isUVPException(e);
    }

    public String getGitHash() {
        return "847e80c1";
    }}
