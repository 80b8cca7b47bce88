package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class Util {
	public static final String TAG = Util.class.getName();
	/**
	 * Suffix counter for CLK and CLK_TRK keys. It is shared by all parse calls and reset at the
	 * start of each getVastAds.
	 */
	private static long trackingCount = 0;
	
	/**
	 * Collects ad maps from one Wrapper node. VASTAdTagURI values are fetched one level deeper
	 * through parseVast, and inline Creatives are parsed directly. With exitOnAdFound it returns
	 * as soon as hasAd accepts what has been gathered so far.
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
						List<List<Map<String, String>>> wrapperVastAds = parseVast(vpName, context, subChildItem.getNodeValue().trim(), depth + 1,
								maxWrappers, exitOnAdFound);
						// parseVast returns null once the wrapper depth limit is hit, so that
						// level adds nothing.
						if (wrapperVastAds != null) {
							for (List<Map<String, String>> wrapperVastAdList : wrapperVastAds) {
								for (Map<String, String> wrapperVastAd : wrapperVastAdList) {
									ads.add(wrapperVastAd);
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
						// Each Creative adds one map, even when none of its elements matched.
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
	 * Flattens one Creative into prefixed keys: SKIP_OFS, DUR, AD<bitrate>, CLK<id><n>,
	 * CLK_TRK<id><n>, TRK<event><n>, COMP_<w>x<h>, COMP_CLK_<w>x<h> and COMP_TYP_<w>x<h>.
	 * getVastAds relies on these prefixes.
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
							// Only the first child node of Duration is kept. getVastAds turns it
							// into a time value.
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
													// The key is "AD" plus the bitrate attribute, e.g.
													// bitrate="800" gives "AD800". getVastAds parses
													// everything after "AD" as an int, so the bitrate
													// has to be numeric. MediaFiles with equal bitrates
													// replace each other.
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
											// The shared trackingCount keeps keys unique, so
											// repeated ClickThrough elements don't overwrite each
											// other. For example, id "abc" with count 4 gives
											// "CLKabc4".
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
						// The counter restarts at 0 for every TrackingEvents element, so keys are
						// unique only within one block, e.g. "TRKstart0", "TRKmidpoint1". A second
						// block in the same Linear can replace keys from the first.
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
						// A missing width or height becomes "0", giving keys like "COMP_0x0".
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
											// For example, width 300 and height 250 give
											// "COMP_300x250". Companions of the same size replace
											// each other.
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
							vastAd.put(concatenate("COMP_TYP", "_", width, "x", height), compType);
						}
					}
				}
			}
		}
		return vastAd;
	}
	
	/**
	 * Drops everything up to and including the closing ">" of the first "<VAST" tag and puts a
	 * bare "<VAST>" in front. Any XML prolog and the root attributes go with it. For example,
	 * "<?xml version=\"1.0\"?><VAST version=\"3.0\"><Ad>" becomes "<VAST><Ad>".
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
	 * Replaces every [CACHEBUSTING] macro with the value of getRandomNumber(12). A null URL is
	 * returned as null.
	 */
	private static String applySubstitutions(String url) {
		if (url !=  null) {
			url = url.replace("[CACHEBUSTING]", Util.getRandomNumber(12));
		}
		return url;
	}
	
	/**
	 * Fetches and parses one VAST document, following wrappers through parseVastAdNode. It returns
	 * null once depth reaches maxWrappers. With maxWrappers 3, depths 0, 1 and 2 are fetched, and
	 * a maxWrappers of 0 or less fetches nothing.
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
				// Responses shorter than 200 characters are logged as empty, because the preview
				// below needs at least 200 characters.
				if (response.length() < 200) {
					LogManager.getInstance().debug(TAG, "Empty VAST Response");
				} else {
					LogManager.getInstance().debug(TAG, concatenate("VAST Response: ", response.substring(0, 200)));
				}
			}
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				// Turns off external entity resolution for the fetched XML. Parsers without these
				// features throw, and parsing then goes on with their defaults.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// Not every parser supports these features
			}
			DocumentBuilder documentBuilder = factory.newDocumentBuilder();
			// getBytes() encodes with the platform default charset.
			tmp = new ByteArrayInputStream(response.getBytes());
			Document doc = documentBuilder.parse(tmp);

			// Cycle through the response looking for content
			List<List<Map<String,String>>> vastAds = new ArrayList<List<Map<String,String>>>();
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
			closeInputStream(tmp);
			return vastAds;
		} catch (Exception e) {
			closeInputStream(tmp);
			throw new ResourceProviderException(e.getMessage(), null);
		}		
	}
	
	// Takes care of posting a (Runnable) operation to the run queue (on Android)
	public static void postRunnable(Runnable action, boolean runNext) {
	    // The action always runs on the main looper. runNext puts it ahead of everything already
	    // queued.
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
	    handler.postDelayed(action, delayMillis);
	}
	
	/**
	 * Only creatives with a DUR entry become VideoAds. They all share adIndex and the start time,
	 * and each is set up as a pod of one at position 0.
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
		// Restarts the click key counter for this ad call.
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
						// HashMap iteration order is unspecified, so when a creative has several
						// CLK keys, the ClickThrough that ends up on the ad is whichever is
						// visited last.
						for (String key : vastAd.keySet()) {
							if (key.startsWith("COMP") && !key.startsWith("COMP_CLK")) {
								String resolution;
								String width;
								String height;
								if (key.lastIndexOf("_") > 0) {
									resolution = key.substring(key.lastIndexOf("_") + 1);
									if (resolution.indexOf("x") > 0) {
										int w = -1;
										int h = -1;
										// A length of at least 3 requires something like "1x1".
										// indexOf is always below the length here.
										if (resolution.indexOf("x") < resolution.length() && resolution.length() >= 3) {
											try {
												width = resolution.substring(0, resolution.indexOf("x"));
												height = resolution.substring(resolution.indexOf("x") + 1);
												w = Integer.parseInt(width);
												h = Integer.parseInt(height);
											} catch (Exception e) {
												PlayListManager.getInstance().setWarning(vpName, "Playback Error", e.getMessage(), 
														new PlaybackAssetAccessException("Playback Error", e), 36);
												// After a parse failure the companion is still
												// added, with h at -1 and w at whatever was parsed
												// before the failure.
												h = -1;
											}
										}
										videoAd.setCompanionAd(getInternalMethodKeyTag(), vastAd.get(key), vastAd.get(concatenate("COMP_TYP", "_", resolution)), w, h);
									}
								}
							} else if (key.startsWith("SKIP_OFS")) {
								videoAd.setSkippable(getInternalMethodKeyTag(), true);
								if (vastAd.get(key) != null) {
									videoAd.setSkipOffset(getInternalMethodKeyTag(), (int) getTimeValue(vastAd.get(key)));
								}
							} else if (key.startsWith("AD")) {
								// Recovers the bitrate from the key, e.g. "AD800" gives 800.
								int adSize = Integer.parseInt(key.substring(2));
								String adUrl = vastAd.get(key);
								// URLs for which getContentType returns -1 are dropped.
								if(Util.getContentType(adUrl) != -1 ){
									videoAd.addAdUrl(adSize, adUrl);
								}
									
							} else if (key.startsWith("CLK_TRK")) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 6, vastAd.get(key));
							} else if (key.startsWith("CLK")) {
								videoAd.setClickThrough(getInternalMethodKeyTag(), vastAd.get(key));
								// A null or blank ClickThrough is replaced by the player's
								// default.
								if(videoAd.getClickThrough() == null) {
									videoAd.setClickThrough(getInternalMethodKeyTag(), getDefaultClickthrough(vpName));
								}else if(videoAd.getClickThrough().trim().length() == 0) {
									videoAd.setClickThrough(getInternalMethodKeyTag(), getDefaultClickthrough(vpName));
								}
							} else if (key.startsWith("IMP")) {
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
								videoAd.setSkippable(getInternalMethodKeyTag(), true);
							} else if (key.startsWith(concatenate("EXTTRK", "skip"))) {
								videoAdTracking.addUrl(getInternalMethodKeyTag(), 11, applySubstitutions(vastAd.get(key)));
								videoAd.setSkippable(getInternalMethodKeyTag(), true);
							}
						} 
						// The tracking object is attached even when no URL was added.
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
		ObjectStore.getInstance().put(concatenate("UVP.resourceProviderRouter.startPlayer_", vpName), isStartPlayer);
	}

	// Checks to see if player is to be started
	public static boolean isStartPlayer(String vpName) {
		Object value = ObjectStore.getInstance().get(concatenate("UVP.resourceProviderRouter.startPlayer_", vpName));
		// An unset flag means start. A stored value that is not a Boolean throws
		// ClassCastException.
		if (value == null || (Boolean)value == true) {
			return true;
		}
		return false;
	}

	/**
	 * Returns -1 while charging or full. Otherwise it returns level / scale in integer division,
	 * e.g. 57 / 100 gives 0, and only a full 100 / 100 gives 1. If no battery intent is available,
	 * the result is 0 / 1 = 0.
	 */
	public static int getBatteryStatus(VideoPlayer.VideoData videoData) {
		// Query the battery for current charge level
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// A null receiver just returns the sticky ACTION_BATTERY_CHANGED intent without
		// registering anything.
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
		// A null videoData, a null context or any exception leaves this at true.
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
}
