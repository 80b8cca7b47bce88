package com.galsavio.android.uvp.player.core;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Playback for one player id, built on SimpleExoPlayer, with DRM error handling and event
 * forwarding.
 */
public final class VideoPlayer {
    private static final String TAG = VideoPlayer.class.getName();

    private SimpleExoPlayer player;
    /**
     * Once this is set, every listener callback ignores its event.
     */
    private boolean playerReleased;
    private final String playerId;
    private final VideoData videoData;
    /**
     * This keeps a no-reload HTTP DRM error from being reported more than once by the same
     * VideoPlayer.
     */
    private boolean stopSendingCriticalErrorsFlag;
    /**
     * While this is set, the next media-data load start stores a post-seek bitrate adjustment.
     */
    private boolean seeking;
    /**
     * Reset to zero when a DRM-triggered decoder reload fails.
     */
    private int decoderReloadCount;
    private final DefaultTrackSelector trackSelector;

    /**
     * This one object receives every ExoPlayer callback this player uses. Each callback does
     * nothing once player is null or playerReleased is set. The callbacks with chained listeners
     * for the VIDEO, MEDIA or AUDIO groups also pass the event on to them.
     */
    final class EventListener implements Player.EventListener,
                                             BandwidthMeter.EventListener,
                                            VideoListener,
                                            DefaultDrmSessionEventListener,
                                            AudioRendererEventListener,
                                            TextOutput,
                                            MetadataOutput,
                                            VideoRendererEventListener,
                                            MediaSourceEventListener,
                                            AnalyticsListener {

        @Override
        public void onDroppedFrames(final int count, final long elapsedMs) {
            if (player != null && !playerReleased) {
                // track dropped frames
                VideoData vd = Util.getVideoData(playerId);
                if (vd != null) {
                    long currentDroppedFrames;

                    // Metadata key 403 keeps the running total of dropped frames for this player
                    // as a Long. It is 0 when nothing has been stored yet. For example, a stored
                    // 12 and a count of 5 gives 17.
                    currentDroppedFrames =  (vd.getMetadata(Integer.valueOf(403)) != null ? (Long)vd.getMetadata(Integer.valueOf(403)) : 0L);
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 403, (currentDroppedFrames + count));
                }

                // toggle play-when-ready off and back on to its previous state
                if (player != null && !playerReleased) {
                    // Read the current flag before clearing it. If it is read after the first
                    // call, it is always false and playback would stay paused. Clearing and then
                    // restoring the value forces a state change even when the flag was already
                    // true.
                    boolean replay = player.getPlayWhenReady();
                    VideoPlayer.this.setPlayWhenReady(false, false);
                    VideoPlayer.this.setPlayWhenReady(replay, false);
                }

                // support chain event listener(s), if there are any
                final Map chainedEventListeners = (Map)ObjectStore.getInstance().get( Util.concatenate("UVP.chainedEventListener_", playerId) );
                if (chainedEventListeners != null && chainedEventListeners.get("VIDEO") != null) {
                    // The unchecked cast relies on the VIDEO entry holding
                    // VideoRendererEventListener instances. Any other element type fails with a
                    // ClassCastException in the loop, which the per-listener catch does not cover.
                    final List<VideoRendererEventListener> eventListeners = (List<VideoRendererEventListener>)chainedEventListeners.get("VIDEO");

                    // Chained listeners run on their own custom thread, so a slow listener does
                    // not block the player's callback. The list is taken from the ObjectStore at
                    // the moment of the callback, and the values passed on are the final
                    // parameters captured here.
                    PlayListManager.getInstance().newCustomThread(VideoPlayer.this.playerId, new Runnable() {
                        public void run() {
                            for (VideoRendererEventListener eventListener : eventListeners) {
                                // A listener that throws raises a warning. The loop then goes on
                                // to the remaining listeners.
                                try {
                                   eventListener.onDroppedFrames(count, elapsedMs);
                                }
                                catch (Exception eventListenerEx) {
                                    PlayListManager.getInstance().setWarning( VideoPlayer.this.playerId, "Chained EventListener Error", Util.concatenate("onDroppedFrames: ", eventListenerEx.getMessage()), new PlaybackException(eventListenerEx.getMessage(), eventListenerEx), 53);
                                }
                            }

                            // The thread unregisters itself only after every listener has been
                            // called.
                            PlayListManager.getInstance().removeCustomThread(VideoPlayer.this.playerId, this);
                        }  // end run()
                    },1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.this.playerId) ); // end newCustomThread()
                }  // end if
            }
        }

        @Override
        public void onVideoSizeChanged(final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
            if (player != null && !playerReleased) {
                // fire off the video resize event
                setResizeEvent(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);

                // support chain event listener(s), if there are any
                final Map chainedEventListeners = (Map) ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListeners != null && chainedEventListeners.get("VIDEO") != null) {
                    final List<VideoRendererEventListener> eventListeners = (List<VideoRendererEventListener>) chainedEventListeners.get("VIDEO");

                    PlayListManager.getInstance().newCustomThread(VideoPlayer.this.playerId, new Runnable() {
                        public void run() {
                            for (VideoRendererEventListener eventListener : eventListeners) {
                                try {
                                    eventListener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
                                }
                                catch (Exception eventListenerEx) {
                                    PlayListManager.getInstance().setWarning( VideoPlayer.this.playerId, "Chained EventListener Error", Util.concatenate("onVideoSizeChanged: ", eventListenerEx.getMessage()), new PlaybackException(eventListenerEx.getMessage(), eventListenerEx), 53);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(VideoPlayer.this.playerId, this);
                        }  // end run()
                    },1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.this.playerId) ); // end newCustomThread()
                 }  // end if
            }  // end if
        } // end onVideoSizeChanged()

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            if (player != null && !playerReleased) {
                // check for not supported video/audio tracks - will raise a warning in respect to what is not supported
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Tracks Changed") );
                }

                // The mapped track info is null until the track selector has mapped tracks. In
                // that case the support check is skipped.
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // Video and audio are checked on their own, so if both have unsupported
                    // tracks, two warnings are raised.
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        PlayListManager.getInstance().setWarning(playerId, "Not Supported", "Renderer Unsupported Track", new PlaybackException("Not Supported", null), 53);
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        PlayListManager.getInstance().setWarning(playerId, "Not Supported", "Renderer Unsupported Track", new PlaybackException("Not Supported", null), 53);
                    }
                }

                // notify listeners of the available audio tracks
                UVPEvent uvpEvent = new UVPEvent(playerId, 46, 8);
                Set audioTrackFormats = new HashSet<>();

                // The track count is queried again on every pass of the loop.
                for (int i = 0; i < UVPAPI.getInstance().getAudioTrackCount(playerId); i++) {
                    try {
                        audioTrackFormats.add(UVPAPI.getInstance().getAudioTrackFormat(playerId, i));
                    }
                    catch (UVPAPIException apiEx) {
                        PlayListManager.getInstance().setWarning(playerId, "Audio Error", apiEx.getMessage(), new PlaybackException("Audio Error", apiEx), 53);
                    }
                }

                // Receivers get a read-only view, so they cannot change the set that was sent.
                uvpEvent.setDataSet(Collections.unmodifiableSet(audioTrackFormats));
                Util.sendEventNotification(uvpEvent);

                // report the selected caption and audio track formats
                for (int i = 0; i < trackSelections.length; i++) {
                    TrackSelection trackSelection = trackSelections.get(i);
                    if (trackSelection != null) {
                        Format format = trackSelection.getSelectedFormat();
                        if ( format != null && ( Util.isCaptionMimeType(format.sampleMimeType) || Util.isAudioMimeType(format.sampleMimeType) ) ) {
                            TrackFormat trackFormat = Util.mapTrackFormat(playerId, format);

                            // Each format gets a new event object, so no two notifications share
                            // one.
                            uvpEvent = new UVPEvent(playerId, 46, 33);
                            uvpEvent.setValue(Util.getInternalMethodKeyTag(), trackFormat);

                            Util.sendEventNotification(uvpEvent);
                        }
                    }
                }
            }  // end if
        }  // end onTracksChanged()

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            if (player != null && !playerReleased) {
                // Playback parameter changes are only logged, and only in debug mode.
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Playback Parameter Change: Pitch=", playbackParameters.pitch, ", Speed=", playbackParameters.speed) );
                }
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (player != null && !playerReleased) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Loading Changed: ", isLoading) );
                }
            }
        }

        @Override
        public void onLoadStarted(final int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, final MediaSourceEventListener.LoadEventInfo loadEventInfo, final MediaSourceEventListener.MediaLoadData mediaLoadData) {
            if (player != null && !playerReleased) {
                // after a seek, schedule a post-seek bitrate adjustment once media loading starts
                if (mediaLoadData.dataType == C.DATA_TYPE_MEDIA && seeking) {
                    ObjectStore.getInstance().put(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId), 4);
                    seeking = false;
                }

                // support chain event listener(s), if there are any
                final Map chainedEventListeners = (Map) ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListeners != null && chainedEventListeners.get("MEDIA") != null) {
                    final List<MediaSourceEventListener> eventListeners = (List<MediaSourceEventListener>) chainedEventListeners.get("MEDIA");

                    PlayListManager.getInstance().newCustomThread(VideoPlayer.this.playerId, new Runnable() {
                        public void run() {
                            for (MediaSourceEventListener eventListener : eventListeners) {
                                try {
                                    // mediaPeriodId is not declared final, but it is never
                                    // reassigned, so the anonymous Runnable can capture it.
                                    eventListener.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                                }
                                catch (Exception eventListenerEx) {
                                    PlayListManager.getInstance().setWarning( VideoPlayer.this.playerId, "Chained EventListener Error", Util.concatenate("onLoadStarted: ", eventListenerEx.getMessage()), new PlaybackException(eventListenerEx.getMessage(), eventListenerEx), 52);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(VideoPlayer.this.playerId, this);
                        }  // end run()
                    },1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.this.playerId) ); // end newCustomThread()
                }  // end if
            }  // end if
        }  // end onLoadStarted()

        @Override
        public void onAudioDisabled(DecoderCounters decoderCounters) {
            if (player != null && !playerReleased) {
                // support chain event listener(s), if there are any
                final Map chainedEventListeners = (Map)ObjectStore.getInstance().get( Util.concatenate("UVP.chainedEventListener_", playerId) );
                if (chainedEventListeners != null && chainedEventListeners.get("AUDIO") != null) {
                    final List<AudioRendererEventListener> eventListeners = (List<AudioRendererEventListener>)chainedEventListeners.get("AUDIO");

                    PlayListManager.getInstance().newCustomThread(VideoPlayer.this.playerId, new Runnable() {
                        public void run() {
                            for (AudioRendererEventListener eventListener : eventListeners) {
                                try {
                                    // decoderCounters is captured the same way. Listeners get the
                                    // same object the audio renderer passed in.
                                    eventListener.onAudioDisabled(decoderCounters);
                                }
                                catch (Exception eventListenerEx) {
                                    PlayListManager.getInstance().setWarning( VideoPlayer.this.playerId, "Chained EventListener Error", Util.concatenate("onAudioDisabled: ", eventListenerEx.getMessage()), new PlaybackException(eventListenerEx.getMessage(), eventListenerEx), 53);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(VideoPlayer.this.playerId, this);
                        }  // end run()
                    },1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.this.playerId) ); // end newCustomThread()
                }

                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Audio Disabled") );
                }
            }
        }

        @Override
        public void onAudioDecoderInitialized(final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
            if (player != null && !playerReleased) {
                // track the audio decoder name
                ObjectStore.getInstance().put(Util.concatenate("UVP.audioDecoder_", playerId), decoderName);

                // support chain event listener(s), if there are any
                final Map chainedEventListeners = (Map)ObjectStore.getInstance().get( Util.concatenate("UVP.chainedEventListener_", playerId) );
                if (chainedEventListeners != null && chainedEventListeners.get("AUDIO") != null) {
                    final List<AudioRendererEventListener> eventListeners = (List<AudioRendererEventListener>)chainedEventListeners.get("AUDIO");

                    PlayListManager.getInstance().newCustomThread(VideoPlayer.this.playerId, new Runnable() {
                        public void run() {
                            for (AudioRendererEventListener eventListener : eventListeners) {
                                try {
                                    eventListener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
                                }
                                catch (Exception eventListenerEx) {
                                    PlayListManager.getInstance().setWarning( VideoPlayer.this.playerId, "Chained EventListener Error", Util.concatenate("onAudioDecoderInitialized: ", eventListenerEx.getMessage()), new PlaybackException(eventListenerEx.getMessage(), eventListenerEx), 56);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(VideoPlayer.this.playerId, this);
                        }  // end run()
                    },1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.this.playerId) ); // end newCustomThread()
                }

                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Audio Decoder Initialized: ", decoderName));
                }
            }
        }

        @Override
        public void onAudioInputFormatChanged(final Format format) {
            if (player != null && !playerReleased) {
                // support chain event listener(s), if there are any
                final Map chainedEventListeners = (Map)ObjectStore.getInstance().get( Util.concatenate("UVP.chainedEventListener_", playerId) );
                if (chainedEventListeners != null && chainedEventListeners.get("AUDIO") != null) {
                    final List<AudioRendererEventListener> eventListeners = (List<AudioRendererEventListener>)chainedEventListeners.get("AUDIO");

                    PlayListManager.getInstance().newCustomThread(VideoPlayer.this.playerId, new Runnable() {
                        public void run() {
                            for (AudioRendererEventListener eventListener : eventListeners) {
                                try {
                                    eventListener.onAudioInputFormatChanged(format);
                                }
                                catch (Exception eventListenerEx) {
                                    PlayListManager.getInstance().setWarning( VideoPlayer.this.playerId, "Chained EventListener Error", Util.concatenate("onAudioInputFormatChanged: ", eventListenerEx.getMessage()), new PlaybackException(eventListenerEx.getMessage(), eventListenerEx), 53);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(VideoPlayer.this.playerId, this);
                        }  // end run()
                    },1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.this.playerId) ); // end newCustomThread()
                }

                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Audio Input Format Change: ", Util.mapTrackFormat(playerId, format)));
                }
            }
        }

        @Override
        public void onAudioEnabled(DecoderCounters decoderCounters) {
            if (player != null && !playerReleased) {
                // support chain event listener(s), if there are any
                final Map chainedEventListeners = (Map)ObjectStore.getInstance().get( Util.concatenate("UVP.chainedEventListener_", playerId) );
                if (chainedEventListeners != null && chainedEventListeners.get("AUDIO") != null) {
                    final List<AudioRendererEventListener> eventListeners = (List<AudioRendererEventListener>)chainedEventListeners.get("AUDIO");

                    PlayListManager.getInstance().newCustomThread(VideoPlayer.this.playerId, new Runnable() {
                        public void run() {
                            for (AudioRendererEventListener eventListener : eventListeners) {
                                try {
                                    eventListener.onAudioEnabled(decoderCounters);
                                }
                                catch (Exception eventListenerEx) {
                                    PlayListManager.getInstance().setWarning( VideoPlayer.this.playerId, "Chained EventListener Error", Util.concatenate("onAudioEnabled: ", eventListenerEx.getMessage()), new PlaybackException(eventListenerEx.getMessage(), eventListenerEx), 53);
                                }
                            }
                            PlayListManager.getInstance().removeCustomThread(VideoPlayer.this.playerId, this);
                        }  // end run()
                    },1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.this.playerId) ); // end newCustomThread()
                }

                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Audio Enabled") );
                }
            }
        }

        @Override
        public void onDrmKeysLoaded() {
            if (player != null && !playerReleased) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("DRM Keys Loaded") );
                }
            }
        }

        @Override
        public void onDrmSessionManagerError(Exception e) {
            // Analytics logging runs before the player check, so a DRM error is logged even after
            // the player has been released.
            if (UVPUtil.doAnalyticsLogging()) {
                UVPUtil.analyticsLogging("error", Util.concatenate("DRMException:", e.getMessage(), "->[", UVPAPI.getInstance().getDebugInfoAsJSON(playerId), "]"));
            }

            // make sure the player is valid
            if (player != null && !playerReleased) {
                // Only two kinds of error can trigger a decoder reload: on API 21 and up, an
                // exception accepted by isDrmStateException, and an HTTP invalid-response-code
                // error at any API level. Every other DRM error goes to the else branch and is
                // reported as is.
                if ((Util.getAPILevel() >= 21 && isDrmStateException(e)) || e instanceof HttpDataSource.InvalidResponseCodeException) {

                    // response codes that must not trigger a decoder reload
                    if( e instanceof HttpDataSource.InvalidResponseCodeException) {
                        int responseCode = ((HttpDataSource.InvalidResponseCodeException)e).responseCode;
                        // Codes listed in NO_RELOAD_RESPONSE_CODES never reach reloadDecoder. The
                        // first one is reported with its response code and sets
                        // stopSendingCriticalErrorsFlag. After that, any matching error returns
                        // here with no report at all.
                        for (int ignoreErrorCode: Constants.NO_RELOAD_RESPONSE_CODES) {
                            if (responseCode == ignoreErrorCode) {
                                if (!stopSendingCriticalErrorsFlag) {
                                    // only want to send one DRM exception out per object
                                    PlayListManager.getInstance().setException(playerId, "DRM Session Manager Error", e.getMessage(), new PlaybackDRMException(e.getMessage(), e, responseCode), 62);

                                    stopSendingCriticalErrorsFlag = true;
                                }
                                return;
                            }
                        }
                    }

                    // try reloading the decoder
                    if (reloadDecoder(true, e)) {
                        // reload started; still report the error
                        PlayListManager.getInstance().setException(playerId, "DRM Session Manager Error", e.getMessage(), new PlaybackDRMException(e.getMessage(), e), 62);
                    }
                    else {
                        // reload failed; report the error with its response code
                        int responseCode = (e instanceof HttpDataSource.InvalidResponseCodeException) ? ((HttpDataSource.InvalidResponseCodeException)e).responseCode : -1;
                        PlayListManager.getInstance().setException(playerId, "DRM Session Manager Error", e.getMessage(), new PlaybackDRMException(e.getMessage(), e, responseCode), 62);

                        // After a failed reload, the counter starts again from zero for the next
                        // DRM error.
                        decoderReloadCount = 0;
                    }
                }
                else {
                    // This error is outside the reload path, so it is reported once here with no
                    // reload and no response code.
                    Exception eApp = new PlaybackDRMException(e.getMessage(), e);
                    PlayListManager.getInstance().setException(playerId, "DRM Session Manager Error", e.getMessage(), eApp, 62);
                }
            }
        } // end onDrmSessionManagerError()

        @Override
        public void onDrmKeysRestored() {
            if (player != null && !playerReleased) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("DRM Keys Restored") );
                }
            }
        }

        @Override
        public void onDrmKeysRemoved() {
            if (player != null && !playerReleased) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("DRM Keys Removed") );
                }
            }
        }
    }  // end EventListener
}  // end VideoPlayer
