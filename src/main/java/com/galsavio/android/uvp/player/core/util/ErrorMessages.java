package com.galsavio.android.uvp.player.core.util;

/**
 * Type-safe string messages for errors in the application
 */

public final class ErrorMessages {

    /**
     * For: "key" in Extra Value conflicts with UVP internal key for: %s
     */
    public static final String API_CONFLICT_WITH_RESERVED_ID = "'key' in Extra Value conflicts with UVP internal key for '%s'";

    /**
     * For: API Error
     */
    public static final String API_ERROR = "API Error";

    /**
     * For: Invalid API
     */
    public static final String API_INVALID = "Invalid API";

    /**
     * For: Invalid API Parameters
     */
    public static final String API_INVALID_API_PARAMETERS = "Invalid API Parameters";

    /**
     * For: Player Not Initialized
     */
    public static final String API_NOT_INITIALIZED_MESSAGE = "Player Not Initialied";

    /**
     * For: API Parameter Not within Range
     */
    public static final String API_PARAMETER_OUTSIDE_RANGE = "API Parameter Not within Range";

    /**
     * Renderer Surface Type Mismatch
     */
    public static final String API_RENDERER_SURFACE_TYPE_MISMATCH = "Renderer Surface Type Mismatch";

    /**
     * Tracker Exception
     */
    public static final String API_TRACKER = "Tracker Exception";

    /**
     * Unsupported DRM Configuration Error
     */
    public static final String API_UNSUPPORTED_DRM_CONFIGURATION = "Unsupported DRM Configuration Error";

    /**
     * For: Unsupported Parameter %s
     */
    public static final String API_UNSUPPORTED_PARAMETERS = "Unsupported Parameter '%s'";

    /**
     * Ad Error
     */
    public final static String CORE_AD_ERROR = "Ad Error";

    /**
     * Audio Error
     */
    public final static String CORE_AUDIO_ERROR = "Audio Error";

    /**
     * Buffering Timeout
     */
    public final static String CORE_BUFFERING_TIMEOUT_ERROR = "Buffering Timeout";

    /**
     * Callable Error
     */
    public final static String CORE_CALLABLE_ERROR = "Callable Error";

    /**
     * "Chained EventListener Error"
     */
    public final static String CORE_CHAINED_LISTENER_ERROR = "Chained EventListener Error";

    /**
     * Closed Caption Error
     */
    public final static String CORE_CLOSED_CAPTION_ERROR = "Closed Caption Error";

    /**
     * Configuration Load Error
     */
    public final static String CORE_CONFIG_LOAD_ERROR = "Configuration Load Error";

    /**
     * Mismatch in Content Live/VoD Indicator
     */
    public final static String CORE_CONTENT_LIVE_VOD_ERROR = "Mismatch in Content Live/VoD Indicator";

    /**
     * Content Unavailable Error
     */
    public final static String CORE_CONTENT_UNAVAILABLE_ERROR = "Content Unavailable Error";

    /**
     * Decoder Error
     */
    public final static String CORE_DECODER_ERROR = "Decoder Error";

    /**
     * DRM Session Manager Error
     */
    public static final String CORE_DRM_SESSION_ERROR = "DRM Session Manager Error";

    /**
     * Event Handler Error
     */
    public static final String CORE_EVENT_HANDLER_ERROR = "Event Handler Error";

    /**
     * High Memory Usage
     */
    public final static String CORE_HIGH_MEMORY_USAGE = "High Memory Usage";

    /**
     * Incompatible Layout
     */
    public static final String CORE_INCOMPATIBLE_LAYOUT = "Incompatible Layout";

    /**
     * Manifest Error
     */
    public final static String CORE_MANIFEST_ERROR = "Manifest Error";

    /**
     * Media Type cannot be Inferred from URL
     */
    public static final String CORE_MEDIA_TYPE_ERROR = "Media Type cannot be Inferred from URL";

    /**
     * For: Metrics Error
     */
    public static final String CORE_METRICS_ERROR = "Metrics Error";

    /**
     * No Network Connection
     */
    public final static String CORE_NETWORK_ERROR = "No Network Connection";

    /**
     * No URL for Playback
     */
    public static final String CORE_NO_URL_ERROR = "No URL for Playback";

    /**
     * Offline Error
     */
    public static final String CORE_OFFLINE_ERROR = "Offline Error";

    /** Platform Provider Load Error */
    public static final String CORE_PLATFORM_PROVIDER_LOAD_ERROR = "Platform Provider Load Error";

    /**
     * Platform Response Error
     */
    public static final String CORE_PLATFORM_RESPONSE_ERROR = "Platform Response Error";

    /**
     * Playback Error
     */
    public static final String CORE_PLAYBACK_ERROR = "Playback Error";

    /**
     * Playback Freeze Error
     */
    public static final String CORE_PLAYBACK_FREEZE_ERROR = "Playback Freeze Error";

    /**
     * Playback Main Thread Error
     */
    public static final String CORE_PLAYBACK_MAIN_THREAD_ERROR = "Playback Main Thread Error";

    /**
     * Renderer Not Ready
     */
    public static final String CORE_RENDERER_ERROR = "Renderer Not Ready";

    /**
     * Resource Configuration Not Available
     */
    public static final String CORE_RESOURCE_CONFIGURATION_NOT_AVAILABLE = "Resource Configuration Not Available";

    /** Resource Provider Load Error */
    public static final String CORE_RESOURCE_PROVIDER_LOAD_ERROR = "Resource Provider Load Error";

    /** Resource Provider Pause/Resume Error */
    public static final String CORE_RESOURCE_PROVIDER_PAUSE_RESUME_ERROR = "Resource Provider Pause/Resume Error";

    /**
     * High Thread Count
     */
    public final static String CORE_THREAD_COUNT_HIGH_ERROR = "High Thread Count";

    /**
     * Thread Error
     */
    public final static String CORE_THREAD_ERROR = "Thread Error";

    /**
     * Thumbsheet Size Limit Exceeded
     */
    public final static String CORE_THUMBSHEET_SIZE_LIMIT = "Thumbsheet Size Limit Exceeded";

    /**
     * Tracker Error
     */
    public final static String CORE_TRACKER_LOAD_ERROR = "Tracker Error";

    /**
     * Unsupported DRM Configuration Error
     */
    public static final String CORE_UNSUPPORTED_DRM_CONFIGURATION_ERROR = "Unsupported DRM Configuration Error";

    /**
     * Not Supported
     */
    public static final String CORE_UNSUPPORTED_ERROR = "Not Supported";

    /**
     * UnSupported Media Error
     */
    public final static String CORE_UNSUPPORTED_MEDIA_ERROR = "UnSupported Media";

    /**
     * Video Resize Error
     */
    public final static String CORE_VIDEO_RESIZE_ERROR = "Video Resize Error";

    // IMA DAI error messages
    public static final String IMA_DAI_AD_CONTAINER_ERROR = "'AD_UI_CONTAINER' is required in Resource Configuration OR UVPAPI 'setAdContainer' must be called";

}
