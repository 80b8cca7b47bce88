package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.os.Build;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.config.dao.Value;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.ContentType;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.SessionData;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import android.provider.Settings;
import android.webkit.CookieManager;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.monitor.ProcessMonitor;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import okhttp3.CacheControl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import java.io.ByteArrayInputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.galsavio.android.uvp.player.exception.UnSupportedException;
import com.galsavio.android.uvp.player.extensions.NetworkInterceptor;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import okhttp3.ConnectionPool;
import okhttp3.Protocol;
import com.galsavio.android.uvp.player.statistics.PlaybackStatistics;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.TrafficStats;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewParent;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import java.util.Collections;
import android.net.Uri;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackDecoderException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException;
import com.galsavio.android.uvp.player.extensions.dao.ResponseCacheElement;
import com.galsavio.android.uvp.player.ui.UIConfig;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import java.util.Random;
import android.graphics.Bitmap;
import com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry;
import com.galsavio.android.uvp.player.dao.Thumbnail;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import java.io.File;
import java.io.FileOutputStream;
import android.annotation.TargetApi;
import com.galsavio.android.uvp.player.controls.dao.VideoPlayerControl;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import java.io.ByteArrayOutputStream;

/**
 * Holds static utilities only. Because it is final it cannot be subclassed, and its mutable static
 * fields below are shared by every player in the process.
 */
public final class Util {
    /**
     * tag - fully qualified class name used as the log tag
     */
    public static final String TAG = Util.class.getName();
	/**
	 * Source for getSequenceId. The post-increment there hands out 0 first, then 1, 2 and so on
	 * for the life of the process.
	 */
	private static long sequenceId = 0;

	// state for CPU usage measurement
	private static long total = 0;
	/**
	 * Idle counter from the previous /proc/stat reading. Together with total, it lets
	 * getCpuUsageInternal turn two cumulative readings into a percentage for the interval between
	 * them.
	 */
	private static long idle = 0;
	/**
	 * Time of the last System.gc request made by gc(). The field is static, so the 10 s throttle
	 * applies across all players, not per player.
	 */
	private static long lastGcTime = 0;
	/**
	 * Device-wide received-byte total at the last getNetworkSpeed sample. The next sample
	 * subtracts it to get the bytes received in that window.
	 */
	private static long lastTotalBytes = 0;
	/**
	 * Time of the last getNetworkSpeed sample. It starts at 0, so the first call always passes the
	 * 500 ms check.
	 */
	private static long lastTimeStamp = 0;
	/**
	 * Suffix counter that keeps VAST map keys unique (IMP, EXTTRK, CLK and CLK_TRK entries).
	 * getVastAds resets it to 0 before each parse, so the keys of one parse read IMP0, IMP1 and so
	 * on.
	 */
	private static long trackingCount = 0;
	/**
	 * Start time of the last finished getCpuUsageInternal run. getCpuUsage refuses to start
	 * another measurement within 10 s of it.
	 */
	private static long lastCpuUsageCheckTime = 0;

	/**
	 * Formats a duration as zero-padded HH:MM:SS. With ms true the input is in milliseconds and is
	 * first truncated to whole seconds. Hours do not wrap at 24: 90061000 ms is 90061 s, which
	 * prints as 25:01:01.
	 */
	public static String getTimeFormat(long duration, boolean ms) {
		duration = (ms ? duration / 1000 : duration);
		int totalHours  = (int)(duration / 3600);
		int totalMinutes = (int)((duration / 60) % 60);
		int totalSeconds = (int)(duration % 60);

		String hours = String.valueOf(totalHours);
		// Padding adds a single 0 only below 10, so two-digit parts print as they are and an hour
		// count of 100 or more prints at its full width.
		if (totalHours < 10) {
			hours = Util.concatenate("0", totalHours);
		}

		String minutes = String.valueOf(totalMinutes);
		if (totalMinutes < 10) {
			minutes = Util.concatenate("0", totalMinutes);
		}

		String seconds = String.valueOf(totalSeconds);
		if (totalSeconds < 10) {
			seconds = Util.concatenate("0", totalSeconds);
		}

		return hours + ":" + minutes + ":" + seconds;
	}

	/**
	 * Parses HH:MM:SS or HH:MM:SS.fff into milliseconds, e.g. '00:01:05.250' gives (0 + 60 + 5) *
	 * 1000 + 250 = 65250. The digits after the dot are added as a plain number of milliseconds.
	 * Fewer than three fields throw ArrayIndexOutOfBoundsException, and non-digits throw
	 * NumberFormatException, to the caller.
	 */
	public static long getTimeValue(String time) {
		// A time starting with 99:99:99 is a sentinel for an unbounded time and returns
		// Long.MAX_VALUE before any field is parsed.
		if (time.startsWith("99:99:99")) {
			return Long.MAX_VALUE;
		}
		String[] parts = time.split(":");
		int hours = Integer.parseInt(parts[0]);
		int minutes = Integer.parseInt(parts[1]);
		int seconds = 0;
		int ms = 0;
		// indexOf > 0 requires a digit before the dot. A seconds field without a dot, such as
		// '05', takes the else branch and adds no milliseconds.
		if (parts[2].indexOf(".") > 0) {
			seconds = Integer.parseInt(parts[2].substring(0, parts[2].indexOf(".")));
			ms = Integer.parseInt(parts[2].substring(parts[2].indexOf(".") + 1));
		} else {
			seconds = Integer.parseInt(parts[2]);
		}
		return ((hours * 3600) + (minutes * 60) + seconds) * 1000 + ms;
	}

	/**
	 * True when the trimmed string starts, ignoring case, with any entry of Constants.URL_PREFIX;
	 * null gives false. The VAST parser relies on this to keep only text nodes that hold a URL and
	 * to drop the whitespace nodes between elements.
	 */
	public static boolean isValidUriPrefix(String uri) {
		if (uri == null) {
			return false;
		}
		uri = uri.trim();
		for (String prefix : Constants.URL_PREFIX) {
			if (uri.toLowerCase().startsWith(prefix.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	public static boolean isLocalAsset(String uri) {
		if (uri == null) {
			return false;
		}
		uri = uri.trim();
		return (!Util.isValidUriPrefix(uri) && uri.toLowerCase().startsWith("file://"));
	}

	/**
	 * Strips a trailing '.class', so 'a.b.C.class' loads class 'a.b.C' through the loader that
	 * loaded Util. A null name returns null, while an unknown class throws ClassNotFoundException
	 * to the caller.
	 */
	public static Class loadClass(String name) throws Exception {
		if (name == null) {
			return null;
		} else if (name.endsWith(".class")) {
			int index = name.lastIndexOf(".");
			name = name.substring(0, index);
		}
		return Util.class.getClassLoader().loadClass(name);
	}

	/**
	 * Classifies a URL or id through the ContentType object stored under 'UVP.contentTypeMap'.
	 * Results 0 and 1 pass through and any other result becomes 2; getContentTypeString names
	 * these DASH, HLS and OTHER. Null or blank input returns -1, and so does any exception,
	 * including the one thrown when no map has been stored.
	 */
	public static int getContentType(String contentId) {
		try {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Content Type Check: ", contentId));
			}
			if (contentId == null || contentId.trim().length() == 0) {
				return -1;
			}
			ContentType contentType = (ContentType)ObjectStore.getInstance().get("UVP.contentTypeMap");
			switch (contentType.getType(contentId)) {
				case 0:
					return 0;
				case 1:
					return 1;
				default:
					return 2;
			}
		} catch (Exception contentType) {
			return -1;
		}
	}

	/**
	 * A case-sensitive prefix test, unlike isImageMimeType, which lower-cases first;
	 * 'Application/json' therefore gives false here.
	 */
	public static boolean isApplicationMimeType(String mimeType) {
		if (mimeType == null) {
			return false;
		}
		return mimeType.startsWith("application/");
	}

	/**
	 * The null guards in these helpers keep the ExoPlayer MimeTypes calls from ever receiving
	 * null.
	 */
	public static boolean isVideoMimeType(String mimeType) {
		if (mimeType == null) {
			return false;
		}
		return MimeTypes.isVideo(mimeType);
	}

	public static boolean isAudioMimeType(String mimeType) {
		if (mimeType == null) {
			return false;
		}
		return MimeTypes.isAudio(mimeType);
	}

	/**
	 * The four CEA and MP4 constants are compared case-insensitively. TTML is compared by
	 * lower-casing only the input. Any text/ type passes through MimeTypes.isText, and null gives
	 * false.
	 */
	public static boolean isCaptionMimeType(String mimeType) {
		if (mimeType == null) {
			return false;
		}
		return (mimeType.toLowerCase().equals(MimeTypes.APPLICATION_CEA608.toLowerCase()) ||
				mimeType.toLowerCase().equals(MimeTypes.APPLICATION_CEA708.toLowerCase()) ||
				mimeType.toLowerCase().equals(MimeTypes.APPLICATION_MP4CEA608.toLowerCase()) ||
				mimeType.toLowerCase().equals(MimeTypes.APPLICATION_MP4VTT.toLowerCase()) ||
				mimeType.toLowerCase().equals(MimeTypes.APPLICATION_TTML) ||
				MimeTypes.isText(mimeType));
	}

	public static boolean isImageMimeType(String mimeType) {
		if (mimeType == null) {
			return false;
		}
		return mimeType.toLowerCase().startsWith("image/");
	}

	/**
	 * Copies an ExoPlayer Format into the player's TrackFormat, passing the internal method key
	 * with each setter. A null Format produces a placeholder with -1 sizes, rates and bitrate, 0
	 * flags and empty strings; the rule at the end then tags it as English. The tag parameter is
	 * not read.
	 */
	public static TrackFormat mapTrackFormat(String tag, Format fmt) {
		TrackFormat trackFormat = new TrackFormat();
		trackFormat.setMimeType(Util.getInternalMethodKeyTag(), (fmt != null && fmt.sampleMimeType != null ? fmt.sampleMimeType : ""));
		trackFormat.setHeight(Util.getInternalMethodKeyTag(), (fmt != null) ? fmt.height : -1);
		trackFormat.setWidth(Util.getInternalMethodKeyTag(), (fmt != null) ? fmt.width : -1);
		trackFormat.setSampleRate(Util.getInternalMethodKeyTag(), (fmt != null) ? fmt.sampleRate : -1);
		trackFormat.setChannels(Util.getInternalMethodKeyTag(), (fmt != null) ? fmt.channelCount : -1);
		trackFormat.setLanguage(Util.getInternalMethodKeyTag(), (fmt != null && fmt.language != null ? fmt.language : ""));
		trackFormat.setLabel(Util.getInternalMethodKeyTag(), (fmt != null && fmt.label != null ? fmt.label : ""));
		trackFormat.setBitrate(Util.getInternalMethodKeyTag(), (fmt != null) ? fmt.bitrate : -1);
		trackFormat.setTrackId(Util.getInternalMethodKeyTag(), (fmt != null && fmt.id != null ? fmt.id : ""));
		trackFormat.setStereoMode(Util.getInternalMethodKeyTag(), (fmt != null ? fmt.stereoMode : -1));
		trackFormat.setFrameRate(Util.getInternalMethodKeyTag(), (fmt != null ? fmt.frameRate : -1.0F));
		trackFormat.setCodecs(Util.getInternalMethodKeyTag(), (fmt != null && fmt.codecs != null ? fmt.codecs : ""));
		trackFormat.setAccessability(Util.getInternalMethodKeyTag(), (fmt != null ? fmt.accessibilityChannel : 0));
		trackFormat.setRoles(Util.getInternalMethodKeyTag(), (fmt != null ? fmt.roleFlags : 0));
		// Selection flags are bit masks. Default, forced and autoselect each test their own bit,
		// so one Format may set several of these booleans at once.
		trackFormat.setDefault(Util.getInternalMethodKeyTag(), (fmt != null && (fmt.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0));
		// Adaptive comes from the selection flags alone: it is true when the track is default or
		// forced, so a forced subtitle track is reported as adaptive.
		trackFormat.setAdaptive(Util.getInternalMethodKeyTag(), (fmt != null && (fmt.selectionFlags & (C.SELECTION_FLAG_DEFAULT | C.SELECTION_FLAG_FORCED)) != 0));
		trackFormat.setForced(Util.getInternalMethodKeyTag(), (fmt != null && (fmt.selectionFlags & C.SELECTION_FLAG_FORCED) != 0));
		trackFormat.setAutoSelect(Util.getInternalMethodKeyTag(), (fmt != null && (fmt.selectionFlags & C.SELECTION_FLAG_AUTOSELECT) != 0));

		// Default to English when the track has neither a language nor a label.
		if (trackFormat.getLanguage().equals("") && trackFormat.getLabel().equals("")) {
			trackFormat.setLanguage(Util.getInternalMethodKeyTag(), "en");
		}
		return trackFormat;
	}

	/**
	 * Returns the single ApplicationData cached under 'UVP.applicationData', creating and storing
	 * it on first use, then overlays partner, PPID and custom parameters from config. Values
	 * absent from config leave earlier ones in place, so repeated calls accumulate. Readers of
	 * ApplicationData must use metadata slots 100, 102 and 103 as the keys.
	 */
	public static ApplicationData createApplicationData(ResourceConfiguration config) {
		ApplicationData appData;
		Object o = ObjectStore.getInstance().get("UVP.applicationData");
		if (o == null) {
			appData = new ApplicationData();
			ObjectStore.getInstance().put("UVP.applicationData", (Object)appData);
		} else {
			appData = (ApplicationData)o;
		}
		if (config != null) {
			if (config.getMetadata(ResourceConfiguration.PARTNER) != null) {
				appData.setMetadata(100, (String)config.getMetadata(ResourceConfiguration.PARTNER));
			}
			if (config.getMetadata(ResourceConfiguration.PPID) != null) {
				appData.setMetadata(102, (String)config.getMetadata(ResourceConfiguration.PPID));
			}
			if (config.getMetadata(ResourceConfiguration.CUSTOM_PARAMS) != null) {
				appData.setMetadata(103, (String)config.getMetadata(ResourceConfiguration.CUSTOM_PARAMS));
			}
		}
		return appData;
	}

	/**
	 * Caches the object the same way as createApplicationData, but copies all five session fields
	 * without null checks. A value missing from a later config therefore clears the one set
	 * earlier.
	 */
	public static SessionData createSessionData(ResourceConfiguration config) {
		SessionData sessionData;
		Object o = ObjectStore.getInstance().get("UVP.sessionData");
		if (o == null) {
			sessionData = new SessionData();
			ObjectStore.getInstance().put("UVP.sessionData", sessionData);
		} else {
			sessionData = (SessionData)o;
		}
		if (config != null) {
			sessionData.setMetadata(100, config.getMetadata(ResourceConfiguration.USER_ID));
			sessionData.setMetadata(101, config.getMetadata(ResourceConfiguration.SUBSCRIPTION_LEVEL));
			sessionData.setMetadata(102, config.getMetadata(ResourceConfiguration.SUBSCRIPTION_STATUS));
			sessionData.setMetadata(103, config.getMetadata(ResourceConfiguration.NETWORK));
			sessionData.setMetadata(104, config.getMetadata(ResourceConfiguration.APP_SECTION));
		}
		return sessionData;
	}

	/**
	 * Sleeps the calling thread for ms milliseconds; zero or negative values return true at once.
	 * Returns false only when the sleep throws, for example on interrupt. The polling loops in
	 * this class ignore the return value.
	 */
	public static boolean delay(long ms) {
		if (ms > 0) {
			try {
				Thread.sleep(ms);
			} catch (Exception e0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the entry nearest to val. An exact match returns at once; otherwise the method
	 * tracks the largest smaller and smallest larger entries, and the closer one wins, with ties
	 * going to the larger. For {2000, 4000} and val 2500, beforeDiff is 500 and afterDiff is 1500,
	 * so it returns 2000. 0 means 'not found' on both sides, and an empty array returns 0.
	 */
	public static long findNearestNumber(long[] list, long val) {
		long before = 0;
		long after = 0;
		for (long num : list) {
			if (num < val) {
				if (before == 0 || num > before) {
					before = num;
				}
			} else if (num > val) {
				if (after == 0 || num < after) {
					after = num;
				}
			} else {
				return num;
			}
		}
		long beforeDiff = val - before;
		long afterDiff = after - val;
		// When nothing lies above val, after stays 0 and afterDiff equals -val. Math.abs then
		// compares the distance below against val itself: {1000, 2000} with val 3000 compares 1000
		// to 3000 and returns 2000.
		if (Math.abs(beforeDiff) < Math.abs(afterDiff)) {
			return before;
		} else {
			return after;
		}
	}

	/**
	 * Copies bitrates, title, name, live flag, content ids, ad list and every metadata entry from
	 * videoData0 onto videoData1. Nothing happens when either is null or both are the same object.
	 */
	public static void propagateCrossContentValues(VideoPlayer.VideoData videoData0, VideoPlayer.VideoData videoData1) {
		if (videoData0 != null && videoData1 != null) {
			if (videoData0 != videoData1) {
				videoData1.setMaxBitrate(videoData0.getMaxBitrate());
				videoData1.setStartBitrate(videoData0.getStartBitrate());
				videoData1.setCurrentBitrate(videoData0.getCurrentBitrate());
				videoData1.setTitle(videoData0.getTitle());
				videoData1.setName(videoData0.getName());
				videoData1.setLive(Util.getInternalMethodKeyTag(), videoData0.getLiveFlag());
				videoData1.setContentSourceId(Util.getInternalMethodKeyTag(), videoData0.getContentSourceId());
				videoData1.setContentExternalId(Util.getInternalMethodKeyTag(), videoData0.getContentExternalId());
				videoData1.setAdList(Util.getInternalMethodKeyTag(), videoData0.getAdList(Util.getInternalMethodKeyTag()));
				if (videoData0.getMetadata(Util.getInternalMethodKeyTag()) != null) {
					Set<Integer> keys = videoData0.getMetadata(Util.getInternalMethodKeyTag()).keySet();
					// Iterates a snapshot array of the keys rather than the live key set, so
					// writing into videoData1 cannot disturb the iteration even if both objects
					// hand out the same map.
					Iterator<Integer> it = Arrays.asList(keys.toArray(new Integer[0])).iterator();
					while(it.hasNext()) {
						Integer key = it.next();
						videoData1.setMetadata(Util.getInternalMethodKeyTag(), key, videoData0.getMetadata(key));
					}
				}
			}
		}
	}

	/**
	 * Null-tolerant close. A failure is only logged in debug mode, so callers on error paths never
	 * get a second exception from here.
	 */
	public static void closeInputStream(InputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(TAG, Util.concatenate("Exception (37): ", e.getMessage()));
				}
			}
		}
	}

	/**
	 * Marks videoData as configured and fills its maximum, start and current bitrates from the
	 * 'HttpVideoSettings' module of the config for key. Each parameter maps an OS profile prefix
	 * to a bitrate string. The first key in map iteration order that the profile starts with
	 * (ignoring case) wins; with no match the bitrate is 0. Maximum and start are skipped when a
	 * value is already stored under UVP.maxBitrate_ or UVP.startBitrate_ for key; the current
	 * bitrate is always set.
	 */
	public static void loadConfigurations(String key, VideoPlayer.VideoData videoData) {
		videoData.setConfigLoaded(true);
		// The profile starts as the bare release string, e.g. '12'. On the first call slots 107
		// and 108 are empty, so they are filled with 'Android' and '12' and the profile stays
		// '12'. Later calls use the stored pair joined together, 'Android12', as the profile.
		String profile = android.os.Build.VERSION.RELEASE;
		UVPAPI.getInstance().getApplicationData();
		if (UVPAPI.getInstance().getApplicationData().getMetadata(107) == null || UVPAPI.getInstance().getApplicationData().getMetadata(108) == null) {
			UVPAPI.getInstance().getApplicationData().setMetadata(107, "Android");
			UVPAPI.getInstance().getApplicationData().setMetadata(108, profile);
		} else {
			profile = UVPAPI.getInstance().getApplicationData().getMetadata(107) + UVPAPI.getInstance().getApplicationData().getMetadata(108);
		}
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("OS Version: ", profile));
		}
		Module moduleHttp = ConfigManager.getInstance().getModuleByName(key, "HttpVideoSettings");
		long maxBitrate;
		long startBitrate;
		long currentBitrate;
		if (moduleHttp != null) {
			Value moduleValue = moduleHttp.getParameter("androidMaximumBitrates");
			// Only a parameter of type 102 whose value is a Map is read; any other shape leaves
			// the bitrate field untouched.
			if (moduleValue != null && moduleValue.getType() == 102) {
				maxBitrate = 0;
				if (moduleValue.getValue() instanceof Map) {
					Map<String, String> moduleValueMap = (Map)moduleValue.getValue();
					Iterator iterator = moduleValueMap.keySet().iterator();
					// The labelled loop stops at the first key the profile starts with. A
					// non-numeric value for that key makes parseLong throw out of the whole
					// method, before the start and current bitrates are read.
					label64:
					while(true) {
						String token;
						do {
							if (!iterator.hasNext()) {
								break label64;
							}
							token = (String)iterator.next();
						} while(profile == null || token == null || !profile.toLowerCase().startsWith(token.toLowerCase()));
						maxBitrate = Long.parseLong(moduleValueMap.get(token));
						break;
					}
				}
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(TAG, Util.concatenate("Max Bitrate Set to: ", maxBitrate));
				}
				if (videoData != null) {
					// A value already stored in the ObjectStore for this player takes precedence,
					// so the maximum from config is applied only when none was stored there.
					if (ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", key)) == null) {
						videoData.setMaxBitrate(maxBitrate);
					}
				}
			}
			moduleValue = moduleHttp.getParameter("androidStartingBitrates");
			if (moduleValue != null && moduleValue.getType() == 102) {
				startBitrate = 0;
				if (moduleValue.getValue() instanceof Map) {
					Map<String, String> moduleValueMap = (Map)moduleValue.getValue();
					Iterator iterator = moduleValueMap.keySet().iterator();
					label39:
					while(iterator.hasNext()) {
						String token = (String)iterator.next();
						if (profile != null && token != null && profile.toLowerCase().startsWith(token.toLowerCase())) {
							startBitrate = Long.parseLong(moduleValueMap.get(token));
							break label39;
						}
					}
				}
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(TAG, Util.concatenate("Starting Bitrate Set to: ", startBitrate));
				}
				if (videoData != null) {
					if (ObjectStore.getInstance().get(Util.concatenate("UVP.startBitrate_", key)) == null) {
						videoData.setStartBitrate(startBitrate);
					}
				}
			}
			moduleValue = moduleHttp.getParameter("androidCurrentBitrates");
			if (moduleValue != null && moduleValue.getType() == 102) {
				currentBitrate = 0;
				if (moduleValue.getValue() instanceof Map) {
					Map<String, String> moduleValueMap = (Map)moduleValue.getValue();
					Iterator iterator = moduleValueMap.keySet().iterator();
					label25:
					while(iterator.hasNext()) {
						String token = (String)iterator.next();
						if (profile != null && token != null && profile.toLowerCase().startsWith(token.toLowerCase())) {
							currentBitrate = Long.parseLong(moduleValueMap.get(token));
							break label25;
						}
					}
				}
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(TAG, Util.concatenate("Current Bitrate Set to: ", currentBitrate));
				}
				if (videoData != null) {
					videoData.setCurrentBitrate(currentBitrate);
				}
			}
		}
	}

	/**
	 * Returns -1 unless the player's video data carries a VideoAd and a current resource provider
	 * exists. In that case the provider's value is returned as is, negatives included.
	 */
	public static long getContentCountDownTimer(String key) {
		long countDownTimer = -1;
		VideoPlayer.VideoData videoData = Util.getVideoData(key);
		if (videoData != null && videoData.getVideoAd() != null) {
			ResourceProviderInterface resourceProvider = PlayListManager.getInstance().getCurrentResourceProvider(key);
			if (resourceProvider != null) {
				countDownTimer = resourceProvider.getContentCountDownTimer();
			}
		}
		return countDownTimer;
	}

	/**
	 * Uses the same gating as getContentCountDownTimer but clamps negative provider values to 0,
	 * so -1 only means there is no ad or no provider.
	 */
	public static long getAdCountDownTimer(String key) {
		long countDownTimer = -1;
		VideoPlayer.VideoData videoData = Util.getVideoData(key);
		if (videoData != null && videoData.getVideoAd() != null) {
			ResourceProviderInterface resourceProvider = PlayListManager.getInstance().getCurrentResourceProvider(key);
			if (resourceProvider != null) {
				countDownTimer = resourceProvider.getAdCountDownTimer();
				if (countDownTimer < 0) {
					countDownTimer = 0;
				}
			}
		}
		return countDownTimer;
	}

	/**
	 * Overload without headers. It passes byteCount -1, which means no size cap when a gzip body
	 * is inflated.
	 */
	public static String loadContentFromUrl(String key, Context context, String url) throws Exception {
		return Util.loadContentFromUrl(key, context, url, (Map)null, -1L);
	}

	public static String loadContentFromUrl(String key, Context context, String url, Map<String, String> headers) throws Exception {
		return Util.loadContentFromUrl(key, context, url, headers, -1L);
	}

	/**
	 * Case-insensitive key lookup, so 'user-agent' finds 'User-Agent'. headers must not be null
	 * and is only read.
	 */
	public static boolean hasHeader(Map<String, String> headers, String desiredKey) {
		boolean hasHeader = false;
		Iterator iterator = headers.keySet().iterator();
		while(iterator.hasNext()) {
			String headerKey = (String)iterator.next();
			if (headerKey.toLowerCase().equals(desiredKey.toLowerCase())) {
				hasHeader = true;
				break;
			}
		}
		return hasHeader;
	}

	public static String loadContentFromUrl(final String key, Context context, String url, Map<String, String> headers, final long byteCount) throws Exception {
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			if (url.startsWith("asset://")) {
				StringBuilder builder = new StringBuilder();
				// Without a context there is no AssetManager, and an asset URL returns an empty
				// string.
				if (context != null) {
					String assetUrl = url.substring("asset://".length());
					InputStream inputStream = context.getAssets().open(assetUrl);
					BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

					String eachLine;
					while((eachLine = bufferReader.readLine()) != null) {
						builder.append(eachLine);
					}
					bufferReader.close();
				}
				return builder.toString();
			} else if (url.startsWith("file://")) {
				String fileName = url.substring("file://".length());

				StringBuilder returnString = new StringBuilder();

				FileInputStream fin = new FileInputStream(fileName);
				BufferedReader input = new BufferedReader(new InputStreamReader(fin, "UTF-8"));

				String line;
				while((line = input.readLine()) != null) {
					returnString.append(line);
				}
				input.close();
				return returnString.toString();
			} else {
				return "";
			}
		} else {
			url = addProtocol(key, url);
			OkHttpClient okHttpClient = Util.getHttpClient(key, false);
			Request.Builder okHttpBuilder = new Request.Builder();
			// A default User-Agent is added only when the caller's headers lack one in any case,
			// so a caller-supplied agent is never sent twice.
			if (headers == null || !hasHeader(headers, "User-Agent")) {
				String userAgent = Util.getUserAgent(context);
				if (userAgent != null) {
					okHttpBuilder.addHeader("User-Agent", userAgent);
				}
			}
			if (headers != null) {
				Iterator iterator = headers.keySet().iterator();
				while(iterator.hasNext()) {
					String headerKey = (String)iterator.next();
					okHttpBuilder.addHeader(headerKey, headers.get(headerKey));
				}
			}

			// Cookies that the WebView CookieManager holds for this URL are sent as one Cookie
			// header, alongside the caller's headers.
			addSystemCookies(okHttpBuilder, url);

			// Written on the OkHttp callback thread and polled here. On success CONTENT is stored
			// before CODE, so once CODE appears the content read below is final.
			final Map<String, Object> resultMap = new HashMap();
			Call call = null;
			Request request = okHttpBuilder.url(url).build();
			if (UVPAPI.getInstance().isDebugMode()) {
				Iterator headerNames = request.headers().names().iterator();

				while(headerNames.hasNext()) {
					String headerName = (String)headerNames.next();
					LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", headerName, " -> ", request.header(headerName)));
				}
			}

			call = okHttpClient.newCall(request);
			call.enqueue(new Callback() {
				public void onFailure(Call call, IOException exception) {
					// A transport failure stores CODE -1 and leaves CONTENT null, so the method
					// returns an empty string.
					resultMap.put("CODE", -1);
					resultMap.put("CONTENT", (byte[]) null);
				}

				public void onResponse(Call call, Response response) throws IOException {
					// CONTENT is cleared first, so a non-2xx response, which skips the body,
					// leaves it null and the method returns an empty string.
					resultMap.put("CONTENT", (byte[])null);
					try {
						if (response.isSuccessful()) {
							byte[] content = unzipResponse(response, byteCount);
							// unzipResponse returns null when the body is missing or cannot be
							// read or inflated. That becomes CODE -1 plus an IOException rethrown
							// into OkHttp. This method never reads EXCEPTION, so its callers see
							// only an empty string.
							if (content == null) {
								IOException exception1 = new IOException();
								resultMap.put("EXCEPTION", exception1);
								resultMap.put("CODE", -1);
								throw exception1;
							}
							resultMap.put("CONTENT", content);
							extractCookies(response, resultMap);
						}
						resultMap.put("CODE", response.code());
					} catch (Exception e) {
						IOException exception2 = new IOException(e);
						resultMap.put("EXCEPTION", exception2);
						resultMap.put("CODE", -1);
						throw exception2;
					}
				}
			});
			// Wait up to 30 seconds for the asynchronous call to finish
			long startTime = System.currentTimeMillis();
			// Polls every 10 ms for at most 30 s. The call is not cancelled on timeout and may
			// still finish in the background after the method has returned an empty string.
			while(resultMap.get("CODE") == null && System.currentTimeMillis() - startTime <= 30000) {
				delay(10);
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(TAG, "Waiting for Response: loadContentFromUrl");
				}
			}
			// Bytes are decoded as UTF-8 whatever charset the response declares.
			return resultMap.get("CONTENT") == null ? "" : new String((byte[])resultMap.get("CONTENT"), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Overloads without a byte limit; the last argument is the timeout in milliseconds.
	 */
	public static byte[] loadByteContentFromUrl(String key, Context context, String url, long option) throws Exception {
		return Util.loadByteContentFromUrl(key, context, url, null, -1L, option);
	}

	public static byte[] loadByteContentFromUrl(String key, Context context, String url, Map<String, String> headers, long option) throws Exception {
		return Util.loadByteContentFromUrl(key, context, url, headers, -1L, option);
	}

	//Uses the embedded HttpClient to return byte content from a URL
	public static byte[] loadByteContentFromUrl(final String playerId, Context context, String urlValue, Map<String, String> headers, final long byteLimit, long timeout) throws Exception {

		// Uses the same request recipe as loadContentFromUrl, but bypasses the HTTP cache, honours
		// the caller's byteLimit and timeout, and reports failures. Returns the body bytes, or
		// null on timeout or a non-2xx status. An exception recorded by the callback (transport
		// failure or unreadable body) is rethrown.
		if (UVPAPI.getInstance().isDebugMode())
			LogManager.getInstance().debug(TAG, Util.concatenate("Loading Byte Content: ", urlValue));
		urlValue = addProtocol(playerId, urlValue);

		long startTime = 0;
		final Map<String, Object> resultMap = new HashMap<String, Object>();
		OkHttpClient client = getHttpClient(playerId, false);
		Request.Builder requestBuilder = new Request.Builder();

		if (headers == null || !hasHeader(headers, "User-Agent")) {
			String userAgent = getUserAgent(context);
			if (userAgent != null)
				requestBuilder.addHeader("User-Agent", userAgent);
		}
		if (headers != null) {
			for (String key : headers.keySet()) 
				requestBuilder.addHeader(key, headers.get(key));
		}
		addSystemCookies(requestBuilder, urlValue);

		// FORCE_NETWORK skips any response cache, so no cached copy is returned. The request is
		// built through the instrumentation helper so that it is traced.
		Request request = OkHttp3Instrumentation.build(requestBuilder.url(urlValue).cacheControl(CacheControl.FORCE_NETWORK));
		if (UVPAPI.getInstance().isDebugMode()) {
			Iterator<String> iter = request.headers().names().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", key, " -> ", request.header(key)));
			}
		}		

		OkHttp3Instrumentation.newCall(client, request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Transport failures are recorded here and rethrown on the calling thread once
				// polling ends.
				resultMap.put("CODE", -1);
				resultMap.put("CONTENT", null);
				resultMap.put("EXCEPTION", e);
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {

				resultMap.put("CONTENT", null);
				byte[] byteContent;
				try {

					if (response.isSuccessful()) {			
						byteContent = unzipResponse(response, byteLimit);
						if (byteContent == null) {
							IOException ioe = new IOException();
							resultMap.put("EXCEPTION", ioe);
							resultMap.put("CODE", -1);
							throw ioe;
						}
						resultMap.put("CONTENT", byteContent);
						extractCookies(response, resultMap);
					}
					resultMap.put("CODE", response.code());
				} catch (Exception e) {
					IOException ioe = new IOException(e);
					resultMap.put("EXCEPTION", ioe);
					resultMap.put("CODE", -1);
					throw ioe;
				} 
			}
		});

		startTime = System.currentTimeMillis();
		// The wait has no fixed cap and ends only when CODE appears or more than timeout ms pass.
		// The comparison has no sign check, so a timeout of -1 returns null on the first pass
		// unless the response has already arrived; loadThumbnailFromUrl treats negative timeouts
		// as no limit instead.
		while (resultMap.get("CODE") == null) {
			if ((System.currentTimeMillis() - startTime) > timeout) {
				if (UVPAPI.getInstance().isDebugMode())
					LogManager.getInstance().debug(TAG, Util.concatenate("Load Timeout Reached: ", timeout, " for '", urlValue, "'"));
				return null;
			}
			delay(10);
			if (UVPAPI.getInstance().isDebugMode())
				LogManager.getInstance().debug(TAG,  "Waiting for Response: loadByteContentFromUrl");
		}		

		// A recorded exception takes priority over content. With no exception, a missing CONTENT
		// (non-2xx status) gives null.
		if (resultMap.get("EXCEPTION") != null)
			throw (Exception) resultMap.get("EXCEPTION");

		if (resultMap.get("CONTENT") != null) 
			return (byte[]) resultMap.get("CONTENT");

		return null;

	}

	//Loads a thumbnail, skipping URLs that earlier failed with a 400-415 status
	public static byte[] loadThumbnailFromUrl(final String playerId, Context context, String urlValue, long timeout) throws Exception {

		// Thumbnail variant of loadByteContentFromUrl: no caller headers, no byte limit, and a
		// negative timeout waits without limit. URLs that once got a status between 400 and 415
		// are recorded in a per-player list under UVP.skipThumbnailFile_ and later answered with
		// null without a request.
		if (UVPAPI.getInstance().isDebugMode())
			LogManager.getInstance().debug(TAG, Util.concatenate("Loading Byte Content: ", urlValue));

		Object skipThumbnailList = ObjectStore.getInstance().get(Util.concatenate("UVP.skipThumbnailFile_", playerId));
		if (skipThumbnailList != null) {
			if (((List<String>) skipThumbnailList).contains(urlValue))
				return null;
		}

		urlValue = addProtocol(playerId, urlValue);

		long startTime = 0;
		final Map<String, Object> resultMap = new HashMap<String, Object>();
		OkHttpClient client = getHttpClient(playerId, false);
		Request.Builder requestBuilder = new Request.Builder();
		String userAgent = getUserAgent(context);
		if (userAgent != null)
			requestBuilder.addHeader("User-Agent", userAgent);

		Request request = OkHttp3Instrumentation.build(requestBuilder.url(urlValue).cacheControl(CacheControl.FORCE_NETWORK));
		OkHttp3Instrumentation.newCall(client, request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				resultMap.put("CODE", -1);
				resultMap.put("CONTENT", null);
				resultMap.put("EXCEPTION", e);
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {

				resultMap.put("CONTENT", null);
				byte[] byteContent;
				try {

					if (response.isSuccessful()) {			
						byteContent = unzipResponse(response, -1);
						if (byteContent == null) {
							IOException ioe = new IOException();
							resultMap.put("EXCEPTION", ioe);
							resultMap.put("CODE", -1);
							throw ioe;
						}
						resultMap.put("CONTENT", byteContent);
						extractCookies(response, resultMap);
					}
					resultMap.put("CODE", response.code());
				} catch (Exception e) {
					IOException ioe = new IOException(e);
					resultMap.put("EXCEPTION", ioe);
					resultMap.put("CODE", -1);
					throw ioe;
				} 
			}
		});

		startTime = System.currentTimeMillis();
		while (resultMap.get("CODE") == null) {
			// Unlike loadByteContentFromUrl, a negative timeout disables the limit, so the loop
			// runs until the callback stores CODE.
			if (timeout > -1 && (System.currentTimeMillis() - startTime) > timeout) {
				if (UVPAPI.getInstance().isDebugMode())
					LogManager.getInstance().debug(TAG, Util.concatenate("Load Timeout Reached: ", timeout, " for '", urlValue, "'"));
				return null;
			}
			delay(10);
			if (UVPAPI.getInstance().isDebugMode())
				LogManager.getInstance().debug(TAG,  "Waiting for Response: loadByteContentFromUrl");
		}		

		if (resultMap.get("EXCEPTION") != null)
			throw (Exception) resultMap.get("EXCEPTION");

		// Recording happens only when no exception was raised. A 404, for example, adds the URL to
		// the skip list and, because CONTENT stayed null, returns null.
		if (resultMap.get("CODE") != null) {
			int status = (Integer) resultMap.get("CODE");
			if (status >= 400 && status <= 415) {
				skipThumbnailList = ObjectStore.getInstance().get(Util.concatenate("UVP.skipThumbnailFile_", playerId));
				if (skipThumbnailList == null) {
					List<String> list = new ArrayList<String>();
					list.add(urlValue);
					ObjectStore.getInstance().put(Util.concatenate("UVP.skipThumbnailFile_", playerId), list);
				} else {
					((List<String>) skipThumbnailList).add(urlValue);
				}
			}
		}

		if (resultMap.get("CONTENT") != null) 
			return (byte[]) resultMap.get("CONTENT");

		return null;

	}

	/**
	 * Lenient boolean parse: anything starting with 't' or 'y' in any case is true, so 'Yes',
	 * 'TRUE' and 'tomato' all count. Null and everything else give false. getBoolean is the strict
	 * form.
	 */
	public static boolean decodeTrueFalse(String value) {

		if (value == null)
			return false;
		value = value.toLowerCase();
		return value.startsWith("t") || value.startsWith("y"); 

	}

	public static int getThreadCount(String playerId) {
		return PlayListManager.getInstance().getCustomThreadCount(playerId);
	}

	/**
	 * Requests a JVM collection at most once per 10 s across all players, because lastGcTime is
	 * static, and logs the total heap in debug mode. The process monitor runs for playerId on
	 * every call, throttled or not.
	 */
	public static void gc(String playerId) {

		/* Call Java Garbage Collector at most once every 10 seconds */
		long currentTime = System.currentTimeMillis();
		if ((currentTime - lastGcTime) > 10000) {
			System.gc();
			lastGcTime = currentTime;
			if (UVPAPI.getInstance().isDebugMode()) {
				String totalMemoryStr = "";
				long totalMemory = Runtime.getRuntime().totalMemory();
				// 2,500,000 bytes logs '2.5M' and 2,500 logs '2.5K'; 1000 or less leaves the size
				// string empty.
				if (totalMemory > 1000000) 	totalMemoryStr = Util.concatenate(((double) totalMemory / 1000000.0), "M");
				else if (totalMemory > 1000) totalMemoryStr = Util.concatenate(((double) totalMemory / 1000.0), "K");
				LogManager.getInstance().debug(TAG, Util.concatenate("Garbage Collection: ", totalMemoryStr));
			}
		}

		/* Analyze Process */
		ProcessMonitor.getInstance().analyze(playerId);

	}

	/**
	 * Records per-player playback state before publishing. Event types 10 and 15 store true under
	 * UVP.playbackDone_<player>, type 7 stores false, and other types leave it alone. The write
	 * comes first so that listeners reading the flag during publish already see the new value.
	 */
	public static void sendEventNotification(UVPEvent event) {

		switch(event.getType()) {
		case 10:
		case 15:
			ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", event.getPlayerId()), true);
			break;
		case 7:
			ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", event.getPlayerId()), false);
			break;
		}
		EventDistributor.getInstance().publish(event);

	}

	/**
	 * Form-encodes as UTF-8, so a space becomes '+'. If encoding throws, for example on null
	 * input, the original value is returned.
	 */
	public static String urlEncode(String value) {

		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {	
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (49): ", e.getMessage()));
			}
		}
		return value;

	}

	/**
	 * Inverse of urlEncode ('+' becomes a space). Malformed input such as '%zz' throws inside, and
	 * the undecoded value is returned.
	 */
	public static String urlDecode(String value) {

		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (Exception e) {	
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (48): ", e.getMessage()));
			}
		}
		return value;

	}

	/**
	 * Returns Settings.Secure.ANDROID_ID, or an empty string if the lookup throws, for example on
	 * a null context.
	 */
	public static String getDeviceId(Context context) {

		try {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {}
		return "";

	}

	/**
	 * Upper-case hex MD5 of the string's bytes in the platform default charset. %032X left-pads to
	 * 32 digits, so a digest that starts with zero bytes keeps its leading zeros after the
	 * BigInteger conversion. Null input returns null through the catch.
	 */
	public static String getMD5Hash(String value) {

		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes());
			return String.format("%032X", new BigInteger(1, digest));
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Reports the end of content only when the position is within 2 s of the duration and also
	 * within 2 s of the end time of the ad with the latest start time. With no ads the answer is
	 * false even at the very end, and a missing player counts as ended. Example: duration 600000,
	 * position 599000 and latest ad ending at 599500 give remaining 1000 and gap 500, so true.
	 */
	public static boolean isEndOfContent(String playerId) {

		try {

			VideoPlayer videoPlayer = getPlayer(playerId);
			if (videoPlayer == null)
				return true;

			long currentTime = videoPlayer.getCurrentPosition();
			long remaining = UVPAPI.getInstance().getDuration(playerId) - currentTime;

			// Within 2 seconds
			if (Math.abs(remaining) <= 2000) {

				// The ad with the greatest start time is treated as the post-roll. When start
				// times are equal, the earlier list entry is kept.
				VideoAd postRole = null;
				List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
				if (ads != null) {
					for (VideoAd ad : ads) {
						if (postRole == null)
							postRole = ad;
						else if (ad.getStartTime() > postRole.getStartTime()) 
							postRole = ad;
					}
				}

				// Check post-roll if available
				if (postRole != null) {

					if (UVPAPI.getInstance().isDebugMode())
						LogManager.getInstance().debug(TAG, concatenate("isEndOfContent Check (1): ", Math.abs(currentTime - postRole.getEndTime()))); 

					if (Math.abs(currentTime - postRole.getEndTime()) <= 2000) {

						// Re-check content
						if (UVPAPI.getInstance().isDebugMode())
							LogManager.getInstance().debug(TAG, concatenate("isEndOfContent Check (2): ", Math.abs(remaining))); 

						if (Math.abs(remaining) <= 2000) {
							if (UVPAPI.getInstance().isDebugMode())
								LogManager.getInstance().debug(TAG, concatenate("isEndOfContent Check (3): ", Math.abs(remaining))); 
							return true;
						}
					}
				}
			}

		} catch (UVPAPIException e) {

		}

		return false;


	}

	/**
	 * Nothing is added when the WebView CookieManager has no cookies for the URL (null or empty
	 * string).
	 */
	public static void addSystemCookies(Request.Builder requestBuilder, String urlValue) {

		String cookies = CookieManager.getInstance().getCookie(urlValue);
		if (cookies != null && cookies.length() > 0) 
			requestBuilder.addHeader("Cookie", cookies);
	}

	/**
	 * Resolution order: a dynamic override stored under 'UVP.userAgent', then the JVM's http.agent
	 * property, then ExoPlayer's agent string built with the name 'UVPPlayer'. Returns null when
	 * no context is given and the first two are absent, or when any step throws.
	 */
	public static String getUserAgent(Context context) {			

		/* check dynamic override */
		Object userAgent = ObjectStore.getInstance().get("UVP.userAgent");
		if (userAgent != null)
			return (String) userAgent;

		try {
			String httpAgent = System.getProperty("http.agent");
			if (httpAgent != null) 
				return httpAgent;
			if (context == null) {
				return null;
			} else {
				return com.google.android.exoplayer2.util.Util.getUserAgent(context, "UVPPlayer");
			}
		} catch (Exception e) {	}
		return null;

	}

	/**
	 * Maps a class name through a tracking class map. A map cached under
	 * UVP.trackingClassMap_<player> wins; otherwise the 'trackingClassMap' parameter of
	 * HttpVideoSettings is used. Names absent from the map, or no map at all, come back unchanged.
	 */
	public static String getTrackingClassName(String playerId, String className) {

		Map<String, String> trackingClassMap = null;
		Object bean = ObjectStore.getInstance().get(Util.concatenate("UVP.trackingClassMap_", playerId));
		if (bean != null) {
			trackingClassMap = (Map<String, String>) bean;
		} else {
			com.galsavio.android.uvp.player.config.dao.Module httpVideoSettings = ConfigManager.getInstance().getModuleByName(playerId, "HttpVideoSettings");
			if (httpVideoSettings != null) {
				Value trackingMap = httpVideoSettings.getParameter("trackingClassMap");
				if (trackingMap != null && trackingMap.getType() == 102 && trackingMap.getValue() instanceof Map) {
					trackingClassMap = (Map<String, String>) trackingMap.getValue();
				}
			}
		}

		if (trackingClassMap != null && trackingClassMap.get(className) == null) {
			return className;
		} else if (trackingClassMap != null && trackingClassMap.get(className) != null) {
			return trackingClassMap.get(className);
		}
		return className;

	}

	/**
	 * Reverse lookup: returns the first key whose mapped value is a suffix of className, so with
	 * {'ga': 'GaTracker'} the name 'x.y.GaTracker' gives 'ga'. It reads only the config parameter,
	 * not the cached map, and map iteration order decides between overlapping suffixes.
	 */
	public static String getReverseTrackingClassName(String playerId, String className) {

		Map<String, String> trackingClassMap = null;			
		com.galsavio.android.uvp.player.config.dao.Module httpVideoSettings = ConfigManager.getInstance().getModuleByName(playerId, "HttpVideoSettings");
		if (httpVideoSettings != null) {
			Value trackingMap = httpVideoSettings.getParameter("trackingClassMap");
			if (trackingMap != null && trackingMap.getType() == 102 && trackingMap.getValue() instanceof Map) {
				trackingClassMap = (Map<String, String>) trackingMap.getValue();
			}
		}

		if (trackingClassMap == null) {
			return className;
		} else {
			for (String key : trackingClassMap.keySet()) {	
				String tempClassName = trackingClassMap.get(key);
				if (tempClassName != null && className.endsWith(tempClassName))
					return key;
			}
		}
		return className;

	}

	/**
	 * True as soon as any map in the list has a non-blank media URL entry, i.e. a key with the AD
	 * prefix written by parseVastCreative.
	 */
	private static boolean hasAd(List<Map<String, String>> adList) {

		for (Map<String, String> ad : adList) {
			if (hasAd(ad))
				return true;
		}

		return false;

	}

	/**
	 * Only AD-prefixed keys count, so maps that hold just tracking or companion entries do not
	 * stop wrapper parsing.
	 */
	private static boolean hasAd(Map<String, String> ad) {
		for (String key : ad.keySet()) {
			if (key.startsWith("AD") && ad.get(key).trim().length() > 0)
				return true;
		}
		return false;
	}

	/**
	 * Handles one <Ad> element. Its first InLine or Wrapper child is parsed, and every resulting
	 * map is stamped with the Ad's id attribute under 'ID' (empty when the attribute is missing).
	 * Non-Ad nodes, or an Ad with neither child, return null, which parseVast treats as no ad.
	 */
	private static List<Map<String, String>> parseVastAdNode(String playerId, Context context, Node adNode, int depth, int maxDepth, boolean amalgamateResults) throws Exception {

		if (adNode.getNodeType() == Node.ELEMENT_NODE && adNode.getNodeName().equals("Ad")) {

			/* get ad id */
			String ID = ((Element) adNode).getAttribute("id");

			NodeList adNodeList = adNode.getChildNodes();
			for (int i = 0; i < adNodeList.getLength(); i++) {

				Node adChild = adNodeList.item(i);
				if (adChild.getNodeType() == Node.ELEMENT_NODE && adChild.getNodeName().equals("InLine")) {

					List<Map<String, String>> adList = parseVastInLineNode(adChild, depth, maxDepth, amalgamateResults);
					for (Map<String, String> ad : adList) {
						ad.put("ID", ID);
					}
					return adList;

				} else if (adChild.getNodeType() == Node.ELEMENT_NODE && adChild.getNodeName().equals("Wrapper")){

					List<Map<String, String>> adList = parseVastWrapperNode(playerId, context, adChild, depth, maxDepth, amalgamateResults);
					for (Map<String, String> ad : adList) {
						// For wrapped ads each level stamps ID again, so the outermost Ad's id
						// overwrites the ids of the ads found inside the wrapper chain.
						ad.put("ID", ID);
					}
					return adList;

				}
			}

		}
		return null;
	}

	/**
	 * Flattens an <InLine> into one map per <Creatives> block. A single pass in document order
	 * collects title, ad system, description and impression URLs. For each Creatives block it
	 * merges the first creative with those values, then the next creative as a companion. A second
	 * pass copies activeview tracking URLs from the Extensions into the first map. Maps are added
	 * only when amalgamateResults is true, because foundAd is set only then.
	 */
	private static List<Map<String, String>> parseVastInLineNode(Node adNode, int depth, int maxDepth, boolean amalgamateResults) throws Exception {

		List<Map<String, String>> adList = new ArrayList<Map<String, String>>();

		List<String> impList					= new ArrayList<String>();
		String	title 							= null;
		String	description 					= null;
		String	SYS								= null;

		boolean foundAd 		= false;
		boolean foundCompanion 	= false;
		// Children are read in document order, so only AdTitle, AdSystem, Description and
		// Impression elements that come before Creatives reach the ad map.
		NodeList adChildList 		= adNode.getChildNodes();

		/* Parse Ad Parameters  */
		for (int j = 0; j < adChildList.getLength(); j++) {

			Node inLineChild = adChildList.item(j);

			// Each text field takes the first non-empty child value. If every child is empty, the
			// last value read, possibly null, is kept.
			if (inLineChild.getNodeType() == Node.ELEMENT_NODE && inLineChild.getNodeName().equals("AdTitle")) {

				if (((Element) inLineChild).hasChildNodes()) {
					NodeList nodeList = ((Element) inLineChild).getChildNodes();
					for (int k = 0; k < nodeList.getLength(); k++) {
						title = nodeList.item(k).getNodeValue();
						if (title != null  && title.length() > 0)
							break;
					}
				}

			} else if (inLineChild.getNodeType() == Node.ELEMENT_NODE && inLineChild.getNodeName().equals("AdSystem")) {

				if (((Element) inLineChild).hasChildNodes()) {
					NodeList nodeList = ((Element) inLineChild).getChildNodes();
					for (int k = 0; k < nodeList.getLength(); k++) {
						SYS = nodeList.item(k).getNodeValue();
						if (SYS != null  && SYS.length() > 0)
							break;
					}
				}

			} else if (inLineChild.getNodeType() == Node.ELEMENT_NODE && inLineChild.getNodeName().equals("Description")) {

				if (((Element) inLineChild).hasChildNodes()) {
					NodeList nodeList = ((Element) inLineChild).getChildNodes();
					for (int k = 0; k < nodeList.getLength(); k++) {
						description = nodeList.item(k).getNodeValue();
						if (description != null  && description.length() > 0)
							break;
					}
				}

			} else if (inLineChild.getNodeType() == Node.ELEMENT_NODE && inLineChild.getNodeName().equals("Impression")) {

				if (((Element) inLineChild).hasChildNodes()) {
					NodeList nodeList = ((Element) inLineChild).getChildNodes();
					for (int k = 0; k < nodeList.getLength(); k++) {
						String value = nodeList.item(k).getNodeValue();
						// Every text or CDATA child that looks like a URL is kept, trimmed.
						// Whitespace nodes around it fail the prefix test and are dropped.
						if (isValidUriPrefix(value)) {
							impList.add(value.trim());
						}
					}
				}

			} else if (inLineChild.getNodeType() == Node.ELEMENT_NODE && inLineChild.getNodeName().equals("Creatives")) {

				Map<String, String> ad = new HashMap<String, String>();
				NodeList creativesList = ((Element) inLineChild).getChildNodes();
				for (int k = 0; k < creativesList.getLength(); k++) {

					Node creativeNode = creativesList.item(k);
					if (creativeNode.getNodeType() == Node.ELEMENT_NODE && creativeNode.getNodeName().equals("Creative")) {

						// foundAd and foundCompanion span the whole InLine, so in a second
						// Creatives block the first creative already takes the companion branch.
						if (!foundAd) {

							Map<String, String> tempAd = parseVastCreative(creativeNode, depth, maxDepth, amalgamateResults);
							tempAd.put("CID", ((Element) creativeNode).getAttribute("id"));

							/* Add impressions */
							for (String impUrl : impList) {
								// Impressions are copied into the primary creative's map. The
								// shared counter keeps keys such as IMP0 and IMP1 distinct, and
								// getVastAds matches them by the IMP prefix only.
								tempAd.put(Util.concatenate("IMP", trackingCount++), impUrl);
							}

							/* Add title, description and ad system */
							tempAd.put("TTL", title);
							tempAd.put("DESC", description);
							tempAd.put("SYS", SYS);

							if (amalgamateResults && tempAd.size() > 0) {
								ad.putAll(tempAd);
								foundAd = true;
							}

						} else if (!foundCompanion) {

							Map<String, String> companionAd = parseVastCreative(creativeNode, depth, maxDepth, amalgamateResults);						
							// The companion creative's keys go into the same map as the primary
							// ad's, so COMP_* entries sit beside AD*, TRK* and CLK* entries. A key
							// present in both creatives takes the companion's value.
							ad.putAll(companionAd);

							if (amalgamateResults && companionAd.size() > 0) {
								ad.putAll(companionAd);
								foundCompanion = true;
							}

						} else {
							// Once a primary and a companion creative are both merged, the block's
							// remaining creatives are ignored.
							break;
						}

					}
				}

				if (foundAd) {
					adList.add(ad);
				}
			}
		}

		/* Add Extension Tracking */
		boolean avSet 	= false;
		for (int j = 0; j < adChildList.getLength(); j++) {

			Node inLineChild = adChildList.item(j);

			if (inLineChild.getNodeType() == Node.ELEMENT_NODE && inLineChild.getNodeName().equals("Extensions")) {

				NodeList extensionsList = ((Element) inLineChild).getChildNodes();
				for (int k = 0; k < extensionsList.getLength(); k++) {

					Node extensionNode = extensionsList.item(k);

					if (extensionNode.getNodeType() == Node.ELEMENT_NODE && extensionNode.getNodeName().equals("Extension")) {					

						/* Verify 'type' attribute */
						Element e = (Element) extensionNode;
						String type = e.getAttribute("type");
						if (type == null)
							continue;

						if (type.equals("activeview")) { 

							NodeList avNodeList = e.getChildNodes();
							for (int l = 0; l < avNodeList.getLength(); l++) {
								Node avNode = avNodeList.item(l);
								if (avNode.getNodeType() == Node.ELEMENT_NODE && avNode.getNodeName().equals("CustomTracking")) {

									avNodeList = avNode.getChildNodes();
									for (int m = 0; m < avNodeList.getLength(); m++) {

										Node trackingNode = avNodeList.item(m);
										if (trackingNode.getNodeType() == Node.ELEMENT_NODE && trackingNode.getNodeName().equals("Tracking")) {

											Element trackElm = (Element) trackingNode;
											String event = trackElm.getAttribute("event");
											if (trackElm.hasChildNodes()) {
												NodeList nodeList = trackElm.getChildNodes();
												for (int n = 0; n < nodeList.getLength(); n++) {
													String trackingUrl = nodeList.item(n).getNodeValue();
													// URLs go into the first ad map under EXTTRK + event
													// + counter, e.g. EXTTRKskip4, which getVastAds maps
													// to skip tracking. The avSet flag limits this to
													// the first activeview extension.
													if (!avSet && isValidUriPrefix(trackingUrl)) 
														adList.get(0).put(Util.concatenate("EXTTRK", event, trackingCount++), trackingUrl.trim());
												}
											}

										}

									}

								}
							}

							avSet = true;

						}

						//Stop after the first activeview extension
						if (avSet)
							break;

					}

				}

			}
		}

		return adList;


	}
	
	/**
	 * Follows a <Wrapper>. Each VASTAdTagURI text that looks like a URL is fetched and parsed one
	 * level deeper, and every map it yields is appended. The wrapper's own Creatives are parsed
	 * into separate maps alongside them. With exitOnAdFound it returns as soon as the collected
	 * list holds a map with a media URL. Wrapper tracking maps are not merged into the inner ads,
	 * and getVastAds later drops maps without a DUR entry.
	 */
	private static List<Map<String, String>> parseVastWrapperNode(String vpName, Context context, Node item, int depth,
			int maxWrappers, boolean exitOnAdFound) throws Exception {
		List<Map<String, String>> ads = new ArrayList<Map<String, String>>();
		NodeList childNodes = item.getChildNodes();
		Node childItem;
		for (int i = 0; i < childNodes.getLength(); i++) {
			childItem = childNodes.item(i);
			if (childItem.getNodeType() == Node.ELEMENT_NODE && childItem.getNodeName().equals("VASTAdTagURI")) {
				Element element = (Element) childItem;
				NodeList subChildNodes = element.getChildNodes();
				// Search for Wrapper tags and call parse routine again!
				Node subChildItem;
				for (int subIdx = 0; subIdx < subChildNodes.getLength(); subIdx++) {
					subChildItem = subChildNodes.item(subIdx);
					if (isValidUriPrefix(subChildItem.getNodeValue())) {
						// depth + 1 bounds the recursion, because parseVast returns null once
						// depth reaches maxWrappers. With maxWrappers 3, documents are fetched at
						// depths 0, 1 and 2, and a third nested wrapper yields nothing.
						List<List<Map<String, String>>> wrapperVastAds = parseVast(vpName, context, subChildItem.getNodeValue().trim(), depth + 1,
								maxWrappers, exitOnAdFound);
						if (wrapperVastAds != null) {
							for (List<Map<String, String>> wrapperVastAdList : wrapperVastAds) {
								for (Map<String, String> wrapperVastAd : wrapperVastAdList) {
									ads.add(wrapperVastAd);
									// The check runs over the whole collected list after every
									// append, so an earlier map with a media URL also counts.
									boolean foundAd = hasAd(ads);
									if (foundAd && UVPAPI.getInstance().isDebugMode()) {
										LogManager.getInstance().debug(TAG, "VAST Wrapper based Creative");
									}
									// Stop once an ad was found, if requested
									if (exitOnAdFound && foundAd) {
										return ads;
									}
								}
							}
						}
					}
				}
			} else if (childItem.getNodeType() == Node.ELEMENT_NODE && childItem.getNodeName().equals("Creatives")) {
				Element element = (Element) childItem;
				NodeList creatives = element.getChildNodes();
				// Iterate over the creatives and delegate their processing
				Node creative;
				for (int subIdx = 0; subIdx < creatives.getLength(); subIdx++) {
					creative = creatives.item(subIdx);
					if (creative.getNodeType() == Node.ELEMENT_NODE && creative.getNodeName().equals("Creative")) {
						Map<String, String> vastAd = parseVastCreative(creative, depth, maxWrappers, exitOnAdFound);
						ads.add(vastAd);
						// Stop once an ad was found, if requested
						if (exitOnAdFound && hasAd(ads)) {
							return ads;
						}
					}
				}
			}
		}
		return ads;
	}
	
	/**
	 * Turns one <Creative> into a flat map. Linear content yields SKIP_OFS, DUR, AD<bitrate> for
	 * each supported media file, CLK<id><n> click-throughs, CLK_TRK<id><n> click trackers and
	 * TRK<event><n> tracking URLs. CompanionAds yields COMP_<w>x<h>, COMP_CLK_<w>x<h> and
	 * COMP_TYP_<w>x<h>. The depth, maxWrappers and exitOnAdFound parameters are not read.
	 */
	private static Map<String,String> parseVastCreative(Node item, int depth, int maxWrappers, boolean exitOnAdFound) throws Exception {
		Map<String,String> vastAd = new HashMap<String,String>();
		NodeList childNodes = item.getChildNodes();
		Node childItem;
		for (int subIdx3 = 0; subIdx3 < childNodes.getLength(); subIdx3++) {
			childItem = childNodes.item(subIdx3);
			if (childItem.getNodeType() == Node.ELEMENT_NODE && childItem.getNodeName().equals("Linear")) {
				Element element = (Element)childItem;
				if (element.hasAttribute("skipoffset")){
					vastAd.put("SKIP_OFS", element.getAttribute("skipoffset"));
				}
				NodeList subChild = element.getChildNodes();
				Node subItem;
				for (int subIdx4 = 0; subIdx4 < subChild.getLength(); subIdx4++) {
					subItem = subChild.item(subIdx4);
					if (subItem.getNodeType() == Node.ELEMENT_NODE && subItem.getNodeName().equals("Duration")) {
						Element ele = (Element)subItem;
						if (ele.hasChildNodes()) {
							// Only the first child node of Duration is taken, untrimmed.
							// getVastAds parses it with getTimeValue, so it must use the HH:MM:SS
							// or HH:MM:SS.fff form.
							vastAd.put("DUR", ele.getChildNodes().item(0).getNodeValue());
						}
					} else if (subItem.getNodeType() == Node.ELEMENT_NODE && subItem.getNodeName().equals("MediaFiles")) {
						Element ele = (Element)subItem;
						NodeList mediaFiles = ele.getChildNodes();
						for (int mediaIdx = 0; mediaIdx < mediaFiles.getLength(); mediaIdx++) {
							Node mediaItem = mediaFiles.item(mediaIdx);
							// We are processing only MediaFile elements, once this happens, cycle through the mediafile to process innerText and Uri's
							if (mediaItem.getNodeType() == Node.ELEMENT_NODE && mediaItem.getNodeName().equals("MediaFile")) {
								Element mediaElement = (Element) mediaItem;
								String adUrl;
								String bitrate = mediaElement.getAttribute("bitrate");
								String mediaType = mediaElement.getAttribute("type");
								// Check if the AdMediaType is acceptable or not
								String[] supportedVideoTypes = "video/mpeg|video/mp4|video/3gpp|application/x-mpegURL|application/dash+xml|video/webm".split("\\|");
								for (String type : supportedVideoTypes) {
									if (type.toLowerCase().equals(mediaType.toLowerCase())) {
										if (mediaItem.hasChildNodes()) {
											NodeList contents = mediaItem.getChildNodes();
											for (int contentIdx = 0; contentIdx < contents.getLength(); contentIdx++) {
												adUrl = contents.item(contentIdx).getNodeValue();
												// All is good? Add the ad content to "vastAd"
												if (isValidUriPrefix(adUrl)) {
													// Keyed by the bitrate attribute, e.g. AD800 for
													// bitrate '800'. Two files with the same bitrate
													// share one key, and the later one wins.
													vastAd.put(concatenate("AD", bitrate), adUrl.trim());
												}
											}
										}
									}
								}
							}
						}
					} else if (subItem.getNodeType() == Node.ELEMENT_NODE && subItem.getNodeName().equals("VideoClicks")) {
						NodeList videoClicks = subItem.getChildNodes();
						Node clickItem;
						for (int clickIdx = 0; clickIdx < videoClicks.getLength(); clickIdx++) {
							clickItem = videoClicks.item(clickIdx);
							if (clickItem.getNodeType() == Node.ELEMENT_NODE && clickItem.getNodeName().equals("ClickThrough")) {
								Element clkElement = (Element) clickItem;
								String id = clkElement.getAttribute("id");
								String clkThruUrl = null;
								if (clickItem.hasChildNodes()) {
									NodeList contents = clickItem.getChildNodes();
									for (int contentIdx = 0; contentIdx < contents.getLength(); contentIdx++) {
										clkThruUrl = contents.item(contentIdx).getNodeValue();
										if (isValidUriPrefix(clkThruUrl)) {
											// CLK and CLK_TRK keys share a prefix, which is why
											// getVastAds tests CLK_TRK first.
											vastAd.put(concatenate("CLK", id, trackingCount++), clkThruUrl.trim());
										}
									}
								}
							} else if (clickItem.getNodeType() == Node.ELEMENT_NODE && clickItem.getNodeName().equals("ClickTracking")) {
								Element clkTrackerElement = (Element) clickItem;
								String id = clkTrackerElement.getAttribute("id");
								String clkTrkUrl = null;
								if (clickItem.hasChildNodes()) {
									NodeList contents = clickItem.getChildNodes();
									for (int contentIdx = 0; contentIdx < contents.getLength(); contentIdx++) {
										clkTrkUrl = contents.item(contentIdx).getNodeValue();
										if (isValidUriPrefix(clkTrkUrl)) {
											vastAd.put(concatenate("CLK_TRK", id, trackingCount++), clkTrkUrl.trim());
										}
									}
								}
							}
						}
					} else if (subItem.getNodeType() == Node.ELEMENT_NODE && subItem.getNodeName().equals("TrackingEvents")) {
						NodeList trackingEvents = subItem.getChildNodes();
						Node trkItem;
						// Unlike the other key families, TRK suffixes come from a counter local to
						// this TrackingEvents block and restart at 0, e.g. TRKstart0,
						// TRKcomplete1.
						int idCounter = 0;
						for (int trkIdx = 0; trkIdx < trackingEvents.getLength(); trkIdx++) {
							trkItem = trackingEvents.item(trkIdx);
							if (trkItem.getNodeType() == Node.ELEMENT_NODE && trkItem.getNodeName().equals("Tracking")) {
								Element trkElement = (Element) trkItem;
								String eventName = trkElement.getAttribute("event");
								String trkUrl = null;
								if (trkItem.hasChildNodes()) {
									NodeList contents = trkItem.getChildNodes();
									for (int contentIdx = 0; contentIdx < contents.getLength(); contentIdx++) {
										trkUrl = contents.item(contentIdx).getNodeValue();
										if (isValidUriPrefix(trkUrl)) {
											vastAd.put(concatenate("TRK", eventName, idCounter++), trkUrl.trim());
										}
									}
								}
							}
						}
					}
				}
			} else if (childItem.getNodeType() == Node.ELEMENT_NODE && childItem.getNodeName().equals("CompanionAds")) {
				Element element = (Element)childItem;
				NodeList companions = element.getChildNodes();
				Node companionItem;
				for (int companionIdx = 0; companionIdx < companions.getLength(); companionIdx++) {
					companionItem = companions.item(companionIdx);
					if (companionItem.getNodeType() == Node.ELEMENT_NODE && companionItem.getNodeName().equals("Companion")) {
						Element compElement = (Element) companionItem;
						// A missing width or height becomes '0', giving keys such as COMP_0x0.
						// Companions of the same size in one creative share keys, and the later
						// one wins.
						String width = (compElement.hasAttribute("width")) ? compElement.getAttribute("width") : "" + 0;
						String height = (compElement.hasAttribute("height")) ? compElement.getAttribute("height") : "" + 0;
						String compType = null;
						if (compElement.hasAttribute("type")) {
							compType = compElement.getAttribute("type");
						}
						String compUrl = null;
						String resultKey = null;
						NodeList companionContent = compElement.getChildNodes();
						Node compItem;
						for (int compIdx = 0; compIdx < companionContent.getLength(); compIdx++) {
							compItem = companionContent.item(compIdx);
							if (compItem.getNodeType() == Node.ELEMENT_NODE && compItem.getNodeName().equals("StaticResource")) {
								if (compItem.hasChildNodes()) {
									NodeList contents = compItem.getChildNodes();
									for (int contentIdx = 0; contentIdx < contents.getLength(); contentIdx++) {
										compUrl = contents.item(contentIdx).getNodeValue();
										if (isValidUriPrefix(compUrl)) {
											resultKey = concatenate("COMP", "_", width, "x", height);
											vastAd.put(resultKey, compUrl.trim());
										}
									}
								}
							} else if (compItem.getNodeType() == Node.ELEMENT_NODE && compItem.getNodeName().equals("CompanionClickThrough")) {
								if (compItem.hasChildNodes()) {
									NodeList contents = compItem.getChildNodes();
									for (int contentIdx = 0; contentIdx < contents.getLength(); contentIdx++) {
										compUrl = contents.item(contentIdx).getNodeValue();
										if (isValidUriPrefix(compUrl)) {
											resultKey = concatenate("COMP_CLK", "_", width, "x", height);
											vastAd.put(resultKey, compUrl.trim());
										}
									}
								}
							}
							// COMP_TYP_<w>x<h> holds the companion's type attribute, or null when
							// it is absent. getVastAds looks it up with the same size suffix as
							// the resource key.
							vastAd.put(concatenate("COMP_TYP", "_", width, "x", height), compType);
						}
					}
				}
			}
		}
		return vastAd;
	}
	
	/**
	 * Replaces the opening <VAST ...> tag and anything before it, such as an XML prolog, with a
	 * bare <VAST>: '<?xml version="1.0"?><VAST version="3.0"><Ad>' becomes '<VAST><Ad>'. Without a
	 * <VAST tag, indexOf starts from -1 and drops everything up to the document's first '>'. With
	 * no '>' at all, '<VAST>' is simply prefixed, so an empty response becomes '<VAST>'.
	 */
	private static String adjustHeaderOfContent(String response) {
		String vastItems = response;
		// Step 1: Clean up the ending portion of the first VAST node
		int vastStart = response.indexOf("<VAST");
		int vastEndTag = response.indexOf(">", vastStart);
		if (vastEndTag > -1) {
			vastItems = response.length() > (vastEndTag + 1) ? response.substring(vastEndTag + 1) : "";
		}
		// Step 2: Add a single VAST element in front 
		response = concatenate("<VAST>", vastItems);
		return response;
	}
	
	/**
	 * Every [CACHEBUSTING] macro is replaced by the same 12-digit random string, so all
	 * occurrences in one URL share a value; null stays null.
	 */
	private static String applySubstitutions(String url) {
		if (url !=  null) {
			url = url.replace("[CACHEBUSTING]", Util.getRandomNumber(12));
		}
		return url;
	}
	
	/**
	 * Downloads one VAST document and parses each of its Ad elements. Returns null once depth
	 * reaches maxWrappers, which ends wrapper recursion. Every failure is rethrown as
	 * ResourceProviderException carrying the original message. That includes malformed XML and the
	 * unparsable '<VAST>' left by an empty or timed-out download.
	 */
	private static List<List<Map<String, String>>> parseVast(String vpName, Context context, String vastUrl, int depth, int maxWrappers, boolean exitOnAdFound) throws Exception {
		if (depth >= maxWrappers) {
			return null;
		}
	    ByteArrayInputStream tmp = null;
		try {
			// Download the XML file
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, concatenate("Parse VAST: Depth=", depth, "/", maxWrappers, " Url=", vastUrl));
			}
			String response = loadContentFromUrl(vpName, context, vastUrl);
			response = adjustHeaderOfContent(response);
			if (UVPAPI.getInstance().isDebugMode()) {
				if (response.length() < 200) {
					LogManager.getInstance().debug(TAG, "Empty VAST Response");
				} else {
					LogManager.getInstance().debug(TAG, concatenate("VAST Response: ", response.substring(0, 200)));
				}
			}
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				// Disabling external entities keeps the parser from reading files or URLs named in
				// a DOCTYPE of the downloaded XML. Parsers that reject these features continue
				// with their defaults.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// Not every parser supports these features
			}
			DocumentBuilder documentBuilder = factory.newDocumentBuilder();
			// The string is turned back into bytes in the platform default charset before parsing.
			tmp = new ByteArrayInputStream(response.getBytes());
			Document doc = documentBuilder.parse(tmp);

			// Cycle through the response looking for content
			List<List<Map<String,String>>> vastAds = new ArrayList<List<Map<String,String>>>();
			// Returns every Ad element in document order, including Ad elements nested deeper in
			// the tree.
			NodeList nodeList = doc.getElementsByTagName("Ad");
			for (int idx = 0; idx < nodeList.getLength(); idx++ ){
				Node item = nodeList.item(idx);
				List<Map<String, String>> vastAd = parseVastAdNode(vpName, context, item, depth, maxWrappers, exitOnAdFound);
				if (vastAd != null) {
					vastAds.add(vastAd);
				}
				// We found an Ad, exit right here!
				if (exitOnAdFound && vastAds.size() > 0) {
					break;
				}
			}
			// The input stream is closed on both the success path and the failure path.
			closeInputStream(tmp);
			return vastAds;
		} catch (Exception e) {
			closeInputStream(tmp);
			throw new ResourceProviderException(e.getMessage(), null);
		}		
	}
	
	// Takes care of posting a (Runnable) operation to the run queue (on Android)
	public static void postRunnable(Runnable action, boolean runNext) {
	    // A Handler is created per call on the main looper, so the action always runs on the main
	    // thread. Two runNext posts in a row run in reverse order, because each goes to the front
	    // of the queue.
	    Handler handler = new Handler(Looper.getMainLooper());
	    if (runNext) {
	    	handler.postAtFrontOfQueue(action);
	    } else {
			handler.post(action);
		}
	}
	
	// Takes care of posting a (Runnable) operation to the run queue after a delay
	public static void postRunnableDelayed(Runnable action, long delayMillis) {
	    Handler handler = new Handler(Looper.getMainLooper());
	    // The delay is measured on the uptime clock, so time spent in deep sleep does not count
	    // toward it.
	    handler.postDelayed(action, delayMillis);
	}
	
	/**
	 * Parses a VAST tag, fetching documents down to depth maxWrappers - 1, and builds one VideoAd
	 * per map that has a DUR entry. Maps without a duration, such as wrapper-only tracking maps,
	 * produce nothing. Every ad gets adIndex, the start time parsed from startStr ('00:00:30.000'
	 * is 30000), a single-ad pod of type 101 at position 0, and a VideoAdTracking built from the
	 * map keys.
	 */
	public static List<VideoAd> getVastAds(String vpName, Context context, int adIndex, String startStr, String vastUri,
			int maxWrappers, boolean exitOnAdFound) throws Exception {
		// 1. (Recursively) parse the VAST response up to a max recursion depth and extract ads - there could be more than one ad
		// 2. In addition handle wrapper cases
		// 3. For every ad with a duration, get its content and tracking calls and add it to the list of ads
		// 4. Send all ads back to the caller
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG, concatenate("VAST Ad Call: ", vastUri));
		}
		long startTime = System.currentTimeMillis();
		// Reset so that the keys of this parse start again at IMP0, CLK0 and so on.
		trackingCount = 0;
		long start = Util.getTimeValue(startStr);
		List<VideoAd> videoAds = new ArrayList<VideoAd>();

		List<List<Map<String, String>>> vastAdsList;
			vastAdsList = parseVast(vpName, context, vastUri, 0, maxWrappers, exitOnAdFound);
		if (vastAdsList != null) {
			for (List<Map<String, String>> vastAds : vastAdsList) {
				for (Map<String, String> vastAd: vastAds) {
					if (vastAd.get("DUR") != null) {
						long duration = Util.getTimeValue(vastAd.get("DUR"));
						VideoAd videoAd = new VideoAd(adIndex, start, duration);
						videoAd.setTitle(getInternalMethodKeyTag(), vastAd.get("TTL") != null ? vastAd.get("TTL") : "");
						videoAd.setAdSystem(getInternalMethodKeyTag(), vastAd.get("SYS") != null ? vastAd.get("SYS") : "");
						videoAd.setDescription(getInternalMethodKeyTag(), vastAd.get("DESC") != null ? vastAd.get("DESC") : "");
						videoAd.setCreativeId(getInternalMethodKeyTag(), vastAd.get("CID") != null ? vastAd.get("CID") : "");
						videoAd.setAdId(getInternalMethodKeyTag(), vastAd.get("ID"));
						videoAd.setTotalAds(getInternalMethodKeyTag(), 1);
						videoAd.setAdPodType(getInternalMethodKeyTag(), 101);
						videoAd.setPodPos(getInternalMethodKeyTag(), 0);
						VideoAdTracking videoAdTracking = new VideoAdTracking();
						for (String key : vastAd.keySet()) {
							// COMP keys other than COMP_CLK ones describe companions. The text
							// after the last '_' is split on 'x', so COMP_300x250 gives width 300
							// and height 250. A non-numeric size raises a player warning and sets
							// the height to -1, but the companion is still added.
							if (key.startsWith("COMP") && !key.startsWith("COMP_CLK")) {
								String resolution;
								String width;
								String height;
								if (key.lastIndexOf("_") > 0) {
									resolution = key.substring(key.lastIndexOf("_") + 1);
									if (resolution.indexOf("x") > 0) {
										int w = -1;
										int h = -1;
										if (resolution.indexOf("x") < resolution.length() && resolution.length() >= 3) {
											try {
												width = resolution.substring(0, resolution.indexOf("x"));
												height = resolution.substring(resolution.indexOf("x") + 1);
												w = Integer.parseInt(width);
												h = Integer.parseInt(height);
											} catch (Exception e) {
												PlayListManager.getInstance().setWarning(vpName, "Playback Error", e.getMessage(), 
														new PlaybackAssetAccessException("Playback Error", e), 36);
												h = -1;
											}
										}
										videoAd.setCompanionAd(getInternalMethodKeyTag(), vastAd.get(key), vastAd.get(concatenate("COMP_TYP", "_", resolution)), w, h);
									}
								}
							} else if (key.startsWith("SKIP_OFS")) {
								// Any SKIP_OFS entry marks the ad skippable. Its value is parsed
								// with getTimeValue, so the offset must use the HH:MM:SS form.
								videoAd.setSkippable(getInternalMethodKeyTag(), true);
								if (vastAd.get(key) != null) {
									videoAd.setSkipOffset(getInternalMethodKeyTag(), (int) getTimeValue(vastAd.get(key)));
								}
							} else if (key.startsWith("AD")) {
								// The text after 'AD' is the bitrate, used as the key for the
								// media URL. URLs for which getContentType returns -1 are dropped.
								int adSize = Integer.parseInt(key.substring(2));
								String adUrl = vastAd.get(key);
								if(Util.getContentType(adUrl) != -1 ){
									videoAd.addAdUrl(adSize, adUrl);
								}
									
							} else if (key.startsWith("CLK_TRK")) {
								// CLK_TRK has to be tested before CLK because both share the
								// prefix. Click trackers go to tracking slot 6.
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 6, vastAd.get(key));
							} else if (key.startsWith("CLK")) {
								// Each CLK key overwrites the click-through, so with several the
								// last in map iteration order wins. A null or blank value falls
								// back to the player's default click-through, which may itself be
								// null.
								videoAd.setClickThrough(getInternalMethodKeyTag(), vastAd.get(key));
								if(videoAd.getClickThrough() == null) {
									videoAd.setClickThrough(getInternalMethodKeyTag(), getDefaultClickthrough(vpName));
								}else if(videoAd.getClickThrough().trim().length() == 0) {
									videoAd.setClickThrough(getInternalMethodKeyTag(), getDefaultClickthrough(vpName));
								}
							} else if (key.startsWith("IMP")) {
								// IMP and TRK URLs get cache-busting substitution. Slots by event:
								// 0 impressions, 1 creativeView and start, 2 firstQuartile, 3
								// midpoint, 4 thirdQuartile, 5 complete, 7 pause, 8 resume, 9
								// mute, 10 unmute, 11 skip. 'TRKunmute' does not start with
								// 'TRKmute', so the two stay apart.
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 0, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "creativeView"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 1, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "start"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 1, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "firstQuartile"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 2, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "midpoint"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 3, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "thirdQuartile"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 4, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "complete"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 5, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "pause"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 7, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "resume"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 8, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "mute"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 9, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "unmute"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 10, applySubstitutions(vastAd.get(key)));
							} else if (key.startsWith(concatenate("TRK", "skip"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 11, applySubstitutions(vastAd.get(key)));
								// A skip tracking URL also marks the ad skippable, even when the
								// creative had no skipoffset.
								videoAd.setSkippable(getInternalMethodKeyTag(), true);
							} else if (key.startsWith(concatenate("EXTTRK", "skip"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 11, applySubstitutions(vastAd.get(key)));
								videoAd.setSkippable(getInternalMethodKeyTag(), true);
							}
						} 
						videoAd.addTracking(videoAdTracking);
						videoAds.add(videoAd);
					}
				}
			}
		}
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG, concatenate("Vast Parsing Time: ", (System.currentTimeMillis() - startTime), " mSecs"));
		}
		return videoAds;
	}

	// A fast, simple string concatenation mechanism based on StringBuilder
	public static String concatenate(Object... items) {
		StringBuilder sb = new StringBuilder();
		for (Object item : items) {
			sb.append(item);
		}
		return sb.toString();
	}

	// Create a key for the video data associated with ObjectStore - so that you
	// can get any video data from the object store. Note: Don't call this
	// method from any method from user land.
	private static String getObjectStoreVideoDataId(String vpName) {
		return concatenate("UVP.videoData_", vpName);
	}

	// Create a key for the extra data associated with ObjectStore - so that
	// plugins can persist any type of data in the object store. Note:
	// Don't call this method from any method from user land.
	public static String getObjectStoreExtraDataId(String vpName) {
		return concatenate("UVP.extraData_", vpName);
	}

	// Allows one to enable/disable start player
	public static void setStartPlayer(String vpName, boolean isStartPlayer) {
		// Stored per player under UVP.resourceProviderRouter.startPlayer_<vpName> and read back by
		// isStartPlayer.
		ObjectStore.getInstance().put(concatenate("UVP.resourceProviderRouter.startPlayer_", vpName), isStartPlayer);
	}

	// Checks to see if player is to be started
	public static boolean isStartPlayer(String vpName) {
		// An unset flag means start, so only an explicit false stops the player from being
		// started.
		Object value = ObjectStore.getInstance().get(concatenate("UVP.resourceProviderRouter.startPlayer_", vpName));
		if (value == null || (Boolean)value == true) {
			return true;
		}
		return false;
	}

	/**
	 * Reads the sticky ACTION_BATTERY_CHANGED intent; registering a null receiver returns it
	 * without subscribing. Returns -1 while charging or full; otherwise returns level / scale in
	 * integer division, so 57 / 100 gives 0. Without the intent the status is 0 and the result is
	 * 0 / 1 = 0. videoData and its context must not be null.
	 */
	public static int getBatteryStatus(VideoPlayer.VideoData videoData) {
		// Query the battery for current charge level
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = videoData.getContext().registerReceiver(null, ifilter);

		// Are we charging / charged?
		int status = (batteryStatus != null) ? batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : 0;
		boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
		
		if (isCharging) {
			return -1;
		}
		int level = (batteryStatus != null) ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : 0;
		int scale = (batteryStatus != null) ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : 1;
		return level / scale;
	}

	// Checks if a network connection is available or not; assumes a connection when the state can't be read
	public static boolean hasNetworkConnection(VideoPlayer.VideoData videoData) {
		// Defaults to connected, so with no videoData, no context or a failing lookup the caller
		// proceeds as if online.
		boolean connected = true;
		if (videoData != null) {
			try {
				if (videoData.getContext() != null) {
					ConnectivityManager cm = (ConnectivityManager) videoData.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo netInfo = cm.getActiveNetworkInfo();
					connected = (netInfo != null && netInfo.isConnected());
				}
			} catch (Exception e) {
				// Keep the default
			}
		}
		return connected;
	}

    /**
     * Flags are keyed by both thread id and player id; an unset flag reads as inactive.
     */
    public static boolean isThreadActive(String playerId, String threadId) {
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.thread_", threadId, "_", playerId));
        return (obj == null) ? false : (boolean)obj;
    }
    public static void setThreadActive(String playerId, String threadId, boolean value) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.thread_", threadId, "_", playerId), value);
    }
    public static void setPlayerThreadFlag(String playerId, boolean value) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.playerDone_", playerId), value);
    }
    public static void setPlayerPosition(String playerId, long position) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.uvpApi.PlayerPosition_", playerId), position);
    }
    /**
     * Returns -1 when no position has been stored for the player.
     */
    public static long getPlayerPosition(String playerId) {
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.uvpApi.PlayerPosition_", playerId));
        return (obj != null) ? (long)obj : -1;
    }
    /**
     * True when any entry of SUPPORTED_FILE_EXTENSIONS appears anywhere in the lower-cased URL,
     * query string included; followRedirects then skips the network check.
     */
    private static boolean canDeriveContentType(String url) {
        boolean ret = false;

        url = url.toLowerCase();

        for (String ext : Constants.SUPPORTED_FILE_EXTENSIONS) {
            if (url.contains(ext)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Resolves redirects only for URLs without a known extension, allowing the number of hops
     * stored under UVP.maxRedirects_<player>, 1 by default. Null and extension-bearing URLs come
     * back unchanged. Others come back normalized by addProtocol even when no request succeeds.
     */
    public static String followRedirects(String playerId, Context context, String url) {
        String ret = url;

        if (ret != null) {
            if(!canDeriveContentType(url)) {
                Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.maxRedirects_", playerId));
                int maxRedirects = (obj != null) ? (int) obj : 1;
                ret = followRedirectsInternal(playerId, Util.getUserAgent(context), url, maxRedirects, 30000);
            }
        }
        return ret;
    }

    public static String addProtocol(String playerId, String url) {
        if(url.startsWith("file://")) {
            return url;
        }
        for(String p : Constants.URL_PREFIX) {
            if(url.startsWith(p)) {
                return url;
            }
        }
        if(url.startsWith("//")) {
            url = url.substring(2);
        }
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.protocolReltaive_", playerId));
        boolean relativeProtocol = (obj != null)? (boolean) obj : false;
        String protocol = (relativeProtocol==true)? "https://" : "http://";

        return Util.concatenate(protocol, url);
    }

    /**
     * Requests the URL and returns where it ends up. On 200 it returns the connection's final URL;
     * on 301, 302 or 303 it recurses with the Location header and one fewer hop. HttpURLConnection
     * already follows same-protocol redirects itself, so the manual branch mostly sees the
     * redirects it declines, such as those across protocols. Other statuses and exceptions return
     * the last URL tried. The timeout parameter is not read.
     */
    private static String followRedirectsInternal(String playerId, String agent, String url, int maxRedirects, int timeout) {
        HttpURLConnection con = null;
        String ret = url;

        if(ret != null) {
            ret = addProtocol(playerId, url);
            // The hop counter stops below 0, so maxRedirects 1 makes up to two requests and may
            // return a Location from the second hop without requesting it.
            if(maxRedirects<0) {
                return ret;
            }
            try {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Following Redirect: ", ret));
                con = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(ret).openConnection());
                con.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
                con.addRequestProperty("Connection", "Close");

                if (agent != null) {
                    con.addRequestProperty("User-Agent", agent);
                }

                int stat = con.getResponseCode();

                switch (stat) {
                    case HttpURLConnection.HTTP_OK:
                        ret = addProtocol(playerId, con.getURL().toString());
                        break;
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                        // A missing Location header makes addProtocol throw, and the catch keeps
                        // ret, the URL of this hop.
                        ret = followRedirectsInternal(playerId, agent, addProtocol(playerId, con.getHeaderField("Location")), maxRedirects- 1, timeout);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
        }
        return ret;
    }

    /**
     * Returns 0, 1, 2 and so on across all players, using a plain post-increment of the static
     * counter.
     */
    public static long getSequenceId() {
        return sequenceId++;
    }

    public static void setVideoData(String playerId, VideoPlayer.VideoData videoData) {
        ObjectStore.getInstance().put(getObjectStoreVideoDataId(playerId), videoData);
    }

    public static VideoPlayer.VideoData getVideoData(String playerId) {
        return (VideoPlayer.VideoData) ObjectStore.getInstance().get(getObjectStoreVideoDataId(playerId));
    }

    /**
     * Sends a HEAD request and returns the value of the first response header whose name equals
     * key, ignoring case. Returns null when the header is absent or no response arrives within 30
     * s. A transport failure is rethrown as the IOException the callback recorded. Because it
     * calls getUserAgent(null), only the override or the http.agent value can supply a User-Agent.
     */
    public static String httpHeader(String playerId, String url, final String key) throws IOException {
        OkHttpClient client = getHttpClient(playerId, false);
        final Map<String, Object> respMap = new HashMap<String, Object>();

        Request.Builder builder = new Request.Builder();
        String v = Util.getUserAgent(null);
        if (v != null) {
            builder.addHeader("User-Agent", v);
        }
        addSystemCookies(builder, url);

        Request.Builder requestBuilder = builder.url(url).head();
        Request request;
        if (!(requestBuilder instanceof  Request.Builder)) {
            request = requestBuilder.build();
        } else {
            final Request.Builder builder2 = requestBuilder;
            request = OkHttp3Instrumentation.build(builder2);
        }

        if(UVPAPI.getInstance().isDebugMode()) {
            for (String name : request.headers().names()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", name, " -> ", request.header(name)));
            }
        }

        Call call = !(client instanceof OkHttpClient)? client.newCall(request): OkHttp3Instrumentation.newCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                respMap.put("CODE", -1);
                respMap.put("CONTENT", null);
                respMap.put("EXCEPTION", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                respMap.put("CONTENT", null);
                try {
                    if (response.headers() != null) {
                        for (String name : response.headers().names()) {
                            if (name.toUpperCase().equals(key.toUpperCase())) {
                                // Stored under 'HEADER.' plus the caller's spelling of key, which
                                // is exactly the key the final lookup builds.
                                respMap.put(Util.concatenate("HEADER.", key), response.header(name));
                                break;
                            }
                        }
                    }

                    respMap.put("CODE", response.code());
                } catch (Exception e) {
                    IOException ioE = new IOException(e);
                    respMap.put("EXCEPTION", ioE);
                    respMap.put("CODE", -1);
                    throw ioE;
                }
            }
        });
        long st = System.currentTimeMillis();

        // Poll for the asynchronous response for up to 30 seconds
        while (respMap.get("CODE") == null) {
            long elapsed = System.currentTimeMillis()-st;

            if(elapsed > 30000L) {
                break;
            }

            delay(10L);

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpHeader");
            }
        }

        // A timeout leaves no exception, so it returns null silently, the same as a missing
        // header.
        if(respMap.get("EXCEPTION") != null) {
            throw ((IOException)respMap.get("EXCEPTION"));
        }

        return (String)respMap.get(concatenate("HEADER.", key));
    }

    /**
     * Sends the same HEAD request as the three-argument form. The headers map is consulted only to
     * decide whether to add a default User-Agent; its entries are not added to the request.
     */
    public static String httpHeader(String playerId, String url, final String key, final Map<String, String> headers) throws IOException {
        OkHttpClient client = getHttpClient(playerId, false);
        final Map<String, Object> respMap = new HashMap<String, Object>();

        Request.Builder builder = new Request.Builder();
        if(headers == null || !hasHeader(headers, "User-Agent")) {
            String v = Util.getUserAgent(null);
            if (v != null) {
                builder.addHeader("User-Agent", v);
            }
        }
        addSystemCookies(builder, url);

        Request.Builder requestBuilder = builder.url(url).head();
        Request request;
        if (!(requestBuilder instanceof  Request.Builder)) {
            request = requestBuilder.build();
        } else {
            final Request.Builder builder2 = requestBuilder;
            request = OkHttp3Instrumentation.build(builder2);
        }

        if(UVPAPI.getInstance().isDebugMode()) {
            for (String name : request.headers().names()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", name, " -> ", request.header(name)));
            }
        }

        Call call = !(client instanceof OkHttpClient)? client.newCall(request): OkHttp3Instrumentation.newCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                respMap.put("CODE", -1);
                respMap.put("CONTENT", null);
                respMap.put("EXCEPTION", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                respMap.put("CONTENT", null);
                try {
                    if (response.headers() != null) {
                        for (String name : response.headers().names()) {
                            if (name.toUpperCase().equals(key.toUpperCase())) {
                                respMap.put(Util.concatenate("HEADER.", key), response.header(name));
                                break;
                            }
                        }
                    }

                    respMap.put("CODE", response.code());
                } catch (Exception e) {
                    IOException ioE = new IOException(e);
                    respMap.put("EXCEPTION", ioE);
                    respMap.put("CODE", -1);
                    throw ioE;
                }
            }
        });
        long st = System.currentTimeMillis();

        // Poll for the asynchronous response for up to 30 seconds
        while (respMap.get("CODE") == null) {
            long elapsed = System.currentTimeMillis()-st;

            if(elapsed > 30000L) {
                break;
            }

            delay(10L);

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpHeader");
            }
        }

        if(respMap.get("EXCEPTION") != null) {
            throw ((IOException)respMap.get("EXCEPTION"));
        }

        return (String)respMap.get(concatenate("HEADER.", key));
    }

    /**
     * POSTs data (an empty body when data is null) and returns the response body bytes. Returns
     * null on failure, on a non-2xx status, on a 2xx without a body, or after 30 s. The body
     * carries no media type, because MediaType.parse of an empty string yields null. Exceptions
     * never escape; they only end the wait.
     */
    public static byte[] httpPost(String playerId, Context context, String url, byte[] data, Map<String, String> headers) {
        url = addProtocol(playerId, url);
        OkHttpClient client = getHttpClient(playerId, false);
        byte[] requestData = data != null ? data : new byte[0];
        RequestBody requestBody = RequestBody.create(MediaType.parse(""), requestData);

        Request.Builder builder = new Request.Builder();
        if(headers == null || !hasHeader(headers, "User-Agent")) {
            String v = Util.getUserAgent(context);
            if (v != null) {
                builder.addHeader("User-Agent", v);
            }
        }
        if(headers != null) {
            for(String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }

        addSystemCookies(builder, url);

        final Map<String, Object> respMap = new HashMap<String, Object>();

        Request.Builder requestBuilder = builder.url(url).post(requestBody);
        Request request;
        if (!(requestBuilder instanceof  Request.Builder)) {
            request = requestBuilder.build();
        } else {
            final Request.Builder builder2 = requestBuilder;
            request = OkHttp3Instrumentation.build(builder2);
        }


        if(UVPAPI.getInstance().isDebugMode()) {
            for (String name : request.headers().names()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", name, " -> ", request.header(name)));
            }
        }

        Call call = !(client instanceof OkHttpClient)? client.newCall(request): OkHttp3Instrumentation.newCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                respMap.put("CODE", -1);
                respMap.put("CONTENT", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                respMap.put("CONTENT", null);
                try {
                    // A 2xx response with no body leaves CONTENT null, so the method returns null.
                    if (response.isSuccessful() && response.body() != null) {
                        byte[] resp = unzipResponse(response, -1);
                        if(resp == null) {
                            IOException e = new IOException();
                            respMap.put("EXCEPTION", e);
                            respMap.put("CODE", -1);
                            throw e;
                        }
                        respMap.put("CONTENT", resp);
                        extractCookies(response, respMap);
                    }
                    respMap.put("CODE", response.code());
                } catch (Exception e) {
                    IOException ioE = new IOException(e);
                    respMap.put("EXCEPTION", ioE);
                    respMap.put("CODE", -1);
                    throw ioE;
                }
            }
        });
        long st = System.currentTimeMillis();

        // Poll for the asynchronous response for up to 30 seconds
        while (respMap.get("CODE") == null) {
            long elapsed = System.currentTimeMillis()-st;

            if(elapsed > 30000L) {
                break;
            }

            delay(10L);

            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
            }
        }

        // Only the content is returned, so callers cannot tell a timeout from a failure or an
        // error status.
        if(respMap.get("CONTENT") == null) {
            return null;
        } else {
            return (byte[])respMap.get("CONTENT");
        }
    }

    /**
     * Sends the same POST as httpPost but returns the whole result map: CONTENT holds the body
     * bytes, CODE the status, and COOKIE, when Set-Cookie headers came back, a name-to-value map.
     * Returns null whenever no body content arrived.
     */
    public static Map<String,Object> httpPostWithCookies(String playerId, Context context, String url, byte[] data, Map<String, String> headers) {
        url = addProtocol(playerId, url);
        OkHttpClient client = getHttpClient(playerId, false);
        byte[] requestData = data != null ? data : new byte[0];
        RequestBody requestBody = RequestBody.create(MediaType.parse(""), requestData);

        Request.Builder builder = new Request.Builder();
        if(headers == null || !hasHeader(headers, "User-Agent")) {
            String v = Util.getUserAgent(context);
            if (v != null) {
                builder.addHeader("User-Agent", v);
            }
        }
        if(headers != null) {
            for(String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }

        addSystemCookies(builder, url);

        final Map<String, Object> respMap = new HashMap<String, Object>();

        Request.Builder requestBuilder = builder.url(url).post(requestBody);
        Request request;
        if (!(requestBuilder instanceof  Request.Builder)) {
            request = requestBuilder.build();
        } else {
            final Request.Builder builder2 = requestBuilder;
            request = OkHttp3Instrumentation.build(builder2);
        }


        if(UVPAPI.getInstance().isDebugMode()) {
            for (String name : request.headers().names()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", name, " -> ", request.header(name)));
            }
        }

        Call call = !(client instanceof OkHttpClient)? client.newCall(request): OkHttp3Instrumentation.newCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                respMap.put("CODE", -1);
                respMap.put("CONTENT", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                respMap.put("CONTENT", null);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        byte[] resp = unzipResponse(response, -1);
                        if(resp == null) {
                            IOException e = new IOException();
                            respMap.put("EXCEPTION", e);
                            respMap.put("CODE", -1);
                            throw e;
                        }
                        respMap.put("CONTENT", resp);
                        extractCookies(response, respMap);
                    }
                    respMap.put("CODE", response.code());
                } catch (Exception e) {
                    IOException ioE = new IOException(e);
                    respMap.put("EXCEPTION", ioE);
                    respMap.put("CODE", -1);
                    throw ioE;
                }
            }
        });
        long st = System.currentTimeMillis();

        // Poll for the asynchronous response for up to 30 seconds
        while (respMap.get("CODE") == null) {
            long elapsed = System.currentTimeMillis()-st;

            if(elapsed > 30000L) {
                break;
            }

            delay(10L);

            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
            }
        }

        if(respMap.get("CONTENT") == null) {
            return null;
        } else {
            return respMap;
        }
    }


    /**
     * GET counterpart of httpPostWithCookies, with the same result map layout and the same rules
     * for returning null.
     */
    public static Map<String, Object> httpGetWithCookies(String playerId, Context context, String url, Map<String, String> headers) {
        url = addProtocol(playerId, url);
        OkHttpClient client = getHttpClient(playerId, false);

        Request.Builder builder = new Request.Builder();
        if(headers == null || !hasHeader(headers, "User-Agent")) {
            String v = Util.getUserAgent(context);
            if (v != null) {
                builder.addHeader("User-Agent", v);
            }
        }
        if(headers != null) {
            for(String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }

        addSystemCookies(builder, url);

        final Map<String, Object> respMap = new HashMap<String, Object>();

        Request.Builder requestBuilder = builder.url(url).get();
        Request request;
        if (!(requestBuilder instanceof  Request.Builder)) {
            request = requestBuilder.build();
        } else {
            final Request.Builder builder2 = requestBuilder;
            request = OkHttp3Instrumentation.build(builder2);
        }


        if(UVPAPI.getInstance().isDebugMode()) {
            for (String name : request.headers().names()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", name, " -> ", request.header(name)));
            }
        }

        Call call = !(client instanceof OkHttpClient)? client.newCall(request): OkHttp3Instrumentation.newCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                respMap.put("CODE", -1);
                respMap.put("CONTENT", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                respMap.put("CONTENT", null);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        byte[] resp = unzipResponse(response, -1);
                        if(resp == null) {
                            IOException e = new IOException();
                            respMap.put("EXCEPTION", e);
                            respMap.put("CODE", -1);
                            throw e;
                        }
                        respMap.put("CONTENT", resp);
                        extractCookies(response, respMap);
                    }
                    respMap.put("CODE", response.code());
                } catch (Exception e) {
                    IOException ioE = new IOException(e);
                    respMap.put("EXCEPTION", ioE);
                    respMap.put("CODE", -1);
                    throw ioE;
                }
            }
        });
        long st = System.currentTimeMillis();

        // Poll for the asynchronous response for up to 30 seconds
        while (respMap.get("CODE") == null) {
            long elapsed = System.currentTimeMillis()-st;

            if(elapsed > 30000L) {
                break;
            }

            delay(10L);

            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
            }
        }

        if(respMap.get("CONTENT") == null) {
            return null;
        } else {
            return respMap;
        }
    }

    private static byte[] unzipResponse(Response response, long contentSaved) {
        boolean compressed = false;

        // Only the first Content-Encoding header is inspected
        for (String name : response.headers().names()) {
            if (name.toLowerCase().equals("content-encoding")) {
                compressed = false;
                for(String v : response.headers().values(name)) {
                    if (v.toLowerCase().contains("gzip")) {
                        compressed = true;
                        break;
                    }
                }
                break;
            }
        }

        if (compressed) {
            try {
                List<Byte> bytes = new ArrayList<Byte>();
                InputStream is;
                GZIPInputStream gin;
                int val;
                ResponseBody respData = response.body();

                if (respData != null) {
                    is = respData.byteStream();
                    if (is != null) {
                        gin = new GZIPInputStream(is);
                        val = gin.read();
                        while (val != -1) {
                            bytes.add((byte)val);
                            if(contentSaved > -1 && bytes.size() == contentSaved)
                                break;
                            val = gin.read();
                        }
                        respData.close();

                        Byte objBytes[] = bytes.toArray(new Byte[0]);
                        byte ret[] = new byte[objBytes.length];
                        int i = 0;
                        for(byte b: objBytes) {
                            ret[i++] = b;
                        }
                        return ret;
                    }
                }
            } catch (IOException e) {}
        } else {
            try {
                ResponseBody respData = response.body();
                if (respData != null) {
                    byte ret[] =respData.bytes();
                    respData.close();

                    return ret;
                }
            } catch (IOException e) {}
        }
        return null;
    }

    private static void extractCookies(Response response, Map<String, Object> respMap) {
        for (String name : response.headers().names()) {
            if (name.toLowerCase().equals("set-cookie")) {
                String prop;
                String key;
                String v;
                int ndx=0;
                Map<String, String> cookies = new HashMap<String, String>();
                respMap.put("COOKIE", cookies);

                // Keep only the leading name=value pair of each cookie
                for(String line : response.headers().values(name)) {
                    ndx = line.indexOf(";");
                    if(ndx>-1) {
                        prop = line.substring(0, ndx);
                        ndx=prop.indexOf("=");
                        if(ndx>-1) {
                            key = prop.substring(0, ndx);
                            v = prop.substring(ndx+1);
                            cookies.put(key, v);
                        }
                    }
                }
            }
        }
    }

    /**
     * populateMapFromString a convenience method to emulate Deserialization
     *
     * @param value a '|' delimited String that contains a list of key to value map entries
     * @return a map of key value pairs parsed from the delimited String
     */
    public static Map<String, String> populateMapFromString(final String value) {
        if (value == null) {
            return null;
        }
        Map<String, String> keyValueMap = new HashMap<String, String>();
        if (value != null) {
            final String[] meta = value.split("\\|");
            for (final String nv : meta) {
                if (nv.contains(":=")) {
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
        final UVPEvent event = new UVPEvent("", 99);
        final List<Integer> list = new ArrayList<Integer>();
        for (final Field field : UVPEvent.class.getDeclaredFields()) {
            final String name = field.getName().toUpperCase();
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
        // For URL "x?" and endpoint "?" this gives "x?a=1"; otherwise "x" gives "x?a=1". Name
        // and value are trimmed.
        if (URL.endsWith(endpoint)) {
            baseUrl = concatenate(URL, paramName.trim(), paramDelim, paramValue.trim());
        } else {
            baseUrl = concatenate(URL, endpoint, paramName.trim(), paramDelim, paramValue.trim());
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
        if (obj != null) {
        	return (OkHttpClient) obj;
        }
        ConnectionPool connectionPool = getConnectionPool(playerId);
    	if (networkInterceptor) {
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
        return pl != null ? pl.size() : 0;
    }

    /**
     * incrementAutoReloadCount increments the metadata counter for auto reload count
     * @param playerId identifier
     */
    public static synchronized void incrementAutoReloadCount(final String playerId) {
        final Object obj = UVPAPI.getInstance().getMetadata(playerId, 406);
        long count = 0l;
        if (obj != null) {
            count = ((Long) obj).longValue();
        }
        ObjectStore.getInstance().put(concatenate("UVP.autoReloadCount_", playerId), true);
        UVPAPI.getInstance().setMetadata(playerId, 406, Long.valueOf(count+1l));
    }

    /**
     * resetAutoReloadCount resets the metadata counter for auto reload count
     * @param playerId identifier
     */
    public static synchronized void resetAutoReloadCount(final String playerId) {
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
        	Method[] methods = ad.getClass().getDeclaredMethods();
        	for (final Method m : methods) {
        		if (m.getParameterTypes().length == 0 && m.getReturnType().equals(String.class) &&
        				m.getName().toUpperCase().replaceAll("_", "").startsWith("GETCLICK")) {
        			method = m;
        			break;
        		}
        	}
        	if (method != null) {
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
        if (ex.getClass().equals(expected)) {
            return ex;
        }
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
        if (configuration.getMetadata(ResourceConfiguration.AD_UI_CONTAINER) != null) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Ad UI Container specified in ResourceConfig for '", playerId, "'"));
            }
            return (ViewGroup) configuration.getMetadata(ResourceConfiguration.AD_UI_CONTAINER);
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

    public static synchronized DefaultAllocator getAllocator(final String uvpTag) {
        Object alloc = ObjectStore.getInstance().get(concatenate("UVP.allocator_", uvpTag));
        DefaultAllocator allocator;
        if (alloc != null) {
        	allocator = (DefaultAllocator) alloc;
        } else {
    		allocator = new DefaultAllocator(true, 65536);
            ObjectStore.getInstance().put(concatenate("UVP.allocator_", uvpTag), allocator);
        }
    	allocatorReset(uvpTag, allocator);
    	return allocator;
    }

    public static void seekToInternal(final String playerId, long position, boolean flush) {
        final long duration = UVPAPI.getInstance().getDuration(playerId);
        if (duration > 0l && position > duration) {
            position = duration;
        }
        final VideoPlayer videoPlayer = getPlayer(playerId);
        if (videoPlayer != null) {
            videoPlayer.seekTo(position, flush);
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
		final Object obj = ObjectStore.getInstance().get(concatenate("UVP.drmInstance_", playerId));
		if (obj != null) {
			FrameworkMediaDrm drm = (FrameworkMediaDrm) obj;
			Map<Integer, String> props = new HashMap<Integer, String>();
			if (drmType == 1 && drm != null) {
		        try {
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
                isDrmSupported = Util.getAPILevel() >= 19;
                break;
            default:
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
        if (clearCache) {
        	finalize(playerId);
        }
        ObjectStore.getInstance().remove(concatenate("UVP.loadTime_", playerId));
        delay(100 - (System.currentTimeMillis()-timestamp));
    }

    private static void finalize(final String playerId) {
        PlayListManager.getInstance().reset(playerId);
        setPlayer(playerId, null);
        try {
            UVPAPI.getInstance().unload(playerId);
        } catch (UVPAPIException e) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, concatenate("Exception (40): ", e.getMessage()));
            }
        }
    }

    //################ Validation ################

    public static List<String> validateResourceConfiguration(String callerKey, ResourceConfiguration config) {
        if (config == null) {
            return null;
        }
        if (config.isValidated()) {
            return null;
        }
        List<String> errors = new ArrayList<String>();

        // General (or fixups)
        if (config.getContext() == null) errors.add("Expected Context");
        if (config.getProvider() == 0) errors.add("Expected Resource Provider");
        if (config.getMetadata(ResourceConfiguration.USE_CUSTOM_PLAYER) != null) {
            if (!(config.getMetadata(ResourceConfiguration.USE_CUSTOM_PLAYER) instanceof Boolean)) {
                errors.add("'USE_CUSTOM_PLAYER' must be Boolean");
            }
        } else {
            config.setMetadata(ResourceConfiguration.USE_CUSTOM_PLAYER, false);
        }
        if (config.getMetadata(ResourceConfiguration.DISABLE_PREMIUM_AUDIO) != null) {
            if (!(config.getMetadata(ResourceConfiguration.DISABLE_PREMIUM_AUDIO) instanceof Boolean)) {
                errors.add("'DISABLE_DOLBY_AUDIO' must be Boolean");
            }
        }
        if (config.getMetadata(ResourceConfiguration.DISABLE_MANIFEST_CACHE) != null) {
            if (!(config.getMetadata(ResourceConfiguration.DISABLE_MANIFEST_CACHE) instanceof Boolean)) {
                errors.add("'DISABLE_MANIFEST_CACHE' must be Boolean");
            }
        }
        if (config.getMetadata(ResourceConfiguration.MOBILE) != null) {
            if (!(config.getMetadata(ResourceConfiguration.MOBILE) instanceof Boolean)) {
                errors.add("'MOBILE' must be Boolean");
            }
        }
        if (config.getMetadata(ResourceConfiguration.OMID_AD) == null) {
            config.setMetadata(ResourceConfiguration.OMID_AD, true);
        } else if (!(config.getMetadata(ResourceConfiguration.OMID_AD) instanceof Boolean)) {
            errors.add("'OMID_AD' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.AD_UI_CONTAINER) != null) {
            if (!(config.getMetadata(ResourceConfiguration.AD_UI_CONTAINER) instanceof ViewGroup)) {
                errors.add("'AD_UI_CONTAINER' must be ViewGroup");
            }
        }

        if (config.getMetadata(ResourceConfiguration.AD_UI_OVERLAYS) != null) {
            if (!(config.getMetadata(ResourceConfiguration.AD_UI_OVERLAYS) instanceof List)) {
                errors.add("'AD_UI_OVERLAYS' must be a List of Views");
            } else {
                List items = (List) config.getMetadata(ResourceConfiguration.AD_UI_OVERLAYS);
                // null entries are dropped from the list
                for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                    Object item = iterator.next();
                    if (item == null) {
                        iterator.remove();
                        continue;
                    }
                    if (!(item instanceof View)) {
                        errors.add("'AD_UI_OVERLAYS' must be a List of Views");
                        break;
                    }
                }
            }
        }

        if (config.getMetadata(ResourceConfiguration.STREAM_ACTIVITY_MONITOR_ID) != null) {
            if (!(config.getMetadata(ResourceConfiguration.STREAM_ACTIVITY_MONITOR_ID) instanceof String)) {
                errors.add("'STREAM_ACTIVITY_MONITOR_ID' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.AUTO_RELOAD) != null) {
            if (!(config.getMetadata(ResourceConfiguration.AUTO_RELOAD) instanceof Boolean)) {
                errors.add("'AUTO_RELOAD' must be Boolean");
            }
        }
        if (config.getMetadata(ResourceConfiguration.AUTO_RELOAD_INTERVAL) != null) {
            if (!(config.getMetadata(ResourceConfiguration.AUTO_RELOAD_INTERVAL) instanceof Integer)) {
                errors.add("'AUTO_RELOAD_INTERVAL' must be Integer");
            }
        }
        if (config.getMetadata(ResourceConfiguration.AD_UI_CONTAINER) != null) {
            if (!(config.getMetadata(ResourceConfiguration.AD_UI_CONTAINER) instanceof ViewGroup)) {
                errors.add("'AD_UI_CONTAINER' must be ViewGroup");
            }
        }

        if (config.getMetadata(ResourceConfiguration.MUTED_AD_PLAY) == null) {
            config.setMetadata(ResourceConfiguration.MUTED_AD_PLAY, false);
        } else if (!(config.getMetadata(ResourceConfiguration.MUTED_AD_PLAY) instanceof Boolean)) {
            errors.add("'MUTED_AD_PLAY' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.MUTED_AD_SZ_OVERRIDE) == null) {
            config.setMetadata(ResourceConfiguration.MUTED_AD_SZ_OVERRIDE, null);
        } else if (!(config.getMetadata(ResourceConfiguration.MUTED_AD_SZ_OVERRIDE) instanceof String)) {
            errors.add("'MUTED_AD_SZ_OVERRIDE' must be String");
        }

        if (config.getMetadata(ResourceConfiguration.AUTO_PLAY) == null) {
            config.setMetadata(ResourceConfiguration.AUTO_PLAY, true);
        } else if (!(config.getMetadata(ResourceConfiguration.AUTO_PLAY) instanceof Boolean)) {
            errors.add("'AUTO_PLAY' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.ONLINE_DRM_KEYS) == null) {
            config.setMetadata(ResourceConfiguration.ONLINE_DRM_KEYS, false);
        } else if (!(config.getMetadata(ResourceConfiguration.ONLINE_DRM_KEYS) instanceof Boolean)) {
            errors.add("'ONLINE_DRM_KEYS' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.DISABLE_POSTROLL_AD) == null) {
            config.setMetadata(ResourceConfiguration.DISABLE_POSTROLL_AD, false);
        } else if (!(config.getMetadata(ResourceConfiguration.DISABLE_POSTROLL_AD) instanceof Boolean)) {
            errors.add("'DISABLE_POSTROLL_AD' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.SKIPPABLE_ADS) == null) {
            config.setMetadata(ResourceConfiguration.SKIPPABLE_ADS, true);
        } else if (!(config.getMetadata(ResourceConfiguration.SKIPPABLE_ADS) instanceof Boolean)) {
            errors.add("'SKIPPABLE_ADS' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.LIVE) == null) {
            config.setMetadata(ResourceConfiguration.LIVE, false);
        } else if (!(config.getMetadata(ResourceConfiguration.LIVE) instanceof Boolean)) {
            errors.add("'LIVE' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.DRM_KEY_ROTATION) == null) {
            config.setMetadata(ResourceConfiguration.DRM_KEY_ROTATION, false);
        } else if (!(config.getMetadata(ResourceConfiguration.DRM_KEY_ROTATION) instanceof Boolean)) {
            errors.add("'DRM_KEY_ROTATION' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.ENABLE_PRIVACY) == null) {
            config.setMetadata(ResourceConfiguration.ENABLE_PRIVACY, false);
        } else if (!(config.getMetadata(ResourceConfiguration.ENABLE_PRIVACY) instanceof Boolean)) {
            errors.add("'ENABLE_PRIVACY' must be Boolean");
        }
        if (((boolean)config.getMetadata(ResourceConfiguration.LIVE)) == true) {
            config.setMetadata(ResourceConfiguration.RESUME_POSITION, null);
        }
        if (config.getMetadata(ResourceConfiguration.DURATION) == null) {
            config.setMetadata(ResourceConfiguration.DURATION, -1L);
        } else if (!(config.getMetadata(ResourceConfiguration.DURATION) instanceof Long)) {
            errors.add("'DURATION' must be Long");
        }
        if (config.getMetadata(ResourceConfiguration.PLAY_PREROLL) == null) {
            config.setMetadata(ResourceConfiguration.PLAY_PREROLL, true);
        } else if (!(config.getMetadata(ResourceConfiguration.PLAY_PREROLL) instanceof Boolean)) {
            errors.add("'PLAY_PREROLL' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.EXTERNAL_DOWNLOADER) == null) {
            config.setMetadata(ResourceConfiguration.EXTERNAL_DOWNLOADER, false);
        } else if (!(config.getMetadata(ResourceConfiguration.EXTERNAL_DOWNLOADER) instanceof Boolean)) {
            errors.add("'EXTERNAL_DOWNLOADER' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.ENABLE_SEEK_THUMBNAILS) == null) {
            config.setMetadata(ResourceConfiguration.ENABLE_SEEK_THUMBNAILS, false);
        } else if (!(config.getMetadata(ResourceConfiguration.ENABLE_SEEK_THUMBNAILS) instanceof Boolean)) {
            errors.add("'ENABLE_SEEK_THUMBNAILS' must be Boolean");
        }


        if (config.getMetadata(ResourceConfiguration.AD_PARAMS) != null) {
            if (!(config.getMetadata(ResourceConfiguration.AD_PARAMS) instanceof Map)) {
                errors.add("'AD_PARAMS' must be Map<String,String>");
            }
        }


        if (config.getMetadata(ResourceConfiguration.URL) != null) {
            if (!(config.getMetadata(ResourceConfiguration.URL) instanceof String)) {
                errors.add("'URL' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.ID) != null) {
            if (!(config.getMetadata(ResourceConfiguration.ID) instanceof String)) {
                errors.add("'ID' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.NAME) != null) {
            if (!(config.getMetadata(ResourceConfiguration.NAME) instanceof String)) {
                errors.add("'NAME' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.TITLE) != null) {
            if (!(config.getMetadata(ResourceConfiguration.TITLE) instanceof String)) {
                errors.add("'TITLE' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.P_ID) != null) {
            if (!(config.getMetadata(ResourceConfiguration.P_ID) instanceof String)) {
                errors.add("'P_ID' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.AD_TAG_URL) != null) {
            if (!(config.getMetadata(ResourceConfiguration.AD_TAG_URL) instanceof String)) {
                errors.add("'AD_TAG_URL' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.CLOSED_CAPTION_LANGUAGE) != null) {
            if (!(config.getMetadata(ResourceConfiguration.CLOSED_CAPTION_LANGUAGE) instanceof String)) {
                errors.add("'CLOSED_CAPTION_LANGUAGE' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.CLOSED_CAPTION_URL) != null) {
            if (!(config.getMetadata(ResourceConfiguration.CLOSED_CAPTION_URL) instanceof String)) {
                errors.add("'CLOSED_CAPTION_URL' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.PLATFORM_URL) != null) {
            if (!(config.getMetadata(ResourceConfiguration.PLATFORM_URL) instanceof String)) {
                errors.add("'PLATFORM_URL' must be String");
            }
        }

        if (config.isVR360()) {
            if (config.getMetadata(ResourceConfiguration.VR360_3D) == null) {
                config.setMetadata(ResourceConfiguration.VR360_3D, false);
            } else if (!(config.getMetadata(ResourceConfiguration.VR360_3D) instanceof Boolean)) {
                errors.add("'VR360_3D' must be Boolean");
            }
        }

        if (config.getMetadata(ResourceConfiguration.DRM_TYPE) != null) {
            if (!(config.getMetadata(ResourceConfiguration.DRM_TYPE) instanceof Integer)) {
                errors.add("'DRM_TYPE' must be one of DRM_TYPE_STANDARD, DRM_TYPE_PLAYREADY, DRM_TYPE_WIDEVINE, DRM_TYPE_CLEARKEY");
            } else {
                boolean skipDRMToken = isExternalDownloader(callerKey);
                if (!skipDRMToken && config.getMetadata(ResourceConfiguration.EXTERNAL_DOWNLOADER) != null) {
                    skipDRMToken = true;
                }
                if (!skipDRMToken) {
                    int val = (int) config.getMetadata(ResourceConfiguration.DRM_TYPE);
                    switch (val) {
                        case 1:
                            if (config.getMetadata(ResourceConfiguration.DRM_URL) == null) {
                                errors.add("'DRM_URL' required for DRM_WIDEVINE");
                            }
                            break;
                        case 2:
                            if (config.getMetadata(ResourceConfiguration.DRM_URL) == null) {
                                errors.add("'DRM_URL' required for DRM_PLAYREADY");
                            }
                            break;
                    }
                }
            }
        } else {
            config.setMetadata(ResourceConfiguration.DRM_TYPE, 0);
        }
        if (config.getMetadata(ResourceConfiguration.DRM_PARAMS) != null) {
            if (!(config.getMetadata(ResourceConfiguration.DRM_PARAMS) instanceof Map)) {
                errors.add("'DRM_PARAMS' must be Map<String, String>");
            }
        }
        if (config.getMetadata(ResourceConfiguration.DRM_HEADERS) != null) {
            if (!(config.getMetadata(ResourceConfiguration.DRM_HEADERS) instanceof Map)) {
                errors.add("'DRM_HEADERS' must be Map<String, String>");
            }
        }
        if (config.getMetadata(ResourceConfiguration.MPX_ID) != null) {
            if (!(config.getMetadata(ResourceConfiguration.MPX_ID) instanceof String)) {
                errors.add("'MPX_ID' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.PARTNER) != null) {
            if (!(config.getMetadata(ResourceConfiguration.PARTNER) instanceof String)) {
                errors.add("'PARTNER' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.SUBSCRIPTION_LEVEL) != null) {
            if (!(config.getMetadata(ResourceConfiguration.SUBSCRIPTION_LEVEL) instanceof String)) {
                errors.add("'SUBSCRIPTION_LEVEL' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.SUBSCRIPTION_STATUS) != null) {
            if (!(config.getMetadata(ResourceConfiguration.SUBSCRIPTION_STATUS) instanceof String)) {
                errors.add("'SUBSCRIPTION_STATUS' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.USER_ID) != null) {
            if (!(config.getMetadata(ResourceConfiguration.USER_ID) instanceof String)) {
                errors.add("'USER_ID' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.PPID) != null) {
            if (!(config.getMetadata(ResourceConfiguration.PPID) instanceof String)) {
                errors.add("'PPID' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.CUSTOM_PARAMS) != null) {
            if (!(config.getMetadata(ResourceConfiguration.CUSTOM_PARAMS) instanceof String)) {
                errors.add("'CUSTOM_PARAMS' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.ADDITIONAL_AD_PARAMS) != null) {
            if (!(config.getMetadata(ResourceConfiguration.ADDITIONAL_AD_PARAMS) instanceof Map)) {
                errors.add("'ADDITIONAL_AD_PARAMS' must be Map<String, String>");
            }
        }
        if (config.getMetadata(ResourceConfiguration.VOLUME_MUTE) == null) {
            config.setMetadata(ResourceConfiguration.VOLUME_MUTE, false);
        } else if (!(config.getMetadata(ResourceConfiguration.VOLUME_MUTE) instanceof Boolean)) {
            errors.add("'VOLUME_MUTE' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.DISABLE_PREMIUM_AUDIO_FOR_ADS) == null) {
            config.setMetadata(ResourceConfiguration.DISABLE_PREMIUM_AUDIO_FOR_ADS, true);
        } else if (!(config.getMetadata(ResourceConfiguration.DISABLE_PREMIUM_AUDIO_FOR_ADS) instanceof Boolean)) {
            errors.add("'DISABLE_PREMIUM_AUDIO_FOR_ADS' must be Boolean");
        }
        if (config.getMetadata(ResourceConfiguration.MPX_ID) != null) {
            if (!(config.getMetadata(ResourceConfiguration.MPX_ID) instanceof String)) {
                errors.add("'MPX_ID' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.RESUME_POSITION) != null) {
            if (!(config.getMetadata(ResourceConfiguration.RESUME_POSITION) instanceof Integer)) {
                errors.add("'RESUME_POSITION' must be Integer");
            }
        }
        if (config.getMetadata(ResourceConfiguration.DEFAULT_AD_CLICKTHROUGH) != null) {
            if (!(config.getMetadata(ResourceConfiguration.DEFAULT_AD_CLICKTHROUGH) instanceof String)) {
                errors.add("'DEFAULT_AD_CLICKTHROUGH' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.APP_SECTION) != null) {
            if (!(config.getMetadata(ResourceConfiguration.APP_SECTION) instanceof String)) {
                errors.add("'APP_SECTION' must be String");
            }
        }
        if (config.getMetadata(ResourceConfiguration.NETWORK) != null) {
            if (!(config.getMetadata(ResourceConfiguration.NETWORK) instanceof String)) {
                errors.add("'NETWORK' must be String");
            }
        }

        if (config.getMetadata(ResourceConfiguration.CLEAR_LAST_VIDEO_FRAME) != null) {
            if (!(config.getMetadata(ResourceConfiguration.CLEAR_LAST_VIDEO_FRAME) instanceof Boolean)) {
                errors.add("'CLEAR_LAST_VIDEO_FRAME' must be Boolean");
            }
        }
        if (config.getMetadata(ResourceConfiguration.OFFLINE_PLAYBACK) != null) {
            if (!(config.getMetadata(ResourceConfiguration.OFFLINE_PLAYBACK) instanceof Boolean)) {
                errors.add("'OFFLINE_PLAYBACK' must be Boolean");
            }
        }
        if (config.getMetadata(ResourceConfiguration.OFFLINE_DOWNLOAD) != null) {
            if (!(config.getMetadata(ResourceConfiguration.OFFLINE_DOWNLOAD) instanceof Boolean)) {
                errors.add("'OFFLINE_DOWNLOAD' must be Boolean");
            }
        }
        if (config.getMetadata(ResourceConfiguration.CONTENT_TYPE) != null) {
            if (!(config.getMetadata(ResourceConfiguration.CONTENT_TYPE) instanceof Integer)) {
                errors.add("'CONTENT_TYPE' must be CONTENT_TYPE_HLS or CONTENT_TYPE_DASH");
            }
        }
        if (config.getMetadata(ResourceConfiguration.SEEK_THUMBNAIL_URL) != null) {
            if (!(config.getMetadata(ResourceConfiguration.SEEK_THUMBNAIL_URL) instanceof String)) {
                errors.add("'SEEK_THUMBNAIL_URL' must be String");
            }
        }

        switch (config.getProvider()) {
            case 1:
                if (isOffline(config) && ((boolean) config.getMetadata(ResourceConfiguration.LIVE))) {
                    errors.add("'OFFLINE' is Not supported for Live Content");
                }
                if (config.getMetadata(ResourceConfiguration.URL) == null)
                    errors.add("URL is required for URL_PROVIDER");
                break;
            case 3:
                if (isOffline(config)) {
                    errors.add("'OFFLINE' is Not supported for this Resource Provider");
                }
                if (config.getMetadata(ResourceConfiguration.URL) == null)
                    errors.add("URL is required for SYNCBAK_PROVIDER");
                break;
            case 2:
                if (isOffline(config) && ((boolean) config.getMetadata(ResourceConfiguration.LIVE))) {
                    errors.add("'OFFLINE' is Not supported for Live Content");
                }
                if (config.getMetadata(ResourceConfiguration.P_ID) == null)
                    errors.add("P_ID is required for PLATFORM_PROVIDER");
                break;
            case 4:
                if (isOffline(config) && ((boolean) config.getMetadata(ResourceConfiguration.LIVE))) {
                    errors.add("'OFFLINE' is Not supported for Live Content");
                }
                if (config.getMetadata(ResourceConfiguration.P_ID) == null &&
                        config.getMetadata(ResourceConfiguration.URL) == null &&
                        config.getMetadata(ResourceConfiguration.AD_TAG_URL) == null)
                    errors.add("URL or P_ID or AD_TAG_URL is required for IMA_PROVIDER");
                break;
            case 6:
                if (isOffline(config) && ((boolean) config.getMetadata(ResourceConfiguration.LIVE))) {
                    errors.add("'OFFLINE' is Not supported for Live Content");
                }
                if (config.getMetadata(ResourceConfiguration.P_ID) == null &&
                        config.getMetadata(ResourceConfiguration.URL) == null &&
                        config.getMetadata(ResourceConfiguration.AD_TAG_URL) == null)
                    errors.add("URL or P_ID or AD_TAG_URL is required for VAST_PROVIDER");
                break;
            case 5:
                if (isOffline(config) && ((boolean) config.getMetadata(ResourceConfiguration.LIVE))) {
                    errors.add("'OFFLINE' is Not supported for Live Content");
                }
                if (config.getMetadata(ResourceConfiguration.API_KEY) == null) {
                    errors.add("Expected 'API_KEY' for DAI_PROVIDER");
                } else if (!(config.getMetadata(ResourceConfiguration.API_KEY) instanceof String)) {
                    errors.add("'API_KEY' must be String");
                }
                if (config.getMetadata(ResourceConfiguration.DAI_ID) != null) {
                    if (!(config.getMetadata(ResourceConfiguration.DAI_ID) instanceof String)) {
                        errors.add("'DAI_ID' must be String");
                    }
                }
                if (config.getMetadata(ResourceConfiguration.VIDEO_SOURCE_ID) != null) {
                    if (!(config.getMetadata(ResourceConfiguration.VIDEO_SOURCE_ID) instanceof String)) {
                        errors.add("'VIDEO_SOURCE_ID' must be String");
                    }
                }
                if (config.getMetadata(ResourceConfiguration.CDN_CHECK) != null) {
                    if (!(config.getMetadata(ResourceConfiguration.CDN_CHECK) instanceof Boolean)) {
                        errors.add("'CDN_CHECK' must be Boolean");
                    }
                }
                if (config.getMetadata(ResourceConfiguration.P_ID) == null &&
                        config.getMetadata(ResourceConfiguration.DAI_ID) == null
                ) {
                    errors.add("DAI_ID or P_ID is required for DAI_PROVIDER");
                }
                if (!((boolean) config.getMetadata(ResourceConfiguration.LIVE))) {
                    if (config.getMetadata(ResourceConfiguration.VIDEO_SOURCE_ID) == null)
                        errors.add("VIDEO_SOURCE_ID is required for DAI_PROVIDER Non-Live");
                }
                break;
        }
        config.setValidated(getInternalMethodKeyTag(), true);
        return errors;
    }

    public static void setPlayer(String methodKeyTag, VideoPlayer player) {
        if (methodKeyTag == null) {
            return;
        }
        Map<String, VideoPlayer> players = null;
        Object objStore = ObjectStore.getInstance().get("UVP.players");
        if (objStore == null) {
            players = new HashMap<String, VideoPlayer>();
            ObjectStore.getInstance().put("UVP.players", players);
        } else {
            players = (Map<String, VideoPlayer>) objStore;
        }
        if (player == null) {
            players.remove(methodKeyTag);
        } else {
            players.put(methodKeyTag, player);
        }
    }

    public static VideoPlayer getPlayer(String methodKeyTag) {
        Object objStore = ObjectStore.getInstance().get("UVP.players");
        if (objStore != null) {
            Map<String, VideoPlayer> players = (Map<String, VideoPlayer>) objStore;
            return players.get(methodKeyTag);
        }
        return null;
    }


	/**
	** Internal method to update PlaybackStatistics on VideoData object
	**
	** @param vd VideoData
	** @param s PlaybackStatistics
	**/
	public static void updatePlaybackStatistics(VideoPlayer.VideoData vd, PlaybackStatistics s) {
		if (s != null && vd != null) {
			// update the following metadata from input in PlaybackStatistics
			vd.setMetadata(Util.getInternalMethodKeyTag(), 419, (s.getStatistic(419) == null ? (long)0 : (long)s.getStatistic(419)));
			vd.setMetadata(Util.getInternalMethodKeyTag(), 416, (s.getStatistic(416) == null ? (long)0 : (long)s.getStatistic(416)));
			vd.setMetadata(Util.getInternalMethodKeyTag(), 417, (s.getStatistic(417) == null ? (long)0 : (long)s.getStatistic(417)));

			vd.setMetadata(Util.getInternalMethodKeyTag(), 600, (s.getStatistic(600) == null ? (long)0 : (long)s.getStatistic(600)));
			vd.setMetadata(Util.getInternalMethodKeyTag(), 601, (s.getStatistic(601) == null ? (long)0 : (long)s.getStatistic(601)));

			vd.setMetadata(Util.getInternalMethodKeyTag(), 406, 	(s.getStatistic(406) == null ? (long)0 : (long)s.getStatistic(406)));
			vd.setMetadata(Util.getInternalMethodKeyTag(), 402, 	(s.getStatistic(402) == null ? (long)0 : (long)s.getStatistic(402)));
			vd.setMetadata(Util.getInternalMethodKeyTag(), 403, 	(s.getStatistic(403) == null ? (long)0 : (long)s.getStatistic(403)));

			vd.setMetadata(Util.getInternalMethodKeyTag(), 404, 		(s.getStatistic(404) == null ? (long)0 : (long)s.getStatistic(404)));
			vd.setMetadata(Util.getInternalMethodKeyTag(), 418, 		(s.getStatistic(418) == null ? null : (long)s.getStatistic(418)));

			vd.setMetadata(Util.getInternalMethodKeyTag(), 422, 	(s.getStatistic(422) == null ? null : (long)s.getStatistic(422)));
		}
	}

   /**
    * Internal method to handle impressions
    * 
    * @param playerName String playerName
    * @param vd VideoData videoData
    */
   public static void fireImpressions(String playerName, VideoPlayer.VideoData vd) {
   		VideoAdTracking vat = vd.getVideoAd().getTracking();
   		if (vat != null) {
	   		List<String> al =  vat.getUrls(0);
	   		for (String x : al) {
	            UVPEvent evt = new UVPEvent(playerName, 5);
	            evt.setValue(Util.getInternalMethodKeyTag(), x);
	            sendEventNotification(evt);
	   		}
		
			al =  vat.getUrls(1);
	   		for (String x : al) {
	            UVPEvent evt = new UVPEvent(playerName, 5);
	            evt.setValue(Util.getInternalMethodKeyTag(), x);
	            sendEventNotification(evt);
	   		}
   		}
   }

    /**
    * Internal method to send progress event notification
    *
    * @param evt UVPEvent event
    * @param vd VideoData videoData
    * @param previousState int previousState.
    * @param lastPlayheadPosition long lastPlayheadPosition.
    *
    * @return long
    */
	public static long sendProgressEvent(UVPEvent evt, VideoPlayer.VideoData vd, int previousState, long lastPlayheadPosition) {
		// Update Progress feature
		UVPEvent e = evt;
		e.setValue(Util.getInternalMethodKeyTag(), vd.getMetadata(602));
		e.setSubType(Util.getInternalMethodKeyTag(), (UVPAPI.getInstance().isInAd(e.getPlayerId()) ? 30 : 31));
		sendEventNotification(e);
		
		long p = lastPlayheadPosition;
		if (vd.getLiveFlag() && previousState == 3) {
				p++;	// advance by one while a live stream is in state 3
		}
				
		// Send content start notification once its marker is present
		if (e.getSubType() == 31) {
			if (ObjectStore.getInstance().get(Util.concatenate("UVP.contentStart_", evt.getPlayerId())) != null) {
				e = new UVPEvent(evt.getPlayerId(), 43, 8);
				// Send UVPEvent
				sendEventNotification(e);
				ObjectStore.getInstance().get(Util.concatenate("UVP.contentStart_", evt.getPlayerId()));
			}
		}
		
		return p;
	}
	
	/**
	* Internal method that evaluates if the supplied mime type is supported based on
	* device codec.
	*
	* @param mimeType String
	*
	* @return boolean
	*/
	private static boolean hasDecoderSupportV21(String mimeType) {
		if (mimeType == null) {
			return false;
		} else {
			MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
			MediaCodecInfo[] mediaCodecInfo = mediaCodecList.getCodecInfos();
			for (MediaCodecInfo m : mediaCodecInfo) {
				if (!m.isEncoder()) {
					String[] types = m.getSupportedTypes();
					for (int i = 0; i < types.length; i++) {
						if (types[i].equalsIgnoreCase(mimeType)) {
							if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().debug(TAG, Util.concatenate("Found CODEC: ", m.getName(), " for ", mimeType));
							}
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	* Internal method that evaluates if the supplied mime type is supported based on
	* device codec.
	*
	* @param mimeType String
	*
	* @return boolean
	*/
	public static boolean isDecoderAvailable(String mimeType) {
		if (mimeType == null || mimeType.trim().length() == 0) {
			return true;
		}

		Object obj = ObjectStore.getInstance().get("UVP.disablePremiumAudio");

		if (obj != null && (boolean) obj) {
			for (String s : Constants.PREMIUM_AUDIO_MIMETYPES) {
				if (mimeType.toUpperCase().equals(s.toUpperCase())) {
					return false;
				}
			}
		}

		if (getAPILevel() >= 21) {
			return hasDecoderSupportV21(mimeType);
		}

		return true;
	}
	
	/**
	** Internal method to trigger a call to measure CPU usage
	**
	** @param playerName String playerName
	**/
	public static void getCpuUsage(final String playerName) {
		if (System.currentTimeMillis() - lastCpuUsageCheckTime < 10000) {
			return;
		}

		// Check if CPU Usage for player is still in progress
		Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.cpuUsage_", playerName));
		if (obj != null && (boolean) obj) {
			return;
		}
		
		ObjectStore.getInstance().put(Util.concatenate("UVP.cpuUsage_", playerName), true);
		
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("CPU Usage Check for '", playerName, "' - Start"));
		 }
		 TrackerManager.getInstance().sendAnalyticsTrigger(playerName);  // add cpu usage to analytics trigger		
	}

	/**
	 ** Internal method to measure CPU usage
	 ** 
	 ** @param playerName String playerName
	 **/
	public static void getCpuUsageInternal(final String playerName) {
		long start = System.currentTimeMillis();
		try {
			VideoPlayer.VideoData vd = getVideoData(playerName);
			if (vd != null) {
				double f = (double) -1;
				if (getAPILevel() > 25) {		// To support various API versions
					Context context = vd.getContext();
					if (context != null) {
						try {
							String packageId = context.getPackageName();
							Process process = Runtime.getRuntime().exec("top -n 1 -o %CPU,CMDLINE");
							process.waitFor();
							BufferedReader bis = new BufferedReader(new InputStreamReader(process.getInputStream()));
							String line = null;
							Map<String, Double> m = new HashMap<String, Double>();
							int maxCpu = 100;
							boolean flag = false;
							while ((line = bis.readLine()) != null) {      
								line = line.trim();                
								if (line.length() > 0) {                    
									if (!flag && line.toUpperCase().contains("%CPU")) {                        
										int idx = line.toUpperCase().indexOf("%CPU");                        
										if (idx > 1) {
											// read the digits right before the %CPU header (e.g. 800%CPU)
											maxCpu = 0;
											int mltplr = 1;    
											for (idx--; ; idx--) {                                
												if (idx < 0 || line.charAt(idx) == ' ') {
													flag = true;
													break;
												}
												maxCpu += (Integer.parseInt("" + line.charAt(idx)) * mltplr);    
												mltplr *= 10;                                
												if (UVPAPI.getInstance().isDebugMode()) {
													LogManager.getInstance().debug(TAG, "Waiting for CPU Usage");
												}
											} 
										}                   
									} else {
										if (line.contains(packageId)) {                    
											String idx = line.substring(0, line.indexOf(""));
											try {                        
												m.put(packageId, Double.parseDouble(idx.trim()));
											} catch (Exception ex) { }                    
										}                
									}            
								}        
							}                
							if (m.size() > 0) {                
								double d = 0;                
								Set<String> s = m.keySet();                
								for (String ss : s) {                    
									d += m.get(ss);                
								}                
								f = d * 100.0 / maxCpu;     
							}
							bis.close();
						} catch (Exception ex) { 
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(TAG, Util.concatenate("Exception (153): ", ex.getMessage()));
							}
						}
					}
				} else {
					try {
						FileInputStream cpuStats = new FileInputStream("/proc/stat");                
						BufferedReader br = new BufferedReader(new InputStreamReader(cpuStats), 1000);                
						String load = br.readLine();                    
						br.close();                    

						String[] toks = load.split("");                    
						long curtotal = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4]);                    
						long curidle = Long.parseLong(toks[5]);                    
						f = ((float)(curtotal - total) * 100) / (curtotal - total + curidle - idle);                    
						total = curtotal;                    
						idle = curidle;                    
						cpuStats.close();
					} catch (Exception ex) { 
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(TAG, Util.concatenate("Exception (153): ", ex.getMessage()));
						}
						f = (double) -1;
					}
				}
				vd.setMetadata(Util.getInternalMethodKeyTag(), 415, f);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (152): ", e.getMessage()));
			}
		} catch (Error err) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (152): ", err.getMessage()));
			}
		}finally {		// capture the time of cpu usage logic run
			lastCpuUsageCheckTime = start;
			ObjectStore.getInstance().remove(Util.concatenate("UVP.cpuUsage_", playerName));
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("CPU Usage Check for '", playerName, "' - Done"));
			}
		}
	}

	/**
	** Internal method to get available bitrates
	**
	** @param playerName String
	**
	** @return List
	**/
   public static List<Long> getAvailableBitrates(String playerName) {
		try {
			List<Long> l = new ArrayList<Long>();
			int count = UVPAPI.getInstance().getVideoTrackCount(playerName);
			for (int i=0; i < count; i++) {
				TrackFormat vtf = UVPAPI.getInstance().getVideoTrackFormat(playerName, i);
				if (vtf != null) {
					l.add((long) vtf.getBitrate());
				}
			}
			Collections.sort(l);
			return l;
		} catch (UVPAPIException e) {
		}
		return null;
   }

	/**
	** Internal method to clear Captions
	**
	** @param playerName String
	**/
	public static void clearCaptions(String playerName) {
		UVPEvent evt = new UVPEvent(playerName, 8, 7);
		evt.setValue(Util.getInternalMethodKeyTag(), new ClosedCaptionCue(new ArrayList<>()));                    
		sendEventNotification(evt);
	}
	
	/**
	** Internal method to check if additional stats should be gathered
	**
	** @param evt UVPEvent
	**/
	public static boolean shouldGatherAdditionalStats(UVPEvent evt) {
		// check for error notification of error class 100
		if (evt.getType() == 9 && evt.getError() != null && evt.getError().getErrorClass() == 100) {
			return true;
		}
		return false;
	}
	
	/**
	** Internal method to return NetworkSpeed
	**
	** @return long
	**/
	public static long getNetworkSpeed() {
		long currentTime = System.currentTimeMillis();

		long timeDifference = currentTime - lastTimeStamp;
		long speedKbps = -1;

		if (timeDifference >= 500) {
			long totalBytes = (TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ? TrafficStats.UNSUPPORTED : TrafficStats.getTotalRxBytes());
			long receivedDifference = totalBytes - lastTotalBytes;
			speedKbps = receivedDifference * 8000 / (currentTime - lastTimeStamp); // bits per second
			lastTimeStamp = currentTime;
			lastTotalBytes = totalBytes;
			if (speedKbps <= 0) {
				speedKbps = -1;
			}
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Network Speed: ", speedKbps));
			}
		}

		return speedKbps;
	}

	/**
	* Internal method that verifies if downloader present.
	*
	* @param playerName String
	*
	* @return boolean
	*/
	public static boolean isExternalDownloader(String playerName) {
		Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.downloader_", playerName));
		if (obj != null) {
			return (boolean) obj;
		} else {
			return false;
		}
	}

	/**
	* Internal method which indicates if streaming with local file source
	*
	* @return boolean
	*/
	public static boolean isOffline(ResourceConfiguration rcfg) {
		return ((rcfg.getMetadata(ResourceConfiguration.OFFLINE_PLAYBACK) != null
				&& (boolean) rcfg.getMetadata(ResourceConfiguration.OFFLINE_PLAYBACK))
				|| (rcfg.getMetadata(ResourceConfiguration.OFFLINE_DOWNLOAD) != null
				&& (boolean) rcfg.getMetadata(ResourceConfiguration.OFFLINE_DOWNLOAD)));
	}

	/**
	* Internal method to return renderer mode
	*
	* @return int
	*/
	public static int getRendererMode(String playerName) {
		Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.useSoftwareDecoder_", playerName));
		if (obj == null) {
			return 1;
		} else {
			// 2 prefers extension (software) renderers, 1 keeps them on
			return ((boolean) obj ? 2 
			: 1);
		}
	}

	/**
	* Internal method to retrieve first 5 elements of StackTrace
	*
	* @return String
	*/
	public static String getCallerMethod() {
		StringBuilder sb = new StringBuilder();
		StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
		if (stackTraceElements != null) {
			int c = 0;
			for (int i = 5; i < stackTraceElements.length; i++) {		// skip the top five elements as they belong to this inner logic
				if (sb.length() > 0) {
					sb.append(",");
				}
				sb.append(Util.concatenate(stackTraceElements[i].getMethodName(), ":", stackTraceElements[i].getLineNumber()));
				c++;
				if (c == 5) {
					break;
				}
			}
		}
		return sb.toString();
	}

	/**
	* Internal method to construct stack trace as a string
	*
	* @param excp Exception
	*
	* @return String
	*/
	public static String getCallStack(Exception	excp) {
		StringBuilder sb = new StringBuilder();
		for (StackTraceElement ste : excp.getStackTrace()) {
			sb.append("[");
			sb.append(ste.getClassName());
			sb.append(":");
			sb.append(ste.getLineNumber());
			sb.append("]");
		}
		return sb.toString();
	}

	/**
	* Internal method to construct stack trace as a string
	*
	* @param e Throwable
	*
	* @return String
	*/
	public static String getCallStack(Throwable	e) {
		StringBuilder sb = new StringBuilder();
		for (StackTraceElement ste : e.getStackTrace()) {
			sb.append("[");
			sb.append(ste.getClassName());
			sb.append(":");
			sb.append(ste.getLineNumber());
			sb.append("]");
		}
		return sb.toString();
	}

	/**
	* Internal method to return a boolean denoting whether client is in middle of call
	*
	* @param caller String
	*
	* @return boolean
	*/
	public static boolean callStackContains(String caller) {
		StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
		for (StackTraceElement s : stackTraceElements) {
			String clazz = s.getClassName();
			if (clazz.contains("$")) {
				clazz = clazz.substring(0, clazz.indexOf("$"));
			}
			if (clazz.equalsIgnoreCase(caller)) {
				return true;
			}
		}
		return false;
	}

	/**
	** Internal method to return boolean denoting whether supplied url is valid.
	**
	** @param url String
	**
	** @return boolean
	**/
	public static boolean isValidUrl(String url) {
	    if (url != null 
	    	&& 
	    	(url.startsWith("asset://") || url.startsWith("file://") || url.startsWith("https://") || url.startsWith("http://"))) {
	        	if (url.length() > (url.indexOf("://") + 3)) {
	        		return true;
	        	}
	    }
	    return false;
	}

   /**
   ** Helper method to return a VideoAd using supplied VAST Tag URL
   **
   ** @param playerName   String
   ** @param vastTagUrl   String
   **
   ** @return VideoAd
   **/
   public static VideoAd getVastAd(String playerName, String vastTagUrl) {
   		try {
			VideoPlayer.VideoData vd = getVideoData(playerName);		// retrieve videoData associated with player
			if (vd != null) {				  
				int maxRedir = 3;
				Object r = ObjectStore.getInstance().get(Util.concatenate("UVP.maxRedirects_", playerName));
				if (r != null) {
					maxRedir = (int) r;
				}
				List<VideoAd> res = getVastAds(playerName, vd.getContext(), 0, "00:00:00.000", vastTagUrl, maxRedir, true);
				if (res.size() > 0) {
					VideoAd va = res.get(0);
					if (vd.getLiveFlag()) {
						va.setAdPodType(Util.getInternalMethodKeyTag(), 102);
					}
					return res.get(0);
				}
			}
   		} catch (Exception e) { }
	  return null;
   }
   
   /**
	* Internal method to deduce the Ad container next to the video surface
	* 
	* @param playerName String
	* @param surfaceView Object
	* 
	* @return void
	*/
	public static void deriveAdContainer(String playerName, Object surfaceView) {
		if (ObjectStore.getInstance().get(Util.concatenate("UVP.adContainer_", playerName)) != null) {
			return;		// container is already present
		}
		
		try {
			if (surfaceView instanceof SphericalSurfaceView) {
				ViewParent p = ((SphericalSurfaceView) surfaceView).getParent();		// find parent of surfaceview
				if (p instanceof ViewGroup) {
					ViewGroup pg = (ViewGroup) p;
					for (int i=0; i < pg.getChildCount(); i++) {						// scan sibling views
						View v = pg.getChildAt(i);
						if (v instanceof FrameLayout) {
							Object obj = v.getTag();
							if (obj != null && obj instanceof String) {					// tag is associated with this frame
								if (((String)obj).toUpperCase().startsWith("ADCONTAINER")) {
									ObjectStore.getInstance().put(Util.concatenate("UVP.adContainer_", playerName), v);  // found ad container
									return;
								}
							}
						}
					}
				}
			} else if (surfaceView instanceof SurfaceView) {
				ViewParent p = ((SurfaceView) surfaceView).getParent();		// find parent of surfaceview
				if (p instanceof ViewGroup) {
					ViewGroup pg = (ViewGroup) p;
					for (int i=0; i < pg.getChildCount(); i++) {						// scan sibling views
						View v = pg.getChildAt(i);
						if (v instanceof FrameLayout) {
							Object obj = v.getTag();
							if (obj != null && obj instanceof String) {					// tag is associated with this frame
								if (((String)obj).toUpperCase().startsWith("ADCONTAINER")) {
									ObjectStore.getInstance().put(Util.concatenate("UVP.adContainer_", playerName), v);  // found ad container
									return;
								}
							}
						}
					}
				}
			} else if (surfaceView instanceof TextureView) {
				ViewParent p = ((TextureView) surfaceView).getParent();		// find parent of surfaceview
				if (p instanceof ViewGroup) {
					ViewGroup pg = (ViewGroup) p;
					for (int i=0; i < pg.getChildCount(); i++) {						// scan sibling views
						View v = pg.getChildAt(i);
						if (v instanceof FrameLayout) {
							Object obj = v.getTag();
							if (obj != null && obj instanceof String) {					// tag is associated with this frame
								if (((String)obj).toUpperCase().startsWith("ADCONTAINER")) {
									ObjectStore.getInstance().put(Util.concatenate("UVP.adContainer_", playerName), v);  // found ad container
									return;
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (134): ", ex.getMessage()));
			}
		}
	}

	/**
	* Internal method to determine whether the codec name denotes a software decoder.
	* Software decoder codec names contain "GOOGLE", so the check is for containment,
	* not for an exact match.
	*
	* @param codecName String
	*
	* @return boolean
	*/
	public static boolean isSoftwareDecoder(String codecName) {
		if (codecName.toUpperCase().contains("GOOGLE")) {
			return true;
		}
		return false;
	}

    public static boolean isAtLiveEdge(String playerId){
        Object o=ObjectStore.getInstance().get(Util.concatenate("UVP.liveEdgeSeek_",playerId));
        if(o==null)
            return true;
        else
            return (boolean) o;
    }

    public static void setVolumeLevel(int volumeLevel,boolean muteFlag){

        List<VideoPlayer> playerList= PlayListManager.getInstance().getPlayerList();
        if (playerList != null) {
            for (VideoPlayer player : playerList) {
                try {
                    if(muteFlag)
                        player.setVolume(0.0F,0.0F);
                    else {
                        Object registeredVolume = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeLevel_", player.getPlayerId()));
                        float vLevel=volumeLevel;
                        if (registeredVolume != null && (int)registeredVolume < volumeLevel) {
                            vLevel = (int)registeredVolume;
                        }
                        player.setVolume(vLevel,vLevel);
                    }
                } catch (Exception e) {
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().error(TAG, Util.concatenate("Exception (135): ", e.getMessage()));
                }
            }
        }
    }

    public static boolean isReloadResponse(String playerId,int responseCode){
        Object autoReloadFlag=ObjectStore.getInstance().get(Util.concatenate("UVP.autoReload_",playerId));
        if(autoReloadFlag!=null&&(boolean)autoReloadFlag){
            if(Constants.NO_RELOAD_RESPONSE_CODES!=null&& Constants.NO_RELOAD_RESPONSE_CODES.length>0){
                for(int relCode:Constants.NO_RELOAD_RESPONSE_CODES){
                    if(relCode==responseCode){
                        return false;
                    }
                }
            }
            VideoPlayer.VideoData videoData=Util.getVideoData(playerId);
            if(videoData!=null&&!videoData.getLiveFlag()&&Constants.CONTINUE_PLAYBACK_RESPONSE_CODES!=null&& Constants.CONTINUE_PLAYBACK_RESPONSE_CODES.length>0){
                for(int relCode:Constants.CONTINUE_PLAYBACK_RESPONSE_CODES){
                    if(relCode==responseCode){
                        return false;
                    }
                }
            }
            return true;
        }else{
            return false;
        }
    }

    public static boolean continuePlaybackResponse(String playerId,int responseCode){
        if(Constants.CONTINUE_PLAYBACK_RESPONSE_CODES!=null&& Constants.CONTINUE_PLAYBACK_RESPONSE_CODES.length>0){
            for(int relCode:Constants.CONTINUE_PLAYBACK_RESPONSE_CODES){
                if(relCode==responseCode){
                    VideoPlayer.VideoData videoData=getVideoData(playerId);
                    if(videoData!=null&&videoData.getLiveFlag()){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isUVPException(Exception error){
        if(error==null)
            return false;
        boolean uvpEx=false;
        for(Class cLass:Constants.UVP_EXCEPTIONS){
            if(cLass==error.getClass()){
                uvpEx=true;
                break;
            }
        }
        return uvpEx;
    }

    public static boolean containsPartial(Object checkList,String strValue){
        if(checkList==null){
            return false;
        }
        if(checkList instanceof List<?>){
            if(((List<String>) checkList).contains("*")){
                return true;
            }
            for(String checkStr:(List<String>)checkList){
                if(strValue.contains(checkStr)){
                    return true;
                }
            }
        }
        return false;
    }

    public static int getEventDoneSubType(String playerId){

        Object hasCriticalError=ObjectStore.getInstance().get(concatenate("UVP.hadCriticalError_",playerId));
        if(hasCriticalError!=null&&(boolean)hasCriticalError){
            return 9;
        }

        VideoPlayer.VideoData videoData=getVideoData(playerId);
        if(videoData!=null){
            if(videoData.getLiveFlag()){
                return 2;
            }else{
                try{
                    long duration= UVPAPI.getInstance().getDuration(playerId);
                    if(duration<=0){
                        return 11;
                    }else{
                        if(duration<= UVPAPI.getInstance().getPlayerPosition(playerId)+ 120000L){
                            return 2;
                        }
                    }
                }catch (UVPAPIException error){
                }

            }
        }

        ResourceConfiguration resourceConfiguration= PlayListManager.getInstance().getPlayListResource(playerId);
        if(resourceConfiguration!=null&&resourceConfiguration.getMetadata(ResourceConfiguration.DISABLE_POSTROLL_AD)!=null && (boolean)resourceConfiguration.getMetadata(ResourceConfiguration.DISABLE_POSTROLL_AD)){
            try{
                long duration= UVPAPI.getInstance().getDuration(playerId);
                if(duration<=0){
                    return 11;
                }else{
                    if(duration<= UVPAPI.getInstance().getPlayerPosition(playerId)+ 120000L){
                        return 2;
                    }
                }

            }catch (UVPAPIException error){
            }
        }

        return 11;
    }

    public static String getRandomNumber(int digits){
        Random rand = new Random();
        String strNum=String.valueOf(rand.nextLong());
        if(strNum.startsWith("-")){
            strNum=strNum.substring(1);
        }
        if(strNum.length()>digits){
            strNum=strNum.substring(0,digits);
        }
        else if(strNum.length()<digits){
            int length=digits-strNum.length();
            StringBuilder sb=new StringBuilder();
            while (sb.length()<length){
                sb.append("0");
            }
            sb.append(strNum);
            strNum=sb.toString();
        }
        return strNum;
    }

    public static boolean isCacheableRequest(String playerId,String origUrl){
        Object cacheManifestsFlag=ObjectStore.getInstance().get(concatenate("UVP.cacheManifests_",playerId));
        if(cacheManifestsFlag==null) return false;
        if((boolean)cacheManifestsFlag){
            List<String> tokenList=new ArrayList<>();
            VideoPlayer.VideoData videoData=getVideoData(playerId);
            if(videoData!=null){
                if(videoData.getLiveFlag()){
                    Collections.addAll(tokenList, Constants.CACHEABLE_REQUEST_TOKENS);
                }else{
                    Collections.addAll(tokenList, new String[]{".m3u8", ".mpd"});
                }
                Object masterManifestToken=ObjectStore.getInstance().get("UVP.masterManifestToken");
                if(masterManifestToken!=null){
                    tokenList.addAll((List<String>)masterManifestToken);
                }
            }
            for(String token:tokenList){
                if(origUrl.contains(token)){
                    return true;
                }
            }
        }
        return false;
    }

    public static long getRequestCacheSize(String playerID){
        long size=0;
        Object response=ObjectStore.getInstance().get(concatenate("UVP.requestCache_",playerID));
        if(response!=null){
            Map<String,ResponseCacheElement> requestCache=(Map<String,ResponseCacheElement>)response;
            for(String key:requestCache.keySet()){
                ResponseCacheElement cacheElement=requestCache.get(key);
                if(cacheElement.getResponseBody()!=null){
                    size=size+cacheElement.getResponseBody().length;
                }
            }
        }
        return size;
    }

    public static void setMaximumResolution(String playerId,long maxResolution)throws UVPAPIException{
        int trackCount=UVPAPI.getInstance().getVideoTrackCount(playerId);
        if(trackCount>0){
            long maxBitrate=-1;
            if(maxResolution>0){
                for(int i=0;i<trackCount;i++){
                    TrackFormat trackFormat= UVPAPI.getInstance().getVideoTrackFormat(playerId,i);
                    if(trackFormat!=null&&trackFormat.getHeight()>0){
                        if(trackFormat.getHeight()<=maxResolution&&trackFormat.getBitrate()>maxBitrate){
                            maxBitrate= trackFormat.getBitrate();
                        }
                    }
                }
            }
            Object currMaxBitrateObj=ObjectStore.getInstance().get(concatenate("UVP.maxBitrate_",playerId));
            if(currMaxBitrateObj!=null){
                long bandwidthFactor=getBandwidthFactor(maxBitrate);
                if((long)currMaxBitrateObj==bandwidthFactor){
                    return; //No Change in Maximum Bitrate
                }
            }
            if(UVPAPI.getInstance().isDebugMode()){
                LogManager.getInstance().debug(TAG, concatenate("Setting Selected Bitrate: ", maxBitrate));
            }
            if(maxResolution>0&&maxBitrate>0){
                UVPAPI.getInstance().setMaximumBitrate(playerId, maxBitrate);
            }
            else if(maxResolution<0){
                UVPAPI.getInstance().setMaximumBitrate(playerId, -1L);
            }else{
                if(UVPAPI.getInstance().isDebugMode()){
                    LogManager.getInstance().debug(TAG, "No Resolutions specified in Tracks");
                }
            }
        }
        ObjectStore.getInstance().put(concatenate("UVP.maxResolution_",playerId),maxResolution);//Store for Later
    }

    public static long getBandwidthFactor(long maxBitrate){
        // scales the bitrate by 100/77
        return maxBitrate*100/77;
    }

    public static boolean adjustBitrate(String playerId){
        if(ObjectStore.getInstance().get(concatenate("UVP.bitrateAdjusted_",playerId))!=null){
            ResourceProviderInterface rsProvider= PlayListManager.getInstance().getCurrentResourceProvider(playerId);
            if(rsProvider!=null){
                rsProvider.adjustBitrate();
                ObjectStore.getInstance().remove(concatenate("UVP.bitrateAdjusted_",playerId));
                return true;
            }
        }
        return false;
    }

    private static void allocatorReset(final String playerId,final DefaultAllocator defaultAllocator){
        if(defaultAllocator!=null){
            defaultAllocator.reset();
            gc(playerId);
        }
    }

    public static boolean getBoolean(String boolVal){
        if(boolVal.toLowerCase().equals("true")||boolVal.toLowerCase().equals("yes")||boolVal.toLowerCase().equals("t")
                ||boolVal.toLowerCase().equals("y")){
            return true;
        }
        else if(boolVal.toLowerCase().equals("false")||boolVal.toLowerCase().equals("no")||boolVal.toLowerCase().equals("f")
                ||boolVal.toLowerCase().equals("n")){
            return false;
        }
        return false;
    }

    public static boolean isValid(UIConfig config,boolean collapseStatus,int eventType){
        if(config==null){
            return false;
        }
        if(collapseStatus){
            if(config.maximizedComponents.size()==0){
                return true;
            }
            return config.maximizedComponents.contains(eventType);
        }else{
            if(config.minimizedComponents.size()==0){
                return true;
            }
            return config.minimizedComponents.contains(eventType);
        }
    }

    public static boolean isAvailable(final String playerId,final String fileUrl){
        final Map<String,Object> result=new HashMap<>();
        PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
            @Override
            public void run() {
                try {
                    result.put("RESULT",false);
                    VideoPlayer.VideoData videoData = getVideoData(playerId);
                    if (videoData != null ) {
                        if (!videoData.isLocalAssetFlag()) {
                            try {
                                OkHttpClient httpClient = getHttpClient(playerId, false);
                                Request.Builder builder = new Request.Builder()
                                        .url(fileUrl == null ? videoData.getContentUri() : fileUrl).head();
                                Request request = null;
                                if (!(builder instanceof Request.Builder)) {
                                    request = builder.build();
                                } else {
                                    request = OkHttp3Instrumentation.build(builder);
                                }
                                Response response = (!(httpClient instanceof OkHttpClient) ? httpClient.newCall(request) : OkHttp3Instrumentation.newCall(httpClient, request)).execute();

                                if (!response.isSuccessful() && response.code() == 405) {
                                    result.put("RESULT", false);
                                } else  if(response.isSuccessful()) {
                                    result.put("RESULT", true);
                                }
                            }catch (Exception error){
                                result.put("RESULT", false);
                            }
                        } else {
                            try{
                                DataSpec dataSpec = new DataSpec(Uri.parse(videoData.getContentUri()));
                                FileDataSource fileDataSource = new FileDataSource();
                                try {
                                    fileDataSource.open(dataSpec);
                                }catch (Exception error){
                                    result.put("RESULT", false);
                                }
                            }catch (Exception error){
                                result.put("RESULT",false);
                            }
                        }
                    }else{
                        result.put("RESULT",false);
                    }
                }finally {
                    PlayListManager.getInstance().removeCustomThread(playerId,this);
                }
            }
        },10,true,concatenate("UVP.","isAvailable"));
        if(result.get("RESULT")!=null)
            return (boolean)result.get("RESULT");
        return true;
    }

    public static String getFullUrl(String origUrl,String offlineUrl){
        boolean isRelativeUrl=true;
        if(!offlineUrl.startsWith("file://")){
            for(String prefix:Constants.URL_PREFIX){
                if(offlineUrl.startsWith(prefix)){
                    isRelativeUrl=false;
                    break;
                }
            }
        }else{
            isRelativeUrl=false;
        }
        if (isRelativeUrl) {
            int lastSlashOccu = origUrl.lastIndexOf("/");
            String base = null;
            if (lastSlashOccu > -1 && lastSlashOccu + 1 < origUrl.length()) {
                base = origUrl.substring(0, lastSlashOccu);
            }else{
                base=origUrl;
            }
            return concatenate(base, "/", offlineUrl);
        }else{
            return offlineUrl;
        }
    }


    public static int getErrorCode(int eventSource, String errorKey, String errorMessage, Exception error, int eventType) {
        if( eventSource==100){
            if(errorKey!=null&&errorKey.equals("Not Supported")
                    &&containsInList(eventType,25,26)){
                    return 6260;
            }else if(error instanceof PlaybackAssetAccessException){
                if(errorKey!=null&&errorKey.equals("Ad Error")
                        &&containsInList(eventType,37)){
                    return 6320;
                }else if(errorKey!=null&&errorKey.equals("Playback Error")
                        &&containsInList(eventType,15,27,28,30,37,45,50,52)){
                    return 6220;
                }else if(errorKey!=null&&errorKey.equals("Content Unavailable Error")
                        &&containsInList(eventType,22,26,34)){
                    return 6080;
                }else if(errorKey!=null&&errorKey.equals("Platform Response Error")
                        &&containsInList(eventType,33)){
                    return 6070;
                }else if(errorKey!=null&&errorKey.equals("Not Supported")
                        &&containsInList(eventType,25,26,52)){
                    return 6050;
                }else if(errorKey!=null&&errorKey.equals("Resource Provider Load Error")
                        &&containsInList(eventType,22,37,40)){
                    return 6010;
                }else if(errorKey!=null&&errorKey.equals("Resource Provider Load Error")
                        &&containsInList(eventType,9)){
                    return 6000;
                }else if(errorKey!=null&&errorKey.equals("Playback Error")
                        &&containsInList(eventType,27,28,30)){
                    return 6020;
                }
            }else if(error instanceof PlaybackDecoderException){
                if(errorKey!=null&&errorKey.equals("Decoder Error")&&containsInList(eventType,53)){
                    return 6280;
                }
            }else if(error instanceof PlaybackDRMException){
                if(errorKey!=null&&errorKey.equals("DRM Session Manager Error")&&containsInList(eventType,62)){
                    return 6300;
                }
            }else if(error instanceof PlaybackTimeoutException){
                if(errorKey!=null&&errorKey.equals("Event Handler Error")
                        &&containsInList(eventType,53,55)){
                    return 6100;
                }
            }else if(error instanceof ResourceProviderException){
                if(errorKey!=null&&(errorKey.equals("Resource Provider Load Error"))
                        &&containsInList(eventType,10)){
                    return 6000;
                }else if(errorKey!=null&&(errorKey.equals("Playback Error"))
                        &&containsInList(eventType,10,22,37,38)){
                    return 6200;
                }else if(errorKey!=null&&(errorKey.equals("Playback Error"))
                        &&containsInList(eventType,10,38)){
                    return 6030;
                }
                return 6000;
            }else if(error instanceof PlaybackManifestException){
                if(errorKey!=null&&errorKey.equals("Manifest Error")&&containsInList(eventType,48)){
                    return 6310;
                }
            }else if(error instanceof PlaybackException){
                if(errorKey!=null&&errorKey.equals("Playback Error")&&containsInList(eventType,11)){
                    return 6290;
                }else if(errorKey!=null&&errorKey.equals("Playback Main Thread Error")&&containsInList(eventType,60)){
                    return 6270;
                }else if(errorKey!=null&&errorKey.equals("UnSupported Media")&&containsInList(eventType,53)){
                    return 6250;
                }else if(errorKey!=null&&errorKey.equals("Unsupported DRM Configuration Error")&&containsInList(eventType,53)){
                    return 6240;
                }else if(errorKey!=null&&errorKey.equals("No URL for Playback")&&containsInList(eventType,51)){
                    return 6210;
                }
            }else if(error instanceof RenditionsUnavailableException){
                if(errorKey!=null&&errorKey.equals("Playback Error")
                        &&containsInList(eventType,52)){
                    return 6330;
                }
            }
            if(errorKey!=null&&errorKey.equals("Playback Error")){
                return 6040;
            }
        }
        return -1;
    }

    public static boolean containsInList(int eventType,int ... customInt){
        boolean result=false;
        for(int comp:customInt){
            if(eventType==comp){
                result=true;
                break;
            }
        }
        return result;
    }

    public static StatisticData getStatisticData(){
        Object o=ObjectStore.getInstance().get("UVP.statisticsData");
        StatisticData statRecord=null;
        if(o!=null){
            statRecord=(StatisticData)o;
        }
        else{
            statRecord=new StatisticData();
            ObjectStore.getInstance().put("UVP.statisticsData",statRecord);
        }
        return statRecord;
    }

    public static boolean equals(TrackFormat trackFormat1,TrackFormat trackFormat2){
        if(trackFormat1.equals(trackFormat2)) return true;
        if(!emptyIfNull(trackFormat1.getMimeType()).equals(emptyIfNull(trackFormat2.getMimeType())))
            return false;
        if(!emptyIfNull(trackFormat1.getTrackId()).equals(emptyIfNull(trackFormat2.getTrackId())))
            return false;
        if(trackFormat1.getTrackType()!=trackFormat2.getTrackType())
            return false;
        return true;
    }

    public static String getPeriodDurationValue(String periodFormat){
        periodFormat=periodFormat.toUpperCase();
        if(periodFormat.startsWith("P")){
            StringBuilder sb=new StringBuilder();
            String hour=null,min=null,sec=null;
            for(int index=1;index<periodFormat.length();index++){
                char digit=periodFormat.charAt(index);
                if (!Character.isDigit(digit)&&digit!='.') {
                    if(digit=='H'){
                        hour=sb.toString();
                        sb.setLength(0);
                    }else if(digit=='M'){
                        min=sb.toString();
                        sb.setLength(0);
                    }else if(digit=='S'){
                        sec=sb.toString();
                        sb.setLength(0);
                    }
                } else {
                    sb.append(digit);
                }
            }
            sb.setLength(0);
            long duration=0;
            if(hour!=null)
                duration=duration+Integer.parseInt(hour)*60*60;
            if(min!=null){
                duration=duration+Integer.parseInt(min)*60;
            }
            if(sec!=null){
                int occu=sec.indexOf(".");
                if(occu<=-1)
                    duration=duration+Integer.parseInt(sec);
                else{
                    duration=duration+Integer.parseInt(sec.substring(0,occu));
                }
            }
            return String.valueOf(duration);
        }else{
            return getNumericValue(periodFormat,false);
        }
    }

    public static String getNumericValue(String alphaNumeric,boolean decimalAllowed){
        StringBuilder sb=new StringBuilder();
        for(int index=0;index<alphaNumeric.length();index++){
            char digit=alphaNumeric.charAt(index);
            if (Character.isDigit(digit)) {
                sb.append(digit);
            } else {
                if(digit=='.'){
                    if(decimalAllowed){
                        continue;
                    }else
                        break;
                }
            }
        }
        return sb.toString();
    }

    public static boolean isEmbeddedCaption(String mimeType){
        if(mimeType==null) return false;
        else if(mimeType.toLowerCase().equals("application/cea-608".toLowerCase())||mimeType.toLowerCase().equals("application/cea-708".toLowerCase()))
            return true;
        return false;
    }

    public static Looper getLooper(){
        try {
            Looper.prepare();
        }catch (Exception error){
            //Already prepared
        }
        return Looper.myLooper();
    }

    public static boolean cacheEvents(String playerId){
        ResourceConfiguration resourceConfiguration=PlayListManager.getInstance().getPlayListResource(playerId);
        if(resourceConfiguration!=null){
            if(resourceConfiguration.getMetadata(ResourceConfiguration.OFFLINE_PLAYBACK)!=null){
                if((boolean)resourceConfiguration.getMetadata(ResourceConfiguration.OFFLINE_PLAYBACK))
                    return true;
            }

            boolean autoPlayFlag=true;
            if(resourceConfiguration.getMetadata(ResourceConfiguration.AUTO_PLAY)!=null) {
                autoPlayFlag=(boolean)resourceConfiguration.getMetadata(ResourceConfiguration.AUTO_PLAY);
            }
            if(!autoPlayFlag){
                VideoPlayer.VideoData videoData=resourceConfiguration.getVideoData();
                if (videoData!=null) {
                    autoPlayFlag=videoData.isAutoPlay();
                }
            }

            if(autoPlayFlag)
                return false;
            else
                return true;
        }
        return true;
    }

    private static Map<String, Boolean> getDisplayCapabilities(Context context) {
        Map<String, Boolean> capabilities = new HashMap<String, Boolean>();

        try {
            int widthLimit = Integer.parseInt("3840");
            int heightLimit = Integer.parseInt("3840x2160".substring(5));
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();

                if (display != null) {
                    Display.Mode mode = display.getMode();

                    if (mode != null) {
                        if (mode.getPhysicalWidth() >= widthLimit && mode.getPhysicalHeight() >= heightLimit) {
                            capabilities.put("UHD", true);
                        }
                    }
                    Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();

                    if (hdrCapabilities != null && hdrCapabilities.getSupportedHdrTypes() != null) {
                        for (int hdrType : hdrCapabilities.getSupportedHdrTypes()) {
                            switch (hdrType) {
                                case Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION:
                                    capabilities.put("DOLBYVISION", true);
                                    break;
                                case Display.HdrCapabilities.HDR_TYPE_HDR10:
                                    capabilities.put("HDR10", true);
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return capabilities;
    }

    public static long getSegmentLoadTimeout(String videoId) {
        long segmentDownloadTimeoutParam;
        long segmentDownloadTimeout = 1000;

        // Half of the configured segment load timeout
        Object segmentLoadTimeout = ObjectStore.getInstance().get(Util.concatenate("UVP.segmentLoadTimeout_", videoId));
        if (segmentLoadTimeout != null) {
            segmentDownloadTimeoutParam = (long) (((Long) segmentLoadTimeout) * 0.5f);
            segmentDownloadTimeout = segmentDownloadTimeoutParam;
        }

        return segmentDownloadTimeout;
    }

    public static int getPodType(int pod, List<VideoAd> ads) {
        int podType = 100;

        for (VideoAd ad : ads) {
            if (ad.getPod() == pod) {
                podType = ad.getAdPodType();
                break;
            }
        }
        return podType;
    }

    /**
     *  @return Integer
     *       0 -> Success
     *       1 -> Failure
     *       2 -> File Size Limit Exceeded
     */
    private static int storeThumbnailToPreload(String videoId, String url, String dataDir, long startIndex) {
        int result = 0;
        List<String> seekThumbnailPreloaded = (List<String>) ObjectStore.getInstance().get(Util.concatenate("UVP.seekThumbnailPreloaded_", videoId));
        String currentFile;
        byte[] currentThumbnail;

        if (!seekThumbnailPreloaded.contains(url)) {
            try {
                VideoPlayer.VideoData videoData = Util.getVideoData(videoId);
                Object mobile = ObjectStore.getInstance().get("UVP.mobile");
                long segmentDownloadTimeout = 2000L;

                if (mobile != null && !((Boolean) mobile)) {
                    segmentDownloadTimeout = 10000L;
                }
                currentFile = Util.concatenate(dataDir, "/", "UVPThumbnail_", startIndex);
                currentThumbnail = loadThumbnailFromUrl(videoId, videoData.getContext(), url, segmentDownloadTimeout);
                if (currentThumbnail == null) {
                    result = 1;
                } else if (currentThumbnail.length <= 1000000) {
                    FileOutputStream out = new FileOutputStream(currentFile);

                    out.write(currentThumbnail);
                    out.close();
                    seekThumbnailPreloaded.add(url);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, Util.concatenate("Preloading '", url, "' as '", currentFile, "'"));
                    }
                } else {
                    result = 2;
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.thumbnailsEntries_", videoId));
                }
            } catch (Exception err) {
                result = 1;
                ObjectStore.getInstance().remove(Util.concatenate("UVP.thumbnailsEntries_", videoId));
            }
        }
        return result;
    }

    public static void preloadThumbnailsToFiles(String videoId) {
        Object OSThumbnails = ObjectStore.getInstance().get(Util.concatenate("UVP.thumbnailsEntries_", videoId));

        if (OSThumbnails != null && (OSThumbnails instanceof List)) {
            List<ThumbnailEntry> thumbnails = (List<ThumbnailEntry>) OSThumbnails;
            String dataDir = Util.getVideoData(videoId).getContext().getApplicationInfo().dataDir;

            for (ThumbnailEntry entry : thumbnails) {
                if (entry.getType() == 1) {
                    for (long i=entry.getStartIndex(); i < 1000; i++) {
                        Representation representation = entry.getRepresentation();

                        if (representation != null && representation instanceof Representation.MultiSegmentRepresentation) {
                            Representation.MultiSegmentRepresentation manifestThumbnail = (Representation.MultiSegmentRepresentation)representation;

                            try {
                                RangedUri segment = manifestThumbnail.getSegmentUrl(i);
                                String url = segment.resolveUriString(representation.baseUrl);
                                int result = storeThumbnailToPreload(videoId, url, dataDir, i);

                                if (result == 1) {
                                    break;
                                } else if (result == 2) {
                                    // File Size Exceeded - Abort
                                    ObjectStore.getInstance().remove(Util.concatenate("UVP.thumbnailsEntries_", videoId));
                                    PlayListManager.getInstance().setWarning(videoId, "Thumbsheet Size Limit Exceeded",
                                            Util.concatenate("Thumbsheet Size > ", 1000000L),
                                            new PlaybackManifestException("Thumbsheet Size Limit Exceeded", null),
                                            -1);
                                    return;
                                }
                            } catch (Exception ignored) {
                                break;
                            }
                        }
                    }
                } else if (entry.getType() == 2) {
                    try {
                        int result = storeThumbnailToPreload(videoId, entry.getUrl(), dataDir, entry.getStartIndex());
                        if (result == 1) {
                            break;
                        } else if (result == 2) {
                            // File Size Exceeded - Abort
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.thumbnailsEntries_", videoId));
                            PlayListManager.getInstance().setWarning(videoId, "Thumbsheet Size Limit Exceeded",
                                    Util.concatenate("Thumbsheet Size > ", 1000000L),
                                    new PlaybackManifestException("Thumbsheet Size Limit Exceeded", null),
                                    -1);
                            return;
                        }
                    } catch (Exception ignored) {
                        break;
                    }
                }
            }
        }
    }

    private static ThumbnailEntry getSeekThumbnailUrls(String videoId, long position) {
        Object OSThumbnails = ObjectStore.getInstance().get(Util.concatenate("UVP.thumbnailsEntries_", videoId));

        if (OSThumbnails != null && (OSThumbnails instanceof List)) {
            List<ThumbnailEntry> thumbnails = (List<ThumbnailEntry>) OSThumbnails;

            if (thumbnails.size() > 0) {
                long previousDurationSum = 0;

                for (ThumbnailEntry entry : thumbnails) {
                    if (entry.getType() == 1) {
                        if (previousDurationSum + entry.getDuration() >= position) {
                            Representation representation = entry.getRepresentation();

                            if (representation != null) {
                                if (representation instanceof Representation.MultiSegmentRepresentation) {
                                    Representation.MultiSegmentRepresentation manifestThumbnail = (Representation.MultiSegmentRepresentation)representation;
                                    long i;

                                    entry.setPosition(position - previousDurationSum);
                                    i = entry.getPosition() / entry.getDurationOfRepresentation();
                                    RangedUri segment = manifestThumbnail.getSegmentUrl(entry.getStartIndex() + i);
                                    String url = segment.resolveUriString(representation.baseUrl);

                                    entry.setUrl(url);
                                    return entry;
                                }
                                continue;
                            } else {
                                entry.setPosition(position - previousDurationSum);
                                return entry;
                            }
                        }
                        previousDurationSum += entry.getDuration();
                    } else if (entry.getType() == 2) {
                        long beginPosition = entry.getPosition();
                        long endPosition = entry.getPosition() + entry.getDuration();

                        if (position >= beginPosition && position <= endPosition) {
                            return entry;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static void processSeekThumbnail(String videoId, boolean preload, List<Long> positions) {
        try {
            VideoPlayer.VideoData videoData = Util.getVideoData(videoId);

            // Known content types other than 0 and 1 get no seek thumbnails
            if (videoData == null || videoData.getContext() == null || videoData.getContentType() == 0 || videoData.getContentType() == 1) {

                Object enableSeekThumbnails = ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_", videoId));
                if (enableSeekThumbnails == null || ((Boolean) enableSeekThumbnails)) {

                    if (!preload) {
                        UVPEvent event = new UVPEvent(videoId, 42, 1);

                        Util.sendEventNotification(event);
                    }

                    long nowTimeMillis = System.currentTimeMillis();
                    long minimumPositionRequest = 10000L;
                    long requestPositionTime;
                    long imagePositionTime;

                    for (Long pos : positions) {
                        requestPositionTime = pos.longValue();
                        imagePositionTime = (requestPositionTime / 1000L) * 1000L;

                        Object OSSeekThumbnailPosition = ObjectStore.getInstance().get(Util.concatenate("UVP.seekThumbnailPosition_", videoId));

                        if (OSSeekThumbnailPosition != null) {
                            long seekThumbnailPosition = (Long) OSSeekThumbnailPosition;
                            Object OSThumbnails = ObjectStore.getInstance().get(Util.concatenate("UVP.thumbnailsEntries_", videoId));

                            if (OSThumbnails == null) {
                                continue;
                            } else {
                                List<ThumbnailEntry> thumbnails = (List<ThumbnailEntry>) OSThumbnails;

                                if (thumbnails.size() == 0) {
                                    continue;
                                } else {
                                    long entryTimeout;

                                    for (ThumbnailEntry entry : thumbnails) {
                                        if (entry.getDurationOfRepresentation() > minimumPositionRequest) {
                                            minimumPositionRequest = entry.getDurationOfRepresentation();
                                        }
                                        entryTimeout = entry.getLastTimeoutTime();
                                        if (nowTimeMillis - entryTimeout > 30000L) {
                                            entry.setLastTimeoutTime(0L);
                                        }
                                    }
                                    // A position too far from the last one is only remembered, not loaded
                                    if (java.lang.Math.abs(seekThumbnailPosition - imagePositionTime) > minimumPositionRequest) {
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.seekThumbnailPosition_", videoId), imagePositionTime);
                                        continue;
                                    }
                                }
                            }
                        }
                        ThumbnailEntry entry = Util.getSeekThumbnailUrls(videoId, (imagePositionTime >= 0 ? imagePositionTime - 0L : imagePositionTime));
                        if (entry == null) {
                            continue;
                        }
                        if (entry.getType() == 1) {
                            if (entry.getRepresentation() == null) {
                                continue;
                            }
                            long entryTimeout = nowTimeMillis - entry.getLastTimeoutTime();

                            if (entryTimeout < 30000L) {
                                if (UVPAPI.getInstance().isDebugMode()) {
                                    LogManager.getInstance().debug(TAG, Util.concatenate("Loading Thumbnail - Skipped due to Timeout: ", entry.getUrl()));
                                }
                                continue;
                            }
                        } else if (entry.getType() != 2 || preload) {
                            continue;
                        }
                        try {
                            byte[] thumbFile = null;
                            String currentFile = null;
                            Bitmap bitmap = null;
                            boolean isPreloadedFile = false;

                            if (entry.getType() == 1) {
                                long number = entry.getPosition() / entry.getDurationOfRepresentation();
                                currentFile = Util.concatenate(videoData.getContext().getApplicationInfo().dataDir, "/", "UVPThumbnail_", entry.getStartIndex() + number);
                                isPreloadedFile = ((List<String>) ObjectStore.getInstance().get(Util.concatenate("UVP.seekThumbnailPreloaded_", videoId))).contains(entry.getUrl());

                                if (isPreloadedFile) {
                                    // Take preloaded file
                                    try {
                                        File file = new File(currentFile);

                                        if (file.exists()) {
                                            long fileSize = file.length();

                                            if (fileSize <= (long) (Integer.MAX_VALUE)) {
                                                thumbFile = new byte[(int) fileSize];
                                                FileInputStream fin = new FileInputStream(file);

                                                if (fin.read(thumbFile) != fileSize) {
                                                    thumbFile = null;
                                                }
                                                fin.close();
                                            }
                                        }
                                    } catch (Exception ignored) {
                                        // Handled below
                                        thumbFile = null;
                                    }
                                }
                                if (thumbFile == null) {
                                    long timeOfLoad = System.currentTimeMillis();

                                    if (UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().debug(TAG, Util.concatenate("Current Seek Thumbnail File: ", entry.getUrl()));
                                    }
                                    Object mobile = ObjectStore.getInstance().get("UVP.mobile");
                                    long segmentDownloadTimeout = 2000L;

                                    if (mobile != null && !((Boolean) mobile)) {
                                        segmentDownloadTimeout = 10000L;
                                    }
                                    // Load from Url
                                    thumbFile = loadThumbnailFromUrl(videoId, null, entry.getUrl(), segmentDownloadTimeout);
                                    if (thumbFile == null) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().debug(TAG, Util.concatenate("Loading Thumbnail File - Timeout: ", entry.getUrl(), " in ", (System.currentTimeMillis() - timeOfLoad), " mSecs"));
                                        }
                                        continue;
                                    }
                                    try {
                                        File file = new File(currentFile);

                                        if (!file.exists()) {
                                            FileOutputStream out = new FileOutputStream(currentFile);

                                            out.write(thumbFile);
                                            out.close();
                                        }
                                    } catch (Exception err) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().error(TAG, Util.concatenate("Exception: ", err.getMessage()));
                                        }
                                    }
                                    if (UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().debug(TAG, Util.concatenate("Loading Thumbnail File: ", entry.getUrl(), " in ", (System.currentTimeMillis() - timeOfLoad), " mSecs"));
                                    }
                                }
                                if (preload) {
                                    continue;
                                }
                                int thumbWidth = 0;
                                int thumbHeight = 0;
                                int cropX;
                                int cropY;
                                int sheetWidth;
                                int sheetHeight;

                                bitmap = BitmapFactoryInstrumentation.decodeByteArray(thumbFile, 0, thumbFile.length);
                                if (bitmap == null) {
                                    continue;
                                }
                                sheetHeight = bitmap.getHeight();
                                if (sheetHeight <= 0) {
                                    continue;
                                }
                                sheetWidth = bitmap.getWidth();
                                if (sheetWidth <= 0) {
                                    continue;
                                }

                                int gridX = 1;
                                int gridY = 1;

                                if (entry.getTileFormat() != null && entry.getTileFormat().contains("x")) {
                                    try {
                                        gridX = Integer.parseInt(entry.getTileFormat().substring(0, entry.getTileFormat().indexOf("x")));
                                    } catch (Exception ignored) {
                                        gridX = 1;
                                    }
                                }
                                if (entry.getWidth() > 0) {
                                    thumbWidth = entry.getWidth() / gridX;
                                }
                                if (entry.getTileFormat() != null && entry.getTileFormat().contains("x")) {
                                    try {
                                        gridY = Integer.parseInt(entry.getTileFormat().substring(entry.getTileFormat().indexOf("x") + 1));
                                    } catch (Exception ignored) {
                                        gridY = 1;
                                    }
                                }
                                if (entry.getHeight() > 0) {
                                    thumbHeight = entry.getHeight() / gridY;
                                }
                                if (thumbWidth > 0 && thumbHeight > 0) {
                                    minimumPositionRequest = entry.getDurationOfRepresentation();
                                    long durationOfRepresentation = minimumPositionRequest;

                                    if (sheetHeight == thumbHeight) {
                                        // Single row of thumbnails
                                        cropX = (int) (((entry.getPosition() % durationOfRepresentation) / (durationOfRepresentation * 1.0)) * (sheetWidth / thumbWidth)) * thumbWidth;
                                        cropY = 0;
                                    } else if (sheetWidth >= thumbWidth && sheetHeight >= thumbHeight) {
                                        // Grid of thumbnails
                                        long durationPerImage;
                                        durationPerImage = (durationOfRepresentation) / (gridY * gridX);
                                        long number2 = (entry.getPosition() / entry.getDurationOfRepresentation());

                                        long index = (long) Math.floor(((entry.getPosition() - (number2 * entry.getDurationOfRepresentation())) * 1d / durationPerImage));

                                        index = index > 0 ? index - 1 : index;
                                        cropX = (int) (thumbWidth * (index % gridX));
                                        cropY = (int) (index / gridX * thumbHeight);
                                    } else {
                                        cropX = -1;
                                        cropY = -1;
                                    }
                                    if (cropX > -1 && cropY > -1) {
                                        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, thumbWidth, thumbHeight);

                                        if (croppedBitmap != null && croppedBitmap.getWidth() == thumbWidth && croppedBitmap.getHeight() == thumbHeight) {
                                            ObjectStore.getInstance().put(Util.concatenate("UVP.seekThumbnailPosition_", videoId), imagePositionTime);
                                            UVPEvent event = new UVPEvent(videoId, 42, 7);

                                            event.setValue(Util.getInternalMethodKeyTag(), new Thumbnail(requestPositionTime, croppedBitmap));
                                            Util.sendEventNotification(event);
                                        }
                                    }
                                }
                            } else {
                                currentFile = Util.concatenate(videoData.getContext().getApplicationInfo().dataDir, "/", "UVPThumbnail_", entry.getStartIndex());
                                isPreloadedFile = ((List<String>) ObjectStore.getInstance().get(Util.concatenate("UVP.seekThumbnailPreloaded_", videoId))).contains(entry.getUrl());

                                if (isPreloadedFile) {
                                    // Take preloaded file
                                    try {
                                        File file = new File(currentFile);

                                        if (file.exists()) {
                                            long fileSize = file.length();

                                            if (fileSize <= (long) (Integer.MAX_VALUE)) {
                                                thumbFile = new byte[(int) fileSize];
                                                FileInputStream fin = new FileInputStream(file);

                                                if (fin.read(thumbFile) != fileSize) {
                                                    thumbFile = null;
                                                }
                                                fin.close();
                                            }
                                        }
                                    } catch (Exception ignored) {
                                        // Handled below
                                        thumbFile = null;
                                    }
                                }
                                if (thumbFile == null) {
                                    Object mobile = ObjectStore.getInstance().get("UVP.mobile");
                                    long segmentDownloadTimeout = 2000L;

                                    if (mobile != null && !((Boolean) mobile)) {
                                        segmentDownloadTimeout = 10000L;
                                    }
                                    // Load from Url
                                    thumbFile = loadThumbnailFromUrl(videoId, null, entry.getUrl(), segmentDownloadTimeout);
                                    try {
                                        File file = new File(currentFile);

                                        if (!file.exists()) {
                                            FileOutputStream out = new FileOutputStream(currentFile);

                                            out.write(thumbFile);
                                            out.close();
                                        }
                                    } catch (Exception err) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().error(TAG, Util.concatenate("Exception: ", err.getMessage()));
                                        }
                                    }
                                }
                                if (thumbFile == null) {
                                    continue;
                                }
                                bitmap = BitmapFactoryInstrumentation.decodeByteArray(thumbFile, 0, thumbFile.length);
                                if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, entry.getX(), entry.getY(), entry.getWidth(), entry.getHeight());

                                    if (croppedBitmap != null && croppedBitmap.getWidth() == entry.getWidth() && croppedBitmap.getHeight() == entry.getHeight()) {
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.seekThumbnailPosition_", videoId), imagePositionTime);
                                        UVPEvent event = new UVPEvent(videoId, 42, 7);

                                        event.setValue(Util.getInternalMethodKeyTag(), new Thumbnail(requestPositionTime, croppedBitmap));
                                        Util.sendEventNotification(event);
                                    }
                                }
                            }
                        } catch (Exception err) {
                            if (UVPAPI.getInstance().isDebugMode()) {
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception: ", err.getMessage()));
                            }
                        }
                    }
                }
            }
        } catch (Exception err) {
            // Just return
        }
    }

    public static boolean isManifest (String videoURL) {
       return (videoURL.contains(".m3u8") || videoURL.contains(".mpd"));
    }

    public static Map<String, List<String>> getMediaCapabilities(Context context) {
        AudioCapabilities.getCapabilities(context);
        if (Util.getAPILevel() >= 21) {
            return getMediaCapabilitiesV21(context);
        } else {
            return getMediaCapabilitiesOther(context);
        }
    }

    private static Map<String, List<String>> getMediaCapabilitiesOther(Context context) {
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        List<String> videoCapabilities = new ArrayList<String>();
        String videoCodec;
        List<String> audioCapabilities = new ArrayList<String>();
        int currentMaxChannel = -1;
        String audioCodec;

        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info.isEncoder()) {
                continue;
            }
            String[] videoTypes = info.getSupportedTypes();
            for (int j = 0; j < videoTypes.length; j++) {
                videoCodec = null;
                if (Util.isVideoMimeType(videoTypes[j])) {
                    String res = videoTypes[j].toUpperCase();
                    if (res.startsWith("VIDEO/")) {
                        res = res.substring(6);
                    }
                    if (res.contains("MP4")) {
                        videoCodec ="MP4";
                    } else if (res.contains("3GPP")) {
                        videoCodec = "3GPP";
                    } else if (res.contains("AVC")) {
                        videoCodec = "AVC";
                    } else if (res.contains("VP8")) {
                        videoCodec = "VP8";
                    } else if (res.contains("HEVC")) {
                        videoCodec = "HEVC";
                    } else if (res.contains("VP9")) {
                        videoCodec = "VP9";
                    }
                    if (videoCodec != null) {
                        if (!videoCapabilities.contains(videoCodec)) {
                            videoCapabilities.add(videoCodec);
                        }
                    }
                } else if (Util.isAudioMimeType(videoTypes[j])) {
                    String res = videoTypes[j].toUpperCase();
                    if (res.startsWith("AUDIO/")) {
                        res = res.substring(6);
                    }
                    if (res.contains("MP4A")) {
                        audioCodec ="MP3";
                    } else if (res.contains("3GPP")) {
                        audioCodec = "3GPP";
                    } else if (res.contains("VORBIS")) {
                        audioCodec = "VORBIS";
                    } else if(res.contains("JOC") || res.contains("TRUE-HD")) {
                        audioCodec = "ATMOS";
                    } else {
                        audioCodec = null;
                    }
                    if (audioCodec != null) {
                        if (!audioCapabilities.contains(audioCodec)) {
                            audioCapabilities.add(audioCodec);
                            if (audioCodec.equals ("MP3")) {
                                audioCapabilities.add("MP2");
                            }
                        }
                    }
                    int maxChannelCount = -1;
                    if (info.getCapabilitiesForType(videoTypes[j]) != null) {
                        if (info.getCapabilitiesForType(videoTypes[j]).getAudioCapabilities() != null) {
                            maxChannelCount = info.getCapabilitiesForType(videoTypes[j]).getAudioCapabilities().getMaxInputChannelCount();
                        }
                    }
                    if (maxChannelCount > -1) {
                        if (currentMaxChannel == -1) {
                            currentMaxChannel = maxChannelCount;
                        } else {
                            if (currentMaxChannel < maxChannelCount) {
                                currentMaxChannel = maxChannelCount;
                            }
                        }
                    }
                }
            }
        }
        audioCapabilities.add(Util.concatenate("CH_", String.valueOf(currentMaxChannel)));
        map.put("VIDEO", videoCapabilities);
        map.put("AUDIO", audioCapabilities);

        List<String> drmCapabilities = new ArrayList<String>();

        try {
            if (isDrmSupported(3)) {
                drmCapabilities.add("CLEARKEY");
            }
        } catch (UnSupportedException e) {
        }
        try {
            if (isDrmSupported(1)) {
                drmCapabilities.add("WIDEVINE");
            }
        } catch (UnSupportedException e) {
        }
        try {
            if (isDrmSupported(2)) {
                drmCapabilities.add("PLAYREADY");
            }
        } catch (UnSupportedException e) {
        }
        map.put("DRM", drmCapabilities);

        List<String> hdrCapabilities = new ArrayList<String>();
        map.put("HDR", hdrCapabilities);

        List<String> uhdCapabilities = new ArrayList<String>();
        map.put("UHD", uhdCapabilities);

        if (Util.getAPILevel() >= 24) {
            Map<String, Boolean> displayCapabilities = getDisplayCapabilities(context);
            if (displayCapabilities.get("DOLBYVISION") != null) {
                hdrCapabilities.add("DOLBYVISION");
            }
            if (displayCapabilities.get("HDR10") != null) {
                hdrCapabilities.add("HDR10");
            }
            if (displayCapabilities.get("UHD") != null) {
                uhdCapabilities.add("Y");
            }
        }

        return map;
    }

    @TargetApi(21)
    private static Map<String, List<String>> getMediaCapabilitiesV21(Context context) {
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        List<String> videoCapabilities = new ArrayList<String>();
        String videoCodec;
        List<String> audioCapabilities = new ArrayList<String>();
        String audioCodec;
        int currentMaxChannel = -1;

        try {
            MediaCodecList mc = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] codecs = mc.getCodecInfos();
            for (MediaCodecInfo info : codecs) {
                if (info.isEncoder()) {
                    continue;
                }
                String[] videoTypes = info.getSupportedTypes();
                for (int i = 0; i < videoTypes.length; i++) {
                    videoCodec = null;
                    if (Util.isVideoMimeType(videoTypes[i])) {
                        String res = videoTypes[i].toUpperCase();
                        if (res.startsWith("VIDEO/")) {
                            res = res.substring(6);
                        }
                        if (res.contains("MP4")) {
                            videoCodec ="MP4";
                        } else if (res.contains("3GPP")) {
                            videoCodec = "3GPP";
                        } else if (res.contains("AVC")) {
                            videoCodec = "AVC";
                        } else if (res.contains("VP8")) {
                            videoCodec = "VP8";
                        } else if (res.contains("HEVC")) {
                            videoCodec = "HEVC";
                        } else if (res.contains("VP9")) {
                            videoCodec = "VP9";
                        }
                        if (videoCodec != null) {
                            if (!videoCapabilities.contains(videoCodec)) {
                                videoCapabilities.add(videoCodec);
                            }
                        }
                    } else if (Util.isAudioMimeType(videoTypes[i])) {
                        String res = videoTypes[i].toUpperCase();
                        if (res.startsWith("AUDIO/")) {
                            res = res.substring(6);
                        }
                        if (res.contains("MP4A")) {
                            audioCodec ="MP3";
                        } else if (res.contains("3GPP")) {
                            audioCodec = "3GPP";
                        } else if (res.contains("VORBIS")) {
                            audioCodec = "VORBIS";
                        } else if(res.contains("JOC") || res.contains("TRUE-HD")) {
                            audioCodec = "ATMOS";
                        } else {
                            audioCodec = null;
                        }
                        if (audioCodec != null) {
                            if (!audioCapabilities.contains(audioCodec)) {
                                audioCapabilities.add(audioCodec);
                                if (audioCodec.equals ("MP3")) {
                                    audioCapabilities.add("MP2");
                                }
                            }
                        }
                        int maxChannelCount = -1;
                        if (info.getCapabilitiesForType(videoTypes[i]) != null) {
                            if (info.getCapabilitiesForType(videoTypes[i]).getAudioCapabilities() != null) {
                                maxChannelCount = info.getCapabilitiesForType(videoTypes[i]).getAudioCapabilities().getMaxInputChannelCount();
                            }
                        }
                        if (maxChannelCount > -1) {
                            if (currentMaxChannel == -1) {
                                currentMaxChannel = maxChannelCount;
                            } else {
                                if (currentMaxChannel < maxChannelCount) {
                                    currentMaxChannel = maxChannelCount;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        audioCapabilities.add(Util.concatenate("CH_", String.valueOf(currentMaxChannel)));
        map.put("VIDEO", videoCapabilities);
        map.put("AUDIO", audioCapabilities);

        List<String> drmCapabilities = new ArrayList<String>();

        try {
            if (isDrmSupported(3)) {
                drmCapabilities.add("CLEARKEY");
            }
        } catch (UnSupportedException e) {
        }
        try {
            if (isDrmSupported(1)) {
                drmCapabilities.add("WIDEVINE");
            }
        } catch (UnSupportedException e) {
        }
        try {
            if (isDrmSupported(2)) {
                drmCapabilities.add("PLAYREADY");
            }
        } catch (UnSupportedException e) {
        }
        map.put("DRM", drmCapabilities);

        List<String> hdrCapabilities = new ArrayList<String>();
        map.put("HDR", hdrCapabilities);

        List<String> uhdCapabilities = new ArrayList<String>();
        map.put("UHD", uhdCapabilities);

        if (Util.getAPILevel() >= 24) {
            Map<String, Boolean> displayCapabilities = getDisplayCapabilities(context);
            if (displayCapabilities.get("DOLBYVISION") != null) {
                hdrCapabilities.add("DOLBYVISION");
            }
            if (displayCapabilities.get("HDR10") != null) {
                hdrCapabilities.add("HDR10");
            }
            if (displayCapabilities.get("UHD") != null) {
                uhdCapabilities.add("Y");
            }
        }

        return map;
    }

    public static VideoPlayerControl getPlayerControls(String playerId) {
       Object obj = ObjectStore.getInstance().get(concatenate("UVP.videoPlayer.controlLogic_", playerId));
        if (obj != null) {
            return (VideoPlayerControl) obj;
        } else {
            VideoPlayerControl baseControlLogic = new VideoPlayerControl(playerId);
            ObjectStore.getInstance().put(concatenate("UVP.videoPlayer.controlLogic_", playerId), baseControlLogic);
            return baseControlLogic;
        }
    }

    public static byte[] getStreamContent(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] bytes = new byte[8192];
        int bytesRead;
        while ((bytesRead = is.read(bytes, 0, 8192)) != -1) {
            baos.write(bytes, 0, bytesRead);
        }

        baos.flush();

        return baos.toByteArray();
    }

    public static void incrementAdCount(String playerID) {
        long adCount;
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.adCount_", playerID));
        if (obj != null) {
            adCount = (long) obj;
        } else {
            adCount = 0L;
        }
        adCount++;

        ObjectStore.getInstance().put(concatenate("UVP.adCount_", playerID), adCount);
    }

    public static long getAdCount (String playerID) {
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.adCount_", playerID));
        if (obj == null) {
            return 0L;
        } else {
            return (long) obj;
        }
    }

    public static boolean performSeek (String playerID, long newPosition) {
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.pendingSeekPositions_", playerID));
        List<Long> pendingSeekPositions;

        if (obj != null) {
            pendingSeekPositions = (List<Long>) obj;
            if (pendingSeekPositions.contains(newPosition)) {
                return false;
            } else {
                pendingSeekPositions.add(newPosition);
                return true;
            }
        }
        pendingSeekPositions = new ArrayList<Long>();
        ObjectStore.getInstance().put(concatenate("UVP.pendingSeekPositions_", playerID), pendingSeekPositions);
        pendingSeekPositions.add(newPosition);
        return true;
    }

    public static void incrementSeekCount(String playerID) {
        long seekCount;

        seekCount = (long) ObjectStore.getInstance().get(concatenate("UVP.seekOperationCount_", playerID));
        ObjectStore.getInstance().put(concatenate("UVP.seekOperationCount_", playerID), (++seekCount));
    }

    public static String applyProxy(String playerId, String dataSpec) {
        if (dataSpec == null) {
            return null;
        }

        String proxyURL;

        Object obj = ObjectStore.getInstance().get(concatenate("UVP.proxy_", playerId));
        if (obj == null) {
            return dataSpec;
        } else {
            proxyURL = (String) obj;
            if (proxyURL.contains("{0}")) {
                return proxyURL.replace("{0}", dataSpec);
            } else {
                return dataSpec;
            }
        }
    }

    public static int getAPILevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String emptyIfNull (String str) {
        String s;
        if (str == null) {
            s = "";
        } else {
            s = str;
        }
        return s;
    }

    public static String encodeValues(String text) {
        return text;
    }

    public static String getContentTypeString(int type) {
        switch (type) {
            case 0:
                return "DASH";

            case 1:
                return "HLS";

            case 2:
                return "OTHER";

            case -1:
                return "Unknown";

            default:
                return "";
        }
    }

    /**
     * Re-throws the given {@code Throwable} without the caller having to declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }}
