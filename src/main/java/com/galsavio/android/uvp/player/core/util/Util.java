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

public final class Util {
	public static final String TAG = Util.class.getName();
	private static long sequenceId = 0;
	private static long total = 0;
	private static long idle = 0;
	private static long lastGcTime = 0;
	private static long lastTotalBytes = 0;
	private static long lastTimeStamp = 0;
	private static long trackingCount = 0;
	private static long lastCpuUsageCheckTime = 0;

	/**
	 * With ms set, the input is truncated to whole seconds. Example: 3725000 ms gives "01:02:05".
	 * Hours are not wrapped, so 100 hours or more produce three or more digits.
	 */
	public static String getTimeFormat(long duration, boolean ms) {
		duration = (ms ? duration / 1000 : duration);
		int totalHours  = (int)(duration / 3600);
		int totalMinutes = (int)((duration / 60) % 60);
		int totalSeconds = (int)(duration % 60);

		String hours = String.valueOf(totalHours);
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
	 * Expects "HH:MM:SS" or "HH:MM:SS.fff" and returns milliseconds. Any string starting with
	 * "99:99:99" maps to Long.MAX_VALUE. The fractional digits are added as a raw millisecond
	 * count, e.g. "01:02:03.250" gives 3723250. Fewer than three parts or non-digits throw.
	 */
	public static long getTimeValue(String time) {
		if (time.startsWith("99:99:99")) {
			return Long.MAX_VALUE;
		}
		String[] parts = time.split(":");
		int hours = Integer.parseInt(parts[0]);
		int minutes = Integer.parseInt(parts[1]);
		int seconds = 0;
		int ms = 0;
		if (parts[2].indexOf(".") > 0) {
			seconds = Integer.parseInt(parts[2].substring(0, parts[2].indexOf(".")));
			ms = Integer.parseInt(parts[2].substring(parts[2].indexOf(".") + 1));
		} else {
			seconds = Integer.parseInt(parts[2]);
		}
		return ((hours * 3600) + (minutes * 60) + seconds) * 1000 + ms;
	}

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
	 * A trailing ".class" suffix is stripped before lookup, and a null name returns null instead
	 * of throwing.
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
	 * Returns -1 for a blank id or any failure, including a missing "UVP.contentTypeMap". Types 0
	 * and 1 pass through, and every other type collapses to 2.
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

	public static boolean isApplicationMimeType(String mimeType) {
		if (mimeType == null) {
			return false;
		}
		return MimeTypes.isApplication(mimeType);
	}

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

	public static boolean isCaptionMimeType(String mimeType) {
		if (mimeType == null) {
			return false;
		}
		// The first four constants are compared case-insensitively. TTML is compared with the
		// lowercased input as is, and any text type also counts.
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
	 * A null format gives -1 for numeric fields, "" for strings and false for flags. Adaptive is
	 * set when the track is either default or forced.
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
		trackFormat.setDefault(Util.getInternalMethodKeyTag(), (fmt != null && (fmt.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0));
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
	 * The application data is one shared object kept in ObjectStore and created on the first call.
	 * Only non-null config values overwrite it, so earlier values survive a config that lacks
	 * them.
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
			if (config.getMetadata(300) != null) {
				appData.setMetadata(100, (String)config.getMetadata(300));
			}
			if (config.getMetadata(109) != null) {
				appData.setMetadata(102, (String)config.getMetadata(109));
			}
			if (config.getMetadata(601) != null) {
				appData.setMetadata(103, (String)config.getMetadata(601));
			}
		}
		return appData;
	}

	/**
	 * All five session fields are overwritten whenever a config is given, even with null values.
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
			sessionData.setMetadata(100, config.getMetadata(303));
			sessionData.setMetadata(101, config.getMetadata(301));
			sessionData.setMetadata(102, config.getMetadata(302));
			sessionData.setMetadata(103, config.getMetadata(304));
			sessionData.setMetadata(104, config.getMetadata(305));
		}
		return sessionData;
	}

	/**
	 * Non-positive values return true at once. An interrupted sleep returns false, and catching
	 * the InterruptedException leaves the thread's interrupt flag cleared.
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
	 * Returns an exact match, otherwise whichever neighbour is closer, with ties going to the
	 * larger one. 0 marks "no neighbour found". Example: {100, 200, 400} with 250 gives 200, since
	 * 50 is less than 150. An empty array returns 0.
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
		if (Math.abs(beforeDiff) < Math.abs(afterDiff)) {
			return before;
		} else {
			return after;
		}
	}

	/**
	 * Copies values from the first video data into the second. Nothing happens if either is null
	 * or both are the same object.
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
					// The key set is copied first so the loop does not iterate the live map. Keys
					// absent from the source stay untouched in the target.
					Iterator<Integer> it = Arrays.asList(keys.toArray(new Integer[0])).iterator();
					while(it.hasNext()) {
						Integer key = (Integer)it.next();
						videoData1.setMetadata(Util.getInternalMethodKeyTag(), key, videoData0.getMetadata(key));
					}
				}
			}
		}
	}

	/**
	 * Close failures are swallowed and only logged in debug mode.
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

	public static void loadConfigurations(String key, VideoPlayer.VideoData videoData) {
		// The flag is set before anything else, so it stays set even if parsing below throws.
		videoData.setConfigLoaded(true);
		// On first use the profile is only the OS release. Once metadata 107 and 108 are set, the
		// profile is their concatenation.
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
			// Each bitrate map is keyed by profile prefixes compared case-insensitively. The first
			// key in the map's iteration order that prefixes the profile wins, and no match gives
			// 0. A value that is not a number throws NumberFormatException.
			Value moduleValue = moduleHttp.getParameter("androidMaximumBitrates");
			if (moduleValue != null && moduleValue.getType() == 102) {
				maxBitrate = 0;
				if (moduleValue.getValue() instanceof Map) {
					Map<String, String> moduleValueMap = (Map)moduleValue.getValue();
					Iterator iterator = moduleValueMap.keySet().iterator();
					label64:
					while(true) {
						String token;
						do {
							if (!iterator.hasNext()) {
								break label64;
							}
							token = (String)iterator.next();
						} while(profile == null || token == null || !profile.toLowerCase().startsWith(token.toLowerCase()));
						maxBitrate = Long.parseLong((String)moduleValueMap.get(token));
						break;
					}
				}
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(TAG, Util.concatenate("Max Bitrate Set to: ", maxBitrate));
				}
				if (videoData != null) {
					// A stored "UVP.maxBitrate_<key>" entry takes precedence over the configured
					// maximum, and the same holds for the starting bitrate. The current bitrate is
					// always overwritten.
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
							startBitrate = Long.parseLong((String)moduleValueMap.get(token));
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
							currentBitrate = Long.parseLong((String)moduleValueMap.get(token));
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
	 * Both countdowns are -1 when no ad is attached or no resource provider exists. Here a
	 * negative provider value is clamped to 0, so -1 only means the countdown is not available.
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

	public static String loadContentFromUrl(String key, Context context, String url) throws Exception {
		return Util.loadContentFromUrl(key, context, url, (Map)null, -1L);
	}

	public static String loadContentFromUrl(String key, Context context, String url, Map<String, String> headers) throws Exception {
		return Util.loadContentFromUrl(key, context, url, headers, -1L);
	}

	/**
	 * Keys are matched case-insensitively, and headers must not be null.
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
				// Without a context the asset branch returns an empty string.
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
			// A default User-Agent is added only when the caller's headers lack one in any letter
			// case, so it never goes out next to a caller value.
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

			addSystemCookies(okHttpBuilder, url);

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
					resultMap.put("CODE", -1);
					resultMap.put("CONTENT", (byte[]) null);
				}

				public void onResponse(Call call, Response response) throws IOException {
					// Every path sets "CONTENT" before "CODE" because the waiting loop stops as
					// soon as "CODE" appears. A non-successful status stores its code with null
					// content, so the caller gets an empty string.
					resultMap.put("CONTENT", (byte[])null);
					try {
						if (response.isSuccessful()) {
							byte[] content = unzipResponse(response, byteCount);
							// Null content counts as a failure. Code -1 is stored, and the thrown
							// exception is caught below, wrapped again and stored as "EXCEPTION".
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
			// The call runs asynchronously on OkHttp, so this thread polls every 10 ms until a
			// callback has stored "CODE" or 30000 ms have passed. On timeout "CODE" stays unset,
			// "CONTENT" is null and the method returns an empty string.
			while(resultMap.get("CODE") == null && System.currentTimeMillis() - startTime <= 30000) {
				delay(10);
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(TAG, "Waiting for Response: loadContentFromUrl");
				}
			}
			// The body is decoded as UTF-8. Failure, timeout and non-successful responses all give
			// "" rather than an exception.
			return resultMap.get("CONTENT") == null ? "" : new String((byte[])resultMap.get("CONTENT"), StandardCharsets.UTF_8);
		}
	}

	public static byte[] loadByteContentFromUrl(String key, Context context, String url, long option) throws Exception {
		return Util.loadByteContentFromUrl(key, context, url, null, -1L, option);
	}

	public static byte[] loadByteContentFromUrl(String key, Context context, String url, Map<String, String> headers, long option) throws Exception {
		return Util.loadByteContentFromUrl(key, context, url, headers, -1L, option);
	}

}
