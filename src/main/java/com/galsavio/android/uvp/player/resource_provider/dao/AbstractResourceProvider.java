/*
 * Gives resource providers a do-nothing base and a per-resource data holder. Every
 * ResourceProviderInterface and EventHandlerInterface method here either does nothing or returns a
 * fixed default: a null id, false for the flags, -1 for the ad countdown and 0 for the content
 * countdown, while seekTo returns the requested position. A subclass therefore overrides only the
 * calls it supports. The nested VideoData class holds the state of one resource: identifiers,
 * URIs, bitrate limits, flags, ads, a DRM description, and maps keyed by metadata codes or
 * strings. Its map setters ignore null values, and its map getters return the live maps, so edits
 * made through them change the VideoData itself.
 */
package com.galsavio.android.uvp.player.resource_provider.dao;

import android.content.Context;
import android.view.View;

import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *	Abstract resource provider class 
 *
 */
public abstract class AbstractResourceProvider implements ResourceProviderInterface, EventHandlerInterface
{
	/**
	 * Minimum Android API level for this base; getMinSdk reports the same number, 16.
	 */
	public static final int MIN_SDK = 16;
	
	/**
	 * Returns the literal 16, equal to MIN_SDK; a subclass can override it to report a higher
	 * level such as DRM.MIN_SDK (19).
	 */
	public int getMinSdk() { return 16; }
	
	@Override
	public void start(){ }

	@Override
	public void onEvent(UVPEvent event) { }

	@Override
	public String getId() { return null; }
	
	@Override
	public void loadContent(String playerId, final ResourceConfiguration configuration) throws Exception { }

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	@Override
	public boolean skipAd() { return false; }

	@Override
	public boolean isInAd() { return false; }

	@Override
	public long getAdCountDownTimer() { return -1; }

	@Override
	public void replaceOverlays(View view) { }

	@Override
	public void replaceAdTagParameters(Map<String, String> map) { }

	@Override
	public void stop() { }

	@Override
	public boolean isPaused() { return false; }

	@Override
	public void setInAd(boolean bInAd) { }

	@Override
	public long seekTo(long arg0, boolean fetchNextAd) {	return arg0; }

	@Override
	public long getContentCountDownTimer() { return 0; }

	@Override
	public void onAdClicked() { }

	@Override
	public boolean isSSAI() { return false; }

	@Override
	public void adjustBitrate() { }

	@Override
	public void disableAdPostroll() { }

	@Override
	public void skipNextAdPod() { }

	@Override
	public boolean isInAdPod() { return false; }

	@Override
	public boolean isInAdSnap() { return false; }
	
	
	/**
	 * Mutable record of one resource: resourceId is fixed at construction and every other field is
	 * set piecemeal through setters.
	 */
	public static class VideoData
	{

		
		private String playerId;
		
		public String getPlayerId()
		{
			return playerId;
		}

		public void setPlayerId(String playerId)
		{
			this.playerId = playerId;
		}

		/**
		 * Describes a DRM scheme: a URI, a type code, and parameter and header maps. The
		 * package-private constructor limits creation to this package; each VideoData builds one
		 * when it is initialised and exposes it through getDrm.
		 */
		public static final class DRM
		{
			public static final int MIN_SDK = 19;

			/**
			 * Type codes 0 to 3 are the only ones toString turns into names.
			 */
			public static final int DRM_TYPE_STANDARD = 0;

			public static final int DRM_TYPE_WIDEVINE = 1;

			public static final int DRM_TYPE_PLAYREADY = 2;
			
			public static final int DRM_TYPE_CLEARKEY = 3;


			/**
			 * Codes 101 to 103 have no case in toString, so a DRM whose type is one of them prints
			 * an empty name.
			 */
			public static final int DRM_TYPE_WIDEVINE_SECURITY_LEVEL = 101;

			public static final int DRM_TYPE_WIDEVINE_HDCP_LEVEL = 102;

			public static final int DRM_TYPE_WIDEVINE_MAX_HDCP_LEVEL = 103;
			
			private String uri;

			private int type;
			
			/**
			 * Filled by addDRMParameter and returned uncopied by getDrmParameters.
			 */
			private final Map<String, String> drmParameterMap = new HashMap<String, String>();
			
			private final Map<String, String> drmHeaderMap = new HashMap<String, String>();

			DRM() {
			}
			
			public String getUri() {
				return uri;
			}

			public void setUri(String uri) {
				this.uri = uri;
			}

			public int getType() {
				return type;
			}

			public void setType(int type) {
				this.type = type;
			}
			
			/**
			 * A null value is skipped and leaves any existing entry for name in place; a repeated
			 * name overwrites the earlier value.
			 */
			public void addDRMParameter(final String name, final String value) {
				
				if (value != null) {
					
					drmParameterMap.put(name, value);
				}
			}
			
			/**
			 * Clears the map in place, so a map obtained earlier from getDrmParameters is emptied
			 * too.
			 */
			public void removeDRMParameters() {
				
				drmParameterMap.clear();
			}
			
			public void removeDRMHeaders() {
				
				drmHeaderMap.clear();
			}
			
			/**
			 * Returns the live map, so callers can add or remove entries directly, including null
			 * values that addDRMParameter would reject.
			 */
			public Map<String, String> getDrmParameters() {
				
				return drmParameterMap;
			}
			
			/**
			 * Follows the same rule as addDRMParameter: a null value is ignored and a repeated
			 * name replaces the earlier one.
			 */
			public void addDRMHeader(final String name, final String value) {
				
				if (value != null) {
					drmHeaderMap.put(name, value);
				}
			}
			
			public Map<String, String> getDrmHeaders() {
				
				return drmHeaderMap;
			}

			@Override
			public String toString()
			{
				// Stays empty for any code without a case, which gives output such as
				// "Type=,Uri=x".
				String drmName = "";
				
				switch (type)
				{
					case DRM_TYPE_STANDARD:
						drmName = "STANDARD";
						break;
						
					case DRM_TYPE_WIDEVINE:
						drmName = "WIDEVINE";
						break;
						
					case DRM_TYPE_PLAYREADY:
						drmName = "PLAYREADY";
						break;
						
					case DRM_TYPE_CLEARKEY:
						drmName = "CLEARKEY";
						break;
						
					default:
						break;
				}
				
				// For type 1 with no URI set, this returns "Type=WIDEVINE,Uri=null".
				return "Type=" + drmName + ",Uri=" + uri;
			}
		}
		/**
		 * Integer keys for setMetadata and getMetadata(Integer). All the values below are
		 * distinct, so each constant addresses its own entry; the map stores Object, so each key's
		 * value type is set only by whoever writes it.
		 */
		public static final int METADATA_ID_PLATFORM				   = 900;
		
		public static final int METADATA_AD_PODS                       = 200;
		
		public static final int METADATA_AD_ONLY                       = 202;
		
		public static final int METADATA_PLAYBACK_TYPE				   = 400;
		
		public static final int METADATA_PLAYBACK_BITRATE              = 401;
		
		public static final int METADATA_CALCULATED_BITRATE            = 402;
		
		public static final int METADATA_PLAYBACK_DROPPED_FRAMES       = 403;
		
		public static final int METADATA_PLAYBACK_STATE_CHANGES        = 404;
		
		public static final int METADATA_PLAYBACK_STATE                = 405;
		
		public static final int METADATA_AUTO_RELOAD_COUNT             = 406;
		
		public static final int METADATA_PLAYBACK_DIMENSIONS           = 408;
		
		public static final int METADATA_TIME_TO_FIRST_FRAME           = 409;
		
		public static final int METADATA_RESUME_POSITION               = 410;
		
		public static final int METADATA_PLAYBACK_FRAMES_COUNT         = 411;
		
		public static final int METADATA_BUFFERED_PERCENTAGE           = 412;
		
		public static final int METADATA_VIDEO_CODEC                   = 413;
		
		public static final int METADATA_AUDIO_CODEC                   = 414;
		
		public static final int METADATA_CPU_USAGE                     = 415;
		
		public static final int METADATA_SEGMENT_COUNT                 = 416;
		
		public static final int METADATA_SEGMENT_LOAD_TIME             = 417;
		
		public static final int METADATA_RESOURCE_PROVIDER_LOAD_TIME   = 418;
		
		public static final int METADATA_CONNECTION_POOL_EVICT_COUNT   = 419;
		
		public static final int METADATA_BUFFERING_COUNT  =  421;
		
		public static final int METADATA_NETWORK_REQUEST_TIME  = 422;
		
		public static final int METADATA_BUFFERING_TIME  =  423;
		
		public static final int METADATA_LIVE_LATENCY  =  424;
		
		public static final int METADATA_IS_PLAYING  = 425;
		
		public static final int METADATA_IS_MUTED  =  426;
		
		/**
		 * Uses the same key space as the METADATA_ constants even without that prefix.
		 */
		public static final int USE_CUSTOM_PLAYER  =  427;
		
		public static final int METADATA_PAUSE_DURATION                = 600;
		
		public static final int METADATA_SEEK_DURATION                 = 601;
		
		public static final int METADATA_PLAYBACK_POSITION             = 602;
		
		public static final int METADATA_PAUSE_TIME                    = 603;
		
		public static final int METADATA_INIT_TIME                    = 604;
		
		public static final int METADATA_TOTAL_TIME					    = 605;

		public static final int METADATA_PLAYBACK_FRAMERATE			   = 609;

		public static final int METADATA_PLAYBACK_BYTES_LOADED		   = 610;
		
		public static final int METADATA_SELECTED_TRACKS               = 608;
		
		public static final int METADATA_BUFFERED_DURATION             = 1000;
		
		public static final int METADATA_MEMORY_USAGE                  = 501;
		
		public static final int METADATA_DIMENSIONS                    = 502;
		
		public static final int METADATA_VR360_3D                      = 703;
		
		public static final int METADATA_USER_AGENT              = 901;
		
		public static final int METADATA_NETWORK_STATE                 = 902;
		
		public static final int METADATA_RESOURCE_PROVIDER             = 903;
		
		/**
		 * Metadata by integer code; setMetadata never stores null, so a null from getMetadata(id)
		 * means the key is absent.
		 */
		private final Map<Integer,Object> metadataMap = new HashMap<Integer, Object>();
		
		/**
		 * Maps a language code to a caption URI; setClosedCaptionUri keeps only non-empty URIs.
		 */
		private final Map<String,String> subtitleUriMap = new HashMap<String,String>();
		
		private final Map<String,String> parameterMap = new HashMap<String,String>();
		
		private final Map<String,Object> customMetadata = new HashMap<String,Object>();
		
		/**
		 * setAdList replaces this reference with the caller's own list, and getAdList returns it
		 * as is.
		 */
		private List<VideoAd> adList = new ArrayList<VideoAd>();
		
		/**
		 * Created here and never replaced, since there is no setter, so getDrm returns the same
		 * object for the life of this VideoData.
		 */
		private DRM drm = new DRM();
		
		private String contentUri = null;

		/**
		 * The bitrate fields all default to 0, and no setter checks that min, start and max are
		 * ordered.
		 */
		private long maxBitrate = 0;

		private long startBitrate = 0;
		
		private long minBitrate = 0;
			
		private long currentBitrate = 0;

		private String contentId = null;
		
		private String contentExternalId = null;
		
		private String contentSourceId = null;
		
		private boolean adFlag = false;
		
		/**
		 * -1 until setContentType is called.
		 */
		private int contentType = -1;
		
		private boolean liveFlag = false;
		
		/**
		 * Autoplay is on by default, unlike the other flags, which start false.
		 */
		private boolean autoPlayFlag = true;
		
		private boolean offlinePlayback = false;
		
		private boolean offlineDownload = false;
		
		private boolean localAssetFlag = false;
		
		private boolean vr360Flag = false;
		
		private Context context = null;
		
		private VideoAd currentAd = null;

		private boolean onlineDrmKeysFlag = false;
		
		/**
		 * -1 until setPlayerPosition is called.
		 */
		private long playerPosition = -1;
		
		/**
		 * Title and name default to empty strings rather than null.
		 */
		private String title = "";
		
		private String name = "";
		
		/**
		 * Final and assigned only by the constructor.
		 */
		private final long resourceId;
		
		public boolean isLocalAssetFlag() {
			return localAssetFlag;
		}

		public void setLocalAssetFlag(boolean localAssetFlag) {
			this.localAssetFlag = localAssetFlag;
		}

		public boolean isOnlineDrmKeys() {
			return onlineDrmKeysFlag;
		}

		public void setOnlineDrmKeys(boolean checkOnlineDrmKeys) {
			this.onlineDrmKeysFlag = checkOnlineDrmKeys;
		}

		public boolean isOfflinePlayback() {
			return offlinePlayback;
		}

		public void setOfflinePlayback(boolean offlinePlayback) {
			this.offlinePlayback = offlinePlayback;
		}

		public boolean isOfflineDownload() {
			return offlineDownload;
		}

		public void setOfflineDownload(boolean offlineDownload) {
			this.offlineDownload = offlineDownload;
		}

		public boolean isAutoPlay() {
			return autoPlayFlag;
		}

		public void setAutoPlay(boolean autoPlay) {
			this.autoPlayFlag = autoPlay;
		}

		public Object getCustomMetadata(String name) {
			return customMetadata.get(name);
		}

		/**
		 * A null value is ignored, so this cannot remove an entry; only the map from
		 * getCustomMetadata() can.
		 */
		public void setCustomMetadata(String name, Object value) {
			if (value != null)
				customMetadata.put(name, value);
		}

		public String getContentSourceId() {
			return contentSourceId;
		}

		public void setContentSourceId(String contentSourceId) {
			this.contentSourceId = contentSourceId;
		}

		public long getResourceId() {
			return resourceId;
		}

		public void setVR360Flag(boolean vr360Flag) {
			this.vr360Flag = vr360Flag;
		}
		
		public boolean isVR360() {
			return vr360Flag;
		}

		public void setLive(boolean liveFlag) {
			this.liveFlag = liveFlag;
		}
		
		/**
		 * Ignores a null value, so an existing entry for that id stays in place.
		 */
		public void setMetadata(Integer id, Object metadata) {
			
			if (metadata != null) {
				
				metadataMap.put(id, metadata);
			}
		}
		
		/**
		 * Ignores a null value in the same way; a repeated name overwrites the earlier value.
		 */
		public void setParameter(String name, String value) {
			
			if (value != null) {
				
				parameterMap.put(name, value);
			}
		}
		
		/**
		 * Returns the live parameter map, not a copy.
		 */
		public Map<String,String> getParameters() {
			
			return parameterMap;
		}

		/**
		 *	Get the custom metadata map.
		 */
		public Map<String,Object> getCustomMetadata() {
			
			return customMetadata;
		}

		/**
		 * A null code is ignored, and removing a code that is not present has no effect.
		 */
		public void clearSubtitle(String langCode)  {
	        
			if (langCode != null) {
	            
				subtitleUriMap.remove(langCode);
	        }
		}
		
		/**
		 * A null or empty URI removes the language instead of storing it, so
		 * setClosedCaptionUri("en", "") drops "en". A null langCode is accepted as a HashMap key.
		 */
		public void setClosedCaptionUri(String langCode, String uri) {
			
		    if (uri != null && uri.length() > 0) {

		        subtitleUriMap.put(langCode, uri);
		        
		    } else {

		        subtitleUriMap.remove(langCode);
		    }
		}

		public VideoData(long resourceId) {
			this.resourceId = resourceId;
		}

		public VideoAd getVideoAd() {
			return currentAd;
		}
		
		public void setVideoAd(VideoAd currentAd) {
			this.currentAd = currentAd;
		}
		
		public long getPlayerPosition() {
			return playerPosition;
		}

		public void setPlayerPosition(long position) {
			this.playerPosition = position;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public long getMaxBitrate() {
			return maxBitrate;
		}
		
		public void setMaxBitrate(long maxBitrate) {
			this.maxBitrate = maxBitrate;
		}

		public long getMinBitrate() {
			return minBitrate;
		}

		public void setMinBitrate(long minBitrate) {
			this.minBitrate = minBitrate;
		}
		
		public long getStartBitrate() {
			return startBitrate;
		}

		public void setStartBitrate(long startBitrate) {
			this.startBitrate = startBitrate;
		}

		/**
		 * Returns the live map, so changes made through it bypass the null check in setMetadata.
		 */
		public Map<Integer,Object> getMetadata() {
			
			return metadataMap;
		}

		public Object getMetadata(Integer id) {
			
			return metadataMap.get(id);
		}

		public boolean getAdFlag() {
			return adFlag;
		}

		public void setAdFlag(boolean adFlag) {
			this.adFlag = adFlag;
		}
		
		public boolean getLiveFlag() {
			return liveFlag;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * Returns a new list copied from the keys, so changes to it do not touch the map; its
		 * order follows HashMap iteration, not insertion.
		 */
		public List<String> getClosedCaptionLanguages() {
			return new ArrayList<String>(subtitleUriMap.keySet());
		}
		public List<VideoAd> getAdList() {
			return adList;
		}

		public void setAdList(List<VideoAd> adList) {
			// Stores the given list itself, which may be null, so later changes the caller makes
			// to it show through getAdList.
			this.adList = adList;
		}

		public String getClosedCaptionUri(String langCode) {
			return subtitleUriMap.get(langCode);
		}
		
		/**
		 * Returns the live map, unlike getClosedCaptionLanguages, which returns a copy.
		 */
		public Map<String,String> getClosedCaptionUriMap() {
			return subtitleUriMap;
		}
		/**
		 * The Context is held as a plain strong reference for as long as this VideoData lives.
		 */
		public Context getContext() {
			return context;
		}

		public void setContext(Context context) {
			this.context = context;
		}

		public String getContentId() {
			return contentId;
		}

		public void setContentId(String contentId) {
			this.contentId = contentId;
		}

		public String getContentExternalId() {
			return contentExternalId;
		}

		public void setContentExternalId(String contentExternalId) {
			this.contentExternalId = contentExternalId;
		}

		public String getContentUri() {
			return contentUri;
		}

		public void setContentUri(String contentUri) {
			this.contentUri = contentUri;
		}

		/**
		 * Never returns null, because the DRM object is created with the VideoData and cannot be
		 * replaced.
		 */
		public DRM getDrm() {
			return drm;
		}

		public int getContentType() {
			return contentType;
		}

		public void setContentType(int contentType) {
			this.contentType = contentType;
		}

		public long getCurrentBitrate() {
			return currentBitrate;
		}

		public void setCurrentBitrate(long currentBitrate) {
			this.currentBitrate = currentBitrate;
		}
	}
}
