/*
 * Holds the settings for one media request: a map of options keyed by the integer constants below,
 * a provider code, a video surface, four flags and a VideoPlayer.VideoData. The constructor takes
 * a fresh sequence id and gives the same id to the VideoData, so the two stay paired. Callers fill
 * the map through setMetadata and read it back through either getMetadata overload. The validated
 * flag changes only through setValidated with the internal key tag. clone makes a new
 * configuration with its own id and copies everything else except the played flag.
 */
package com.galsavio.android.uvp.player.dao;

import android.content.Context;
import android.view.View;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * ResourceConfiguration contains the necessary configuration and 
 * preference information used to generate client requests for 
 * retrieving media content.
 */
public final class ResourceConfiguration implements ResourceConfigurationInterface, Serializable {
	private static final String TAG = ResourceConfiguration.class.getName();

	/**
	 * Provider codes held in the provider field; the constructor starts every configuration at
	 * NO_PROVIDER, and setProvider stores any int without checking it against this list.
	 */
	public static final int NO_PROVIDER = 0;
	public static final int URL_PROVIDER = 1;
	public static final int PLATFORM_PROVIDER = 2;
	public static final int SYNCBAK_PROVIDER = 3;
	public static final int IMA_PROVIDER = 4;
	public static final int DAI_PROVIDER = 5;
	public static final int VAST_PROVIDER = 6;
	public static final int CUSTOM_PROVIDER = 7;

	public static final int CONTENT_TYPE_HLS = 0;
	public static final int CONTENT_TYPE_DASH = 1;

	private final VideoPlayer.VideoData videoData;
	private final Context context;
	/**
	 * Keys are the option constants declared below. Null values are never stored, so a null from
	 * getMetadata(field) always means the field was never set.
	 */
	private final Map<Integer, Object> metadata;
	/**
	 * Comes from Util.getSequenceId at construction and is also handed to the VideoData; clone
	 * does not reuse it.
	 */
	private final long id;
	private int provider;
	private View playerSurface;
	private boolean playedFlag;
	private boolean localAssetFlag;
	private boolean vr360Flag;
	/**
	 * The only writer is setValidated, which ignores calls that lack the internal key tag.
	 */
	private boolean validatedFlag;

	/**
	 * Content configuration options
	 */
	public static final int P_ID = 100;
	public static final int MPX_ID = 101;
	public static final int DAI_ID = 102;
	public static final int URL = 103;
	public static final int CLOSED_CAPTION_URL = 104;
	public static final int CLOSED_CAPTION_LANGUAGE = 105;
	public static final int TITLE = 106;
	public static final int NAME = 107;
	public static final int DURATION = 108;
	public static final int PPID = 109;
	public static final int ID = 110;
	public static final int VIDEO_SOURCE_ID = 111;

	/**
	 * DRM configuration options
	 */
	public static final int DRM_TYPE_STANDARD = 0;
	public static final int DRM_TYPE_WIDEVINE = 1;
	public static final int DRM_TYPE_PLAYREADY = 2;
	public static final int DRM_TYPE_CLEARKEY = 3;
	public static final int DRM_TYPE_WIDEVINE_SECURITY_LEVEL = 101;
	public static final int DRM_TYPE_WIDEVINE_HDCP_LEVEL = 102;
	public static final int DRM_TYPE_WIDEVINE_MAX_HDCP_LEVEL = 103;

	/**
	 * Platform configuration options
	 */
	public static final int API_KEY = 201;
	public static final int PLATFORM_URL = 202;

	/**
	 * General configuration options
	 */
	public static final int PARTNER = 300;
	public static final int SUBSCRIPTION_LEVEL = 301;
	public static final int SUBSCRIPTION_STATUS = 302;
	public static final int USER_ID = 303;
	public static final int NETWORK = 304;
	public static final int APP_SECTION = 305;


	/**
	 * Connection options
	 */
	public static final int CONNECTION_TYPE = 500;
	public static final int CONNECTION_TYPE_NONE = 501;
	public static final int CONNECTION_TYPE_WIRED = 502;
	public static final int CONNECTION_TYPE_WIFI = 503;
	public static final int CONNECTION_TYPE_CELLULAR = 504;

	/**
	 * Playback options
	 */
	public static final int LIVE = 400;
	public static final int VOLUME_MUTE = 401;

	/**
	 * Request options
	 */
	public static final int AD_TAG_URL = 600;
	public static final int CUSTOM_PARAMS = 601;
	public static final int PLAY_PREROLL = 602;
	public static final int DRM_URL = 603;
	public static final int DRM_TYPE = 604;
	public static final int DRM_PARAMS = 605;
	public static final int DRM_HEADERS = 606;
	public static final int RESUME_POSITION = 607;
	public static final int DEFAULT_AD_CLICKTHROUGH = 608;
	public static final int AUTO_PLAY = 611;
	public static final int SKIPPABLE_ADS = 612;
	public static final int CLEAR_LAST_VIDEO_FRAME = 614;
	public static final int DISABLE_POSTROLL_AD = 613;

	public static final int OFFLINE_PLAYBACK = 615;
	public static final int OFFLINE_DOWNLOAD = 616;

	public static final int MUTED_AD_PLAY = 628;
	public static final int MUTED_AD_SZ_OVERRIDE = 629;
	public static final int OMID_AD = 630;
	public static final int AD_UI_CONTAINER = 631;
	public static final int AUTO_RELOAD = 632;
	public static final int AUTO_RELOAD_INTERVAL = 633;
	public static final int CDN_CHECK = 634;
	public static final int AD_UI_OVERLAYS = 635;

	public static final int STREAM_ACTIVITY_MONITOR_ID = 639;
	public static final int USE_CUSTOM_PLAYER = 640;
	public static final int DISABLE_PREMIUM_AUDIO = 641;
	public static final int DISABLE_PREMIUM_AUDIO_FOR_ADS = 642;
	public static final int DISABLE_MANIFEST_CACHE = 643;
	public static final int MOBILE = 644;
	public static final int ENABLE_SEEK_THUMBNAILS = 645;
	public static final int CONTENT_TYPE = 646;
	public static final int DRM_KEY_ROTATION = 647;
	public static final int ENABLE_PRIVACY = 648;
	public static final int SEEK_THUMBNAIL_URL = 649;

	public static final int AD_PARAMS = 622;
	public static final int ONLINE_DRM_KEYS = 623;
	public static final int EXTERNAL_DOWNLOADER = 626;
	public static final int FALLBACK_URL = 620;
	public static final int ADDITIONAL_AD_PARAMS = 627;

	public static final int VR360_3D = 900;

	/**
	 * Creates a configuration with a new sequence id and no provider.
	 */
	public ResourceConfiguration(Context context) {
		super();
		this.context = context;
		// Every constructor call, clone included, draws a new id, so two configurations never
		// share one through this class.
		this.id = Util.getSequenceId();
		this.provider = NO_PROVIDER;
		this.metadata = new HashMap<>();

		// The VideoData gets the same id as this configuration, then receives the context through
		// the internal key tag.
		this.videoData = new VideoPlayer.VideoData(this.id);
		this.videoData.setContext(Util.getInternalMethodKeyTag(), context);

		this.playedFlag = false;
		this.localAssetFlag = false;
		this.vr360Flag = false;
		this.validatedFlag = false;
	}

	public void setValidated(String key, boolean flag) {
		// The flag changes only when the key matches the internal tag; other keys are ignored
		// without error, and a null key throws NullPointerException from equals.
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.validatedFlag = flag;
		}
	}

	public boolean isValidated() {
		return this.validatedFlag;
	}

	public long getId() {
		return this.id;
	}

	public View getVideoSurface() {
		return this.playerSurface;
	}

	public void setVideoSurface(View surface) {
		// Stored by reference, so a clone points at the same View.
		this.playerSurface = surface;
	}

	public void setLocalAssetFlag(boolean flag) {
		this.localAssetFlag = flag;
	}

	public boolean isLocalAsset() {
		return this.localAssetFlag;
	}

	public void setVR360Flag(boolean flag) {
		this.vr360Flag = flag;
	}

	public boolean isVR360() {
		return this.vr360Flag;
	}

	public void setPlayedFlag(boolean flag) {
		this.playedFlag = flag;
	}

	public boolean isPlayed() {
		return this.playedFlag;
	}

	public void setMetadata(Integer field, Object value) {
		// Null values are dropped, so a field that is set cannot be cleared through this method.
		if(value != null) {
			metadata.put(field, value);
		}
	}

	public Context getContext() {
		return this.context;
	}

	public Object getMetadata(Integer field) {
		// Returns null for any field that was never set.
		return metadata.get(field);
	}

	public Map<Integer, Object> getMetadata() {
		// Returns the live map itself, so changes made through it change this configuration
		// directly.
		return this.metadata;
	}

	public int getProvider() {
		return this.provider;
	}

	public void setProvider(int provider) {
		this.provider = provider;
	}

	public VideoPlayer.VideoData getVideoData() {
		return this.videoData;
	}

	/**
	 * Builds through the constructor rather than Object.clone, so the copy gets a new id and a new
	 * VideoData. Metadata values are copied by reference: for example, a configuration holding a
	 * URL string gives a clone with a different id, the same URL object, and the played flag
	 * false.
	 */
	public ResourceConfiguration clone() {
		ResourceConfiguration newConfig = new ResourceConfiguration(this.getContext());
		newConfig.setPlayedFlag(false);
		newConfig.setLocalAssetFlag(this.isLocalAsset());
		newConfig.setProvider(this.getProvider());
		newConfig.setVR360Flag(this.isVR360());
		// Passes the internal key tag so the validated state really carries over; any other key
		// would leave the copy unvalidated.
		newConfig.setValidated(Util.getInternalMethodKeyTag(), this.isValidated());
		newConfig.setVideoSurface(this.getVideoSurface());
		for(Integer field : this.getMetadata().keySet()) {
			newConfig.setMetadata(field, this.getMetadata(field));
		}
		this.setMetadata(AD_UI_OVERLAYS, null);
		return newConfig;
	}		
}
