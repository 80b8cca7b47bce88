package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.UnSupportedException;
import com.galsavio.android.uvp.player.extensions.NetworkInterceptor;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class Util {
    /**
     * tag - fully qualified class name used as the log tag
     */
    public static final String TAG = Util.class.getName();

    /**
     * populateMapFromString a convenience method to emulate Deserialization
     *
     * @param value a '|' delimited String that contains a list of key to value map entries
     * @return a map of key value pairs parsed from the delimited String
     */
    public static Map<String, String> populateMapFromString(final String value) {
        // Null input gives null, while an empty string gives an empty map.
        if (value == null) {
            return null;
        }
        Map<String, String> keyValueMap = new HashMap<String, String>();
        if (value != null) {
            final String[] meta = value.split("\\|");
            for (final String nv : meta) {
                if (nv.contains(":=")) {
                    // ":=" is tested before "=" so that "a:=b" yields key "a", not "a:". Each
                    // entry splits at its first separator and later '=' stay in the value. For
                    // example, "a=1|b:=x=y|c" gives {a=1, b=x=y}. Entries with no separator are
                    // dropped, and a repeated key keeps its last value.
                    keyValueMap.put(nv.substring(0, nv.indexOf(":=")), nv.substring(nv.indexOf(":=") + 2));
                } else if (nv.contains("=")) {
                    keyValueMap.put(nv.substring(0, nv.indexOf("=")), nv.substring(nv.indexOf("=") + 1));
                }
            }
        }
        return keyValueMap;
    }

    /**
     * getDefaultClickthrough returns the default clickthrough URL string stored for a player
     * @param playerId identifier
     * @return URL string, or null if none is stored
     */
    public static String getDefaultClickthrough(final String playerId) {
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.defaultClickthrough_", playerId));
        if (obj != null) {
            return (String) obj;
        }
        return null;
    }

    /**
     * getAllEventTypes returns a list of static event types defined in {@link UVPEvent UVPEvent}
     * @return a list of event types
     */
    public static List<Integer> getAllEventTypes() {
        // Any instance serves for getInt: static fields ignore it, and instance fields read their
        // initialized value.
        final UVPEvent event = new UVPEvent("", 99);
        final List<Integer> list = new ArrayList<Integer>();
        for (final Field field : UVPEvent.class.getDeclaredFields()) {
            final String name = field.getName().toUpperCase();
            // The name test is case-insensitive. EVENT_SUB_ fields are excluded.
            if (name.startsWith("EVENT_") && !name.startsWith("EVENT_SUB_")) {
                try {
                    list.add(field.getInt(event));
                } catch (final IllegalAccessException e) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(TAG, concatenate("Exception (41): ", e.getMessage()));
                    }
                }
            }
        }
        return list;
    }

    /**
     * addParameterToUrl builds the parameter fragment to append to a URL
     * @param URL full URL string
     * @param paramName name of the parameter to set
     * @param paramValue value of the parameter
     * @param endpoint the separator that precedes the parameter, prepended unless the URL already ends with it
     * @param paramDelim the delimiter between parameter name and value
     * @return the parameter fragment, prefixed with the endpoint separator when the URL does not end with it
     */
    public static String addParameterToUrl(final String URL, final String paramName, final String paramValue, final String endpoint, final String paramDelim) {
        String baseUrl;
        // Returns only the fragment, never the full URL. For URL "x?" and endpoint "?" this is
        // "a=1"; otherwise it is "?a=1". Name and value are trimmed.
        if (URL.endsWith(endpoint)) {
            baseUrl = concatenate(paramName.trim(), paramDelim, paramValue.trim());
        } else {
            baseUrl = concatenate(endpoint, paramName.trim(), paramDelim, paramValue.trim());
        }
        return baseUrl;
    }

    /**
     * replace finds and replaces text within a String, and returns the result
     *
     * @param str full String
     * @param characters the string characters to replace
     * @param with the string value to replace the 'characters' with
     * @return the edited String
     */
    public static String replace(final String str, final String characters, final String with) {
        String newStr = str;
        // Each pass searches again from the start of the edited string. So characters must be
        // non-empty and must not occur inside with. For example, replace("a.b.c", ".", "/") gives
        // "a/b/c".
        int i = newStr.indexOf(characters);
        while (i > -1) {
            newStr = concatenate(newStr.substring(0, i), with, newStr.substring(i + characters.length()));
            i = newStr.indexOf(characters);
        }
        return newStr;
    }

	/**
	 * getConnectionPool - get the appropriate ConnectionPool object based on CDN header checking
	 * @param playerId identifier
	 * @return the appropriate ConnectionPool object
	 */
    private static ConnectionPool getConnectionPool(final String playerId) {
        ConnectionPool connectionPool = null;
    	Object obj = ObjectStore.getInstance().get(concatenate("UVP.enableCdnHeaderCheck_", playerId));
    	// A missing flag counts as disabled. With the CDN header check on, at most 3 idle
    	// connections are kept instead of 10; both keep idle connections for 20 seconds.
    	if (obj == null || !((Boolean) obj).booleanValue()) {
            connectionPool = new ConnectionPool(10, 20000, TimeUnit.MILLISECONDS);
    	} else {
            connectionPool = new ConnectionPool(3, 20000, TimeUnit.MILLISECONDS);
    	}
    	return connectionPool;
    }

    /**
     * getHttpClient get the OkHttpClient that is used for network HTTP requests
     * @param playerId identifier string
     * @param networkInterceptor true to install the UVP network interceptor
     * @return the reusable OkHttpClient cached for this player and interceptor setting
     */
    public static OkHttpClient getHttpClient(final String playerId, final boolean networkInterceptor) { 
        OkHttpClient httpClient = null;
        Object obj;
    	if (networkInterceptor) {
        	obj = ObjectStore.getInstance().get(concatenate("UVP.okHttpInterceptorClient_", playerId));
    	} else {
        	obj = ObjectStore.getInstance().get(concatenate("UVP.okHttpClient_", playerId));
    	}
        // Clients are cached per player under two separate keys, one with the network interceptor
        // and one without. Later calls return the cached client, whatever the current CDN setting.
        if (obj != null) {
        	return (OkHttpClient) obj;
        }
        ConnectionPool connectionPool = getConnectionPool(playerId);
    	if (networkInterceptor) {
            // Players whose id starts with "UVP." get no cookie jar. All other players share the
            // per-player cookie jar.
            if (playerId.startsWith("UVP.")) {
                if (connectionPool != null) {
                    httpClient = new OkHttpClient.Builder()
                            .connectTimeout(30000, TimeUnit.MILLISECONDS)
                            .readTimeout(30000, TimeUnit.MILLISECONDS)
                            .pingInterval(10000, TimeUnit.MILLISECONDS)
                            .addNetworkInterceptor(new NetworkInterceptor(playerId))
                            .connectionPool(getConnectionPool(playerId))
                            .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                            .retryOnConnectionFailure(false)
                            .build();
                } else {
                    httpClient = new OkHttpClient.Builder()
                            .connectTimeout(30000, TimeUnit.MILLISECONDS)
                            .readTimeout(30000, TimeUnit.MILLISECONDS)
                            .pingInterval(10000, TimeUnit.MILLISECONDS)
                            .addNetworkInterceptor(new NetworkInterceptor(playerId))
                            .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                            .retryOnConnectionFailure(false)
                            .build();
                }
            } else {
                if (connectionPool != null) {
                    httpClient = new OkHttpClient.Builder()
                            .connectTimeout(30000, TimeUnit.MILLISECONDS)
                            .readTimeout(30000, TimeUnit.MILLISECONDS)
                            .pingInterval(10000, TimeUnit.MILLISECONDS)
                            .addNetworkInterceptor(new NetworkInterceptor(playerId))
                            .connectionPool(getConnectionPool(playerId))
                            .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                            .cookieJar(OkHttpCookieJar.getInstance(playerId))
                            .retryOnConnectionFailure(false)
                            .build();
                } else {
                    httpClient = new OkHttpClient.Builder()
                            .connectTimeout(30000, TimeUnit.MILLISECONDS)
                            .readTimeout(30000, TimeUnit.MILLISECONDS)
                            .pingInterval(10000, TimeUnit.MILLISECONDS)
                            .addNetworkInterceptor(new NetworkInterceptor(playerId))
                            .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                            .cookieJar(OkHttpCookieJar.getInstance(playerId))
                            .retryOnConnectionFailure(false)
                            .build();
                }
            }
    	} else {
            if (playerId.startsWith("UVP.")) {
                httpClient = new OkHttpClient.Builder()
                        .connectTimeout(30000, TimeUnit.MILLISECONDS)
                        .readTimeout(30000, TimeUnit.MILLISECONDS)
                        .pingInterval(10000, TimeUnit.MILLISECONDS)
                        .connectionPool(getConnectionPool(playerId))
                        .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                        .build();
            } else {
                if (connectionPool != null) {
                    httpClient = new OkHttpClient.Builder()
                            .connectTimeout(30000, TimeUnit.MILLISECONDS)
                            .readTimeout(30000, TimeUnit.MILLISECONDS)
                            .pingInterval(10000, TimeUnit.MILLISECONDS)
                            .connectionPool(getConnectionPool(playerId))
                            .cookieJar(OkHttpCookieJar.getInstance(playerId))
                            .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                            .build();
                } else {
                    httpClient = new OkHttpClient.Builder()
                            .connectTimeout(30000, TimeUnit.MILLISECONDS)
                            .readTimeout(30000, TimeUnit.MILLISECONDS)
                            .pingInterval(10000, TimeUnit.MILLISECONDS)
                            .cookieJar(OkHttpCookieJar.getInstance(playerId))
                            .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                            .build();
                }
            }
    	}
        // OkHttpClient is immutable, and newBuilder() returns a separate builder. The client
        // stored and returned below is the one built above.
        httpClient.newBuilder().followRedirects(true).followSslRedirects(true);
       	if (networkInterceptor) {
       		ObjectStore.getInstance().put(concatenate("UVP.okHttpInterceptorClient_", playerId), httpClient);
       	} else {
            ObjectStore.getInstance().put(concatenate("UVP.okHttpClient_", playerId), httpClient);
        }
        return httpClient;
    }

    /**
     * getActivePlayerCount returns the number of video players currently in the play list
     *
     * @return the number of video players
     */
    public static int getActivePlayerCount() {
        final List<VideoPlayer> pl = PlayListManager.getInstance().getPlayerList();
        // A null player list counts as zero players.
        return pl != null ? pl.size() : 0;
    }

    /**
     * incrementAutoReloadCount increments the metadata counter for auto reload count
     * @param playerId identifier
     */
    public static synchronized void incrementAutoReloadCount(final String playerId) {
        // Metadata 406 holds a Long count, and a missing value counts as 0. The method is
        // synchronized with resetAutoReloadCount on the class lock, so the read, increment and
        // write are not interleaved with a reset.
        final Object obj = UVPAPI.getInstance().getMetadata(playerId, 406);
        long count = 0l;
        if (obj != null) {
            count = ((Long) obj).longValue();
        }
        // Marks that an auto reload has happened for this player, alongside the count.
        ObjectStore.getInstance().put(concatenate("UVP.autoReloadCount_", playerId), true);
        UVPAPI.getInstance().setMetadata(playerId, 406, Long.valueOf(count+1l));
    }

    /**
     * resetAutoReloadCount resets the metadata counter for auto reload count
     * @param playerId identifier
     */
    public static synchronized void resetAutoReloadCount(final String playerId) {
        // Clearing to null makes the next increment start again from 1.
        UVPAPI.getInstance().setMetadata(playerId, 406, null);
    }

    /**
     * getClickThroughUrl invokes into this 'ad' object to find and return the clickthrough
     *
     * @param ad instance of IMA SDK Ad object
     * @return the clickthrough URL string, or the empty string ("") if none available
     */
    public static String getClickThroughUrl(final Ad ad) {
        String clickThroughUrl = "";
		Method method = null;
        try {
        	// Takes the first declared no-argument String method whose name, uppercased with
        	// underscores removed, starts with "GETCLICK". getDeclaredMethods() has no fixed
        	// order, so with several matches the choice is not stable.
        	Method[] methods = ad.getClass().getDeclaredMethods();
        	for (final Method m : methods) {
        		if (m.getParameterTypes().length == 0 && m.getReturnType().equals(String.class) &&
        				m.getName().toUpperCase().replaceAll("_", "").startsWith("GETCLICK")) {
        			method = m;
        			break;
        		}
        	}
        	if (method != null) {
	            // Needed because the matched method may not be public.
	            method.setAccessible(true);
	            Object obj = method.invoke(ad);
	            if (obj instanceof String) {
	            	return (String) obj;
	            }
        	}
        } catch (Exception e) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, concatenate("Exception (42): ", e.getMessage()));
            }
        }
        // fall back to parsing the ad's string form
        final String clickThroughStr = ad.toString();
        if (clickThroughStr.contains("clickThroughUrl=")) {
            final int indx = clickThroughStr.indexOf("clickThroughUrl=") + "clickThroughUrl=".length();
            clickThroughUrl = clickThroughStr.substring(indx, clickThroughStr.indexOf(", ", indx));
        }
        return clickThroughUrl;
    }

    public static boolean isNestedException(Exception ex, Class expected) {
        return getNestedException(ex, expected) != null;
    }

    public static Exception getNestedException(Exception ex, Class expected) {
        Exception result = null;
        // Matches the exact class only; subclasses of expected do not match.
        if (ex.getClass().equals(expected)) {
            return ex;
        }
        // Walks the whole cause chain until a match or the end. When a cause matches, the outer
        // exception is returned.
        Throwable tb = ex.getCause();
        while(tb != null) {
            if (tb.getClass().equals(expected)) {
                return ex;
            }
            tb = tb.getCause();
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Nested Exception");
            }
        }
        return result;
    }

    /**
     * getAdUiContainer returns the configured AdUiContainer, or creates one sized to the display (at least 800x600)
     *
     * @param playerId identifier
     * @param context the Activity of the calling application
     * @param configuration ResourceConfiguration
     * @return the Ad View Content
     */
    public static ViewGroup getAdUiContainer(final String playerId, final Context context, final ResourceConfiguration configuration) {
        // Precedence: container from the resource configuration, then one stored for the player,
        // then a new FrameLayout.
        if (configuration.getMetadata(631) != null) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Ad UI Container specified in ResourceConfig for '", playerId, "'"));
            }
            return (ViewGroup) configuration.getMetadata(631);
        }
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.adContainer_", playerId));
        if (obj != null) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Ad UI Container specified for '", playerId, "'"));
            }
            return (ViewGroup) obj;
        }
        FrameLayout adContainer = new FrameLayout(context);
        int width = 800, height = 600;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
          Display display = wm.getDefaultDisplay();
          if (display != null) {
	          DisplayMetrics metrics = new DisplayMetrics();
	          display.getMetrics(metrics);
	          // Each side is at least its default and is raised independently. For example,
	          // 720x1280 becomes 800x1280.
	          if (metrics.widthPixels > 800) {
	        	  width = metrics.widthPixels;
	          }
	          if (metrics.heightPixels > 600) {
	        	  height = metrics.heightPixels;
	          }
          }
        }
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG, concatenate("Ad UI Container: ", Integer.valueOf(width), "x", Integer.valueOf(height)));
        }
	    adContainer.setBottom(height);
	    adContainer.setRight(width);
        adContainer.setTop(0);
        adContainer.setLeft(0);
        // getWidth() and getHeight() derive from the bounds set just above, so those setters must
        // run first. On a 720x1280 display the params become 800x1280.
        adContainer.setLayoutParams(new FrameLayout.LayoutParams(adContainer.getWidth(), adContainer.getHeight()));
        adContainer.setVisibility(View.VISIBLE);
        return adContainer;
    }

    public static ViewGroup getCompanionAdUiContainer(final String playerId, final Context context, final int width, final int height) {
        LinearLayout adContainer = new LinearLayout(context);
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG, concatenate("Companion Ad UI Container: ", Integer.valueOf(width), "x", Integer.valueOf(height)));
        }
	    adContainer.setBottom(height);
	    adContainer.setRight(width);
        adContainer.setTop(0);
        adContainer.setLeft(0);
        adContainer.setLayoutParams(new FrameLayout.LayoutParams(adContainer.getWidth(), adContainer.getHeight()));
        adContainer.setVisibility(View.VISIBLE);
        return adContainer;
    }

    /**
     * sendAdQuartileEvent notifies listeners on ad progress quartile events
     *
     * @param playerId identifier
     * @param quartile ad quartile completed
     */
    public static void sendAdQuartileEvent(final String playerId, int quartile) {
    	sendEventNotification(new UVPEvent(playerId, 1, quartile));
    }

    /**
     * Synchronized so concurrent callers with the same tag share one allocator instead of each
     * storing their own.
     */
    public static synchronized DefaultAllocator getAllocator(final String uvpTag) {
        Object alloc = ObjectStore.getInstance().get(concatenate("UVP.allocator_", uvpTag));
        DefaultAllocator allocator;
        if (alloc != null) {
        	allocator = (DefaultAllocator) alloc;
        } else {
    		// DefaultAllocator(trimOnReset, individualAllocationSize): 64 KiB segments, trimmed on
    		// reset.
    		allocator = new DefaultAllocator(true, 65536);
            ObjectStore.getInstance().put(concatenate("UVP.allocator_", uvpTag), allocator);
        }
    	// Runs on every call, both on reuse and on first creation.
    	allocatorReset(uvpTag, allocator);
    	return allocator;
    }

    public static void seekToInternal(final String playerId, long position, boolean flush) {
        final long duration = UVPAPI.getInstance().getDuration(playerId);
        // Clamps only when the duration is known (above zero). Otherwise the position passes
        // through unchanged.
        if (duration > 0l && position > duration) {
            position = duration;
        }
        final VideoPlayer videoPlayer = getPlayer(playerId);
        if (videoPlayer != null) {
            videoPlayer.seekTo(position, flush);
            // The event is sent only for flushing seeks, and only if a player exists.
            if (flush) {
                sendEventNotification(new UVPEvent(playerId, 12, 29));
            }
        }
    }

    /**
     * isSupportedDrmType returns true if this device has DRM support
     * @param drmType the type of DRM to check (1 Widevine, 2 PlayReady, 3 ClearKey)
     * @return true if the DRM type is supported, or false otherwise
     */
    private static boolean isSupportedDrmType(int drmType) {
        if (Util.getAPILevel() < 19) {
            return false;
        }
    	FrameworkMediaDrm drm = null;
    	try {
            switch (drmType) {
                // 1 Widevine, 2 PlayReady, 3 ClearKey.
                case 1:
                    drm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
                    break;
                case 2:
                    drm = FrameworkMediaDrm.newInstance(C.PLAYREADY_UUID);
                    break;
                case 3:
                    drm = FrameworkMediaDrm.newInstance(C.CLEARKEY_UUID);
                    break;
                default:
                    break;
            }
            // The instance exists only to prove it can be created, and is released at once.
            if (drm != null) {
            	drm.release();
            }
		} catch (UnsupportedDrmException e) {
    		return false;
		}
    	return true;
    }

    public static Map<Integer, String> getDrmProperties(final String playerId, final int drmType) {
        if (Util.getAPILevel() < 19) {
            return null;
        }
		// Returns null until a DRM instance is stored for the player. Other DRM types get an empty
		// map.
		final Object obj = ObjectStore.getInstance().get(concatenate("UVP.drmInstance_", playerId));
		if (obj != null) {
			FrameworkMediaDrm drm = (FrameworkMediaDrm) obj;
			Map<Integer, String> props = new HashMap<Integer, String>();
			if (drmType == 1 && drm != null) {
		        try {
		            // Each property is read separately, so one failing read does not drop the
		            // others.
		            props.put(101, drm.getPropertyString("securityLevel"));
				} catch (Exception e) {
		            if (UVPAPI.getInstance().isDebugMode()) {
		                LogManager.getInstance().error(TAG, concatenate("Exception (45): ", e.getMessage()));
		            }
				}
		        try {
		            props.put(102, drm.getPropertyString("hdcpLevel"));
				} catch (Exception e) {
		            if (UVPAPI.getInstance().isDebugMode()) {
		                LogManager.getInstance().error(TAG, concatenate("Exception (46): ", e.getMessage()));
		            }
				}
		        try {
		            props.put(103, drm.getPropertyString("maxHdcpLevel"));
				} catch (Exception e) {
		            if (UVPAPI.getInstance().isDebugMode()) {
		                LogManager.getInstance().error(TAG, concatenate("Exception (47): ", e.getMessage()));
		            }
				}
			}
			return props;
		}
		return null;
    }
    /**
     * isDrmSupported convenience method for inquiring whether a type of DRM is supported or not on this device
     *
     * @param drmType the type of DRM to check (0 none, 1 Widevine, 2 PlayReady, 3 ClearKey)
     * @return true if the requested DRM type is supported, or false otherwise
     * @throws UnSupportedException UnSupportedException if the DRM type requested is invalid
     */
    public static boolean isDrmSupported(final int drmType) throws UnSupportedException {
        boolean isDrmSupported = true;
        switch (drmType) {
            case 0:
                break;
            case 1:
                if (Util.getAPILevel() < 19) {
                    isDrmSupported = false;
                } else {
                    isDrmSupported = isSupportedDrmType(drmType);
                }
                break;
            case 2:
                if (Util.getAPILevel() < 19) {
                    isDrmSupported = false;
                } else {
                    isDrmSupported = isSupportedDrmType(drmType);
                }
                break;
            case 3:
                // ClearKey is decided by API level alone, without creating a DRM instance.
                isDrmSupported = Util.getAPILevel() >= 19;
                break;
            default:
                // Any type outside 0–3 throws instead of returning false.
                throw new UnSupportedException("Unsupported DRM Configuration Error", null);
        }
        return isDrmSupported;
    }

	/**
	 * createInternalMethodKey creates the api key used to validate internal UVPAPI calls
	 */
	public static void createInternalMethodKey() {
		final SecureRandom random = new SecureRandom();
		final StringBuilder b = new StringBuilder();
		while (b.length() < 20) {
			// The alphabet holds exactly 75 characters, so nextInt(75) can pick any of them. The
			// key is always 20 characters long.
			b.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01234567890_~!@#$%^&*-+".charAt(random.nextInt(75)));
		}
		ObjectStore.getInstance().put("UVP.internalMethodKey", b.toString());
	}

	/**
	 * getInternalMethodKeyTag returns the api key used to validate internal UVPAPI calls
	 * @return the key value
	 */
	public static String getInternalMethodKeyTag() {
		final Object obj = ObjectStore.getInstance().get("UVP.internalMethodKey");
		if (obj != null) {
			return (String) obj;
		}
		// Empty until createInternalMethodKey has run.
		return "";
	}

    public static void destroy(final String playerId) {
        destroy(playerId, true);
    }
    
    public static void destroy(final String playerId, final boolean clearCache) {
      	final long timestamp = System.currentTimeMillis();
        if (getPlayer(playerId) != null) {
            try {
                final VideoPlayer player = getPlayer(playerId);
                // Disabled before release. A failure is logged, and the cache is still cleared
                // below.
                player.disable();
                player.release();
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, concatenate("Time to Destroy Player: ", playerId, " is ", (System.currentTimeMillis()-timestamp), " mSecs"));
                }
            } catch (Exception e) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().error(TAG, concatenate("Exception (39): ", e.getMessage()));
                }
            }
        }
        // With clearCache false, the player stays registered and the play list is kept.
        if (clearCache) {
        	finalize(playerId);
        }
        ObjectStore.getInstance().remove(concatenate("UVP.loadTime_", playerId));
        // Pads destroy to about 100 ms in total. For example, 30 ms of teardown leaves a 70 ms
        // delay, and teardown over 100 ms passes zero or a negative value.
        delay(100 - (System.currentTimeMillis()-timestamp));
    }

    /**
     * A static overload taking a String; it does not override Object.finalize().
     */
    private static void finalize(final String playerId) {
        PlayListManager.getInstance().reset(playerId);
        setPlayer(playerId, null);
        try {
            // An unload failure is only logged, after the play list and player have already been
            // cleared.
            UVPAPI.getInstance().unload(playerId);
        } catch (UVPAPIException e) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, concatenate("Exception (40): ", e.getMessage()));
            }
        }
    }
}
