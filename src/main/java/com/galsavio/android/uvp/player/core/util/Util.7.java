package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.TrafficStats;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.statistics.PlaybackStatistics;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
** Utility class
**/
public final class Util {

	public static final String TAG = Util.class.getName();


	/**
	** Internal method to update PlaybackStatistics on VideoData object
	**
	** @param vd VideoData
	** @param s PlaybackStatistics
	**/
	public static void updatePlaybackStatistics(VideoPlayer.VideoData vd, PlaybackStatistics s) {
		// A null statistics object or null video data leaves the metadata unchanged.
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
			// Unlike the statistics above, 418 and 422 are stored as null when missing instead of
			// defaulting to 0.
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
   		// The video data must hold a video ad. An ad without tracking fires nothing.
   		VideoAdTracking vat = vd.getVideoAd().getTracking();
   		if (vat != null) {
	   		List<String> al =  vat.getUrls(0);
	   		// Every URL in list 0 and then list 1 is sent as its own type 5 event, in list order.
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
		// Subtype 30 marks progress during an ad and 31 marks progress during content. Only
		// content progress can trigger the content start event below.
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
		
		// The caller keeps the returned position as the new last playhead position.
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
				// Encoders are skipped, and the first decoder that lists the type, ignoring case,
				// is enough.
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
		// An empty or missing mime type counts as playable.
		if (mimeType == null || mimeType.trim().length() == 0) {
			return true;
		}

		Object obj = ObjectStore.getInstance().get("UVP.disablePremiumAudio");

		// When premium audio is disabled, the listed premium mime types are refused, compared
		// case-insensitively, before any codec lookup.
		if (obj != null && (boolean) obj) {
			for (String s : Constants.PREMIUM_AUDIO_MIMETYPES) {
				if (mimeType.toUpperCase().equals(s.toUpperCase())) {
					return false;
				}
			}
		}

		// MediaCodecList(int) and getCodecInfos need API 21. Below that, every type is assumed
		// playable.
		if (getAPILevel() >= 21) {
			return hasDecoderSupportV21(mimeType);
		}

		return true;
	}

	// state for CPU usage measurement
	private static long total = 0;
	private static long idle = 0;

	private static long lastCpuUsageCheckTime = 0;
	
	/**
	** Internal method to trigger a call to measure CPU usage
	**
	** @param playerName String playerName
	**/
	public static void getCpuUsage(final String playerName) {
		// At most one measurement starts per 10 seconds across all players. The timestamp is set
		// by getCpuUsageInternal, not here.
		if (System.currentTimeMillis() - lastCpuUsageCheckTime < 10000) {
			return;
		}

		// Check if CPU Usage for player is still in progress
		Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.cpuUsage_", playerName));
		if (obj != null && (boolean) obj) {
			return;
		}
		
		// This flag blocks further triggers for this player until getCpuUsageInternal finishes.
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
				// Above API 25 the value comes from one run of top, read for this app's package
				// name. Older levels read the first line of /proc/stat instead.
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
							// If the %CPU header has no number in front of it, the total stays at
							// 100, meaning a single core's scale.
							int maxCpu = 100;
							boolean flag = false;
							while ((line = bis.readLine()) != null) {      
								line = line.trim();                
								if (line.length() > 0) {                    
									if (!flag && line.toUpperCase().contains("%CPU")) {                        
										int idx = line.toUpperCase().indexOf("%CPU");                        
										// The check needs at least two characters before the
										// header before it tries to read a prefix.
										if (idx > 1) {
											// read the digits right before the %CPU header (e.g. 800%CPU)
											maxCpu = 0;
											int mltplr = 1;    
											// The digits before the header are read right to left,
											// so "800%CPU" gives 0*1 + 0*10 + 8*100 = 800. A space
											// or the start of the line ends the number. Any other
											// character makes parseInt throw, which leaves the
											// usage at -1.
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
								// Converts the process share into a share of the whole machine: 40
								// against a total of 800 gives 40 * 100 / 800 = 5.0. If no line
								// names the package, the value stays -1.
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
				// -1 is stored when the usage could not be measured.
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
			// The throttle window runs from the start of this run, and it is set even when the run
			// failed. The per-player in-progress flag is cleared here. In the shown code this is
			// the only place that clears it.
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
			// Tracks without a format are left out. The list is sorted ascending by bitrate. A
			// UVPAPIException returns null rather than an empty list.
			int count = UVPAPI.getInstance().getVideoTrackCount(playerName);
			for (int i=0; i < count; i++) {
				TrackFormat vtf = UVPAPI.getInstance().getVideoTrackFormat(playerName, i);
				if (vtf != null) {
					l.add(vtf.getBitrate());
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
		// An empty cue list tells listeners to remove the captions on screen.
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

	private static long lastTotalBytes = 0;
	private static long lastTimeStamp = 0;
	
	/**
	** Internal method to return NetworkSpeed
	**
	** @return long
	**/
	public static long getNetworkSpeed() {
		long currentTime = System.currentTimeMillis();

		long timeDifference = currentTime - lastTimeStamp;
		long speedKbps = -1;

		// Samples less than 500 ms apart return -1 and leave the baseline alone, so the next
		// sample covers the whole gap. The first call measures against a baseline of 0 bytes at
		// time 0.
		if (timeDifference >= 500) {
			long totalBytes = (TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ? TrafficStats.UNSUPPORTED : TrafficStats.getTotalRxBytes());
			long receivedDifference = totalBytes - lastTotalBytes;
			// Bytes per millisecond times 8000 gives bits per second: 125000 bytes over 1000 ms
			// gives 1000000.
			speedKbps = receivedDifference * 8000 / (currentTime - lastTimeStamp); // bits per second
			lastTimeStamp = currentTime;
			lastTotalBytes = totalBytes;
			// No traffic, or a counter that went backwards, is reported as -1 rather than 0 or a
			// negative value.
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
		// A configuration counts as offline if either flag 615 or flag 616 is true. Missing flags
		// count as false.
		return ((rcfg.getMetadata(615) != null
				&& (boolean) rcfg.getMetadata(615))
				|| (rcfg.getMetadata(616) != null
				&& (boolean) rcfg.getMetadata(616)));
	}

	/**
	* Internal method to return renderer mode
	*
	* @return int
	*/
	public static int getRendererMode(String playerName) {
		// With no setting for this player, mode 1 is used.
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
			// At most five frames are returned, as "method:line" joined by commas, for example
			// "play:120,onClick:45".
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
		// The output has the form "[com.a.B:12][com.a.C:40]". Method names are not included.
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
			// Inner and anonymous classes are matched under their outer class, so "com.a.B$1"
			// compares as "com.a.B". The caller must be a fully qualified class name, and case is
			// ignored.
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
				// A VAST chain follows 3 redirects unless a per-player limit is stored.
				int maxRedir = 3;
				Object r = ObjectStore.getInstance().get(Util.concatenate("UVP.maxRedirects_", playerName));
				if (r != null) {
					maxRedir = (int) r;
				}
				List<VideoAd> res = getVastAds(playerName, vd.getContext(), 0, "00:00:00.000", vastTagUrl, maxRedir, true);
				if (res.size() > 0) {
					VideoAd va = res.get(0);
					// Ads played inside a live stream are marked with pod type 102.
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
		// The first container found is cached per player. Later surfaces never replace it, and if
		// no match is found nothing is stored.
		if (ObjectStore.getInstance().get(Util.concatenate("UVP.adContainer_", playerName)) != null) {
			return;		// container is already present
		}
		
		try {
			// SphericalSurfaceView is tested first because it is itself a SurfaceView. All three
			// branches do the same search.
			if (surfaceView instanceof SphericalSurfaceView) {
				ViewParent p = ((SphericalSurfaceView) surfaceView).getParent();		// find parent of surfaceview
				if (p instanceof ViewGroup) {
					ViewGroup pg = (ViewGroup) p;
					for (int i=0; i < pg.getChildCount(); i++) {						// scan sibling views
						View v = pg.getChildAt(i);
						// Only FrameLayout siblings whose String tag starts with "ADCONTAINER"
						// match, compared case-insensitively. The first such sibling in child
						// order wins.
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
		// A null codec name throws instead of returning false.
		if (codecName.toUpperCase().contains("GOOGLE")) {
			return true;
		}
		return false;
	}
}
