package com.galsavio.android.uvp.player.uvp_api;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.core.CustomPlayerAPI;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.OkHttpCookieJar;
import com.galsavio.android.uvp.player.core.util.PreviewPlayer;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.BaseResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.ResourceConfigurationMapper;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UVPAPI {
	private static final String TAG = UVPAPI.class.getName();
	private final PlayListManager playListManager = PlayListManager.getInstance();
	private final Map<String, Boolean> unloadInProgress = new HashMap<>();
	public void setBackground(String playerId,boolean isAudio, boolean isVideo, boolean isPreviewMode, boolean resetThumbnail) throws UVPAPIException {
		setBackgroundInternal(playerId,isAudio,isVideo,isPreviewMode,resetThumbnail);
	}
	/**
	 * This overload always passes true for preview mode.
	 */
	public void setBackground(String playerId,boolean isAudio, boolean isVideo, boolean resetThumbnail) throws UVPAPIException {
		setBackgroundInternal(playerId,isAudio,isVideo,true,resetThumbnail);
	}
	private void sendMuteTracking(String playerId, boolean enable) { 
		VideoPlayer player = Util.getPlayer(playerId);
		if (player!=null) {
			VideoAd ad = getCurrentAd(playerId);
			if (ad!=null) {
				VideoAdTracking tracking = ad.getTracking();
				if (tracking != null) {
					// Event 9 is used when muting and 10 when unmuting. Each tracking URL goes out
					// as its own type 5 event. Nothing is sent when there is no player or no
					// current ad.
					int event = 9;
					if (!enable) event = 10;
					if (tracking.getUrls(event)!=null) {
						for (String url : tracking.getUrls(event)) {
							UVPEvent uvpEvent = new UVPEvent(playerId,5);
							uvpEvent.setValue(Util.getInternalMethodKeyTag(),url);
							Util.sendEventNotification(uvpEvent);
						}
					}
				}				
			}
		}		
	}
	public void setMute(String playerId,boolean enable, boolean refreshPlayer) throws UVPAPIException {
		// With no player id, only the system-wide flag is stored and mute tracking is sent for
		// every player. No custom-player call and no refresh event happen.
		if (playerId==null) {
			ObjectStore.getInstance().put("UVP.systemVolumeMute",enable);
			List<VideoPlayer> playerList = PlayListManager.getInstance().getPlayerList();
			if (playerList!=null) {
				for (VideoPlayer player : playerList ) {
					sendMuteTracking(player.getPlayerId(),enable);
				}
			}
			return;
		}
		// A per-player call also overwrites the system-wide mute flag with this value.
		ObjectStore.getInstance().put("UVP.systemVolumeMute",enable);
		CustomPlayerAPI.getInstance().process(playerId,5,enable);
		ObjectStore.getInstance().put(Util.concatenate("UVP.volumeMute_",playerId),enable);
		sendMuteTracking(playerId,enable);
		if (refreshPlayer) {
			UVPEvent uvpEvent = new UVPEvent(playerId,12,34);
			uvpEvent.setValue(Util.getInternalMethodKeyTag(),enable);
			Util.sendEventNotification(uvpEvent);
		}	
	}
	// the average of both values is used as the level for the left and the right channel
	 public void setVolume(String playerId,int volume1, int volume2) throws UVPAPIException {
		// Integer division truncates: volumes 80 and 61 give (80 + 61) / 2 = 70.
		volume1 += volume2;
		volume1 /= 2;
		 if (playerId==null) {
			 ObjectStore.getInstance().put("UVP.systemVolume", volume1);
			return;
		}
		ObjectStore.getInstance().put(Util.concatenate("UVP.volumeLevel_",playerId),volume1);	
		// When a custom player handles the call, the level is still stored above but the built-in
		// player is not touched.
		if (CustomPlayerAPI.getInstance().process(playerId,6,volume1,volume1).isCustomPlayer()) return;
		VideoPlayer player = Util.getPlayer(playerId);
		if (player!=null) { 
			// While system-wide or per-player mute is on, the new level is only stored and is not
			// applied to the player.
			Object obj = ObjectStore.getInstance().get("UVP.systemVolumeMute");
			if (obj!=null && (Boolean)obj) return;
			obj = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_",playerId));
			if (obj!=null && (Boolean)obj) return;	
			player.setVolume(volume1, volume1);
		}
	}
	/**
	 * Defaults to 100 when no level is stored or the player does not exist.
	 */
	public int getVolume(String playerId) throws UVPAPIException {	
		int volume = 100;
		if (playerId==null) { 
			Object obj = ObjectStore.getInstance().get("UVP.systemVolume");
			if (obj!=null) volume = (int)obj;
			return volume;
		}
		VideoPlayer player = Util.getPlayer(playerId);
		if (player!=null) {
			Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeLevel_",playerId));
			if (obj!=null) volume = (int)obj;
		}	
		return volume;		
    }	
	public boolean isMuted(String playerId) throws UVPAPIException {
		boolean muted = false;
		if (playerId==null) { 
			Object obj = ObjectStore.getInstance().get("UVP.systemVolumeMute");
			if (obj!=null) muted = (boolean)obj;
			return muted;
		}
		// Only the per-player flag is read here, and the system-wide mute is ignored.
		Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_",playerId));
		if (obj!=null && (Boolean)obj) muted = true;
		return muted;		
	}
	/**
	 * No DRM is always supported. Types 1 and 2 need content type 0, type 3 accepts content type 0
	 * or 1, type 0 accepts any, and all other types are rejected.
	 */
	private boolean isSupportedDRM(VideoPlayer.VideoData videoData) {
		if (videoData.getDrm()!=null) {
			switch (videoData.getDrm().getType()) {
				case 1: if (videoData.getContentType()!=0) return false;
					break;
				case 2: if (videoData.getContentType()!=0) return false;
					break;
				case 3: if (videoData.getContentType()!=0 && videoData.getContentType()!=1) return false;
					break;
				case 0: break;
				default: return false;
			}	
		}
		return true;
	}
	/**
	 * Polls every 100 ms for as long as an unload entry exists under this exact id. Entries under
	 * other ids, including the "UVP." key used for a global unload, are not checked.
	 */
	private synchronized void waitForUnloadInProgress(String playerId) {
		while (true) {
			Boolean inProgress = unloadInProgress.get(playerId);
			if (inProgress!=null) {  
				if (isDebugMode()) LogManager.getInstance().debug(TAG,"Waiting for Unload to Complete");
				Util.delay(100);
			} else {
				break;
			}
		}
	}
	/**
	 * The DRM check runs before anything else, so an unsupported configuration leaves the current
	 * player and the stored state untouched.
	 */
	public void initialize(String playerId,VideoPlayer.VideoData videoData) throws UVPAPIException { 
	    if (!isSupportedDRM(videoData)) {
        	throw new UVPAPIException("Unsupported DRM Configuration Error");
        }
	    // Waiting here keeps the new player from being created while an unload of the same id is
	    // still clearing its state.
	    waitForUnloadInProgress(playerId);
       	ObjectStore.getInstance().put(Util.concatenate("UVP.loadTime_",playerId),System.currentTimeMillis());
	    VideoPlayer player = Util.getPlayer(playerId);
	    if (player!=null) {
	    	player.disable();
	    }
	    // Start events fire only on the first initialize of this VideoData. The ad flag picks
	    // event type 1, otherwise type 2, and only content marks the content start.
	    if (!videoData.getInitialized()) { 
	    	Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.resourceProviderInit_",playerId));
	    	if (obj!=null && (Boolean)obj == true) {
	    		ObjectStore.getInstance().put(Util.concatenate("UVP.resourceProviderInit_",playerId),false);
	    	}
	    	if (videoData.getAdFlag()) {
	    		Util.sendEventNotification(new UVPEvent(playerId,1,1));
            } else {
            	Util.sendEventNotification(new UVPEvent(playerId,2,1));
            	ObjectStore.getInstance().put(Util.concatenate("UVP.contentStart_",playerId),true);
            } 
	    }
	    try {
	    	// The second argument is true only when a stored player position is zero or more.
	    	player = PlayListManager.getInstance().newVideoPlayer(playerId,Util.getPlayerPosition(playerId)>=0);
	    	Util.setPlayer(playerId, player);
	    	// Saved caption and track selections are applied to the new player before it is
	    	// enabled.
	    	setClosedCaptionTrack(playerId);
	    	setSavedSelectedTrack(playerId);
			videoData.setPlayerPosition(Util.getInternalMethodKeyTag(), Util.getPlayerPosition(playerId));
	    	player.enable();
			if (!videoData.isConfigLoaded()) {
				Util.loadConfigurations(playerId, videoData);
			}
	    	// The flag is set last, so if any step above throws, the same VideoData sends its
	    	// start event again on the next initialize.
	    	videoData.setInitialized(Util.getInternalMethodKeyTag(),true);
	    } catch (Exception e) {
	    	throw new UVPAPIException(e);
	    }
	}
	/**
	 * A null id unloads every preview player, otherwise only the entry keyed by that id. A failed
	 * release is logged, and the thread is still removed and the callback still called.
	 */
	private void unloadPreviewPlayers(String playerId) {
		Object obj = ObjectStore.getInstance().get("UVP.previewList");
		if (obj!=null) {
			List<String> removeList = new ArrayList<>();
			Map<String,PreviewPlayer> previewList = (Map<String,PreviewPlayer>)obj;
			if (playerId!=null) {
				for (String previewPlayerId : previewList.keySet()) {
					if (playerId.equals(previewPlayerId)) {
						PreviewPlayer preview = previewList.get(previewPlayerId);
						if (preview!=null) {
							SimpleExoPlayer player = preview.getPlayer();
							if (player!=null) {
								try {
									player.setPlayWhenReady(false);
									player.release();
								} catch (Exception e) {
									if (isDebugMode()) LogManager.getInstance().error(TAG,Util.concatenate("Exception (161): ",e.getMessage()));
								}
							}
							PlayListManager.getInstance().removeCustomThread(previewPlayerId, preview.getRunnable());
							removeList.add(previewPlayerId);
							if (preview.getCallback()!=null) { 
								preview.getCallback().onCompleted();
							}
						} 
					}
				}
			} else {
				for (String previewPlayerId : previewList.keySet()) {
						PreviewPlayer preview = previewList.get(previewPlayerId);
						if (preview!=null) {
							SimpleExoPlayer player = preview.getPlayer();
							if (player!=null) {
								try {
									player.setPlayWhenReady(false);
									player.release();
								} catch (Exception e) {
									if (isDebugMode()) LogManager.getInstance().error(TAG,Util.concatenate("Exception (161): ",e.getMessage()));
								}
							}
							PlayListManager.getInstance().removeCustomThread(previewPlayerId, preview.getRunnable());
							removeList.add(previewPlayerId);
							if (preview.getCallback()!=null) { 
								preview.getCallback().onCompleted();
							}
						} 
				}
			}
			// Entries are removed after the loops because removing from the map while iterating
			// its keySet would throw ConcurrentModificationException.
			for (String removePlayer : removeList) {
				previewList.remove(removePlayer);
			}
		}
	}
	public synchronized void unload(String playerId) throws UVPAPIException {
		// A global unload is tracked under the key "UVP.".
		String uniqueId = playerId;
		if (uniqueId==null) {
			uniqueId = "UVP.";
		}
		unloadInProgress.put(uniqueId,true);
		try {
			// Global unload cleans up each player and then the shared cookie jar under "", the
			// managers, the preview players and the singleton.
			if (playerId==null) {  
				for (VideoPlayer videoPlayer : PlayListManager.getInstance().getPlayerList()) {
					OkHttpCookieJar.getInstance(videoPlayer.getPlayerId()).cleanup(); 
					ResourceProviderInterface resourceProvider = PlayListManager.getInstance().getCurrentResourceProvider(videoPlayer.getPlayerId());
					if (resourceProvider!=null) {
						resourceProvider.stop();
					}
					videoPlayer.release();
				} 
				OkHttpCookieJar.getInstance("").cleanup(); 
				PlayListManager.getInstance().cleanup();
				EventDistributor.getInstance().cleanup(null);
				ConfigManager.getInstance().cleanup();
				unloadPreviewPlayers(null);
				resetSingleton();
			} else {
				OkHttpCookieJar.getInstance(playerId).cleanup();
				PlayListManager.getInstance().cleanup(playerId); 
				EventDistributor.getInstance().cleanup(playerId);	
				ResourceProviderInterface resourceProvider = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
				if (resourceProvider!=null) {
					resourceProvider.stop();
				}
			}
			System.gc();
			// For a global unload, null is passed on to these cleanups.
			ObjectStore.getInstance().cleanup(playerId);
			PlayListManager.getInstance().removeReferences(playerId);
			TrackerManager.getInstance().removeReferences(playerId);
		} catch (Exception e) {
			if (getInstance().isDebugMode()) {
				LogManager.getInstance().error(TAG,Util.concatenate("Exception: ",e.getMessage()));
			}
		}
		// The catch above only logs, in debug mode, so this removal always runs and anyone blocked
		// in waitForUnloadInProgress is released even after a failed unload.
		unloadInProgress.remove(uniqueId);
	}
	private List<Integer> removeInternalEvents(EventHandlerInterface eventHandler,List<Integer> events) {
		// Handlers whose class has no package object keep every requested event. Only handlers
		// outside the com.galsavio.android.uvp.player package prefix lose event 24. The list passed in
		// is changed in place.
		Package ex = eventHandler.getClass().getPackage();
		if (ex!=null) {
			if (!ex.getName().startsWith("com.galsavio.android.uvp.player")) {
				if (events.contains(24)) {
					// Integer.valueOf makes this remove by value; remove(24) on a List<Integer>
					// would remove the element at index 24.
					events.remove(Integer.valueOf(24));
				}
			}
		}
		return events;
	}
	public void subscribeToEvents(EventHandlerInterface eventHandler, Integer... events) {
		List<Integer> eventList = new ArrayList<>();
		if (events != null) {
			Collections.addAll(eventList, events);
		}
		EventDistributor.getInstance().subscribe("UVP.", eventHandler, removeInternalEvents(eventHandler, eventList));
	}
	public void subscribeToEvents(String playerId, EventHandlerInterface eventHandler, Integer... events) {
		List<Integer> eventList = new ArrayList<>();
		if (events != null) {
			Collections.addAll(eventList, events);
		}
		EventDistributor.getInstance().subscribe(playerId, eventHandler, removeInternalEvents(eventHandler, eventList));	
	}
	public void unSubscribeFromEvents(EventHandlerInterface eventHandler, Integer... events) {
		List<Integer> eventList = new ArrayList<>();
		if (events != null) {
			Collections.addAll(eventList, events);
		}
		EventDistributor.getInstance().unSubscribe(null, eventHandler, removeInternalEvents(eventHandler, eventList));	
	}
	public void unSubscribeFromEvents(String playerId, EventHandlerInterface eventHandler, Integer... events) {
		List<Integer> eventList = new ArrayList<>();
		if (events != null) {
			Collections.addAll(eventList, events);
		}
		EventDistributor.getInstance().unSubscribe(playerId, eventHandler, removeInternalEvents(eventHandler,eventList));	
	}
	/**
	 * A null array sends one type 99 event with a null value. An empty array sends nothing.
	 * Otherwise each value gets its own event.
	 */
	public void notify (String playerId,Object...values) throws UVPAPIException {
		if (values == null) {
			UVPEvent event = new UVPEvent(playerId,99);
			event.setValue(Util.getInternalMethodKeyTag(),null);
			Util.sendEventNotification(event);
		} else {
			for (Object value : values) {
				UVPEvent event = new UVPEvent(playerId,99);
				event.setValue(Util.getInternalMethodKeyTag(),value);
				Util.sendEventNotification(event);
			}
		}
	}
	public void notify (String playerId,UVPEvent event) throws UVPAPIException {
		if (event!=null) {
			Util.sendEventNotification(event);
		} 
	}
	/**
	 * Each URL becomes a separate type 5 event, and a null array sends nothing.
	 */
	public void notifyTracking(String playerId, String...values) throws UVPAPIException {
		if (values!=null) {
			for (String trackingUrl : values) {
				UVPEvent event = new UVPEvent(playerId,5);
				event.setValue(Util.getInternalMethodKeyTag(),trackingUrl);
				Util.sendEventNotification(event);
			}		
		}
	}
	public void setVideoSurface(String playerId,View playerSurface) throws UVPAPIException {
		setRendererSurface(playerId,playerSurface);
	}
	private void setSavedSelectedTrack(String playerId) {
		VideoPlayer.VideoData vod = getVideoData(playerId);
		if (vod!=null) {
			// Metadata 608 holds a map from track type to selected index. It is reapplied only
			// when it is a Map and a player exists.
			if (vod.getMetadata(608)!=null) {
				if (vod.getMetadata(608) instanceof Map) {
					Map<Integer,Integer> tracks = (Map<Integer,Integer>)vod.getMetadata(608);
					if (tracks!=null) {
						VideoPlayer player = Util.getPlayer(playerId);
						if (player!=null) {
							for (int trackType : tracks.keySet()) {
								player.setSelectedTrack(trackType,tracks.get(trackType));
							}
						}
					}
				}
			}
		}
	}
	private void saveSelectedTrack(String playerId,int trackType,int index) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player!=null) {
			VideoPlayer.VideoData vod = getVideoData(playerId);
			if (vod!=null) {
				// A map is created only when metadata 608 is absent. If it holds something other
				// than a Map, the selection is not saved.
				Map<Integer,Integer> tracks = null;
				if (vod.getMetadata(608)!=null) {
					if (vod.getMetadata(608) instanceof Map) {
						tracks = (Map<Integer,Integer>)vod.getMetadata(608);
					}
				} else {
					tracks = new HashMap<>();
					vod.setMetadata(Util.getInternalMethodKeyTag(),608,tracks);
				}
				if (tracks!=null) {
					tracks.put(trackType,index);
					// when the audio selection is reset, the initial audio selection is applied again
					if (trackType==1) {
						if (index==-1) {
							if (ObjectStore.getInstance().get(Util.concatenate("UVP.initialAudioSelection_",playerId))!=null) {
								int audioIdx = player.getAudioTrackIndex((Format)ObjectStore.getInstance().get(Util.concatenate("UVP.initialAudioSelection_",playerId)));
								// A result of -1 means the initial audio format was not found
								// among the current tracks.
								if (audioIdx>-1) {
									player.setSelectedTrack(trackType,audioIdx);
								}
							}
						}
					}
				}
			}
		}
	}
	public void clearVideoSurface(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player!=null) {
			player.blockingClearSurface();
		}
	}
	public void setAudioTrack(String playerId,int trackNumber) throws UVPAPIException {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			if (trackNumber>getAudioTrackCount(playerId)) throw new UVPAPIException("API Parameter Not within Range");
			player.setSelectedTrack(C.TRACK_TYPE_AUDIO,trackNumber);
			saveSelectedTrack(playerId,C.TRACK_TYPE_AUDIO,trackNumber);
			ObjectStore.getInstance().put(Util.concatenate("UVP.audioTrack_",playerId),getInstance().getAudioTrackFormat(playerId, trackNumber));
		}
	}
	/**
	 * Returns -1 when there is no player, no video data or no saved selection for this track type.
	 */
	public int getSelectedTrack(String playerId, int trackType) {
		int index = -1;
		VideoPlayer player = Util.getPlayer(playerId);	
		if (player!=null) {
			VideoPlayer.VideoData vod = getVideoData(playerId);
			if (vod!=null) {
				if (vod.getMetadata(608)!=null) {
					if (vod.getMetadata(608) instanceof Map) {
						Map<Integer,Integer> tracks = (Map<Integer,Integer>)vod.getMetadata(608);
						if (tracks!=null) {
							for (int type : tracks.keySet()) {
								if (type==trackType) {
									if (tracks.get(type)!=null) {
										index = tracks.get(type);
									}
								}
							}
						}
					}
				}
			}
		}
		return index;
	}
	public boolean isCaptionsEnabled(String playerId) {
		boolean enabled = false;
		String caption = getClosedCaptionSelected(playerId);
		if (caption!=null) {
			enabled = true;
		}
		return enabled;
	}
	public void setClosedCaptionTrack(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			int trackNumber = player.getTrackCount(C.TRACK_TYPE_TEXT);
			player.setSelectedTrack(C.TRACK_TYPE_TEXT,trackNumber);
			saveSelectedTrack(playerId,C.TRACK_TYPE_TEXT,trackNumber);
		}
	}
	public void setMaximumResolution(String playerId,long maxResolution) throws UVPAPIException {
		Util.setMaximumResolution(playerId, maxResolution);
    }
	public void setMaximumBitrate(String playerId,long maxBitrate) {
		if (isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("Maximum Bitrate Set to ", maxBitrate));
		}
		// The stored value is the bandwidth factor of the bitrate, not the raw bitrate.
		ObjectStore.getInstance().put(Util.concatenate("UVP.maxBitrate_",playerId),Util.getBandwidthFactor(maxBitrate));
	 	ObjectStore.getInstance().put(Util.concatenate("UVP.bitrateAdjusted_",playerId),true);
	}
	public void setMinimumBitrate(String playerId,long minBitrate) {
		if (isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("Minimum Bitrate Set to ", minBitrate));
		}
		ObjectStore.getInstance().put(Util.concatenate("UVP.maxBitrate_",playerId),Util.getBandwidthFactor(minBitrate));
	 	ObjectStore.getInstance().put(Util.concatenate("UVP.bitrateAdjusted_",playerId),true);
	}
	private void setRendererSurface(String playerId,View playerSurface) throws UVPAPIException {
		List<ResourceConfiguration> playList = getCurrentPlaylist(playerId);
		// Without a playlist, the method returns before the surface is made visible or stored.
		if (playList==null) return;
		for (ResourceConfiguration rc : playList) {
			// Only resources without a surface get one, and VR360 resources are skipped. A surface
			// that is neither SurfaceView nor TextureView, or null, throws only if some resource
			// still lacks a surface.
			if (rc.getVideoSurface() ==null) {
				if ((playerSurface instanceof SurfaceView) || (playerSurface instanceof TextureView)) {
					if (!rc.isVR360()) rc.setVideoSurface(playerSurface);
				} else {
					throw new UVPAPIException("Renderer Surface Type Mismatch");
				}
			}
		}
		ResourceProviderInterface resourceProvider = PlayListManager.getInstance().getCurrentResourceProvider(playerId);
		if (resourceProvider!=null && playerSurface!=null) {
			resourceProvider.replaceOverlays(playerSurface);
		}
		// Slot 1 of the stored surface array is replaced with the new surface.
		Object [] obj = (Object[])ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_",playerId));
	    if (obj!=null) {
	    	obj[1] = playerSurface;
	    }
	    playerSurface.setVisibility(android.view.View.VISIBLE);		
	}
	public void addResourcesToPlaylist(String playerId, ResourceConfigurationInterface... rc) throws UVPAPIException {	  
	 	if (playListManager==null) {
            throw new UVPAPIException("Player Not Initialied");
	 	}
        if (rc!=null) {
            for (ResourceConfigurationInterface resource : rc) {
                try {
                    // Resources of any other type are silently skipped.
                    if (resource instanceof ResourceConfiguration) {
                        playListManager.add(playerId, (ResourceConfiguration) resource);
                    } else if (resource instanceof BaseResourceConfiguration) {
                        playListManager.add(playerId, ResourceConfigurationMapper.getInstance().map(resource));
                    }
                } catch (Exception e) {
                    // The first failure stops the loop. Resources added before it stay in the
                    // playlist, and the error is wrapped with code 6000.
                    throw new UVPAPIException(new PlaybackException(e.getMessage(),e),6000);
                }
            }
        }
	}
}
