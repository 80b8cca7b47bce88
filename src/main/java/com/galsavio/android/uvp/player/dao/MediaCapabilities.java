package com.galsavio.android.uvp.player.dao;

import android.content.Context;

import com.galsavio.android.uvp.player.core.util.Util;

import java.util.List;
import java.util.Map;

/**
 * This class determines and provides access to the MULTIMEDIA capabilities of the device. 
 * Currently, the MediaCapabilities class contains support for video, HDR, audio, DRM and UHD capabilities. 
 * There is NO support for other multimedia features (i.e. camera).
 */
public final class MediaCapabilities {
	
	/**
	 * All capability values are static, so every MediaCapabilities instance reports the same
	 * values, and each getInstance call replaces what earlier instances return.
	 */
	private static boolean supportsUHD;
	private static boolean supportsAVC;
	private static boolean supports3GPP;
	private static boolean supportsVP8;
	private static boolean supportsVP9;
	private static boolean supportsHEVC;
	private static boolean supportsPlayready;
	private static boolean supportsClearkey;
	private static boolean supportsWidevine;
	private static boolean supportsDolbyVision;
	private static boolean supportsHdr10;
	private static boolean supportsDolbyAtmos;
	private static int maxAudioChannels;

	/**
	 * 
	 * retrieves a MediaCapabilities instance and queries media information
	 * 
	 */
	public static MediaCapabilities getInstance(Context context) {
		// Every value is reset before querying so nothing from an earlier call survives; if the
		// device reports nothing, all flags stay false and maxAudioChannels stays -1.
		supportsUHD = false;
		supportsAVC = false;
		supports3GPP = false;
		supportsVP8 = false;
		supportsVP9 = false;
		supportsHEVC = false;
		supportsPlayready = false;
		supportsClearkey = false;
		supportsWidevine = false;
		supportsDolbyVision = false;
		supportsHdr10 = false;
		supportsDolbyAtmos = false;
		maxAudioChannels = -1;
		MediaCapabilities mediaCapabilities = new MediaCapabilities();
		Map<String, List<String>> capabilities = Util.getMediaCapabilities(context);
		// A null map leaves every capability at its reset default.
		if(capabilities != null) {
			// Only the HDR list is checked for null; VIDEO, AUDIO, DRM and UHD must be present
			// whenever the map is non-null.
			List<String> video = capabilities.get("VIDEO");
			if(video.contains("AVC")) {
				supportsAVC = true;
			}
			
			if(video.contains("3GPP")) {
				supports3GPP = true;
			}
			
			if(video.contains("VP8")) {
				supportsVP8 = true;
			}
			
			if(video.contains("VP9")) {
				supportsVP9 = true;
			}
			
			if(video.contains("HEVC")) {
				supportsHEVC = true;
			}
	
			List<String> hdr = capabilities.get("HDR");
			if(hdr != null) {
				if(hdr.contains("DOLBYVISION")) {
					supportsDolbyVision = true;
				}
				if(hdr.contains("HDR10")) {
					supportsHdr10 = true;
				}
			}
	
			List<String> audio = capabilities.get("AUDIO");
			// 3GPP is set if either the video or the audio list reports it.
			if(audio.contains("3GPP")) {
				supports3GPP = true;
			}
			
			if(audio.contains("ATMOS")) {
				supportsDolbyAtmos = true;
			}
			
			// channel entries have the form "CH_<count>"
			for(String s : audio) {
				// Only the first CH_ entry counts, so list order decides, e.g. "CH_8" gives 8. A
				// suffix that is not an integer throws NumberFormatException out of getInstance.
				if(s.startsWith("CH_")) {
					maxAudioChannels = Integer.parseInt(s.substring(3));
					break;
				}
			}
			
			List<String> drm = capabilities.get("DRM");
			if(drm.contains("PLAYREADY")) {
				supportsPlayready = true;
			}
	
			if(drm.contains("CLEARKEY")) {
				supportsClearkey = true;
			}
	
			if(drm.contains("WIDEVINE")) {
				supportsWidevine = true;
			}
	
			List<String> uhd = capabilities.get("UHD");
			// UHD is reported as a "Y" entry rather than a named capability.
			if(uhd.contains("Y")) {
				supportsUHD = true;
			}
		}
		
		// The instance holds no state of its own; its getters read the static values set above.
		return mediaCapabilities;
	}

	/**
	 * Does the device support AVC
	 */
	public boolean supportsAVC() {
		return supportsAVC;
	}

	/**
	 * Does the device support 3GPP
	 */
	public boolean supports3GPP() {
		return supports3GPP;
	}

	/**
	 * Does the device support VP8
	 */
	public boolean supportsVP8() {
		return supportsVP8;
	}

	/**
	 * Does the device support VP9
	 */
	public boolean supportsVP9() {
		return supportsVP9;
	}

	/**
	 * Does the device support HEVC
	 */
	public boolean supportsHEVC() {
		return supportsHEVC;
	}

	/**
	 * Does the device support Playready DRM
	 */
	public boolean supportsPlayready() {
		return supportsPlayready;
	}

	/**
	 * Does the device support Clearkey DRM
	 */
	public boolean supportsClearkey() {
		return supportsClearkey;
	}

	/**
	 * Does the device support Widevine DRM
	 */
	public boolean supportsWidevine() {
		return supportsWidevine;
	}

	/**
	 * Does the device support Dolby Vision
	 */
	public boolean supportsDolbyVision() {
		return supportsDolbyVision;
	}

	/**
	 * Does the device support HDR 10
	 */
	public boolean supportsHdr10() {
		return supportsHdr10;
	}

	/**
	 * Does the device support UHD
	 */
	public boolean supportsUHD() {
		return supportsUHD;
	}

	/**
	 * Does the device support Dolby Atmos
	 */
	public boolean supportsDolbyAtmos() {
		return supportsDolbyAtmos;
	}

	/**
	 * The number of audio channels reported by the device, or -1 if none was reported
	 */
	public int maxAudioChannels() {
		return maxAudioChannels;
	}
	
	/**
	 * A string version of the supported capabilities of the device
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UHD:").append(supportsUHD);
		builder.append(",AVC:").append(supportsAVC());
		builder.append(",3GPP:").append(supports3GPP());
		builder.append(",VP8:").append(supportsVP8());
		builder.append(",VP9:").append(supportsVP9());
		builder.append(",HEVC:").append(supportsHEVC());
		builder.append(",PR:").append(supportsPlayready());
		builder.append(",WV:").append(supportsWidevine());
		builder.append(",CK:").append(supportsClearkey());
		builder.append(",DV:").append(supportsDolbyVision());
		builder.append(",HDR10:").append(supportsHdr10());
		builder.append(",CH:").append(maxAudioChannels());
		// Atmos adds a bare ",ATMOS" only when supported; when it is not, nothing is appended.
		builder.append((supportsDolbyAtmos())?",ATMOS":"");

		return builder.toString();
	}
}
