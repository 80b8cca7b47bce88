package com.galsavio.android.uvp.player.core;

import android.graphics.Color;
import android.view.Surface;
import android.view.SurfaceView;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.ID3Metadata;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wraps one SimpleExoPlayer for a single playerId. Flags and settings shared with the rest of the
 * player are read from ObjectStore under keys ending in that playerId.
 */
public final class VideoPlayer {
    private static final String TAG = VideoPlayer.class.getName();

    private SimpleExoPlayer player = null;

    private MergingMediaSource mergingMediaSource;

    private final String playerId;

    private final VideoData videoData;

    /*
     * Flag to indicate that the associated player is released. Operations on the player should do nothing
     * if this flag is true.
     */
    private boolean playerReleased;

    /**
     * Kept as Object. Only a SurfaceView or a SphericalSurfaceView gets its background cleared on
     * the first rendered frame.
     */
    private Object surface;

    /**
     * Cleared each time a first frame is rendered.
     */
    private boolean discontinuityFlag;

    /**
     * While false, player errors are acted on only for offline playback. For other content they
     * are logged and then ignored.
     */
    private boolean networkState;

    /*
     * Last playback state reported through onPlayerStateChanged().
     */
    private int playerState;

    /**
     * One object implements every callback interface the player needs. Each callback does nothing
     * once player is null or playerReleased is true.
     */
    final class EventListener implements Player.EventListener, BandwidthMeter.EventListener, VideoListener,
            DefaultDrmSessionEventListener, AudioRendererEventListener, TextOutput, MetadataOutput, VideoRendererEventListener, MediaSourceEventListener, AnalyticsListener {

        /**
         * Synchronized on the listener, so two errors that arrive together are handled one after
         * the other, never interleaved.
         */
        private synchronized void onPlayerErrorInternal(ExoPlaybackException error) {
            if (error != null) {
                final String ds = Util.getCallStack(error);

                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().error(TAG, Util.concatenate("PlayerError: ", error.getMessage(), ",",
                            error.type, ",", ds));
                }
                if (UVPUtil.doAnalyticsLogging()) {
                    UVPUtil.analyticsLogging("error", Util.concatenate("PlayerException:", error.getMessage(),
                            "->[", UVPAPI.getInstance().getDebugInfoAsJSON(playerId), "]", "->", ds));
                }
            } else {
                if (UVPUtil.doAnalyticsLogging()) {
                    UVPUtil.analyticsLogging("error", Util.concatenate("PlayerException:NULL->[",
                            UVPAPI.getInstance().getDebugInfoAsJSON(playerId), "]"));
                }
            }

            // The logging above runs even after release. Recovery below runs only while a live
            // player exists. Fatal errors are checked first, so a non-retriable error never
            // reaches the reset path.
            if (player != null && !playerReleased) {
                /*
                 * Check first for errors that we are going to consider to be fatal errors (non retriable ones).
                 * If the error is fatal, no further processing is needed.
                 */
                if (processFatalError(error)) {
                    return;
                }
                boolean isLiveStream;
                boolean reset = false;

                // With no VideoData for this player, the error is only logged. It is neither reset
                // nor passed to onRenderersError.
                VideoData videoData = Util.getVideoData(playerId);
                if (videoData != null) {
                    isLiveStream = videoData.getLiveFlag();
                    boolean offlineSpot = videoData.isOfflinePlayback();
                    // Without a network connection only offline playback errors are handled here.
                    if (!networkState && !offlineSpot) {
                        return;
                    }
                    // A renderer error that is neither a decoder initialization failure nor a
                    // subtitle decoder failure leaves reset false and goes to onRenderersError.
                    if (error.type == ExoPlaybackException.TYPE_RENDERER) {
                        Exception cause = error.getRendererException();
                        if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                            // Special case for decoder initialization failures.
                            MediaCodecRenderer.DecoderInitializationException decoderInitError = (MediaCodecRenderer.DecoderInitializationException) cause;
                            if (decoderInitError.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                                // Caused by a decoder query failure.
                                reset = true;
                            } else if (decoderInitError.secureDecoderRequired) {
                                // A secure decoder was required but could not be instantiated.
                                reset = true;
                            }
                            reset = true;  // retry in every case
                        } else if (cause instanceof SubtitleDecoderException) {
                            // Reset the player without the inline captions media
                            mergingMediaSource = null;
                            // Removing the caption language key also makes onCues return early, so
                            // no caption events are sent after the reset.
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", playerId));
                            reset = true;
                        }
                    } else if (error.type == ExoPlaybackException.TYPE_SOURCE
                            || error.type == ExoPlaybackException.TYPE_UNEXPECTED) {
                        reset = true;
                    } else if (isLiveStream && Util.isNestedException(error, BehindLiveWindowException.class)) {  //exc 19
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (19): ", error.getMessage(),
                                    " for Player: ", playerId,", URL: ",(Util.getVideoData(playerId) != null ? Util.getVideoData(playerId).getContentUri() : "")));
                        }
                        reset = true;
                    }
                    // Release is checked once more right before resetting. A released player is
                    // never reset; the error goes to onRenderersError instead.
                    if (reset && !playerReleased) {
                        resetPlayer();
                    } else {
                        onRenderersError(error);
                    }
                }
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (player != null && !playerReleased) {
                try {
                    // The state is recorded before the store reads, so it is kept even if a read
                    // below throws. Any exception in this block is swallowed.
                    VideoPlayer.this.playerState = playbackState;
                    Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_",
                            playerId));
                    boolean processEnd = val != null ? (Boolean) val : false;
                    val = ObjectStore.getInstance().get(Util.concatenate("UVP.playbackDone_", playerId));
                    processEnd = !processEnd && (val != null) ? (Boolean) val : processEnd;

                } catch (Exception e) {
                    //no op
                }
            }
        }

        @Override
        public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
            if (player != null && !playerReleased) {
                Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_",
                        playerId));
                // Once end processing is flagged for this player, bandwidth samples are dropped
                // and VideoData is not touched.
                if (val != null && (Boolean) val) {
                    return;
                }
                VideoData videoData = Util.getVideoData(playerId);
                if (videoData != null) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 402, bitrate);
                }
            }
        }

        @Override
        public void onAudioSinkUnderrun(final int bufferSize, final long bufferSizeMs, final long elapsedSinceLastFeedMs) {
            if (player != null && !playerReleased) {
                // Chained listeners are looked up on every call. Only the list under "AUDIO"
                // receives audio callbacks; with no map or no such list, nothing is dispatched.
                Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",playerId));
                if (o != null) {
                    final Map<String, List<?>> evlisteners = (Map<String, List<?>>) o;
                    if (evlisteners.get("AUDIO") != null) {
                        final List<AudioRendererEventListener> eventListeners = (List<AudioRendererEventListener>) evlisteners.get("AUDIO");
                        // Chained listeners run on a custom thread, not on the player's callback
                        // thread. Each call is wrapped, so one listener's exception becomes a
                        // warning and the remaining listeners still run. The thread removes itself
                        // from PlayListManager when the loop ends.
                        PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                            @Override
                            public void run() {
                                for (AudioRendererEventListener listener : eventListeners) {
                                    try {
                                        listener.onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
                                    } catch (Exception e) {
                                        PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error",
                                                Util.concatenate("onAudioTrackUnderrun: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                    }
                                }
                                PlayListManager.getInstance().removeCustomThread(playerId, this);
                            }
                        }, 1, false, Util.concatenate("UVP.","chainedListener_", playerId));
                    }
                }
            }
        }

        @Override
        public void onAudioSessionId(final int audioSessionId) {
            if (player != null && !playerReleased) {
                // The session id is stored before any dispatch, so it is available even when no
                // chained audio listeners are registered.
                ObjectStore.getInstance().put(Util.concatenate("UVP.audioSessionId_",playerId), audioSessionId);
                Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",playerId));
                if (o != null) {
                    final Map<String, List<?>> evlisteners = (Map<String, List<?>>) o;
                    if (evlisteners.get("AUDIO") != null) {
                        final List<AudioRendererEventListener> eventListeners = (List<AudioRendererEventListener>) evlisteners.get("AUDIO");
                        PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                            @Override
                            public void run() {
                                for (AudioRendererEventListener listener : eventListeners) {
                                    try {
                                        listener.onAudioSessionId(audioSessionId);
                                    } catch (Exception e) {
                                        PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error",
                                                Util.concatenate("onAudioSessionId: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                    }
                                }
                                PlayListManager.getInstance().removeCustomThread(playerId, this);
                            }
                        }, 1, false, Util.concatenate("UVP.","chainedListener_", playerId));
                    }
                }
            }
        }

        /**
         * TextOutput Listener implementation to retrieve cues from Player.
         */
        @Override
        public void onCues(List<Cue> cues) {
            if (player != null && !playerReleased) {
                Object ccLock = ObjectStore.getInstance().get(
                        Util.concatenate("UVP.ccLanguage_", playerId));
                // Cues are forwarded only while a caption language is stored for this player. With
                // no language set, no caption event is sent at all.
                if (ccLock == null) {
                    return;
                }

                /**
                 * These cues, where possible, will be merged into a single cue.
                 */
                List<Cue> convertedCues = cues;

                // A null or empty list is passed through unchanged and still sent as an event. A
                // non-empty list, even a single cue, is rebuilt as one cue. For example, "Hello"
                // and "World" become one cue reading "Hello\r\nWorld".
                if (cues != null && cues.size() >= 1) {
                    convertedCues = new ArrayList<>();
                    Cue cue = null;
                    StringBuilder text = new StringBuilder();
                    for (Cue cueVal : cues) {
                        if (cue == null) {
                            cue = cueVal;
                        }
                        if (text.length() > 0) {
                            text.append("\r\n");
                        }
                        text.append(cueVal.text);
                    }
                    if (cue != null) {
                        // Only the first cue's layout is kept; alignment, line and position of
                        // later cues are dropped. Trimming removes whitespace only at the ends of
                        // the joined text, not between lines.
                        convertedCues.add(new Cue(text.toString().trim(), cue.textAlignment, cue.line,
                                cue.lineType, cue.lineAnchor, cue.position, cue.positionAnchor, cue.size,
                                cue.windowColorSet, cue.windowColor));
                    }
                }
                UVPEvent uvpEvent = new UVPEvent(playerId, 8, 7);
                uvpEvent.setValue(Util.getInternalMethodKeyTag(), new ClosedCaptionCue(convertedCues));
                Util.sendEventNotification(uvpEvent);
            }
        }

        /**
         * MetadataOutput implementation to retrieve ID3v2 metadata.
         */
        @Override
        public void onMetadata(Metadata metadata) {
            if (player != null && !playerReleased) {
                if (metadata == null) {
                    return;
                }
                // ID3 forwarding stays off unless a flag is stored for this player.
                boolean id3Enabled = false;

                Object id3EnableVal = ObjectStore.getInstance().get(
                        Util.concatenate("UVP.id3Enable_", playerId));
                if (id3EnableVal != null) {
                    id3Enabled = (Boolean) id3EnableVal;
                }

                // Each metadata entry produces at most one event. Entry types not listed here, and
                // frames filtered out below, produce none.
                for (int i = 0; i < metadata.length(); i++) {
                    UVPEvent uvpEvent = null;
                    Metadata.Entry md = metadata.get(i);

                    if (md instanceof ApicFrame) {
                        if (id3Enabled) {
                            uvpEvent = new UVPEvent(playerId, 3);
                            ApicFrame apicFrame = (ApicFrame) md;
                            ID3Metadata.ApicMetadata apicMetadata = new ID3Metadata.ApicMetadata(apicFrame.mimeType, apicFrame.description,
                                    apicFrame.pictureType, apicFrame.pictureData);
                            ID3Metadata id3Metadata = new ID3Metadata(4, apicMetadata);
                            uvpEvent.setValue(Util.getInternalMethodKeyTag(), id3Metadata);
                        }
                    } else if (md instanceof GeobFrame) {
                        if (id3Enabled) {
                            uvpEvent = new UVPEvent(playerId, 3);
                            GeobFrame geobFrame = (GeobFrame) md;
                            ID3Metadata.GeobMetadata geobMetadata = new ID3Metadata.GeobMetadata(geobFrame.mimeType, geobFrame.description,
                                    geobFrame.filename, geobFrame.data);
                            ID3Metadata id3Metadata = new ID3Metadata(3, geobMetadata);
                            uvpEvent.setValue(Util.getInternalMethodKeyTag(), id3Metadata);
                        }
                    } else if (md instanceof TextInformationFrame) {
                        // Text information frames are sent even when ID3 is disabled, unlike every
                        // other frame kind in this loop.
                        uvpEvent = new UVPEvent(playerId, 3);
                        TextInformationFrame tif = (TextInformationFrame) md;
                        ID3Metadata.TxxxMetadata txxxMetadata = new ID3Metadata.TxxxMetadata(tif.description, tif.value);
                        ID3Metadata id3Metadata = new ID3Metadata(1, txxxMetadata);
                        uvpEvent.setValue(Util.getInternalMethodKeyTag(), id3Metadata);
                    } else if (md instanceof PrivFrame) {
                        if (id3Enabled) {
                            PrivFrame privFrame = (PrivFrame) md;
                            Object privOwners = ObjectStore.getInstance().get(
                                    Util.concatenate("UVP.id3PrivOwners_", playerId));

                            // PRIV frames also need their owner to match the stored owner list
                            // through Util.containsPartial. A PRIV frame that does not match is
                            // dropped silently.
                            if (Util.containsPartial(privOwners, privFrame.owner)) {
                                uvpEvent = new UVPEvent(playerId, 3);
                                ID3Metadata.PrivMetadata privMetadata = new ID3Metadata.PrivMetadata(privFrame.owner, privFrame.privateData);
                                ID3Metadata id3Metadata = new ID3Metadata(2,
                                        privMetadata);
                                uvpEvent.setValue(Util.getInternalMethodKeyTag(), id3Metadata);
                            }
                        }
                    } else if (md instanceof ChapterFrame) {
                        if (id3Enabled) {
                            uvpEvent = new UVPEvent(playerId, 3);
                            ChapterFrame cmetadata = (ChapterFrame) md;
                            List<ID3Metadata.Id3Frame> tempFrames = new ArrayList<>();

                            // Only the id of each sub-frame is kept, not its contents. The count
                            // passed below is the same sub-frame count.
                            for (int j = 0; j < cmetadata.getSubFrameCount(); j++) {
                                String who = cmetadata.getSubFrame(j).id;
                                tempFrames.add(new ID3Metadata.Id3Frame(who));
                            }
                            ID3Metadata.ChapterMetadata chapterMetadata = new ID3Metadata.ChapterMetadata(cmetadata.chapterId,
                                    cmetadata.startTimeMs, cmetadata.startOffset, cmetadata.endTimeMs,
                                    cmetadata.endOffset, cmetadata.getSubFrameCount(), tempFrames);
                            ID3Metadata id3Metadata = new ID3Metadata(5,
                                    chapterMetadata);
                            uvpEvent.setValue(Util.getInternalMethodKeyTag(), id3Metadata);
                        }
                    } else if (md instanceof ChapterTocFrame) {
                        if (id3Enabled) {
                            uvpEvent = new UVPEvent(playerId, 3);
                            ChapterTocFrame cmetadata = (ChapterTocFrame) md;
                            List<ID3Metadata.Id3Frame> tempFrames = new ArrayList<>();

                            // As for chapters, only sub-frame ids are copied.
                            for (int j = 0; j < cmetadata.getSubFrameCount(); j++) {
                                String who = cmetadata.getSubFrame(j).id;
                                tempFrames.add(new ID3Metadata.Id3Frame(who));
                            }
                            ID3Metadata.ChapterTocMetadata chapterTocMetadata = new ID3Metadata.ChapterTocMetadata(cmetadata.elementId,
                                    cmetadata.isRoot, cmetadata.isOrdered, cmetadata.children,
                                    cmetadata.getSubFrameCount(), tempFrames);
                            ID3Metadata id3Metadata = new ID3Metadata(6,
                                    chapterTocMetadata);
                            uvpEvent.setValue(Util.getInternalMethodKeyTag(), id3Metadata);
                        }
                    } else if (md instanceof CommentFrame) {
                        if (id3Enabled) {
                            uvpEvent = new UVPEvent(playerId, 3);
                            CommentFrame cFrame = (CommentFrame) md;
                            ID3Metadata.CommentMetadata comment = new ID3Metadata.CommentMetadata(cFrame.description, cFrame.language,
                                    cFrame.text);
                            ID3Metadata id3Metadata = new ID3Metadata(7, comment);
                            uvpEvent.setValue(Util.getInternalMethodKeyTag(), id3Metadata);
                        }
                    } else if (md instanceof UrlLinkFrame) {
                        if (id3Enabled) {
                            uvpEvent = new UVPEvent(playerId, 3);
                            UrlLinkFrame uFrame = (UrlLinkFrame) md;
                            ID3Metadata.UrlLinkMetadata urlLink = new ID3Metadata.UrlLinkMetadata(uFrame.description, uFrame.url);
                            ID3Metadata id3Metadata = new ID3Metadata(8, urlLink);
                            uvpEvent.setValue(Util.getInternalMethodKeyTag(), id3Metadata);
                        }
                    }

                    if (uvpEvent != null) {
                        Util.sendEventNotification(uvpEvent);
                    }
                }
            }
        }

        private void resetFrameBackground() {
            // This uses the field surface, not the Surface passed to onRenderedFirstFrame. Any
            // other view type keeps its background unchanged.
            if (surface instanceof SurfaceView) {
                // clear the background once the first frame is rendered
                ((SurfaceView) surface).setBackgroundColor(Color.TRANSPARENT);
            } else if (surface instanceof SphericalSurfaceView) {
                ((SphericalSurfaceView) surface).setBackgroundColor(Color.TRANSPARENT);
            }
        }

        /**
         * VideoRendererEventListener implementation
         */
        @Override
        public void onRenderedFirstFrame(Surface surface) {
            if (player != null && !playerReleased) {
                // The background clear and the reset of discontinuityFlag happen on the callback
                // thread, before any chained listener is dispatched.
                resetFrameBackground();
                discontinuityFlag = false;

                Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",playerId));
                if (o != null) {
                    final Map<String, List<?>> evlisteners = (Map<String, List<?>>) o;
                    if (evlisteners.get("VIDEO") != null) {
                        final List<VideoRendererEventListener> eventListeners = (List<VideoRendererEventListener>) evlisteners.get("VIDEO");
                        PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                            @Override
                            public void run() {
                                for (VideoRendererEventListener listener : eventListeners) {
                                    try {
                                        // Here surface is the callback's parameter, which shadows
                                        // the field. Chained listeners receive the Surface that
                                        // was rendered to, not the stored view.
                                        listener.onRenderedFirstFrame(surface);
                                    } catch (Exception e) {
                                        PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error",
                                                Util.concatenate("onRenderedFirstFrame: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                    }
                                }
                                PlayListManager.getInstance().removeCustomThread(playerId, this);
                            }
                        }, 1, false, Util.concatenate("UVP.","chainedListener_", playerId));
                    }
                }
            }
        }
    }
}
