/*
 * Gathers the player's shared literal values as public static final fields: file extensions, mime
 * types, HTTP header names and status codes, timeouts, buffer sizes, VAST and DASH XML names,
 * Android API levels, and the list of player exception classes. Several entries are built from
 * others, such as the codec arrays from the mime strings and MAX_NON_LIVE_BUFFER_SIZE from
 * MIN_NON_LIVE_BUFFER_SIZE, so editing a base value also moves every value derived from it.
 * Primitive and String fields here are compile-time constants that Java copies into each class
 * that reads them, so a change only reaches classes that are recompiled. The array fields are
 * final references, but their elements can still be reassigned by any caller.
 */
package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.exception.ConfigurationException;
import com.galsavio.android.uvp.player.exception.MonitoringException;
import com.galsavio.android.uvp.player.exception.NetworkConnectivityException;
import com.galsavio.android.uvp.player.exception.OfflineException;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackDecoderException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackFreezeException;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.exception.TrackerException;
import com.galsavio.android.uvp.player.exception.UnSupportedException;

/**
 * Holds nothing but static fields, so values are read as Constants.NAME with no instance needed.
 */
public class Constants {

    /**
     * Also appears as the second entry of SUPPORTED_FILE_EXTENSIONS, so changing it here changes
     * that list too.
     */
    public final static String DASH_FILE_EXTENSION = ".mpd";

    public static final String DOLBY_DIGITAL_MIMETYPE = "audio/ac3";

    /**
     * This string and DOLBY_DIGITAL_MIMETYPE feed AUDIO_CODEC_PRIORITY, PREMIUM_AUDIO_MIMETYPES
     * and AUDIO_CODEC_NAMES, so they must stay exact mime strings for those arrays to match.
     */
    public static final String DOLBY_DIGITAL_PLUS_MIMETYPE = "audio/eac3";

    // URLs
    public static final String URL_PREFIX_SSL = "https://";

    public static final String URL_PREFIX_NONSSL = "http://";

    /**
     * Array order carries the ranking: index 0 is the E-AC-3 type, index 1 the AC-3 type, and the
     * AAC type is not present at all.
     */
    public static final String[] AUDIO_CODEC_PRIORITY =
            {
                    // Prioritize using Dolby Digital Plus
                    DOLBY_DIGITAL_PLUS_MIMETYPE,

                    // Use Dolby Digital next
                    DOLBY_DIGITAL_MIMETYPE,
            };

    /**
     * Holds the same two strings as AUDIO_CODEC_PRIORITY in the opposite order, so only membership
     * is meaningful here, not position.
     */
    public final static String[] PREMIUM_AUDIO_MIMETYPES =
            {
                    DOLBY_DIGITAL_MIMETYPE, DOLBY_DIGITAL_PLUS_MIMETYPE
            };

    /**
     * Both entries end in "://", so a prefix match against either one also checks the separator.
     */
    public final static String[] URL_PREFIX =
            {
                    URL_PREFIX_NONSSL, URL_PREFIX_SSL
            };

    /**
     * Twelve HTTP status codes in no sorted order, so a lookup has to scan every entry rather than
     * use binary search; none of them overlaps CONTINUE_PLAYBACK_RESPONSE_CODES.
     */
    public final static int[] NO_RELOAD_RESPONSE_CODES = {401, 405, 406, 407, 403, 411, 412, 413, 414, 400, 402, 503};

    /**
     * Kept separate from NO_RELOAD_RESPONSE_CODES; 404 and 410 appear only here.
     */
    public final static int[] CONTINUE_PLAYBACK_RESPONSE_CODES = {404, 410};

    /**
     * Single-entry array, so adding a token means adding an element rather than changing a
     * delimiter.
     */
    public final static String[] CACHEABLE_REQUEST_TOKENS = {"master.m3u8"};

    /**
     * Written as width, DIMENSION_SEPARATOR_TAG, height; splitting on "x" gives 3840 and 2160.
     */
    public static final String UHD_DIMENSIONS = "3840x2160";

    // Timeouts
    public static final int HTTP_TIMEOUT = 30000;

    /**
     * Same value as MIN_LIVE_BUFFER_SIZE, while the derived MAX_NON_LIVE_BUFFER_SIZE comes out
     * equal to MAX_LIVE_BUFFER_SIZE.
     */
    public final static int MIN_NON_LIVE_BUFFER_SIZE = 20000;
    // Interval for resetting ABR
    public static final long ABR_RESET_INTERVAL = 10000;
    /**
     * Value for the header named by USER_AGENT_HEADER_NAME further down.
     */
    public static final String USER_AGENT_PLAYER = "UVPPlayer";

    /**
     * Derived value: 3 * 20000 = 60000, so raising the minimum to 25000 would raise this to 75000.
     */
    public final static int MAX_NON_LIVE_BUFFER_SIZE = 3 * MIN_NON_LIVE_BUFFER_SIZE;
    // Thread priorities
    public static final int THREAD_PRIORITY_HIGH = 10;
    /**
     * The values 10, 5 and 1 equal Thread.MAX_PRIORITY, Thread.NORM_PRIORITY and
     * Thread.MIN_PRIORITY, so they fall inside the range Thread.setPriority accepts.
     */
    public static final int THREAD_PRIORITY_MEDIUM = 5;
    public static final int THREAD_PRIORITY_LOW = 1;
    /**
     * Each delay is ten times the next shorter one: 1000, 100 and 10.
     */
    public static final int DELAY_LONG = 1000;
    public static final int DELAY_MEDIUM = 100;
    public static final int DELAY_SHORT = 10;
    public static final int CUSTOM_THREAD_FREQUENCY = 500;
    public static final int FORCED_GC_INTERVAL = 10000;

    // Thumbnail parameters
    public static final int SEEK_THUMBNAIL_ADJUSTMENT = 0;
    public static final long SEEK_THUMBNAIL_TIMEOUT = 30000;
    public static final int PLAYBACK_BUFFER_MS = 500;
    /**
     * Derived as 500 * 2 = 1000, so editing PLAYBACK_BUFFER_MS doubles into this value as well.
     */
    public static final int PLAYBACK_BUFFER_AFTER_REBUFFER_MS = PLAYBACK_BUFFER_MS * 2;
    /**
     * Live and non-live buffer bounds are separate constants, so tuning one mode does not change
     * the other.
     */
    public static final int MAX_LIVE_BUFFER_SIZE = 60000;
    public static final int MIN_LIVE_BUFFER_SIZE = 20000;
    public static final long MIN_BUFFERING_TIMEOUT = 10;
    // Offset for back buffer
    public static final int BACK_BUFFER_DURATION = 10000;
    // Timeout for Google Ad request.
    public static final int GOOGLE_LOAD_TIMEOUT = 15000;
    /**
     * Same number as GOOGLE_LOAD_TIMEOUT but a separate field, so the two timeouts can be changed
     * independently.
     */
    public static final int IMA_RP_AD_LOAD_TIMEOUT = 15000;
    // Timeout for DAI VMAP RP Ad request.
    public static final int DAI_RP_AD_LOAD_TIMEOUT = 20000;
    // Timeout for VAST Ad request.
    public static final int VAST_RP_AD_LOAD_TIMEOUT = 10000;
    public static final long AD_MARKER_TIMEOUT = 5000;
    /**
     * Only this tag ends with a dot; the other tags from here through RESULT_TAG are bare
     * uppercase words.
     */
    public static final String HTTP_HEADER_PREFIX_TAG = "HEADER.";
    public static final String HTTP_RESPONSE_CODE_TAG = "CODE";
    public static final String HTTP_CONTENT_TAG = "CONTENT";
    public static final String MD5_TAG = "MD5";
    public static final String HTTP_EXCEPTION_TAG = "EXCEPTION";
    public static final String HTTP_COOKIE_TAG = "COOKIE";
    public static final String RESULT_TAG = "RESULT";
    /**
     * HTTP header names are case-insensitive, so this lowercase form and the capitalized names
     * below still denote the same headers as their other spellings.
     */
    public static final String SET_COOKIE_HEADER = "set-cookie";
    public static final float HLS_TARGET_DURATION_VARIATION = 1.5f;
    public static final long RETRY_DELAY_DURATION = 10000;
    public static final String AD_MEDIA_URL_ID = "AD";
    /**
     * Built by joining string literals with "+"; the compiler folds them into one constant, so the
     * pieces must be read together.
     */
    public static final String VAST_RP_REFERER_TAG =
            "https://imasdk.googleapis.com/native/sdkloader/native_sdk_v3.html?sdk_version" +
                    "=a" +
                    ".3.6" +
                    ".0&hl=en&wvr=2&app=com.galsavio.android.uvp.app";
    public static final String VAST_RP_HEADER_NAME_TAG = "https://imasdk.googleapis.com";
    public static final String VAST_RP_REQUESTED_WITH_TAG = "com.galsavio.android.uvp.app";
    public static final float SEGMENT_LOAD_TIMEOUT_FACTOR = 0.5f;
    public static final String OMID_OBSTRUCTION_PURPOSE = "OMID";
    public static final int MAX_SPEED_FACTOR = 2;
    /**
     * MAX_TIMESTAMP and ADBREAK_END_TIME_VALUE are built from this delimiter and
     * TIME_FORMAT_MSEC_DELIMITER, so those literals have to change along with it.
     */
    public static final String TIME_FORMAT_DELIMITER = ":";
    public static final String TIME_FORMAT_MSEC_DELIMITER = ".";
    /**
     * Three fields of 99 joined by ":", the same pattern as ADBREAK_END_TIME_VALUE without its
     * ".999" fraction.
     */
    public static final String MAX_TIMESTAMP = "99:99:99";
    /**
     * Three distinct uppercase words, so comparing a string against them can tell the three states
     * apart.
     */
    public static final String READING = "READ";
    public static final String CREATED = "CREATE";
    public static final String RELEASED = "RELEASE";
    public static final int AUDIO_TYPE = 3;
    /**
     * Kept separate from MAX_AD_REDIRECTS although both are 3.
     */
    public static final int MAX_REDIRECTS = 3;
    public static final String CONNECTION_HEADER_NAME = "Connection";
    /**
     * Paired with CONNECTION_HEADER_NAME to form the header "Connection: Close".
     */
    public static final String CONNECTION_HEADER_VALUE = "Close";

    /**
     * 1024 * 8 = 8192.
     */
    public static final int BUFFER_READ_BLOCK_SIZE = 1024 * 8;
    /**
     * Floats at the two ends of the 0 to 1 range: 0 for mute and 1 for full volume.
     */
    public static final float MUTE_VALUE = 0;
    public static final float UNMUTE_VALUE = 1;
    /**
     * Single lowercase letters: "t" and "y" begin true-like words, "f" and "n" false-like ones.
     */
    public static final String TRUE_VALUE_PREFIX = "t";
    public static final String FALSE_VALUE_PREFIX = "f";
    public static final String YES_VALUE_PREFIX = "y";
    public static final String NO_VALUE_PREFIX = "n";
    // Header names
    public static final String REQUESTED_WITH_HEADER_NAME = "X-Requested-With";
    public static final String REFERER_HEADER_NAME = "Referer";
    public static final String ORIGIN_HEADER_NAME = "Origin";
    public static final String COOKIE_HEADER_NAME = "Cookie";
    public static final String LOCATION_HEADER_NAME = "Location";
    public static final String USER_AGENT_HEADER_NAME = "User-Agent";
    public static final String ACCEPT_LANGUAGE_HEADER_NAME = "Accept-Language";
    /**
     * Lowercase header name whose matching value is CONTENT_ENCODING_GZIP_HEADER_VALUE.
     */
    public static final String CONTENT_ENCODING_HEADER = "content-encoding";
    // Mime types
    public static final String CAPTION_MIME_TYPE_SAMPLE = "application/ttml+xml";
    /**
     * Value paired with CONTENT_ENCODING_HEADER, not with the caption mime type declared just
     * above.
     */
    public static final String CONTENT_ENCODING_GZIP_HEADER_VALUE = "gzip";
    // Separator Strings for cookie header
    public static final String HEADER_COOKIE_NAME_VALUE_DELIMITER = "=";
    /**
     * With HEADER_COOKIE_NAME_VALUE_DELIMITER a single cookie reads as name, "=", value, ";", for
     * example "a=1;".
     */
    public static final String HEADER_COOKIE_TERMINATOR = ";";
    /**
     * String.format with "%032X" writes uppercase hex padded with zeros to 32 digits, the length
     * of a 128-bit MD5 digest; a value of 255 gives thirty zeros followed by "FF".
     */
    public static final String MD5_STRING_FORMAT = "%032X";
    public static final int MIN_IDLE_CONNECTIONS = 3;
    /**
     * Upper bound paired with MIN_IDLE_CONNECTIONS, giving a range of 3 to 10.
     */
    public static final int MAX_IDLE_CONNECTIONS = 10;

    /**
     * Both use -1 as the "none" marker, a value outside valid codes and code points.
     */
    public static final int NO_ERROR_CODE = -1;
    public static final int NO_CODE_POINT = -1;
    public static final int END_CHECK_ERROR = 120000;
    /**
     * Two distinct result values, 0 for done and 1 for error.
     */
    public static final int PREVIEW_DONE = 0;
    public static final int PREVIEW_ERROR = 1;
    /**
     * Under HTTP Accept-Language rules "en-US" has the default weight 1 and plain "en" the lower
     * weight 0.8.
     */
    public static final String ACCEPT_LANGUAGE_HEADER_VALUE = "en-US,en;q=0.8";
    public static final String DEFAULT_LANGUAGE_CODE = "en";
    /**
     * Default size of 800 by 600.
     */
    public static final int DEFAULT_SCREEN_WIDTH = 800;
    public static final int DEFAULT_SCREEN_HEIGHT = 600;
    public static final String SPACE = "";

    public static final int POST_SEEK_BANDWIDTH_FACTOR = 4;

    // DRM constants
    public final static String DRM_WIDEVINE_MAX_HDCP_LEVEL_TAG = "maxHdcpLevel";
    /**
     * Property names and one property value: "L3" is the security level value tagged as the
     * software level.
     */
    public final static String DRM_WIDEVINE_HDCP_LEVEL_TAG = "hdcpLevel";
    public final static String DRM_WIDEVINE_SECURITY_LEVEL_TAG = "securityLevel";
    public final static String DRM_WIDEVINE_SECURITY_LEVEL_SOFTWARE_TAG = "L3";
    public final static String AMAZON = "Amazon";

    /**
     * These are Android API levels, comparable with Build.VERSION.SDK_INT.
     */
    public static final int MIN_SDK_DRM = 19;
    public static final int MIN_SDK_HDR_CHECK = 24;
    public static final int MIN_SDK_VR360 = 17;
    public static final int MIN_SDK_EXO = 16;
    public static final int MIN_SDK_CPU_BASED_ON_PROC_STAT = 25;
    public static final int DRM_RETRY_COUNT = 3;
    public static final int MIN_SDK_DECODER_CHECK = 21;
    // Web Vtt parsing related strings
    public static final String VTT_IDENTIFIER = "WEBVTT";
    public static final int VTT_HEADER_LENGTH = 100;
    /**
     * In WebVTT cue timings this arrow separates the start time from the end time, and files open
     * with VTT_IDENTIFIER.
     */
    public static final String VTT_TIME_SEPARATOR = "-->";
    public final static String UVP_BASE_PACKAGE = "com.galsavio.android.uvp.player";
    /**
     * Media-fragment suffix whose four values are joined by VTT_URL_PARAMETERS_SEPARATOR, for
     * example "#xywh=0,0,160,90" for x, y, width and height.
     */
    public static final String VTT_URL_PARAMETERS_TAG = "#xywh=";
    public static final String VTT_URL_PARAMETERS_SEPARATOR = ",";
    /**
     * Single uppercase letters for mega and kilo.
     */
    public final static String MEGA_ID = "M";
    public final static String KILO_ID = "K";
    public final static String PATH_SEPARATOR = "/";
    /**
     * Start and end of the widest time range in the hours:minutes:seconds.millis form.
     */
    public static final String ADBREAK_START_TIME_VALUE = "00:00:00.000";
    public static final String ADBREAK_END_TIME_VALUE = "99:99:99.999";
    public static final String F4V_FILE_EXTENSION = ".f4v";
    public static final String M4V_FILE_EXTENSION = ".m4v";
    public final static String PRELOAD_THUMBNAIL_FILE_PREFIX = "UVPThumbnail_";
    public static final int SEEK_INTERVAL = 10000;
    public static final String HLS_FILE_EXTENSION = ".m3u8";
    public static final String MP4_FILE_EXTENSION = ".mp4";
    public static final String WEBM_FILE_EXTENSION = ".webm";
    public static final String MP3_FILE_EXTENSION = ".mp3";
    public static final String GPP_FILE_EXTENSION = ".3gpp";
    public static final String GPP2_FILE_EXTENSION = ".3gp";
    public final static String DIMENSION_SEPARATOR_TAG = "x";
    public static final String MOV_FILE_EXTENSION = ".mov";
    public static final String MPG_FILE_EXTENSION = ".mpg";
    public static final String JAVA_CLASS_FILE_EXTENSION = ".class";

    /**
     * Eleven extensions. ".3gpp" and ".3gp" are both listed because a name ending in ".3gpp" does
     * not end with ".3gp"; JAVA_CLASS_FILE_EXTENSION is not included.
     */
    public final static String[] SUPPORTED_FILE_EXTENSIONS =
            {
                    HLS_FILE_EXTENSION, DASH_FILE_EXTENSION, MP4_FILE_EXTENSION, WEBM_FILE_EXTENSION,
                    MP3_FILE_EXTENSION, GPP_FILE_EXTENSION, GPP2_FILE_EXTENSION, F4V_FILE_EXTENSION,
                    MOV_FILE_EXTENSION, M4V_FILE_EXTENSION, MPG_FILE_EXTENSION
            };

    public final static String SOFTWARE_DECODER_TAG = "GOOGLE";
    public final static String AAC_MIMETYPE = "audio/mp4a-latm";
    public static final String ASSET_FILE_PREFIX = "asset://";
    public static final String LOCAL_FILE_PREFIX = "file://";
    public static final int AD_POSITION_CHECK_INTERVAL = 1000;
    /**
     * Derived as 1000 * 5 = 5000, so changing the check interval also moves this position.
     */
    public static final int SKIP_AD_POSITION = AD_POSITION_CHECK_INTERVAL * 5;
    public static final int LIVE_FREEZE_DETECT_TIMEOUT = 10000;
    public static final int MIN_AD_DURATION = 2000;
    /**
     * A shell command string and a file path kept side by side; the command's output columns are
     * chosen by its "-o" list.
     */
    public static final String PROC_STAT_COMMAND = "top -n 1 -o %CPU,CMDLINE";
    public static final String PROC_STAT_DIR = "/proc/stat";
    // Listener tags
    public static final String VIDEO_LISTENER_TAG = "VIDEO";
    public static final String AUDIO_LISTENER_TAG = "AUDIO";
    public static final String MEDIA_LISTENER_TAG = "MEDIA";
    /**
     * "{0}" has the form of java.text.MessageFormat argument zero.
     */
    public final static String PROXY_PARAM = "{0}";
    public static final String[] GOOGLE_AD_MIMETYPES =
            {
            };
    /**
     * Ends with "/", so a prefix match covers any image subtype such as "image/png".
     */
    public static final String IMAGE_MIMETYPE_PREFIX = "image/";
    public static final long SEEK_THUMBNAIL_LOAD_TIMEOUT_FACTOR = 5;
    public static final int MAX_RETRY_COUNT = 2;
    public static final long SEEK_THUMBNAIL_LOAD_TIMEOUT = 2000;

    // VAST constants
    public final static String VAST_WRAPPER_NODE_TAG = "Wrapper";
    /**
     * Element and attribute names for VAST XML; XML names are case-sensitive, so these must match
     * the documents exactly.
     */
    public final static String VAST_IMPRESSION_NODE_TAG = "Impression";
    public final static String VAST_CREATIVES_NODE_TAG = "Creatives";
    public final static String VAST_CREATIVE_NODE_TAG = "Creative";
    public final static String VAST_CREATIVE_ID_ATTRIBUTE_TAG = "id";
    public final static String VAST_LINEAR_NODE_TAG = "Linear";
    public final static String VAST_TRACKINGEVENTS_NODE_TAG = "TrackingEvents";
    public final static String VAST_TRACKINGEVENT_NODE_TAG = "Tracking";
    public final static String VAST_TRACKINGEVENT_TYPE_ATTRIBUTE_TAG = "event";
    public final static String VAST_TRACKING_CREATIVEVIEW_TAG = "creativeView";
    public final static String VAST_TRACKING_FIRSTQUARTILE_TAG = "firstQuartile";
    /**
     * The field named for the second quartile holds the event value "midpoint".
     */
    public final static String VAST_TRACKING_SECONDQUARTILE_TAG = "midpoint";
    public final static String VAST_TRACKING_THIRDQUARTILE_TAG = "thirdQuartile";
    public final static String VAST_TRACKING_SKIP_TAG = "skip";
    public final static String VAST_VIDEOCLICK_NODE_TAG = "VideoClicks";
    public final static String VAST_TRACKING_END_TAG = "complete";
    public final static String VAST_TRACKING_PAUSE_TAG = "pause";
    public final static String VAST_TRACKING_RESUME_TAG = "resume";
    public final static String VAST_TRACKING_MUTE_TAG = "mute";
    public final static String VAST_TRACKING_UNMUTE_TAG = "unmute";
    public final static String VAST_TRACKING_START_TAG = "start";
    public final static String VAST_CLICKTHROUGH_NODE_TAG = "ClickThrough";
    public final static String VAST_CLICKTRACK_NODE_TAG = "ClickTracking";
    public final static String VAST_EXTENSIONS_NODE_TAG = "Extensions";
    public final static String VAST_EXTENSION_NODE_TAG = "Extension";
    public final static String VAST_EXTENSION_TYPE_ATTRIBUTE_TAG = "type";
    /**
     * Value the extension "type" attribute is compared with to pick out the active-view extension.
     */
    public final static String VAST_EXTENSION_TYPE_ATTRIBUTE_VALUE_TAG = "activeview";
    public final static String VAST_EXENSION_CUSTOM_TRACKING_NODE_TAG = "CustomTracking";
    public final static String VAST_EXENSION_CUSTOM_TRACKING_TRACKING_NODE_TAG = "Tracking";
    /**
     * The value is split over two lines but is the single literal "event".
     */
    public final static String VAST_EXENSION_CUSTOM_TRACKING_TRACKING_EVENT_ATTRIBUTE_TAG =
            "event";
    public final static String VAST_DURATION_NODE_TAG = "Duration";
    /**
     * Attribute name; the other VAST names here are element names beginning with an uppercase
     * letter.
     */
    public final static String VAST_SKIP_OFFSET_TAG = "skipoffset";
    public final static String VAST_TITLE_NODE_TAG = "AdTitle";
    public final static String VAST_DESCRIPTION_NODE_TAG = "Description";
    public final static String VAST_SYSTEM_NODE_TAG = "AdSystem";
    public final static String VAST_COMPANIONS_NODE_TAG = "CompanionAds";
    public final static String VAST_COMPANION_NODE_TAG = "Companion";
    public final static String VAST_COMPANION_CLICKTHROUGH_NODE_TAG = "CompanionClickThrough";
    public final static String VAST_COMPANION_RESOURCE_NODE_TAG = "StaticResource";
    public final static String VAST_COMPANION_WIDTH_ATTRIBUTE_TAG = "width";
    public static final String VAST_COMPANION_HEIGHT_ATTRIBUTE_TAG = "height";
    public static final String VAST_COMPANION_TYPE_ATTRIBUTE_TAG = "type";
    public final static String VAST_AD_NODE_TAG = "Ad";
    public static final String VAST_AD_ID_ATTRIBUTE_TAG = "id";
    /**
     * Element holding the URL a wrapper ad points to, followed at most MAX_AD_REDIRECTS times.
     */
    public static final String VAST_WRAPPER_URL_NODE_TAG = "VASTAdTagURI";
    public static final int MAX_AD_REDIRECTS = 3;

    public final static String VAST_INLINE_NODE_TAG = "InLine";
    public final static String VAST_MEDIAFILES_NODE_TAG = "MediaFiles";
    public final static String VAST_MEDIAFILE_NODE_TAG = "MediaFile";
    public final static String VAST_MEDIAFILE_TYPE_ATTRIBUTE_TAG = "type";
    public final static String VAST_MEDIAFILE_BITRATE_ATTRIBUTE_TAG = "bitrate";
    public final static String VAST_MEDIAFILE_ID_ATTRIBUTE_TAG = "id";
    /**
     * A URL starting with "//" carries no scheme, unlike the entries of URL_PREFIX.
     */
    public static final String PROTOCOL_REL_PREFIX = "//";
    /**
     * Plain number with no scaling applied.
     */
    public static final long DEFAULT_BITRATE = 900000;
    /**
     * Two separate multipliers, one below 1 (0.77) and one above 1 (1.1).
     */
    public static final float BANDWIDTH_FRACTION = 0.77f;
    public static final float BANDWIDTH_ADJUSTMENT_FACTOR = 1.1f; // 10% overestimation
    public static final long NO_AUTO_PLAY_DELAY = 5000;
    public static final long CPU_USAGE_CHECK_INTERVAL = 10000;
    public final static String OS_TYPE = "Android";
    /**
     * Three distinct names sharing the "android" prefix.
     */
    public static final String CURRENT_BITRATE_ID = "androidCurrentBitrates";
    public static final String START_BITRATE_ID = "androidStartingBitrates";
    public static final String MAX_BITRATE_ID = "androidMaximumBitrates";
    public static final String EXTENSION_TRACKING_ID = "EXTTRK";
    /**
     * Short uppercase ids, each distinct within this group.
     */
    public final static String TITLE_ID = "TTL";
    public final static String DESC_ID = "DESC";
    public final static String DURATION_ID = "DUR";
    public final static String SYSTEM_ID = "SYS";
    public final static String IMPRESSION_ID = "IMP";
    public final static String CREATIVE_ID = "CID";
    public final static String CLICK_ID = "CLK";
    public final static String TRACK_ID = "TRK";
    public final static String CLICK_TRACK_ID = "CLK_TRK";
    /**
     * Top of the integer volume range, in contrast to the 0 to 1 floats of MUTE_VALUE and
     * UNMUTE_VALUE.
     */
    public static final int MAX_VOLUME = 100;
    /**
     * Each entry is a mime string, ":" and a label; splitting the first entry at ":" gives
     * "audio/ac3" and "DD". Four entries, built from the mime constants above.
     */
    public static final String[] AUDIO_CODEC_NAMES =
            {
                    DOLBY_DIGITAL_MIMETYPE + ":DD",
                    DOLBY_DIGITAL_PLUS_MIMETYPE + ":DD+",
                    AAC_MIMETYPE + ":AAC",
                    ":*"
            };
    public static final int MIN_SEGMENT_SIZE = 1000;
    public static final long CDN_CHECK_INTERVAL = 10000;
    public static final long DASH_SEGMENT_LOAD_TIMEOUT = 2000;
    public static final String CDN_HEADER_TAG = "X-CDN";
    public static final long BLACKLIST_DURATION = 60000;
    public static final int AD_SNAPBACK = 2000;
    public static final int AD_SNAPBACK_QUIRK = 10000;
    /**
     * The snap constants come as one snapback pair (2000 and 10000) and two snapforward values
     * (2000 and 1000).
     */
    public static final int AD_SNAPFORWARD2 = 2000;
    public static final int MAX_SDK_CPU_BASED_ON_PROC_STAT = 25;
    public static final String AD_CONTAINER_PREFIX = "ADCONTAINER";
    public static final int AD_SNAPFORWARD1 = 1000;
    public static final int MAX_THUMBNAIL_FILE_COUNT = 1000;
    public static final long MAX_THUMBNAIL_FILE_SIZE = 1000000;
    /**
     * 65536 = 64 * 1024.
     */
    public static final int ALLOCATOR_BLOCK_SIZE = 65536;
    public static final int SLIDING_WINDOW_MAX_HEIGHT = 2000;
    public static final int MEMORY_RELOAD_CHECK_INTERVAL = 60000;
    /**
     * 1 * 1024 * 1024 = 1048576.
     */
    public static final long MAX_REQUEST_CACHE_SIZE = 1 * 1024 * 1024; // 1 megabyte
    /**
     * Two line endings, carriage return plus line feed and line feed alone.
     */
    public final static String CRLF = "\r\n";
    public final static String LF = "\n";
    public static final String COMPANION_ID = "COMP";
    public static final String COMPANION_CLICK_ID = "COMP_CLK";
    public static final String COMPANION_TYPE_ID = "COMP_TYP";
    public final static String SKIP_OFFSET_ID = "SKIP_OFS";
    /**
     * A charset name that Charset.forName accepts on every Java platform.
     */
    public final static String CHARSET_ENCODING = "UTF-8";
    /**
     * Ends with "=" so that a value follows the key directly.
     */
    public static final String CLICKTHROUGH_TAG = "clickThroughUrl=";
    public static final String AD_ID = "ID";
    /**
     * 3 * 1000 * 1000 = 3000000.
     */
    public static final long MAX_NON_STITCHED_AD_BITRATE = 3 * 1000 * 1000;
    public static final String CLICKTHROUGH_METHOD_NAME_PREFIX = "GETCLICK";
    public static final long MAX_SEEK_DURATION_FOR_THUMBNAIL = 10000;
    /**
     * Element and attribute names for DASH manifest XML, matched case-sensitively like the VAST
     * names.
     */
    public final static String DASH_ID_ATTRIBUTE_PARSER_TAG = "id";
    public final static String DASH_DURATION_ATTRIBUTE_PARSER_TAG = "duration";
    public final static String DASH_HEIGHT_ATTRIBUTE_PARSER_TAG = "height";
    public final static String DASH_WIDTH_ATTRIBUTE_PARSER_TAG = "width";
    public final static String DASH_STARTNUMBER_ATTRIBUTE_PARSER_TAG = "startNumber";
    public final static String DASH_VALUE_ATTRIBUTE_PARSER_TAG = "value";
    public final static String DASH_PERIOD_PARSER_TAG = "Period";
    public final static String DASH_SEGMENT_TEMPLATE_PARSER_TAG = "SegmentTemplate";
    public final static String DASH_REPRESENTATION_PARSER_TAG = "Representation";
    public final static String DASH_ADAPTATION_SET_PARSER_TAG = "AdaptationSet";
    public final static String DASH_ESSENTIAL_PROPERTY_PARSER_TAG = "EssentialProperty";
    /**
     * Same value "AD" as AD_MEDIA_URL_ID but a separate field.
     */
    public final static String DASH_AD_PERIOD_ID_TAG = "AD";

    // Exception types raised by the player
    public static final Class[] UVP_EXCEPTIONS =
            {
                    ConfigurationException.class, MonitoringException.class,
                    NetworkConnectivityException.class, OfflineException.class, PlaybackAssetAccessException.class,
                    PlaybackDecoderException.class, PlaybackDRMException.class, PlaybackException.class,
                    PlaybackFreezeException.class, PlaybackManifestException.class, PlaybackTimeoutException.class,
                    ResourceProviderException.class, TrackerException.class, UnSupportedException.class,
                    RenditionsUnavailableException.class
            };
}
