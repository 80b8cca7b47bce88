/*
 * Collects string and number constants for media file extensions, delays in milliseconds and ad
 * tag parameter names, plus instance methods that pair one of those names with a caller value in a
 * new KeyValue. The format methods are not static, so callers need a Constants instance.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.util.List;

/**
 * 
 * Constants
 * <p>
 * API constants.
 *  
 */
public final class Constants {
	
	/* definition */
	public static final String	MP3_FILE_EXTENSION				= ".mp3";
	public static final String	M4V_FILE_EXTENSION				= ".m4v";
	public static final String	MP4_FILE_EXTENSION				= ".mp4";
	public static final String	F4V_FILE_EXTENSION				= ".f4v";
	public static final String	MPG_FILE_EXTENSION				= ".mpg";
	public static final String	WEBM_FILE_EXTENSION				= ".webm";
	public static final String	HLS_FILE_EXTENSION				= ".m3u8";
	public static final String	DASH_FILE_EXTENSION				= ".mpd";
	public static final String	MOV_FILE_EXTENSION				= ".mov";
	public static final String	GPP_FILE_EXTENSION				= ".3gpp";
	public static final String	GPP2_FILE_EXTENSION				= ".3gp";
	public static final String 	UNDEFINED_VALUE					= "undefined";
	public static final int	    DELAY_LONG						= 1000; 	//ms
	public static final int	    DELAY_MEDIUM					= 100;		//ms	
	public static final int	    DELAY_SHORT						= 10;		//ms	

	/* DFP - Formatting common Ad Tag parameters */
	public static final String  AD_TAG_IU                       = "iu";
	public static final String  AD_TAG_PPID                     = "ppid";
	public static final String  AD_TAG_CUST_PARAMS             	= "cust_params";
	public static final String  AD_TAG_SZ                     	= "sz";
	public static final String  AD_TAG_DESCRIPTION_URL         	= "description_url";
	public static final String  AD_TAG_COMPANION_SIZES  		= "ciu_szs";
	public static final String  AD_TAG_PARTNER                	= "partner";
	/**
	 * Holds two complete name=value pairs joined by an ampersand, so it is appended to a query as
	 * written rather than used as a single parameter name.
	 */
	public static final String  AD_TAG_PRIVACY                  = "rdp=1&us_privacy=1YNN";

	/* DFP - Formatting DAI Ad Parameters */
	public static final String  AD_TAG_DAI_AH                   = "dai-ah";
	public static final String  AD_TAG_DAI_AOR                  = "dai-aor";
	public static final String  AD_TAG_DAI_DLID                 = "dai-dlid";
	public static final String  AD_TAG_DAI_EXCL                 = "dai-excl";
	public static final String  AD_TAG_DAI_OS                   = "dai-os";
	public static final String  AD_TAG_DAI_OT                   = "dai-ot";
	public static final String  AD_TAG_DAI_OV                   = "dai-ov";
	public static final String  AD_TAG_DAI_SR                   = "dai-sr";
	public static final String  AD_TAG_DAI_TFCD                 = "tfcd";
	
	/* DFP - mutedPlay ad tag parameter */
	public static final String  AD_TAG_MUTED_AD_SZ_OVERRIDE     = "sz=640x483";
	

	/**
	 * Public mutable fields; either stays null unless a format method sets it.
	 */
	public static class KeyValue {
		public String key;
		public String value;
	}

    /*
     * Format IMA "iu" ad parameter
     */
    public KeyValue formatIU(String iu) {
        KeyValue p = new KeyValue();
        p.key = AD_TAG_IU;
        p.value = iu;
        return p;

    }

	/*
	 * Format IMA "ppid" ad parameter
	 */
	public KeyValue formatPPID(String ppid) {
		KeyValue p = new KeyValue();
		p.key = AD_TAG_PPID;
		p.value = ppid;
		return p;
	}
	
	/*
	 * Format IMA "partner" ad parameter
	 */
	public KeyValue formatPARTNER(String v) {
		KeyValue p = new KeyValue();
		p.key = AD_TAG_PARTNER;
		p.value = v;
		return p;
	}
	
	/*
	 * Format IMA "dai-sr" ad parameter
	 */
	public KeyValue formatDAI_SR(long v1, long v2) {
		// Only positive values are written, and the colon appears once either side is positive: 30
		// and 60 give 30:60, 30 and 0 give 30:, and 0 and 60 give :60. With neither positive, the
		// value stays null.
		KeyValue p = new KeyValue();
		p.key = AD_TAG_DAI_SR;
		if (v1 > 0 && v2 > 0) {
			p.value = Util.concatenate(v1, ":", v2);
		} else if (v1 > 0) {
			p.value = Util.concatenate(v1, ":");
		} else if (v2 > 0) {
			p.value = Util.concatenate(":", v2);
		}
		return p;
	}
	
	/*
	 * Format IMA "cust_params" ad parameter
	 */
	public KeyValue formatCUST_PARAMS(int type, List<String> keys, List<String> values) {
		KeyValue p = new KeyValue();
		switch (type) {
			// Any type other than 4 or 5 leaves key null and sets value to an empty string.
			default:
				p.value = "";
				break;
			case 4:
				// separators written URL-encoded
				p.key = AD_TAG_CUST_PARAMS;
				// If the lists differ in length nothing is appended, so the key is set while value
				// stays null; empty lists give the same result.
				if (keys.size() == values.size()) {
					for (int i = 0; i < keys.size(); i++) {
						if (i == 0) {
							// No separator comes before the first pair; keys a, b with values 1, 2
							// append a, %3D, 1, %26, b, %3D, 2, which decode to a=1&b=2 inside one
							// value.
							p.value = Util.concatenate(p.value, keys.get(i), "%3D", values.get(i));
						} else {
							p.value = Util.concatenate(p.value, "%26", keys.get(i), "%3D", values.get(i));
						}
					}
				}
				break;
			case 5:
				// separators written plain
				p.key = AD_TAG_CUST_PARAMS;
				if (keys.size() == values.size()) {
					for (int i = 0; i < keys.size(); i++) {
						if (i == 0) {
							// As type 4, but with raw = and & separators.
							p.value = Util.concatenate(p.value, keys.get(i), "=", values.get(i));
						} else {
							p.value = Util.concatenate(p.value, "&", keys.get(i), "=", values.get(i));
						}
					}
				}
				break;
		}
		return p;
	}
	
	/*
	 * Format IMA "sz" ad parameter
	 */
	public KeyValue formatSZ(int width, int height) {
		// Width and height are joined with an x, so 640 and 480 give 640x480; no check is made on
		// sign or zero.
		KeyValue p = new KeyValue();
		p.key = AD_TAG_SZ;
		p.value = Util.concatenate(width, "x", height);
		return p;
	}


}
