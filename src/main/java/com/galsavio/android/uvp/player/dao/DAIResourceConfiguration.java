/*
 * Configuration for DAI stream playback that sets provider code 5 and the given id at
 * construction. All other values are stored through the inherited setMetadata under the integer
 * keys declared here. These keys share the single base map, so MPX_ID and DAI_ID (101, 102)
 * address the same entries as the inherited widevine constants with those numbers.
 */
package com.galsavio.android.uvp.player.dao;

import android.content.Context;

/**
 * 
 * DAI ResourceConfiguration
 * <p>
 * Contains resource configuration values used for DAI playback using the Google DAI integration.
 *  
 */
public final class DAIResourceConfiguration extends BaseResourceConfiguration {
	
	/* definitions */
	public static final int							P_ID						= 100;
	public static final int							MPX_ID						= 101;
	public static final int							DAI_ID						= 102;
	public static final int							AD_PARAMS					= 622;
	public static final int							CUSTOM_PARAMS				= 601;
	public static final int							ADDITIONAL_AD_PARAMS		= 627;
	public static final int							PLATFORM_URL				= 202;
	public static final int							FALLBACK_URL				= 620;
	public static final int							CONTENT_TYPE				= 646;
	public static final int							VIDEO_SOURCE_ID				= 111;
	public static final int							STREAM_ACTIVITY_MONITOR_ID	= 639;
	public static final int							API_KEY						= 201;
	public static final int							AD_UI_CONTAINER				= 631;
	public static final int							OMID_AD						= 630;
	public static final int							AD_UI_OVERLAYS				= 635;
	public static final int							DEFAULT_AD_CLICKTHROUGH		= 608;
	public static final int							SKIPPABLE_ADS				= 612;
	public static final int							DISABLE_POSTROLL_AD			= 613;

	public static final int							CONTENT_TYPE_HLS			= 0;
	public static final int							CONTENT_TYPE_DASH			= 1;

	/* 
	 * Constructor.
	 */
	public DAIResourceConfiguration(Context context, long id) {
		super(context);
		// The id is set through the protected setter, so getId returns it from then on.
		setId(id);
		// DAI provider code
		setProvider(5);
	}

}
