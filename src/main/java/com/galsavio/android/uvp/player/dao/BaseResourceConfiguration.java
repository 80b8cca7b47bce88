package com.galsavio.android.uvp.player.dao;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Base ResourceConfiguration
 * <p>
 * Contains common resource configuration values.
 *  
 */
public abstract class BaseResourceConfiguration implements ResourceConfigurationInterface {
	
	/* definitions */
	public static final int							LIVE								= 400;
	/**
	 * These integers are keys into the one metadata map shared with subclass keys; equal numbers
	 * address the same entry.
	 */
	public static final int							VR360_3D							= 900;
	public static final int							VOLUME_MUTE							= 401;
	public static final int							CONNECTION_TYPE						= 500;
	public static final int							CONNECTION_TYPE_NONE				= 501;
	public static final int							CONNECTION_TYPE_WIRED				= 502;
	public static final int							CONNECTION_TYPE_WIFI				= 503;
	public static final int							CONNECTION_TYPE_CELLULAR			= 504;
	public static final int							NETWORK								= 304;
	public static final int							PARTNER                  	      	= 300;
	public static final int							SUBSCRIPTION_LEVEL                  = 301;
	public static final int							SUBSCRIPTION_STATUS                 = 302;
	public static final int							USER_ID                  	      	= 303;
	public static final int							APP_SECTION							= 305;
	public static final int							CLOSED_CAPTION_URL					= 104;
	public static final int							CLOSED_CAPTION_LANGUAGE			    = 105;
	public static final int							TITLE			                    = 106;
	public static final int							NAME			                    = 107;
	public static final int							DURATION			                = 108;
	public static final int							PPID			                    = 109;
	public static final int							ID			                        = 110;
	public static final int							PLAY_PREROLL						= 602;
	public static final int							DRM_TYPE_STANDARD       			= 0;
	public static final int							DRM_TYPE_WIDEVINE       			= 1;
	public static final int							DRM_TYPE_PLAYREADY      			= 2;	
	public static final int							DRM_TYPE_CLEARKEY       			= 3;
	public static final int							DRM_TYPE							= 604;
	public static final int							DRM_URL      						= 603;
	public static final int							DRM_PARAMS                    = 605;
	public static final int							DRM_HEADERS                    		= 606;
	public static final int							DRM_KEY_ROTATION                    = 647;
	/**
	 * 101, 102 and 103 are also used as DAIResourceConfiguration MPX_ID and DAI_ID and
	 * IMAResourceConfiguration URL, so setting one overwrites the other.
	 */
	public static final int							DRM_TYPE_WIDEVINE_SECURITY_LEVEL	= 101;
	public static final int							DRM_TYPE_WIDEVINE_HDCP_LEVEL		= 102;
	public static final int							DRM_TYPE_WIDEVINE_MAX_HDCP_LEVEL	= 103;
	public static final int							RESUME_POSITION                 	= 607;
	public static final int							CLEAR_LAST_VIDEO_FRAME				= 614;
	public static final int							OFFLINE_PLAYBACK					= 615;
	public static final int							OFFLINE_DOWNLOAD					= 616;
	public static final int							EXTERNAL_DOWNLOADER					= 626;
	public static final int							AUTO_PLAY							= 611;
	public static final int							ONLINE_DRM_KEYS						= 623;
	public static final int							AUTO_RELOAD							= 632;
	public static final int							AUTO_RELOAD_INTERVAL				= 633;
	public static final int							CDN_CHECK							= 634;
	public static final int							USE_CUSTOM_PLAYER					= 640;
	public static final int							DISABLE_PREMIUM_AUDIO				= 641;
	public static final int							DISABLE_PREMIUM_AUDIO_FOR_ADS		= 642;
	public static final int							DISABLE_MANIFEST_CACHE				= 643;
	public static final int							MOBILE								= 644;
	public static final int							ENABLE_SEEK_THUMBNAILS				= 645;
	public static final int							ENABLE_PRIVACY						= 648;
	public static final int							SEEK_THUMBNAIL_URL					= 649;

	/* attributes */
	private int									provider;	
	private boolean								localAssetFlag		                = false;
	private boolean								playedFlag		                	= false;
	private boolean								vr360Flag		                    = false;
	/**
	 * Stays 0 until setId. provider likewise stays 0 until setProvider; the IMA and DAI
	 * constructors set both.
	 */
	private long								id				                    = 0;
	private Context 							context								= null;
	private View 								playerSurface						= null;
	
	/* collection for supplemental meta-data */
	private final Map<Integer, Object> metadataMap;

	/* constructors */
	/**
	 * Constructor for ResourceConfiguration object.
	 *
	 * @param context Android context for this configuration.
	 */
	protected BaseResourceConfiguration(Context context) {

		/* record the android context for later use */
		this.context = context;

		/* create metadata collection */
		this.metadataMap = new HashMap<Integer, Object>();
		
	}

	/* getters and setters */
	public Context getContext() { return this.context; }
	public void setContext(Context context) { this.context = context; }

	/**
	 * Flag indicating whether resource is a local asset file.
	 * @param value True for flagged.
	 */
	public void setLocalAssetFlag(boolean value) { localAssetFlag = value; }
	/**
	 * Flag indicating whether resource is a local asset file.
	 * @return True if flagged as a local asset.
	 */
	public boolean isLocalAsset() { return localAssetFlag; }

	@Override
	public View getVideoSurface ()              { return playerSurface;  }
	@Override
	public void setVideoSurface (View playerSurface) { this.playerSurface = playerSurface;  }
	
	/*
	 * Sets a meta-data value given a key and value pair.
	 * <p>
	 * @param key Meta-data key.
	 * @param value Meta-data value.
	 */
	@Override
	public void setMetadata(Integer key, Object value) {
		// A null value is ignored, so it cannot clear a key; the previous value stays.
		if (value != null) {
			metadataMap.put(key, value);
		}
	}

	/*
	 * Returns a meta-data value given a key value.
	 *
	 * @param key Meta-data key.
	 * @return Meta-data value associated with the key.
	 */
	@Override
	public Object getMetadata(Integer key) {
		// Null for a key never set.
		return metadataMap.get(key);
	}

	/*
	 * Gets unique resource identifier.
	 *
	 * @return Unique resource identifier.
	 */
	public long getId() {
		return id;
	}

	/*
	 * Set unique resource identifier.
	 *
	 * @param id Unique resource identifier.
	 */
	protected void setId(long id) {
		this.id = id;
	}

	/*
	 * Gets the class type of source.
	 *
	 * @return Provider code.
	 */
	public int getProvider() {

		return provider;
	}

	/*
	 * Sets the class type of source.
	 *
	 * @param provider Provider code.
	 */
	@Override
	public void setProvider(int provider) {
	
		this.provider = provider;
	}

	/*
	 * Returns played flag.
	 */
	public boolean isPlayed() { return playedFlag; }

	/*
	 * Sets played flag.
	 */
	public void setPlayed(boolean value) { this.playedFlag = value; }

	/*
	 * Returns vr flag.
	 */
	public boolean isVr360() { return vr360Flag; }
	
	/*
	 * Sets vr360 3d resource flag.
	 */
	public void setVr360(boolean value) { this.vr360Flag = value; }
	
	/*
	 * Gets the available meta-data keys.
	 * <p>
	 * Use this method to retrieve the specific keys which are
	 * available for a resource.
	 * <p>
	 * @return List of valid meta-data keys.
	 */
	public List<Integer> getMetadataKeys() {
		/* copy metadata keys */
		List<Integer> keys = new ArrayList<Integer>(metadataMap.keySet());
		// A new list, so changing it does not change the map; order follows the HashMap and is not
		// fixed.
		return keys;
	}

}
