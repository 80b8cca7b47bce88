/*
 * Configuration for IMA ad playback that fixes provider code 4 and the given id when built, with
 * values stored through the inherited setMetadata under the integer keys declared here.
 */
package com.galsavio.android.uvp.player.dao;

import android.content.Context;

/**
 * 
 * IMA ResourceConfiguration
 * <p>
 * Contains resource configuration values used for IMA playback using the Google IMA integration.
 *  
 */
public final class IMAResourceConfiguration extends BaseResourceConfiguration {

	/* definitions */
	public static final int					P_ID						= 100;
	public static final int					URL							= 103;
	public static final int					AD_PARAMS					= 622;
	public static final int					CUSTOM_PARAMS				= 601;
	public static final int					ADDITIONAL_AD_PARAMS		= 627;
	public static final int					PLATFORM_URL				= 202;
	public static final int					AD_TAG_URL					= 600;
	public static final int					AD_UI_CONTAINER				= 631;
	public static final int					OMID_AD						= 630;
	/**
	 * URL substitution reads this as a Boolean. When it is true, MUTED_AD_SZ_OVERRIDE is read as a
	 * String whose sz= prefix is added if missing, and an absent override falls back to
	 * sz=640x483.
	 */
	public static final int					MUTED_AD_PLAY				= 628;
	public static final int					MUTED_AD_SZ_OVERRIDE		= 629;
	public static final int					AD_UI_OVERLAYS				= 635;
	public static final int					DEFAULT_AD_CLICKTHROUGH		= 608;
	public static final int					SKIPPABLE_ADS				= 612;
	public static final int					DISABLE_POSTROLL_AD			= 613;

	/* 
	 * Constructor.
	 */
	public IMAResourceConfiguration(Context context, long id) {
		super(context);
		setId(id);
		// IMA provider code
		setProvider(4);
	}

}
