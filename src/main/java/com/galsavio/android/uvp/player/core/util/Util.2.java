package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.provider.Settings;
import android.webkit.CookieManager;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.config.dao.Value;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.monitor.ProcessMonitor;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Shared static state: lastGcTime throttles gc() for every player, and trackingCount keeps
 * tracking keys unique across all parsed VAST responses.
 */
public final class Util {

	public static final String	TAG 				= Util.class.getName();

	private static long lastGcTime = 0;
	private static long trackingCount = 0;

	//Uses the embedded HttpClient to return byte content from a URL
	public static byte[] loadByteContentFromUrl(final String playerId, Context context, String urlValue, Map<String, String> headers, final long byteLimit, long timeout) throws Exception {

		if (UVPAPI.getInstance().isDebugMode())
			LogManager.getInstance().debug(TAG, Util.concatenate("Loading Byte Content: ", urlValue));
		urlValue = addProtocol(playerId, urlValue);

		long startTime = 0;
		final Map<String, Object> resultMap = new HashMap<String, Object>();
		OkHttpClient client = getHttpClient(playerId, false);
		Request.Builder requestBuilder = new Request.Builder();

		// The player's User-Agent is added only when the caller gives none, so a caller-supplied
		// one is never sent twice.
		if (headers == null || !hasHeader(headers, "User-Agent")) {
			String userAgent = getUserAgent(context);
			if (userAgent != null)
				requestBuilder.addHeader("User-Agent", userAgent);
		}
		if (headers != null) {
			for (String key : headers.keySet()) 
				requestBuilder.addHeader(key, headers.get(key));
		}
		// Cookies held by the WebView CookieManager for this URL are sent too, so requests share
		// the WebView session.
		addSystemCookies(requestBuilder, urlValue);

		Request request = OkHttp3Instrumentation.build(requestBuilder.url(urlValue).cacheControl(CacheControl.FORCE_NETWORK));
		if (UVPAPI.getInstance().isDebugMode()) {
			Iterator<String> iter = request.headers().names().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", key, " -> ", request.header(key)));
			}
		}		

		// The map is filled on the dispatcher thread. In onResponse, CODE is written only after
		// CONTENT or EXCEPTION, because the polling loop treats its presence as completion.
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
						byteContent = unzipResponse(response, byteLimit);
						// A successful status with no body is reported as an IOException rather
						// than as empty content.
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
			if ((System.currentTimeMillis() - startTime) > timeout) {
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

		if (resultMap.get("CONTENT") != null) 
			return (byte[]) resultMap.get("CONTENT");

		return null;

	}

	//Loads a thumbnail, skipping URLs that earlier failed with a 400-415 status
	public static byte[] loadThumbnailFromUrl(final String playerId, Context context, String urlValue, long timeout) throws Exception {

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

		if (resultMap.get("CODE") != null) {
			int status = (Integer) resultMap.get("CODE");
			// Statuses 400 to 415 inclusive are remembered per player, so later calls with the
			// same URL return null without a request. Failures that raised an exception are not
			// recorded.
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
	 * Case-insensitive prefix test: "true", "Yes" and "y" give true; "1", "" and null give false.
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

	public static void gc(String playerId) {

		/* Call Java Garbage Collector at most once every 10 seconds */
		long currentTime = System.currentTimeMillis();
		// Runs System.gc() at most once per 10000 ms across all players. ProcessMonitor analysis
		// still runs on every call.
		if ((currentTime - lastGcTime) > 10000) {
			System.gc();
			lastGcTime = currentTime;
			if (UVPAPI.getInstance().isDebugMode()) {
				String totalMemoryStr = "";
				long totalMemory = Runtime.getRuntime().totalMemory();
				// Example: 2,500,000 bytes logs as "2.5M". Values of 1000 or less leave the string
				// empty.
				if (totalMemory > 1000000) 	totalMemoryStr = Util.concatenate(((double) totalMemory / 1000000.0), "M");
				else if (totalMemory > 1000) totalMemoryStr = Util.concatenate(((double) totalMemory / 1000.0), "K");
				LogManager.getInstance().debug(TAG, Util.concatenate("Garbage Collection: ", totalMemoryStr));
			}
		}

		/* Analyze Process */
		ProcessMonitor.getInstance().analyze(playerId);

	}

	public static void sendEventNotification(UVPEvent event) {

		// The playbackDone flag is updated before publishing, so listeners reading ObjectStore see
		// the new state. Types 10 and 15 set it, 7 clears it, and other types leave it alone.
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

	public static String urlEncode(String value) {

		try {
			// On an encoding failure the input is returned unchanged; urlDecode below does the
			// same.
			return URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {	
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (49): ", e.getMessage()));
			}
		}
		return value;

	}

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

	public static String getDeviceId(Context context) {

		try {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {}
		// An exception yields an empty string, not null.
		return "";

	}

	public static String getMD5Hash(String value) {

		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes());
			// Signum 1 keeps the number positive, and %032X left-pads with zeros. A digest
			// starting with byte 0x0A therefore still gives 32 upper-case hex digits beginning
			// "0A". getBytes() uses the platform default charset.
			return String.format("%032X", new BigInteger(1, digest));
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * A missing player counts as ended. Otherwise both conditions must hold: position within 2000
	 * ms of the duration on either side, and position within 2000 ms of the end of the ad with the
	 * latest start time. Example: duration 600000 and position 598500 leave 1500 remaining. With
	 * no ads it returns false.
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

				VideoAd postRole = null;
				List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
				if (ads != null) {
					for (VideoAd ad : ads) {
						// Ties on start time keep the earlier ad in the list.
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

	public static void addSystemCookies(Request.Builder requestBuilder, String urlValue) {

		String cookies = CookieManager.getInstance().getCookie(urlValue);
		if (cookies != null && cookies.length() > 0) 
			requestBuilder.addHeader("Cookie", cookies);
	}

	/**
	 * Lookup order: the "UVP.userAgent" override in ObjectStore, then the http.agent system
	 * property, then ExoPlayer's builder with "UVPPlayer". It returns null when it has no context
	 * or an exception occurs.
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

	public static String getTrackingClassName(String playerId, String className) {

		Map<String, String> trackingClassMap = null;
		// A per-player map in ObjectStore takes precedence over the HttpVideoSettings config. A
		// class with no mapping is returned unchanged.
		Object bean = ObjectStore.getInstance().get(Util.concatenate("UVP.trackingClassMap_", playerId));
		if (bean != null) {
			trackingClassMap = (Map<String, String>) bean;
		} else {
			com.galsavio.android.uvp.player.config.dao.Module httpVideoSettings = ConfigManager.getInstance().getModuleByName(playerId, "HttpVideoSettings");
			if (httpVideoSettings != null) {
				Value trackingMap = httpVideoSettings.getParameter("trackingClassMap");
				// Only a parameter of type 102 holding a Map is used as the mapping.
				if (trackingMap != null && trackingMap.getType() == 102 && trackingMap.getValue() instanceof Map) {
					trackingClassMap = (Map<String, String>) trackingMap.getValue();
				}
			}
		}

		if (trackingClassMap != null && trackingClassMap.get(className) == null) {
			return className;
		} else if (trackingClassMap != null && trackingClassMap.get(className) != null) {
			return ((String) trackingClassMap.get(className));
		}
		return className;

	}

	/**
	 * Reads the config map only, never the ObjectStore override. Returns the first key whose
	 * mapped value is a suffix of className, in the map's iteration order.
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
				String tempClassName = (String) trackingClassMap.get(key);
				if (tempClassName != null && className.endsWith(tempClassName))
					return key;
			}
		}
		return className;

	}

	private static boolean hasAd(List<Map<String, String>> adList) {

		for (Map<String, String> ad : adList) {
			if (hasAd(ad))
				return true;
		}

		return false;

	}

	private static boolean hasAd(Map<String, String> ad) {
		for (String key : ad.keySet()) {
			// An ad field is any key starting with "AD" whose value is not blank.
			if (key.startsWith("AD") && ad.get(key).trim().length() > 0)
				return true;
		}
		return false;
	}

	/**
	 * Only the first InLine or Wrapper child is parsed. The result is null when the node is not an
	 * Ad element or has neither child. The Ad's id attribute is copied into every returned map.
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
						ad.put("ID", ID);
					}
					return adList;

				}
			}

		}
		return null;
	}

	/**
	 * Title, description and ad system take the first non-empty text child. Impressions must come
	 * before Creatives in the document, because they are copied into the ad when Creatives is
	 * reached.
	 */
	private static List<Map<String, String>> parseVastInLineNode(Node adNode, int depth, int maxDepth, boolean amalgamateResults) throws Exception {

		List<Map<String, String>> adList = new ArrayList<Map<String, String>>();

		List<String> impList					= new ArrayList<String>();
		String	title 							= null;
		String	description 					= null;
		String	SYS								= null;

		boolean foundAd 		= false;
		boolean foundCompanion 	= false;
		NodeList adChildList 		= adNode.getChildNodes();

		/* Parse Ad Parameters  */
		for (int j = 0; j < adChildList.getLength(); j++) {

			Node inLineChild = adChildList.item(j);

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
						// Only values with a valid URI prefix are kept, trimmed.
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

						// The first creative becomes the ad and the second is merged in as its
						// companion. Later creatives are ignored, and a key in the companion
						// overwrites the same key from the first.
						if (!foundAd) {

							Map<String, String> tempAd = parseVastCreative(creativeNode, depth, maxDepth, amalgamateResults);
							tempAd.put("CID", ((Element) creativeNode).getAttribute("id"));

							/* Add impressions */
							for (String impUrl : impList) {
								// The static counter makes each IMP key distinct, e.g. IMP7, IMP8,
								// so several impressions never overwrite each other.
								tempAd.put(Util.concatenate("IMP", trackingCount++), impUrl);
							}

							/* Add title, description and ad system */
							tempAd.put("TTL", title);
							tempAd.put("DESC", description);
							tempAd.put("SYS", SYS);

							// tempAd always holds CID, TTL, DESC and SYS, so foundAd depends only
							// on amalgamateResults. With it false, no ad is added to the list.
							if (amalgamateResults && tempAd.size() > 0) {
								ad.putAll(tempAd);
								foundAd = true;
							}

						} else if (!foundCompanion) {

							Map<String, String> companionAd = parseVastCreative(creativeNode, depth, maxDepth, amalgamateResults);						
							ad.putAll(companionAd);

							if (amalgamateResults && companionAd.size() > 0) {
								ad.putAll(companionAd);
								foundCompanion = true;
							}

						} else {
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
		// A second pass over the same children, after the creatives, because extension tracking
		// URLs are attached to the first ad already in adList.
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
													if (!avSet && isValidUriPrefix(trackingUrl)) 
														adList.get(0).put(Util.concatenate("EXTTRK", event, trackingCount++), trackingUrl.trim());
												}
											}

										}

									}

								}
							}

							// Only the first activeview extension contributes URLs; avSet stops
							// the rest.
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

}
