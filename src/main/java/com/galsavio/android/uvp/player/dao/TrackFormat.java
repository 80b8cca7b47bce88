package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

/**
 * TrackFormat represents a single VIDEO, AUDIO, CC
 * track/stream of currently played media content.
 */
public final class TrackFormat {

	/**
	 * Roles are distinct powers of two, so several can be combined in one int. For example
	 * ROLE_MAIN | ROLE_CAPTION is 65, and both isMainRole and isCaptionRole return TRUE for it.
	 */
	public static final int ROLE_MAIN = 1;
	public static final int ROLE_ALTERNATE = 2;
	public static final int ROLE_SUPPLEMENTARY = 4;
	public static final int ROLE_COMMENTARY = 8;
	public static final int ROLE_DUB = 16;
	public static final int ROLE_EMERGENCY = 32;
	public static final int ROLE_CAPTION = 64;
	public static final int ROLE_SUBTITLE = 128;
	public static final int ROLE_SIGN = 256;
	public static final int ROLE_DESCRIBES_VIDEO = 512;
	public static final int ROLE_DESCRIBES_AUDIO = 1024;
	public static final int ROLE_ENHANCED_DIALOG = 2048;
	public static final int ROLE_TRANSCRIBES_DIALOG = 4096;
	public static final int ROLE_EASY_TO_READ = 8192;

	/**
	 * setMimeType also yields 0 for an application mime type and -1 for one it does not recognise.
	 */
	public static final int TYPE_AUDIO = 1;
	public static final int TYPE_VIDEO = 2;
	public static final int TYPE_CC = 3;

	/**
	 * Every field stays at its Java default (null, 0, 0.0 or false) until its setter runs with the
	 * internal key tag.
	 */
	private String mimeType;
	private String codecs;
	private String language;
	private int trackType;
	private int width;
	private int height;
	private int channels;
	private int sampleRate;
	private float frameRate;
	private int accessability;
	private String label;
	private int bitrate;
	private String trackId;
	private int stereoMode;
	private boolean adaptiveFlag;
	private boolean autoSelectFlag;
    private boolean defaultFlag;
	private boolean forcedFlag;
	private int roles;

	/**
	 * default constructor
	 */
	public TrackFormat() {
		super();
	}
	
	/**
	 * Each setter changes its field only when the key equals the internal key tag; any other key
	 * leaves the value unchanged silently, and a null key throws NullPointerException.
	 */
	public void setDefault(String key, boolean flag) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.defaultFlag = flag;
		}		
	}

	public boolean isDefault() {
		return this.defaultFlag;
	}
	
	public void setAdaptive(String key, boolean flag) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.adaptiveFlag = flag;
		}		
	}

	public boolean isAdaptive() {
		return this.adaptiveFlag;
	}

	public void setAutoSelect(String key, boolean flag) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.autoSelectFlag = flag;
		}		
	}

	public boolean isAutoSelect() {
		return this.autoSelectFlag;
	}

	public void setForced(String key, boolean flag) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.forcedFlag = flag;
		}		
	}

	public boolean isForced() {
		return this.forcedFlag;
	}

	/**
	 * returns the stream's roles
	 */
	public int getRoles() {
		return roles;
	}
	
	/**
	 * sets the stream's roles
	 */
	public void setRoles(String key, int roles) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.roles = roles;
		}
	}
			
	/**
	 * returns TRUE if a stream is a main role, otherwise returns FALSE 
	 */
	public boolean isMainRole() {
		return ((roles & ROLE_MAIN) != 0);
	}
	
	/**
	 * returns TRUE if a stream is a description role, otherwise returns FALSE 
	 */
	public boolean isDescriptionRole() {
		// Either description bit is enough for TRUE.
		return ((roles & ROLE_DESCRIBES_VIDEO) != 0 || (roles & ROLE_DESCRIBES_AUDIO) != 0);
	}
	
	/**
	 * returns TRUE if a stream is an alternate role, otherwise returns FALSE 
	 */
	public boolean isAlternateRole() {
		return ((roles & ROLE_ALTERNATE) != 0);
	}

	/**
	 * returns TRUE if a stream is a caption role, otherwise returns FALSE 
	 */
	public boolean isCaptionRole() {
		return ((roles & ROLE_CAPTION) != 0);
	}
	
	/**
	 * returns TRUE if a stream is a commentary role, otherwise returns FALSE 
	 */
	public boolean isCommentaryRole() {
		return ((roles & ROLE_COMMENTARY) != 0);
	}
	
	/**
	 * returns TRUE if a stream is a dub role, otherwise returns FALSE 
	 */
	public boolean isDubRole() {
		return ((roles & ROLE_DUB) != 0);
	}

	/**
	 * returns TRUE if a stream is an emergency role, otherwise returns FALSE 
	 */
	public boolean isEmergencyRole() {
		return ((roles & ROLE_EMERGENCY) != 0);
	}
	
	/**
	 * returns TRUE if a stream is a easy to read role, otherwise returns FALSE 
	 */
	public boolean isEasyToReadRole() {
		return ((roles & ROLE_EASY_TO_READ) != 0);
	}	

	/**
	 * returns TRUE if a stream is an enhanced dialog role, otherwise returns FALSE 
	 */
	public boolean isEnhancedDialogRole() {
		return ((roles & ROLE_ENHANCED_DIALOG) != 0);
	}
	
	/**
	 * returns TRUE if a stream is a sign role, otherwise returns FALSE 
	 */
	public boolean isSignRole() {
		return ((roles & ROLE_SIGN) != 0);
	}
	
	/**
	 * returns TRUE if a stream is a subtitle role, otherwise returns FALSE 
	 */
	public boolean isSubtitleRole() {
		return ((roles & ROLE_SUBTITLE) != 0);
	}
	
	/**
	 * returns TRUE if a stream is a supplementary role, otherwise returns FALSE 
	 */
	public boolean isSupplementaryRole() {
		return ((roles & ROLE_SUPPLEMENTARY) != 0);
	}	

	/**
	 * returns TRUE if a stream is a transcribe dialog role, otherwise returns FALSE 
	 */
	public boolean isTranscribesDialog() {
		return ((roles & ROLE_TRANSCRIBES_DIALOG) != 0);
	}
	
	/**
	 * returns the stream's accessability
	 */
	public int getAccessability() {
		return accessability;
	}
	
	/**
	 * sets the stream's accessability
	 */
	public void setAccessability(String key, int accessability) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.accessability = accessability;
		}
	}

	/**
	 * returns the stream's mime type
	 */
	public String getMimeType() {
		return mimeType;
	}
	
	/**
	 * sets the stream's mime type and derives the track type from it
	 */
	public void setMimeType(String key, String mimeType) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.mimeType = mimeType;
			// The checks run in this order, so a mime type matching more than one check gets the
			// first matching type. The Util checks receive the mime type even when it is null.
			if(Util.isVideoMimeType(mimeType)) {
				this.trackType = TYPE_VIDEO;
			} else if(Util.isAudioMimeType(mimeType)) {
				this.trackType = TYPE_AUDIO;
			} else if(Util.isCaptionMimeType(mimeType)) {
				this.trackType = TYPE_CC;
			} else if(Util.isApplicationMimeType(mimeType)) {
				this.trackType = 0;
			} else {
				this.trackType = -1;
			}		
		}
	}
	
	/**
	 * Stays 0 until setMimeType runs, which toString prints as DEFAULT, just like an application
	 * mime type.
	 */
	public int getTrackType() {
		return this.trackType;
	}

	/**
	 * returns the stream's codecs
	 */
	public String getCodecs() {
		return codecs;
	}
	
	public void setCodecs(String key, String codecs) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.codecs = codecs;
		}
	}

	/**
	 * returns the stream's height
	 */
	public int getHeight() {
		return height;
	}
	
	public void setHeight(String key, int height) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.height = height;
		}	
	}

	/**
	 * returns the stream's width
	 */
	public int getWidth() {
		return width;
	}
	
	public void setWidth(String key, int width) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.width = width;
		}
	}
	
	/**
	 * returns the stream's sample rate
	 */
	public int getSampleRate() {
		return sampleRate;
	}
		
	public void setSampleRate(String key, int sampleRate) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.sampleRate = sampleRate;
		}
	}	
	
	/**
	 * returns the stream's frame rate
	 */	
	public float getFrameRate() {
		return frameRate;
	}

	public void setFrameRate(String key, float frameRate) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.frameRate = frameRate;
		}
	}

	/**
	 * returns the stream's audio channels
	 */	
	public int getChannels() {
		return channels;
	}

	public void setChannels(String key, int channels) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.channels = channels;
		}
	}
	
	/**
	 * returns the stream's language
	 */
	public String getLanguage() {
		return language;
	}
	
	public void setLanguage(String key, String language) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.language = language;
		}
	}

	/**
	 * returns the stream's label
	 */
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String key, String label) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.label = label;
		}
	}

	/**
	 * returns the stream's bitrate
	 */
	public int getBitrate() {
		return bitrate;
	}

	public void setBitrate(String key, int bitrate) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.bitrate = bitrate;
		}
	}

	/**
	 * returns the stream's track id
	 */
	public String getTrackId() {
		return trackId;
	}

	public void setTrackId(String key, String trackId) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.trackId = trackId;
		}
	}

	public int getStereoMode() {
		return stereoMode;
	}
	
	public void setStereoMode(String key, int stereoMode) {
		if(key.equals(Util.getInternalMethodKeyTag())) {
			this.stereoMode = stereoMode;
		}
	}

	/**
	 * returns a string representation of the stream
	 */
    public String toString() {
		StringBuilder builder = new StringBuilder();

		switch(trackType) {
			case TYPE_VIDEO:
				builder.append("VIDEO:");
				break;
			case TYPE_AUDIO:
				builder.append("AUDIO:");
				break;
			case TYPE_CC:
				builder.append("CC:");
				break;
			// Covers both application mime types and tracks whose mime type was never set.
			case 0:
				builder.append("DEFAULT:");
				break;
			default:
				builder.append("UNKNOWN:");
		}

		builder.append("Id=").append(trackId);
		builder.append(",MimeType=").append(mimeType);
		// For example "1920x1080"; tracks with no dimensions set print "0x0".
		builder.append(",Resolution=").append(width).append("x").append(height);
		builder.append(",SampleRate=").append(sampleRate);
		builder.append(",Channels=").append(channels);
		builder.append(",Language=").append(language);
		builder.append(",Label=").append(label);
		builder.append(",Bitrate=").append(bitrate);
		builder.append(",StereoMode=").append(stereoMode);
		builder.append(",Framerate=").append(frameRate);
		// The flags, roles and accessability value are not included in this string.
		builder.append(",Codecs=").append(codecs);

		return builder.toString();
	}
}
