package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.Constants;
import com.galsavio.android.uvp.player.dao.IMAResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.SessionData;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

/**
 * 
 * UrlSubstition
 * <p>
 * Utility class used to substitute values in third-party URLs.
 * <p>
 */
public final class UrlSubstition {

	/**
	 * This text is searched for anywhere in the url, not only as a parameter name; any match sends
	 * applySubstitutions down the merge path instead of appending a new cust_params.
	 */
	public static final String CUSTOM_PARAMS = "cust_params";

	public static final String	PARTNER_TAG = "PARTNER";
	/**
	 * Any occurrence of this text anywhere in the url stops a ppid parameter being appended, even
	 * when it is not a parameter name.
	 */
	public static final String	PPID_TAG = "ppid";

	/**
	 * Each entry is a regular expression, applied in order. The bracketed form comes first so
	 * "[PARTNER]" is replaced whole; the bare form alone would leave the brackets behind.
	 */
	public static final String[] PARTNER_TAGS = new String[] { "\\["	+ PARTNER_TAG + "\\]", PARTNER_TAG };
	
	private static final String	TAG	= UrlSubstition.class.getName();

	/**
	 * Same ordering rule as PARTNER_TAGS: "[MPXREFID]" must be replaced before bare "MPXREFID".
	 */
	private static final String[] MPX_REF_ID_TAGS = new String[] { "\\[MPXREFID\\]", "MPXREFID" ,"\\{mediaReferenceId\\}" };

	private static final String[] NULLIFY_ID_TAGS = new String[] { "\\{ptype\\}", "\\{VGUID\\}", "\\{SESSION\\}", "\\{SUB_SESSION\\}" };

	private static final String[] TIMESTAMP_TAGS = new String[] { "\\[timestamp\\]", "\\[TIMESTAMP\\]" };
	
	private static final String URL_PARAM_DELIMITER = "&";
	private static final String URL_PARAM_EQUAL = "=";
	
	/*
	 * Substitute internal values into third party provided URL
	 */
	public static String applySubstitutions(String url,
			ApplicationData applicationData, SessionData sessionData,
			VideoPlayer.VideoData videoData, String customParamsPrefix, ResourceConfiguration rcf) {
		
		// All steps run inside one try block. If a step throws (null url, null data objects, a
		// non-Boolean mute flag), the url comes back with only the substitutions made before the
		// failure.
		if (UVPAPI.getInstance().isDebugMode()) { LogManager.getInstance().debug(TAG, Util.concatenate("Before URL Subtitutions: ", url)); }
		
		try {
			
			// substitute uvp partner (application metadata key 100)
			for (String t : PARTNER_TAGS) {
				url = url.replaceAll(t,	Util.emptyIfNull(applicationData.getMetadata(100)));
			}
				
			// substitute mpx reference id
			for (String t : MPX_REF_ID_TAGS) {
				url = url.replaceAll(t, Util.emptyIfNull(videoData.getContentExternalId()));
			}

			// substitute "null" values with blank
			for (String t : NULLIFY_ID_TAGS) {
				url = url.replaceAll(t, "");
			}
			
			// substitute timestamp
			long timestampMillis = System.currentTimeMillis();
			// The timestamp is read once before the loop, so every timestamp tag gets the same
			// value.
			for (String t : TIMESTAMP_TAGS) {
				url = url.replaceAll(t, String.valueOf(timestampMillis));
			}

			// check "ppid" exists in url
			if (!url.contains(PPID_TAG)) {
				// check for value to append (application metadata key 102)
				if (Util.emptyIfNull(applicationData
						.getMetadata(102)).length() > 0) {
					// append "ppid" parameter with applicationData
					url = Util.concatenate(url, URL_PARAM_DELIMITER, PPID_TAG, URL_PARAM_EQUAL, Util.urlEncode(Util.emptyIfNull(applicationData.getMetadata(102))));
				}
			}
				
			// check if resource configuration ("rcf") enabled mutedPlayAd
			if (rcf != null 
					&& rcf.getMetadata(IMAResourceConfiguration.MUTED_AD_PLAY) != null
					&& (Boolean) rcf.getMetadata(IMAResourceConfiguration.MUTED_AD_PLAY)) {
				// mutedPlayAd enabled, need to remove existing 'sz' if present and append the muted 'sz'
				url = mapMutedPlayAdUrl(url, rcf.getMetadata(IMAResourceConfiguration.MUTED_AD_SZ_OVERRIDE));
			}
			
			// check "cust_params" exists in url
			if (!url.contains(CUSTOM_PARAMS)) {
				// append "cust_params" parameter with applicationData (application metadata key 103)
				url = Util.concatenate(url, URL_PARAM_DELIMITER, CUSTOM_PARAMS, URL_PARAM_EQUAL, Util.urlEncode(Util.emptyIfNull(applicationData.getMetadata(103))));
			} else {
				// get the before and after "cust_params" string
				String cpBefore = getSubstring(url, CUSTOM_PARAMS, true);
				// Example: "a?x=1&cust_params=k%3Dv&y=2" splits into "a?x=1&" and "=k%3Dv&y=2".
				// The tail "&y=2" is cut off below, so the new value is merged only into the
				// cust_params value. getSubstring cannot return null here because the key is
				// present.
				String cpAfter = getSubstring(url, CUSTOM_PARAMS, false);
				
				// now remove from "cpAfter" any other following parameters (using delimiter '&')
				int inx = cpAfter.indexOf(URL_PARAM_DELIMITER);
				String paramsAfterCustParams = "";
				if (inx > -1) {
					paramsAfterCustParams = cpAfter.substring(inx);
					cpAfter = cpAfter.substring(0, inx);
				}
				String escapedCustParamsValueAfter = cpAfter;

				// re-encode the previous encoded values again
				if (escapedCustParamsValueAfter.length() > 0) {
					// A non-empty existing value gets an encoded '&', so metadata 103 becomes a
					// further pair inside cust_params. For example, "=k%3Dv" is followed by the
					// encoded '&' and then the encoded new value.
					escapedCustParamsValueAfter = Util
							.concatenate(escapedCustParamsValueAfter,
									Util.urlEncode(URL_PARAM_DELIMITER));
				}

				// append "cust_params" variable value at end of previous "cust_params"
				cpBefore = Util.concatenate(cpBefore, (cpBefore.endsWith(URL_PARAM_DELIMITER) ? "" : URL_PARAM_DELIMITER), CUSTOM_PARAMS, (escapedCustParamsValueAfter.startsWith(URL_PARAM_EQUAL) ? "" : URL_PARAM_EQUAL), escapedCustParamsValueAfter, Util.urlEncode(Util.emptyIfNull(applicationData.getMetadata(103))), URL_PARAM_DELIMITER, paramsAfterCustParams);
				// The delimiter written before paramsAfterCustParams, which itself starts with
				// '&', leaves "&&"; the normalization at the end collapses it.
				url = cpBefore;
			}
				
			// add custom parameters
			for (String k : applicationData.getCustomMetadata().keySet()) {
				// Only keys with the prefix are used, with the prefix removed to form the
				// parameter name. Non-String values are skipped. Session metadata is applied after
				// application metadata.
				if (k.startsWith(customParamsPrefix)) {
					String name = k.substring(customParamsPrefix.length());
					if (applicationData.getCustomMetadata().get(k) instanceof String) {
						url = Util.addParameterToUrl(url, name,
								(String)applicationData.getCustomMetadata().get(k), "&", "=");
					}
				}
			}
			for (String k : sessionData.getCustomMetadata().keySet()) {
				if (k.startsWith(customParamsPrefix)) {
					String name = k.substring(customParamsPrefix.length());
					if (sessionData.getCustomMetadata().get(k) instanceof String) {
						url = Util.addParameterToUrl(url, name,
								(String)sessionData.getCustomMetadata().get(k), "&", "=");
					}					
				}
			}
			
			// normalize "&amp;" and double '&' characters
			url = Util.replace(url, "&amp;", "&");
			// Needed after the cust_params merge, which can leave "&&".
			url = Util.replace(url, "&&", "&");

		} catch (Exception e) {
			
			if (UVPAPI.getInstance().isDebugMode()) { LogManager.getInstance().error(TAG, Util.concatenate("Exception (36): ", e.getMessage())); }

		}
		
		if (UVPAPI.getInstance().isDebugMode()) { LogManager.getInstance().debug(TAG, Util.concatenate("After URL Subtitutions: ", url)); }

		return url;
		
	}
	
	/*
	 * "mutedPlay" overrides the "sz" parameter with either the value provided or the override value. That value
	 * will be added if no "sz" parameter is present or replace the previous "sz" value if present
	 */
	private static String mapMutedPlayAdUrl(String url, Object sz) {
		
		// A null override falls back to "sz=640x483". A value without the "sz=" prefix gets it, so
		// "300x250" becomes "sz=300x250". A non-String override throws ClassCastException, which
		// applySubstitutions catches.
		String szOverrideParam = (sz != null 
									? (String)sz 
									: Constants.AD_TAG_MUTED_AD_SZ_OVERRIDE);
		if (!szOverrideParam.startsWith(Constants.AD_TAG_SZ + URL_PARAM_EQUAL)) {
			szOverrideParam = Util.concatenate(Constants.AD_TAG_SZ, URL_PARAM_EQUAL, szOverrideParam);
		}
		
		// check for current "sz" param already added to url
		String cpBefore = "";
		// Only the first "sz=" in the url is replaced, wherever it occurs.
		int inx = url.indexOf(Constants.AD_TAG_SZ + URL_PARAM_EQUAL);
		if (inx >= 0) {
			// "sz" exists, need to remove
			cpBefore = url.substring(0, inx);							// up to sz
			String cpAfter = "";
			// cpAfter stays empty when sz is the last parameter. Example: "a?x=1&sz=300x250&y=2"
			// becomes "a?x=1&sz=640x483&y=2".
			for (int i = inx; i < url.length(); i++) {
				if (url.charAt(i) == URL_PARAM_DELIMITER.charAt(0)) {
					cpAfter = url.substring(i);	// up to 1st parameter following 'sz' (starting with delimiter character)
					break;
				}
			}

			if (cpBefore.endsWith(URL_PARAM_DELIMITER)) {
				url = Util.concatenate(cpBefore, szOverrideParam, cpAfter);
			} else if (cpBefore.endsWith("?")) {
				url = Util.concatenate(cpBefore, szOverrideParam, cpAfter);
			} else {
				// Adds the '&' when the text before "sz=" ends in neither '&' nor '?'.
				url = Util.concatenate(cpBefore, URL_PARAM_DELIMITER, szOverrideParam, cpAfter);
			}
				
		} else {
			// "sz" doesn't exist, simply add 
			if (url.endsWith(URL_PARAM_DELIMITER)) {
				url = Util.concatenate(url, szOverrideParam);
			} else {
				url = Util.concatenate(url, URL_PARAM_DELIMITER, szOverrideParam);
			}
		}
		
		return url;
	}
	
	/*
	 * Return substring of str based on key parameter 'before' flag to determine either up to or after key.
	 */
	private static String getSubstring(String str, String key, boolean before) {
		// Returns null, not an empty string, when key is absent; the key itself is excluded from
		// both halves.
		String val = "";
		int inx = str.indexOf(key);
		if (inx > -1) {
			if (before) {
				val = str.substring(0, inx);
			} else {
				val = str.substring(inx + key.length());
			}
		} else {
			val = null;
		}
		return val;
	}

}
