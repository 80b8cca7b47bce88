package com.galsavio.android.uvp.player.core;

import android.content.Context;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VideoPlayer {

    private static final String TAG = VideoPlayer.class.getName();

    /**
     * All ObjectStore keys and custom-thread names used by the listener are built from playerId.
     * Two players with the same id would share chained listeners and the stored decoder name.
     */
    private final String playerId;
    private final VideoData videoData;

    private SimpleExoPlayer player;
    /**
     * The callbacks that check this flag, together with player being null, stop updating metadata,
     * relaying and logging once it is true.
     */
    private boolean playerReleased;



    /**
     * A single listener for the wrapped player. Each handled callback is forwarded to the chained
     * listeners stored in ObjectStore under "UVP.chainedEventListener_" plus playerId: "VIDEO"
     * lists for video renderer events and "MEDIA" lists for media-source events.
     */
    final class EventListener implements Player.EventListener, BandwidthMeter.EventListener, VideoListener, DefaultDrmSessionEventListener, AudioRendererEventListener, TextOutput, MetadataOutput, VideoRendererEventListener, MediaSourceEventListener, AnalyticsListener {

        @Override
        public void onVideoDisabled(final DecoderCounters decoderCounters)   {
            // Before a player exists or after release, the event is dropped. Nothing is updated,
            // relayed or logged.
            if (player == null || playerReleased) {
                return;
            }

            // update chained event listeners
            Object chainedEventListenerObject = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
            if (chainedEventListenerObject != null) {
                // The same stored map holds "VIDEO" lists of VideoRendererEventListener and
                // "MEDIA" lists of MediaSourceEventListener. This cast is unchecked, so only the
                // key tells which listener type a list holds.
                final Map<String, List<VideoRendererEventListener>> chainedEventListenerMap = (Map<String, List<VideoRendererEventListener>>) chainedEventListenerObject;
                if (chainedEventListenerMap.get("VIDEO") != null) {
                    final List<VideoRendererEventListener> eventListeners = chainedEventListenerMap.get("VIDEO");
                    // Chained listeners run on a separate custom thread registered for this
                    // playerId. This callback does not wait for them, so the debug line below may
                    // print before or after they run.
                    PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                        @Override
                        public void run() {
                            for (VideoRendererEventListener eventListener : eventListeners) {
                                // A failure in one chained listener becomes a playback warning and
                                // the loop goes on, so one throwing listener does not stop the
                                // ones after it.
                                try {
                                    eventListener.onVideoDisabled(decoderCounters);
                                } catch (Exception e) {
                                    PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onVideoDisabled: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                }
                            }
                            // Once every listener has been called, the runnable removes itself
                            // from the custom threads kept for this playerId.
                            PlayListManager.getInstance().removeCustomThread(playerId, this);
                        }
                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                }
            }

            // debug output
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Video Disabled"));
            }
        }

        /**
         * Unlike the other callbacks here, this one has no released-player check. The decoder name
         * is stored under "UVP.videoDecoder_" plus playerId, and relayed to chained listeners,
         * even when player is null or playerReleased is set.
         */
        @Override
        public void onVideoDecoderInitialized(final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
            // store the video decoder name
            ObjectStore.getInstance().put(Util.concatenate("UVP.videoDecoder_", playerId), decoderName);

            // update chained event listeners
            Object chainedEventListenerObject = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
            if (chainedEventListenerObject != null) {
                final Map<String, List<VideoRendererEventListener>> chainedEventListenerMap = (Map<String, List<VideoRendererEventListener>>) chainedEventListenerObject;
                if (chainedEventListenerMap.get("VIDEO") != null) {
                    final List<VideoRendererEventListener> eventListeners = chainedEventListenerMap.get("VIDEO");
                    PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                        @Override
                        public void run() {
                            for (VideoRendererEventListener eventListener : eventListeners) {
                                try {
                                    eventListener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
                                } catch (Exception e) {
                                    PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onVideoDecoderInitialized: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 56);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(playerId, this);
                        }
                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                }
            }

            // debug output
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Video Decoder Initialized: ", decoderName));
            }
        }

        @Override
        public void onVideoEnabled(final DecoderCounters decoderCounters) {
            if (player == null || playerReleased) {
                return;
            }

            // update chained event listeners
            Object chainedEventListenerObject = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
            if (chainedEventListenerObject != null) {
                final Map<String, List<VideoRendererEventListener>> chainedEventListenerMap = (Map<String, List<VideoRendererEventListener>>) chainedEventListenerObject;
                if (chainedEventListenerMap.get("VIDEO") != null) {
                    final List<VideoRendererEventListener> eventListeners = chainedEventListenerMap.get("VIDEO");
                    PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                        @Override
                        public void run() {
                            for (VideoRendererEventListener eventListener : eventListeners) {
                                try {
                                    eventListener.onVideoEnabled(decoderCounters);
                                } catch (Exception e) {
                                    PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onVideoEnabled: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(playerId, this);
                        }
                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                }
            }

            // debug output
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Video Enabled"));
            }
        }

        @Override
        public void onVideoInputFormatChanged(final Format format) {
            if (player == null || playerReleased) {
                return;
            }

            // update tracking metadata
            final VideoData videoData = Util.getVideoData(playerId);
            // This local lookup shadows the videoData field, so metadata goes to whatever
            // Util.getVideoData returns for this playerId. A null result skips only the metadata
            // update; the relay below still runs.
            if (videoData != null) {
                // ExoPlayer reports an unknown frame rate or bitrate as Format.NO_VALUE (-1). Only
                // positive values are stored, so an unknown value never overwrites a known one.
                if (format.frameRate > 0) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_FRAMERATE, (double)format.frameRate);
                }
                if (format.bitrate > 0) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_BITRATE, (long)format.bitrate);
                    // updateBitrate is reached only with a positive bitrate.
                    updateBitrate(videoData, format.bitrate);
                }
            }

            // update chained event listeners
            Object chainedEventListenerObject = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
            if (chainedEventListenerObject != null) {
                final Map<String, List<VideoRendererEventListener>> chainedEventListenerMap = (Map<String, List<VideoRendererEventListener>>) chainedEventListenerObject;
                if (chainedEventListenerMap.get("VIDEO") != null) {
                    final List<VideoRendererEventListener> eventListeners = chainedEventListenerMap.get("VIDEO");
                    PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                        @Override
                        public void run() {
                            for (VideoRendererEventListener eventListener : eventListeners) {
                                try {
                                    eventListener.onVideoInputFormatChanged(format);
                                } catch (Exception e) {
                                    PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onVideoInputFormatChanged: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(playerId, this);
                        }
                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                }
            }

            // debug output
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Video Input Format Change: ", Util.mapTrackFormat(playerId, format)));
            }
        }

        @Override
        public void onUpstreamDiscarded(final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId, final MediaSourceEventListener.MediaLoadData mediaLoadData) {
            if (player == null || playerReleased) {
                return;
            }

            // update chained event listeners
            Object chainedEventListenerObject = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
            if (chainedEventListenerObject != null) {
                final Map<String, List<MediaSourceEventListener>> chainedEventListenerMap = (Map<String, List<MediaSourceEventListener>>) chainedEventListenerObject;
                // Media-source events go only to the "MEDIA" list. A map holding only "VIDEO" gets
                // nothing relayed here.
                if (chainedEventListenerMap.get("MEDIA") != null) {
                    final List<MediaSourceEventListener> eventListeners = chainedEventListenerMap.get("MEDIA");
                    PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                        @Override
                        public void run() {
                            for (MediaSourceEventListener eventListener : eventListeners) {
                                try {
                                    eventListener.onUpstreamDiscarded(windowIndex, mediaPeriodId, mediaLoadData);
                                } catch (Exception e) {
                                    PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onUpstreamDiscarded: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 52);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(playerId, this);
                        }
                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                }
            }

            // debug output
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Upstream Discarded"));
            }
        }

        @Override
        public void onLoadCanceled(final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId, final MediaSourceEventListener.LoadEventInfo loadEventInfo, final MediaSourceEventListener.MediaLoadData mediaLoadData) {
            if (player == null || playerReleased) {
                return;
            }

            // update chained event listeners
            Object chainedEventListenerObject = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
            if (chainedEventListenerObject != null) {
                final Map<String, List<MediaSourceEventListener>> chainedEventListenerMap = (Map<String, List<MediaSourceEventListener>>) chainedEventListenerObject;
                if (chainedEventListenerMap.get("MEDIA") != null) {
                    final List<MediaSourceEventListener> eventListeners = chainedEventListenerMap.get("MEDIA");
                    PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                        @Override
                        public void run() {
                            for (MediaSourceEventListener eventListener : eventListeners) {
                                try {
                                    eventListener.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                                } catch (Exception e) {
                                    PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onLoadCanceled: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 52);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(playerId, this);
                        }
                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                    }
            }

            // debug output
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Load Cancelled"));
            }
        }


        @Override
        public void onDownstreamFormatChanged(final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId, final MediaSourceEventListener.MediaLoadData mediaLoadData) {
            if (player == null || playerReleased) {
                return;
            }

            // This runs on every downstream format change, for any track type, before trackFormat
            // is checked for null.
            setScalingMode();
            // update tracking metadata
            if (mediaLoadData.trackFormat != null) {
                final VideoData videoData = Util.getVideoData(playerId);
                // Only video tracks update framerate and bitrate. Audio formats also carry a
                // bitrate, and without this check an audio bitrate would replace the video figure.
                if ((videoData != null) && (mediaLoadData.trackType == C.TRACK_TYPE_VIDEO)) {
                    if (mediaLoadData.trackFormat.frameRate > 0) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_FRAMERATE, (double) mediaLoadData.trackFormat.frameRate);
                    }
                    if (mediaLoadData.trackFormat.bitrate > 0) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_BITRATE, (long) mediaLoadData.trackFormat.bitrate);
                        updateBitrate(videoData, mediaLoadData.trackFormat.bitrate);
                    }
                }
            }

            // update chained event listeners
            Object chainedEventListenerObject = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
            if (chainedEventListenerObject != null) {
                final Map<String, List<MediaSourceEventListener>> chainedEventListenerMap = (Map<String, List<MediaSourceEventListener>>) chainedEventListenerObject;
                if (chainedEventListenerMap.get("MEDIA") != null) {
                    final List<MediaSourceEventListener> eventListeners = chainedEventListenerMap.get("MEDIA");
                    PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                        @Override
                        public void run() {
                            for (MediaSourceEventListener eventListener : eventListeners) {
                                try {
                                    eventListener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData);
                                } catch (Exception e) {
                                    PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onDownstreamFormatChanged: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 52);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(playerId, this);
                        }
                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                }
            }

            // debug output
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Downstream Format Change: ", Util.mapTrackFormat(playerId, mediaLoadData.trackFormat)));
            }
        }


    }

    public static final class VideoData implements Serializable  {

        private static final String TAG = VideoData.class.getName();

        /**
         * Integer keys into metadataMap. The listener above passes the frame rate as a double for
         * METADATA_PLAYBACK_FRAMERATE and the bitrate as a long for METADATA_PLAYBACK_BITRATE, so
         * readers should expect those types.
         */
        public static final int METADATA_AD_PODS = 200;
        public static final int METADATA_AD_ONLY = 202;
        public static final int METADATA_PLAYBACK_TYPE = 400;
        public static final int METADATA_PLAYBACK_BITRATE = 401;
        public static final int METADATA_CALCULATED_BITRATE = 402;
        public static final int METADATA_PLAYBACK_DROPPED_FRAMES = 403;
        public static final int METADATA_PLAYBACK_STATE_CHANGES = 404;
        public static final int METADATA_PLAYBACK_STATE = 405;
        public static final int METADATA_AUTO_RELOAD_COUNT = 406;
        public static final int METADATA_PLAYBACK_DIMENSIONS = 408;
        public static final int METADATA_TIME_TO_FIRST_FRAME = 409;
        public static final int METADATA_RESUME_POSITION = 410;
        public static final int METADATA_PLAYBACK_FRAMES_COUNT = 411;
        public static final int METADATA_BUFFERED_PERCENTAGE = 412;
        public static final int METADATA_VIDEO_CODEC = 413;
        public static final int METADATA_AUDIO_CODEC = 414;
        public static final int METADATA_CPU_USAGE = 415;
        public static final int METADATA_SEGMENT_COUNT = 416;
        public static final int METADATA_SEGMENT_LOAD_TIME = 417;
        public static final int METADATA_RESOURCE_PROVIDER_LOAD_TIME = 418;
        public static final int METADATA_CONNECTION_POOL_EVICT_COUNT = 419;
        public static final int METADATA_BUFFERING_COUNT = 421;
        public static final int METADATA_NETWORK_REQUEST_TIME = 422;
        public static final int METADATA_BUFFERING_TIME = 423;
        public static final int METADATA_IS_PLAYING = 424;
        public static final int METADATA_IS_MUTED = 425;
        public static final int METADATA_BITRATE_SWITCH_COUNT = 426; // number of times the bitrate change
        public static final int USE_CUSTOM_PLAYER = 427;

        public static final int METADATA_MEMORY_USAGE = 501;
        public static final int METADATA_DIMENSIONS = 502;
        public static final int METADATA_PAUSE_DURATION = 600;
        public static final int METADATA_SEEK_DURATION = 601;
        public static final int METADATA_PLAYBACK_POSITION = 602;
        public static final int METADATA_PAUSE_TIME = 603;
        public static final int METADATA_INIT_TIME = 604;
        public static final int METADATA_TOTAL_TIME = 605;
        public static final int METADATA_SELECTED_TRACKS = 608;
        public static final int METADATA_PLAYBACK_FRAMERATE = 609;
        public static final int METADATA_PLAYBACK_BYTES_LOADED = 610;
        public static final int METADATA_VR360_3D = 703;
        public static final int METADATA_ID_PLATFORM = 900;
        public static final int METADATA_USER_AGENT = 901;
        public static final int METADATA_NETWORK_STATE = 902;
        public static final int METADATA_RESOURCE_PROVIDER = 903;
        public static final int METADATA_BUFFERED_DURATION = 1000; // buffering duration

        private final List<VideoAd> adList;
        /**
         * Shared with clone() under a lock on the map itself. Writers that lock the same map keep
         * a clone from seeing a half-done update.
         */
        private final Map<Integer, Object> metadataMap;
        private final Map<String, String> subtitleUriMap;
        private final Map<String, String> parameterMap;
        private final Map<String, Object> customMetadata;
        private final long resourceId;
        private DRM drm = null;
        private String playerId;
        private long maxBitrate = 0;
        private long startBitrate = 0;
        private long minBitrate = 0;
        private long currentBitrate = 0;
        private boolean playingFlag = false;
        private boolean adFlag = false;
        private boolean liveFlag = false;
        private boolean autoPlayFlag = true;
        private boolean vr360Flag = false;
        private String contentSourceId = null;
        private Context context = null;
        private VideoAd currentAd = null;
        private boolean initializedFlag = false;
        private boolean onlineDrmKeysFlag = false;
        private long playerPosition = -1;
        private int contentType = -1;
        private String title = "";
        private String name = "";
        private String contentUri;
        private String thumbnailUri;
        private String contentExternalId;
        private String contentId;
        private boolean offlinePlayback;
        private boolean offlineDownload;
        private boolean localAssetFlag;
        private boolean configLoadedFlag;
        private boolean isClone;


        /**
         * All collections start empty and drm starts as a new DRM; clone() relies on this when it
         * calls drm.clone() without a null check. resourceId is the only value that clone() passes
         * through this constructor.
         */
        public VideoData(long resourceId) {
            this.adList = new ArrayList<VideoAd>();
            this.metadataMap = new HashMap<Integer,Object>();
            this.subtitleUriMap = new HashMap<String, String>();
            this.parameterMap = new HashMap<String, String>();
            this.customMetadata = new HashMap<String, Object>();
            this.drm = new DRM();
            this.contentUri = null;
            this.thumbnailUri = null;
            this.contentExternalId = null;
            this.contentId = null;
            this.offlinePlayback = false;
            this.offlineDownload = false;
            this.localAssetFlag = false;
            this.configLoadedFlag = false;
            this.isClone = false;

            this.resourceId = resourceId;
        }

        // a clone returns itself; otherwise a deep copy marked as clone is made
        @Override
        public VideoData clone() {

            // Cloning a clone returns the same instance, not a copy. Only a clone taken from an
            // original has its own state; cloning that clone again gives back the same object.
            if (this.isClone) {
                return this;
            }

            // Every field is copied below. A field added to VideoData must also be copied here, or
            // the clone keeps the constructor default for it.
            VideoData clone = new VideoData(this.resourceId);
            // context is shared by reference. currentAd, drm and each entry of adList are copied
            // through their own clone() calls.
            clone.context = this.context;
            clone.isClone = true;
            clone.playerId = this.playerId;
            clone.name = this.name;
            clone.title  = this.title;
            clone.autoPlayFlag = this.autoPlayFlag;
            clone.contentExternalId  = this.contentExternalId;
            clone.contentId  = this.contentId;
            clone.contentSourceId  = this.contentSourceId;
            clone.contentType  = this.contentType;
            clone.contentUri  = this.contentUri;
            clone.thumbnailUri  = this.thumbnailUri;
            clone.currentAd  = (this.currentAd != null)? this.currentAd.clone() : null;
            clone.maxBitrate  = this.maxBitrate;
            clone.minBitrate  = this.minBitrate;
            clone.startBitrate  = this.startBitrate;
            clone.currentBitrate = this.currentBitrate;
            clone.playingFlag = this.playingFlag;
            clone.liveFlag = this.liveFlag;
            clone.playerPosition  = this.playerPosition;
            clone.initializedFlag = this.initializedFlag;
            clone.vr360Flag = this.vr360Flag;
            clone.offlinePlayback = this.offlinePlayback;
            clone.offlineDownload = this.offlineDownload;
            clone.onlineDrmKeysFlag = this.onlineDrmKeysFlag;
            clone.localAssetFlag = this.localAssetFlag;
            clone.configLoadedFlag = this.configLoadedFlag;
            clone.adFlag = this.adFlag;
            clone.drm = this.drm.clone();

            // Each collection is locked only while it is being copied, one after another and never
            // nested. The copy is consistent within each collection but not across them, and a
            // writer that locks the same collection waits until its copy is done.
            synchronized (this.adList) {
                for (VideoAd videoAd : this.adList) {
                    clone.adList.add(videoAd.clone());
                }
            }
            synchronized (this.subtitleUriMap) {
                for (String key : this.subtitleUriMap.keySet()) {
                    clone.subtitleUriMap.put(key, this.subtitleUriMap.get(key));
                }
            }
            // Keys and values are copied by reference. A mutable value in metadataMap,
            // parameterMap or customMetadata is shared between the original and the clone.
            synchronized (this.metadataMap) {
                for (Integer key : this.metadataMap.keySet()) {
                    clone.metadataMap.put(key, this.metadataMap.get(key));
                }
            }
            synchronized (this.parameterMap) {
                for (String key : this.parameterMap.keySet()) {
                    clone.parameterMap.put(key, this.parameterMap.get(key));
                }
            }
            synchronized (this.customMetadata) {
                for (String key : this.customMetadata.keySet()) {
                    clone.customMetadata.put(key, this.customMetadata.get(key));
                }
            }
            return clone;
        }

    }

    public static class Playlist {

        private final String url;
        private long bitrate;
        private boolean blacklistFlag;

        /**
         * bitrate starts at -1 until setBitrate is called, and a new playlist is not blacklisted.
         * url cannot change after construction.
         */
        public Playlist(String url) {
            this.url = url;
            this.bitrate = -1;
            this.blacklistFlag = false;
        }

        public String getUrl() {
            return url;
        }

        public boolean isBlacklisted() {
            return blacklistFlag;
        }

        public void setBlacklisted(boolean blacklistFlag) {
            this.blacklistFlag = blacklistFlag;
        }

        public long getBitrate() {
            return bitrate;
        }

        public void setBitrate(long bitrate) {
            this.bitrate = bitrate;
        }

    }

}
