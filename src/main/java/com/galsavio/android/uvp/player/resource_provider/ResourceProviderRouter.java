/*
 * Routes a player's load request to a resource provider chosen by a numeric code. route stops the
 * provider already registered for the player id and calls routeInternal. routeInternal resets and
 * reseeds per-player entries in the shared ObjectStore, copies configuration metadata onto the
 * VideoData (DRM, names, live flag, resume position, feature flags), and then creates the selected
 * provider, registers and starts it, and calls loadContent. Per-player state is kept in
 * ObjectStore under a key prefix joined with the player id, and resourceProviderMap holds at most
 * one provider per id. Exceptions raised while routing end in PlayListManager.setException instead
 * of reaching route's caller.
 */
package com.galsavio.android.uvp.player.resource_provider;

import android.os.Build;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.AbstractQuirkIdentifier;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.exception.UnSupportedException;
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton obtained through getInstance; every player id shares the one provider
 * map.
 */
public final class ResourceProviderRouter {
	/**
	 * Codes compared with configuration.getProvider(). NO_PROVIDER ends routing right after the
	 * old player is reset. A code outside 1 to 7 matches no case of the switch, so no provider is
	 * started and no error is raised.
	 */
	public static final int NO_PROVIDER = 0;
	public static final int URL_PROVIDER = 1;
	public static final int PLATFORM_PROVIDER = 2;
	public static final int SYNCBAK_PROVIDER = 3;
	public static final int IMA_PROVIDER = 4;
	public static final int DAI_PROVIDER = 5;
	public static final int VAST_PROVIDER = 6;
	public static final int CUSTOM_PROVIDER = 7;
	/**
	 * Created lazily by getInstance and never cleared.
	 */
	private static ResourceProviderRouter thisInstance;
	private final String TAG = ResourceProviderRouter.class.getName();
	/**
	 * Maps a player id to the provider most recently dispatched for it. Each dispatch replaces the
	 * entry, and only removeResourceProvider deletes it.
	 */
	private final Map <String, ResourceProviderInterface> resourceProviderMap = new HashMap<>();

	/**
	 * Takes the class lock on every call, so threads racing on first use still share one instance.
	 */
	public static ResourceProviderRouter getInstance() {
		synchronized (ResourceProviderRouter.class) {
			if (ResourceProviderRouter.thisInstance == null) ResourceProviderRouter.thisInstance = new ResourceProviderRouter();
		}
		return ResourceProviderRouter.thisInstance;
	}

	/**
	 * Stopping first halts the previous provider for this id before its state is wiped. The
	 * stopped provider stays in the map until a later dispatch replaces it.
	 */
	public void route(String playerId, ResourceConfiguration configuration) {
		try {
			stop(playerId);
			this.routeInternal(playerId, configuration);
		}
		catch (Exception e) {
			// Any Exception from routeInternal ends here with error code 31, so callers never see
			// it. The message may be null.
			PlayListManager.getInstance().setException(playerId, "Resource Provider Load Error", e.getMessage(), e, 31);
		}
	}

	/**
	 * Exceptions thrown before the inner try below (casts of AUTO_PLAY, the VR360 API check) reach
	 * route unwrapped. Those thrown inside it arrive wrapped in PlaybackAssetAccessException.
	 */
	private void routeInternal(String playerId, ResourceConfiguration configuration) throws PlaybackAssetAccessException {
		// Cleared first, so a return on null VideoData leaves no stale video data for this player.
		Util.setVideoData(playerId, null);
		// The load start time in epoch milliseconds is stamped before any early return.
		ObjectStore.getInstance().put(Util.concatenate("UVP.loadTime_", playerId), System.currentTimeMillis());
		ObjectStore.getInstance().remove(Util.concatenate("UVP.hadCriticalError_", playerId));
		Util.setPlayerPosition(playerId, -1);

		VideoPlayer.VideoData videoData = configuration.getVideoData();

		// Without VideoData, routing stops silently: no event is sent, no provider is started and
		// no error is raised.
		if (videoData == null) {
			return;
		}

		// Created once per process under a global key, not per player. Both checks return true
		// only when Build.MANUFACTURER matches one fixed name, ignoring case.
		if (ObjectStore.getInstance().get("UVP.quirk") == null) {
			class QuirkDefinition extends AbstractQuirkIdentifier {
				@Override
				public boolean isNeededForContent() {
					return Build.MANUFACTURER.equalsIgnoreCase("Amazon");
				}

				@Override
				public boolean isNeededForAds() {
					return Build.MANUFACTURER.equalsIgnoreCase("Amazon");
				}
			}

			ObjectStore.getInstance().put("UVP.quirk", new QuirkDefinition());
		}

		// A missing AUTO_PLAY means false. A non-Boolean value throws ClassCastException straight
		// to route.
		if (configuration.getMetadata(ResourceConfiguration.AUTO_PLAY) != null) {
			videoData.setAutoPlay(Util.getInternalMethodKeyTag(), (Boolean) configuration.getMetadata(ResourceConfiguration.AUTO_PLAY));
		} else {
			videoData.setAutoPlay(Util.getInternalMethodKeyTag(), false);
		}

		//Init the Trackers
		TrackerManager.getInstance().initializeTrackers(playerId, videoData.getContext());
		// Video data is published only after the trackers have been given its context.
		Util.setVideoData(playerId, videoData);

		Util.sendEventNotification(new UVPEvent(playerId, 27, 1));

		Util.sendEventNotification(new UVPEvent(playerId, 6, 1));
		// Any existing player is released. With no player, only a stored custom-player entry is
		// dropped.
		VideoPlayer player = Util.getPlayer(playerId);

		if (player != null) {
			player.release();
		}
		else {
			ObjectStore.getInstance().remove(Util.concatenate("UVP.customPlayer_", playerId));
		}
		Util.setStartPlayer(playerId, false);
		Util.setPlayerThreadFlag(playerId, false);
		// Up to this point every provider code, NO_PROVIDER included, gets the same reset, tracker
		// setup and events.
		videoData.setPlayerId(Util.getInternalMethodKeyTag(), playerId);
		if (configuration.getProvider() == ResourceProviderRouter.NO_PROVIDER) {
			return;
		}

		// VR360 needs API level 17 or higher. This check runs before any provider-specific state
		// is cleared.
		if (configuration.isVR360() && Util.getAPILevel() < 17) {
			throw new PlaybackAssetAccessException("Not Supported", null);
		}

		// Per-player decoder, timeout, DRM-rotation and seek state from a previous load is
		// cleared. The seek counter restarts at 0L, the play state at true and the
		// preloaded-thumbnail list at a new empty list.
		ObjectStore.getInstance().remove(Util.concatenate("UVP.videoDecoder_", playerId));
		ObjectStore.getInstance().remove(Util.concatenate("UVP.audioDecoder_", playerId));
		ObjectStore.getInstance().remove(Util.concatenate("UVP.segmentLoadTimeout_", playerId));
		ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
		ObjectStore.getInstance().remove(Util.concatenate("UVP.multuPeriodDash_", playerId));
		ObjectStore.getInstance().remove(Util.concatenate("UVP.drmKeyRotation_", playerId));
		ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingSeekPositions_", playerId));
		ObjectStore.getInstance().put(Util.concatenate("UVP.seekOperationCount_", playerId), 0L);
		ObjectStore.getInstance().put(Util.concatenate("UVP.currentPlayState_", playerId), true);
		ObjectStore.getInstance().put(Util.concatenate("UVP.seekThumbnailPreloaded_", playerId), new ArrayList<>());

		videoData.setLocalAssetFlag(configuration.isLocalAsset());

		// When OFFLINE_PLAYBACK is true the provider becomes URL_PROVIDER, overriding the
		// configured code, whichever way EXTERNAL_DOWNLOADER is set.
		if (configuration.getMetadata(ResourceConfiguration.OFFLINE_PLAYBACK) != null && (Boolean) configuration.getMetadata(ResourceConfiguration.OFFLINE_PLAYBACK)) {
			if (configuration.getMetadata(ResourceConfiguration.EXTERNAL_DOWNLOADER) != null && (Boolean) configuration.getMetadata(ResourceConfiguration.EXTERNAL_DOWNLOADER)) {
				configuration.setProvider(ResourceProviderRouter.URL_PROVIDER);
			} else {
				configuration.setProvider(ResourceProviderRouter.URL_PROVIDER);
			}
		}
		// Auto-reload and retry interval are written only when absent. A value left by an earlier
		// load of the same player id takes precedence, because nothing here removes it.
		if (ObjectStore.getInstance().get(Util.concatenate("UVP.autoReload_", playerId)) == null) {
			if (configuration.getMetadata(ResourceConfiguration.AUTO_RELOAD) != null) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.autoReload_", playerId), configuration.getMetadata(ResourceConfiguration.AUTO_RELOAD));
			}
		}
		if (ObjectStore.getInstance().get(Util.concatenate("UVP.retryInterval_", playerId)) == null) {
			if (configuration.getMetadata(ResourceConfiguration.AUTO_RELOAD_INTERVAL) != null) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.retryInterval_", playerId), configuration.getMetadata(ResourceConfiguration.AUTO_RELOAD_INTERVAL));
			}
		}
		// Stored only when provided. Otherwise a downloader value from an earlier load remains.
		if (configuration.getMetadata(ResourceConfiguration.EXTERNAL_DOWNLOADER) != null) {
			ObjectStore.getInstance().put(Util.concatenate("UVP.downloader_", playerId), configuration.getMetadata(ResourceConfiguration.EXTERNAL_DOWNLOADER));
		}

		// Every exception from here on is rethrown at the end as PlaybackAssetAccessException,
		// keeping the message and cause.
		try {

			if (configuration.isVR360()) {
				if (configuration.getMetadata(ResourceConfiguration.VR360_3D) != null) {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_VR360_3D, configuration.getMetadata(ResourceConfiguration.VR360_3D));
				} else {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_VR360_3D, false);
				}
			}
			videoData.setVR360Flag(Util.getInternalMethodKeyTag(), configuration.isVR360());

			// Configurations are loaded once per VideoData; a VideoData reused across routes skips
			// this.
			if (!videoData.isConfigLoaded()) {
				Util.loadConfigurations(playerId, videoData);
			}

			VideoPlayer.VideoData.DRM drm = videoData.getDrm();

			// The DRM URL is copied as given and may be null. A non-String value throws
			// ClassCastException, which is wrapped.
			drm.setUri(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(ResourceConfiguration.DRM_URL));

			// Without metadata 604 the DRM type is 0. A value outside 0 to 3 is refused as
			// unsupported. Metadata 605 and 606 are copied only when they are Maps, and their
			// entries are cast to String without checks.
			if (configuration.getMetadata(ResourceConfiguration.DRM_TYPE) == null) {
				drm.setType(Util.getInternalMethodKeyTag(), 0);
			} else if (!Util.isDrmSupported((Integer) configuration.getMetadata(ResourceConfiguration.DRM_TYPE))) {
				throw new PlaybackDRMException("Unsupported DRM Configuration Error", null);
			} else {
				switch ((Integer) configuration.getMetadata(ResourceConfiguration.DRM_TYPE)) {
					case 0:
						drm.setType(Util.getInternalMethodKeyTag(), 0);
						break;

					case 1:
						drm.setType(Util.getInternalMethodKeyTag(), 1);
						// The scope of params runs past case 1, so cases 2 and 3 reuse the same
						// local variable.
						Map<String, String> params;

						Object configParams = configuration.getMetadata(ResourceConfiguration.DRM_PARAMS);

						if (configParams instanceof Map<?, ?>) {
							params = (Map<String, String>) configParams;
							for (String key : params.keySet()) {
								drm.addDRMParameter(key, params.get(key));
							}
						}

						Object configDRMHeaders = configuration.getMetadata(ResourceConfiguration.DRM_HEADERS);
						if (configDRMHeaders instanceof Map<?, ?>) {
							params = (Map<String, String>) configDRMHeaders;
							for (String key : params.keySet()) {
								drm.addDRMHeader(key, params.get(key));
							}
						}

						break;
						
					case 2:
						drm.setType(Util.getInternalMethodKeyTag(), 2);
						Object playreadyParams = configuration.getMetadata(ResourceConfiguration.DRM_PARAMS);

						if (playreadyParams instanceof Map<?, ?>) {
							params = (Map<String, String>) playreadyParams;
							for (String key : params.keySet()) {
								drm.addDRMParameter(key, params.get(key));
							}
						}

						Object playReadyConfigDRMHeaders = configuration.getMetadata(ResourceConfiguration.DRM_HEADERS);
						if (playReadyConfigDRMHeaders instanceof Map<?, ?>) {
							params = (Map<String, String>) playReadyConfigDRMHeaders;
							for (String key : params.keySet()) {
								drm.addDRMHeader(key, params.get(key));
							}
						}
						break;

					case 3:
						drm.setType(Util.getInternalMethodKeyTag(), 3);
						Object clearkeyParams = configuration.getMetadata(ResourceConfiguration.DRM_PARAMS);
						if (clearkeyParams instanceof Map<?, ?>) {
							params = (Map<String, String>) clearkeyParams;
							for (String key : params.keySet()) {
								drm.addDRMParameter(key, params.get(key));
							}
						}

						Object clearKeyConfigDRMHeaders = configuration.getMetadata(ResourceConfiguration.DRM_HEADERS);
						if (clearKeyConfigDRMHeaders instanceof Map<?, ?>) {
							params = (Map<String, String>) clearKeyConfigDRMHeaders;
							for (String key : params.keySet()) {
								drm.addDRMHeader(key, params.get(key));
							}
						}
						break;
				}
			}

			// Name, title and content id become "" rather than null when absent. A non-String
			// value fails its cast.
			videoData.setName(configuration.getMetadata(ResourceConfiguration.NAME) != null ? (String) configuration.getMetadata(ResourceConfiguration.NAME) : "");
			videoData.setTitle(configuration.getMetadata(ResourceConfiguration.TITLE) != null ? (String) configuration.getMetadata(ResourceConfiguration.TITLE) : "");
			videoData.setContentId(Util.getInternalMethodKeyTag(), configuration.getMetadata(ResourceConfiguration.ID) != null ? (String) configuration.getMetadata(ResourceConfiguration.ID) : "");

			// LIVE is applied only when present. Otherwise VideoData keeps whatever live flag it
			// already had, and the key-rotation and preroll choices below depend on that flag.
			if (configuration.getMetadata(ResourceConfiguration.LIVE) != null) {
				videoData.setLive(Util.getInternalMethodKeyTag(), (Boolean) configuration.getMetadata(ResourceConfiguration.LIVE));
			}

			// An explicit DRM_KEY_ROTATION wins. Without it, live content gets true and VoD gets
			// false. For example, a live stream with no setting stores true.
			if (configuration.getMetadata(ResourceConfiguration.DRM_KEY_ROTATION) != null) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.drmKeyRotation_", playerId), configuration.getMetadata(ResourceConfiguration.DRM_KEY_ROTATION));
			} else if (videoData.getLiveFlag()) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.drmKeyRotation_", playerId), true);
			} else {
				ObjectStore.getInstance().put(Util.concatenate("UVP.drmKeyRotation_", playerId), false);
		}

			if (videoData.getLiveFlag()) {
				// This writes into the caller's configuration, so live content always carries
				// PLAY_PREROLL true into the provider.
				configuration.setMetadata(ResourceConfiguration.PLAY_PREROLL, true);
			}

			// Defaults: start at 0 ms with no resume. The block below may replace both.
			videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_POSITION, 0L);
			videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_RESUME_POSITION, false);

			if (Util.getPlayerPosition(playerId) > 0) {
				// A stored position in milliseconds is turned into whole seconds. For example,
				// 95500 ms becomes 95, which then comes back as 95000 ms below, dropping the half
				// second.
				configuration.setMetadata(ResourceConfiguration.RESUME_POSITION, (int) (Util.getPlayerPosition(playerId) / 1000));
			}

			if (configuration.getMetadata(ResourceConfiguration.RESUME_POSITION) != null) {
				// RESUME_POSITION must be an Integer number of seconds. Any value of -1 or lower
				// is ignored, while 0 counts as a resume at 0 ms. For example, 30 gives offset
				// 30000 ms, stored in both the metadata and the player position.
				long offset = (int) configuration.getMetadata(ResourceConfiguration.RESUME_POSITION);
				if (offset > -1) {
					offset = offset * 1000;
					videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_POSITION, offset);
					videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_RESUME_POSITION, true);
					Util.setPlayerPosition(playerId, offset);
					Util.sendEventNotification(new UVPEvent(playerId, 17));
				}
			}

			if (configuration.getMetadata(ResourceConfiguration.DISABLE_MANIFEST_CACHE) != null) {
				// This key carries no player id, so the most recent load decides manifest caching
				// for every player. It holds the inverse of DISABLE_MANIFEST_CACHE.
				ObjectStore.getInstance().put("UVP.cacheManifests_", !(Boolean) configuration.getMetadata(ResourceConfiguration.DISABLE_MANIFEST_CACHE));
			} else {
				ObjectStore.getInstance().put("UVP.cacheManifests_", true);
			}

			if (configuration.getMetadata(ResourceConfiguration.DISABLE_PREMIUM_AUDIO) != null) {
				// Global, like the manifest flag: the last load sets it for all players. It
				// defaults to false when absent.
				ObjectStore.getInstance().put("UVP.disablePremiumAudio", configuration.getMetadata(ResourceConfiguration.DISABLE_PREMIUM_AUDIO));
			} else {
				ObjectStore.getInstance().put("UVP.disablePremiumAudio", false);
			}

			if (configuration.getMetadata(ResourceConfiguration.DISABLE_PREMIUM_AUDIO_FOR_ADS) != null) {
				ObjectStore.getInstance().put("UVP.disablePremiumAudioForAds", configuration.getMetadata(ResourceConfiguration.DISABLE_PREMIUM_AUDIO_FOR_ADS));
			} else {
				ObjectStore.getInstance().put("UVP.disablePremiumAudioForAds", false);
			}

			if (configuration.getMetadata(ResourceConfiguration.MOBILE) != null) {
				// Written only when given, so an earlier global value persists otherwise.
				ObjectStore.getInstance().put("UVP.mobile", configuration.getMetadata(ResourceConfiguration.MOBILE));
			}

			if (configuration.getMetadata(ResourceConfiguration.CLEAR_LAST_VIDEO_FRAME) != null) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.clearLastVideoFrame_", playerId), configuration.getMetadata(ResourceConfiguration.CLEAR_LAST_VIDEO_FRAME));
			} else {
				ObjectStore.getInstance().put(Util.concatenate("UVP.clearLastVideoFrame_", playerId), false);
			}

			if (configuration.isVR360() && (Boolean) videoData.getMetadata(VideoPlayer.VideoData.METADATA_VR360_3D)) {
				configuration.setVR360Flag(true);
			}

			if (configuration.getMetadata(ResourceConfiguration.CDN_CHECK) != null) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.enableCdnHeaderCheck_", playerId), configuration.getMetadata(ResourceConfiguration.CDN_CHECK));
			} else {
				ObjectStore.getInstance().put(Util.concatenate("UVP.enableCdnHeaderCheck_", playerId), false);
			}

			int provider = configuration.getProvider();

			// Volume defaults to 100 only on a player's first load. Mute is only ever set to true
			// here, never cleared.
			if (ObjectStore.getInstance().get(Util.concatenate("UVP.volumeLevel_", playerId)) == null) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.volumeLevel_", playerId), 100);
			}

			if (configuration.getMetadata(ResourceConfiguration.VOLUME_MUTE) != null && (Boolean) configuration.getMetadata(ResourceConfiguration.VOLUME_MUTE)) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.volumeMute_", playerId), true);
			}

			// The playlist state and player reference are cleared before the new provider is
			// created. Media capabilities are computed from the configuration's context, not the
			// VideoData's.
			PlayListManager.getInstance().cleanup(playerId);
			Util.setPlayer(playerId, null);
			Util.resetAutoReloadCount(playerId);
			ObjectStore.getInstance().put(Util.concatenate("UVP.mediaCapabilities_", playerId), Util.getMediaCapabilities(configuration.getContext()));

			if (configuration.getMetadata(ResourceConfiguration.ID) != null) {
				// The external id defaults to ID. The provider cases below may overwrite it with
				// P_ID, MPX_ID or DAI_ID.
				videoData.setContentExternalId(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(ResourceConfiguration.ID));
			} else {
				videoData.setContentExternalId(Util.getInternalMethodKeyTag(), "");
			}

			if (configuration.getMetadata(ResourceConfiguration.OFFLINE_PLAYBACK) != null) {
				videoData.setOfflinePlayback(Util.getInternalMethodKeyTag(), (Boolean) configuration.getMetadata(ResourceConfiguration.OFFLINE_PLAYBACK));
			} else {
				videoData.setOfflinePlayback(Util.getInternalMethodKeyTag(), false);
			}

			if (configuration.getMetadata(ResourceConfiguration.ONLINE_DRM_KEYS) != null) {
				videoData.setOnlineDrmKeys(Util.getInternalMethodKeyTag(), (Boolean) configuration.getMetadata(ResourceConfiguration.ONLINE_DRM_KEYS));
			} else {
				videoData.setOnlineDrmKeys(Util.getInternalMethodKeyTag(), false);
			}

			if (configuration.getMetadata(ResourceConfiguration.SEEK_THUMBNAIL_URL) != null) {
				videoData.setSeekThumbnailUri(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(ResourceConfiguration.SEEK_THUMBNAIL_URL));
			} else {
				videoData.setSeekThumbnailUri(Util.getInternalMethodKeyTag(), null);
			}

			//Reset All The Parameters
			ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguageMap_", playerId));
			// Per-player caption, cache, statistics, CDN, thumbnail and duration entries from the
			// previous content are removed so the new provider starts empty.
			ObjectStore.getInstance().remove(Util.concatenate("UVP.hasCaptions_", playerId));
			ObjectStore.getInstance().remove(Util.concatenate("UVP.requestCache_", playerId));
			ObjectStore.getInstance().remove(Util.concatenate("UVP.seekPosition_", playerId));
			ObjectStore.getInstance().remove(Util.concatenate("UVP.playbackStatistics_", playerId));
			ObjectStore.getInstance().remove(Util.concatenate("UVP.cdn_", playerId));
			ObjectStore.getInstance().remove(Util.concatenate("UVP.thumbnailsEntries_", playerId));
			ObjectStore.getInstance().remove(Util.concatenate("UVP.seekThumbnailPosition_", playerId));
			ObjectStore.getInstance().remove(Util.concatenate("UVP.contentDuration_", playerId));
			ObjectStore.getInstance().put(Util.concatenate("UVP.autoReloadCount_", playerId), false);

			// Every file whose name starts with UVPThumbnail_ in the app data directory is
			// deleted, including those written for other player ids. The boolean result of delete
			// is not checked.
			String dataDir = videoData.getContext().getApplicationInfo().dataDir;
			String[] thumbnailCacheFiles = new File(dataDir).list((dir, name) -> name.startsWith("UVPThumbnail_"));
			for (String thumbnailCacheFile : thumbnailCacheFiles) {
				File file = new File(Util.concatenate(dataDir, "/", thumbnailCacheFile));
				file.delete();
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(TAG, Util.concatenate("Deleting Thumbnail Cache: ", file.getAbsolutePath()));
				}
			}

			// Seek thumbnails default to off when the metadata is absent.
			if (configuration.getMetadata(ResourceConfiguration.ENABLE_SEEK_THUMBNAILS) != null) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.enableSeekThumbnails_", playerId), configuration.getMetadata(ResourceConfiguration.ENABLE_SEEK_THUMBNAILS));
			} else {
				ObjectStore.getInstance().put(Util.concatenate("UVP.enableSeekThumbnails_", playerId), false);
			}
			// Bitrate limits come from the store, set elsewhere for this player, not from the
			// configuration. A stored value that is not a Long fails its cast and is wrapped.
			Object maxBitrate = ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", playerId));
			if (maxBitrate != null) {
				videoData.setMaxBitrate((Long) maxBitrate);
			}

			Object minBitrate = ObjectStore.getInstance().get(Util.concatenate("UVP.minBitrate_", playerId));
			if (minBitrate != null) {
				videoData.setMinBitrate((Long) minBitrate);
			}

			Object startBitrate = ObjectStore.getInstance().get(Util.concatenate("UVP.startBitrate_", playerId));
			if (startBitrate != null) {
				videoData.setStartBitrate((Long) startBitrate);
			}

			ObjectStore.getInstance().remove(Util.concatenate("UVP.backgroundPosition_", playerId));
			ObjectStore.getInstance().remove(Util.concatenate("UVP.criticalErrorAdditionalStats_", playerId));

			// Declared as Object and cast to ResourceProviderInterface at each use.
			Object currentResourceProvider;

			// Each case checks for API level 16 or higher, sets resourceProviderInit true, creates
			// the provider, registers and starts it through addResourceProvider, and only then
			// calls loadContent.
			switch (provider) {
				case URL_PROVIDER:
					if (Util.getAPILevel() < 16) {
						throw new UnSupportedException("Not Supported", null);
					}
					// Skippable ads are forced off for the three provider kinds that never call
					// setAdParams.
					configuration.setMetadata(ResourceConfiguration.SKIPPABLE_ADS, false);
					// Without a URL no provider is started and no error is raised. The provider
					// stopped in route stays registered.
					if (configuration.getMetadata(ResourceConfiguration.URL) != null) {
						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						currentResourceProvider = new URLProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);
					}
					break;

				case PLATFORM_PROVIDER:
					if (Util.getAPILevel() < 16) {
						throw new UnSupportedException("Not Supported", null);
					}

					configuration.setMetadata(ResourceConfiguration.SKIPPABLE_ADS, false);
					// Stored even when DEFAULT_AD_CLICKTHROUGH is null, which replaces any earlier
					// value with null.
					ObjectStore.getInstance().put(Util.concatenate("UVP.defaultClickthrough_", playerId), configuration.getMetadata(ResourceConfiguration.DEFAULT_AD_CLICKTHROUGH));

					// P_ID takes precedence over URL and also becomes the external id. With
					// neither, nothing is started.
					if (configuration.getMetadata(ResourceConfiguration.P_ID) != null) {

						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						videoData.setContentExternalId(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(ResourceConfiguration.P_ID));
						currentResourceProvider = new PlatformProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);

					} else if (configuration.getMetadata(ResourceConfiguration.URL) != null) {

						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						currentResourceProvider = new PlatformProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);

					}
					break;

				case SYNCBAK_PROVIDER:
					// Needs a URL in the same way as URL_PROVIDER. Otherwise the case ends without
					// starting a provider.
					if (Util.getAPILevel() < 16) {
						throw new UnSupportedException("Not Supported", null);
					}
					configuration.setMetadata(ResourceConfiguration.SKIPPABLE_ADS, false);
					if (configuration.getMetadata(ResourceConfiguration.URL) != null) {

						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						currentResourceProvider = new SyncbakProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);

					}
					break;

				case IMA_PROVIDER:
					if (Util.getAPILevel() < 16) {
						throw new UnSupportedException("Not Supported", null);
					}

					// The ad container may come from the configuration or from an earlier
					// setAdContainer call stored for this player. Without either, the load fails.
					if (configuration.getMetadata(ResourceConfiguration.AD_UI_CONTAINER) == null && ObjectStore.getInstance().get(Util.concatenate("UVP.adContainer_", playerId)) == null) {
						throw new ResourceProviderException("'AD_UI_CONTAINER' is required in Resource Configuration OR UVPAPI 'setAdContainer' must be called", null);
					}

					// Errors in AD_PARAMS are reported with code 32 but are not thrown, so routing
					// continues with whatever parameters were stored.
					this.setAdParams(playerId, configuration);
					ObjectStore.getInstance().put(Util.concatenate("UVP.defaultClickthrough_", playerId), configuration.getMetadata(ResourceConfiguration.DEFAULT_AD_CLICKTHROUGH));

					// This case always starts a provider: by P_ID, by URL (taking MPX_ID as the
					// external id when present), or with neither.
					if (configuration.getMetadata(ResourceConfiguration.P_ID) != null) {

						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						videoData.setContentExternalId(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(ResourceConfiguration.P_ID));
						currentResourceProvider = new IMAProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);

					} else if (configuration.getMetadata(ResourceConfiguration.URL) != null) {

						if (configuration.getMetadata(ResourceConfiguration.MPX_ID) != null) {
							videoData.setContentExternalId(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(ResourceConfiguration.MPX_ID));
						}
						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						currentResourceProvider = new IMAProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);
					} else {
						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						currentResourceProvider = new IMAProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);
					}
					break;

				case DAI_PROVIDER:
					if (Util.getAPILevel() < 16) {
						throw new UnSupportedException("Not Supported", null);
					}

					if (configuration.getMetadata(ResourceConfiguration.AD_UI_CONTAINER) == null && ObjectStore.getInstance().get(Util.concatenate("UVP.adContainer_", playerId)) == null) {
						throw new ResourceProviderException("'AD_UI_CONTAINER' is required in Resource Configuration OR UVPAPI 'setAdContainer' must be called", null);
					}

					this.setAdParams(playerId, configuration);
					ObjectStore.getInstance().put(Util.concatenate("UVP.defaultClickthrough_", playerId), configuration.getMetadata(ResourceConfiguration.DEFAULT_AD_CLICKTHROUGH));
					// Either P_ID or DAI_ID is accepted, but the external id is always taken from
					// DAI_ID, which may be null when only P_ID is given.
					if (configuration.getMetadata(ResourceConfiguration.P_ID) != null || configuration.getMetadata(ResourceConfiguration.DAI_ID) != null) {

						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						videoData.setContentSourceId(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(ResourceConfiguration.VIDEO_SOURCE_ID));
						videoData.setContentExternalId(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(ResourceConfiguration.DAI_ID));
						// VoD needs a source id and fails here before any provider is created or
						// registered. resourceProviderInit is already true by this point. Live
						// content may omit the source id.
						if (!videoData.getLiveFlag() && videoData.getContentSourceId() == null) {
							throw new PlaybackAssetAccessException("DAI VoD requires Video ID and Source ID", null);
						}
						currentResourceProvider = new DAIProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);

					}
					break;

				// Unlike IMA and DAI, no ad container is required. The P_ID, URL and fallback
				// branches match the IMA case.
				case VAST_PROVIDER:
					if (Util.getAPILevel() < 16) {
						throw new UnSupportedException("Not Supported", null);
					}

					this.setAdParams(playerId, configuration);
					ObjectStore.getInstance().put(Util.concatenate("UVP.defaultClickthrough_", playerId), configuration.getMetadata(ResourceConfiguration.DEFAULT_AD_CLICKTHROUGH));

					if (configuration.getMetadata(ResourceConfiguration.P_ID) != null) {
						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						videoData.setContentExternalId(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(ResourceConfiguration.P_ID));
						currentResourceProvider = new VASTProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);

					} else if (configuration.getMetadata(ResourceConfiguration.URL) != null) {
						if (configuration.getMetadata(ResourceConfiguration.MPX_ID) != null) {
							videoData.setContentExternalId(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(ResourceConfiguration.MPX_ID));
						}

						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						currentResourceProvider = new VASTProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);
					} else {
						ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
						currentResourceProvider = new VASTProvider();
						this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);
					}
					break;

				case CUSTOM_PROVIDER:
					if (Util.getAPILevel() < 16) {
						throw new UnSupportedException("Not Supported", null);
					}

					ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_", playerId), true);
					// The provider instance is supplied by the caller under metadata key 1000. A
					// value of another type fails the cast, and that failure is wrapped like other
					// errors.
					currentResourceProvider = (AbstractResourceProvider) configuration.getMetadata(1000);
					this.addResourceProvider(playerId, (ResourceProviderInterface) currentResourceProvider);
					// Records the custom code 7 on the configuration's VideoData and sends the
					// event directly through UVPAPI instead of Util.
					configuration.getVideoData().setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_RESOURCE_PROVIDER, 7);
					UVPEvent event = new UVPEvent(playerId, 7);
					UVPAPI.getInstance().sendEvent(event);

					try {
						((ResourceProviderInterface)currentResourceProvider).loadContent(playerId, configuration);
					}
					catch (Exception e) {
						// A loadContent failure in a caller-supplied provider is reported as a
						// critical error through notifyError and routing returns. It is neither
						// wrapped nor passed to PlayListManager, and the provider stays
						// registered.
						ExceptionProperties exceptionProperties = new ExceptionProperties();
						exceptionProperties.setCritical(true);
						UVPAPI.getInstance().notifyError(playerId, exceptionProperties, e);
						return;
					}

					break;
			}

		} catch (Exception e) {
			// Exceptions from the block above are rethrown with their message and cause preserved.
			// route's catch then reports them with code 31.
			throw new PlaybackAssetAccessException(e.getMessage(), e);
		}
	}

	/**
	 * Returns the stored map itself, so changes by the caller change the stored parameters.
	 * Returns null if no parameter was ever set for this player.
	 */
	public Map<String, String> getAdParams(String playerId) {
		Object adParamsObj = ObjectStore.getInstance().get(Util.concatenate("UVP.customAdParams_", playerId));
		if (adParamsObj != null) {
			return (Map<String, String>) adParamsObj;
		}
		return null;
	}

	/**
	 * The map is created and stored on the first call for a player id. A repeated key overwrites
	 * the earlier value.
	 */
	public void setAdParam(String playerId, String key, String value) {
		Object adParamsObj = ObjectStore.getInstance().get(Util.concatenate("UVP.customAdParams_", playerId));
		Map<String, String> adParams;
		if (adParamsObj == null) {
			adParams = new HashMap<>();
			ObjectStore.getInstance().put(Util.concatenate("UVP.customAdParams_", playerId), adParams);
		} else {
			adParams = (Map<String, String>) adParamsObj;
		}

		adParams.put(key, value);
	}

	/**
	 * Each value must be a String. The first non-String value throws ClassCastException, which is
	 * reported with code 32. Entries copied before it stay stored, and which entries those are
	 * depends on the map's iteration order.
	 */
	private void setAdParams(String playerId, ResourceConfiguration configuration) {
		if (configuration.getMetadata(ResourceConfiguration.AD_PARAMS) != null) {
			try {
				Map<String, Object> customParams = (Map<String, Object>) configuration.getMetadata(ResourceConfiguration.AD_PARAMS);
				for (String key : customParams.keySet()) {
					this.setAdParam(playerId, key, (String) customParams.get(key));
				}
			} catch (Exception e) {
				PlayListManager.getInstance().setException(playerId, "Invalid API Parameters", e.getMessage(), new PlaybackAssetAccessException("Invalid API Parameters", e), 32);
			}
		}
	}

	public ResourceProviderInterface getCurrentResourceProvider(String playerId) {
		return resourceProviderMap.get(playerId);
	}

	/**
	 * The map entry is replaced before start, so a provider already registered for the id is
	 * dropped without being stopped here. route stops it beforehand.
	 */
	private void addResourceProvider(String playerId, ResourceProviderInterface resourceProvider) {
		this.resourceProviderMap.put(playerId, resourceProvider);
		resourceProvider.start();
	}

	/**
	 * Only unregisters the provider; it does not call stop.
	 */
	public void removeResourceProvider(String playerId) {
		this.resourceProviderMap.remove(playerId);
	}
	
	/**
	 * Stops the registered provider but leaves it in the map. A missing entry is ignored.
	 */
	private void stop(String playerId) {
		ResourceProviderInterface resourceProvider = this.getCurrentResourceProvider(playerId);
		if(resourceProvider != null) {
			resourceProvider.stop();
		}
	}
}
