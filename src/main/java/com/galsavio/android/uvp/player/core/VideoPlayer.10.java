package com.galsavio.android.uvp.player.core;
import android.media.MediaDrm;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoDimension;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Raw casts of values read from ObjectStore (lists, maps, sets) need this.
 */
@SuppressWarnings("unchecked")
public final class VideoPlayer {
    private static final String TAG = VideoPlayer.class.getName();
    private boolean networkState;
    private SimpleExoPlayer player;
    private final String playerId;
    private long initTime;
    private final VideoData videoData;
    private long previousPlaybackBitrate;
    private boolean loading;
    private boolean seeking;
    private VideoDimension videoDimension;
    private boolean firstFrameEventSent;
    private boolean playerReleased;
    private long bufferingTime;
    private boolean discontinuityFlag;

    public static class Playlist {

        private final String url;
        private long bitrate;
        private boolean blacklistFlag;

        public Playlist(String url) {
            this.url = url;
            // -1 marks a bitrate that is not known yet. A new rendition starts out not
            // blacklisted.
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

    /**
     * One instance serves all of these player callback interfaces. Handlers ignore callbacks once
     * the player is null or released.
     */
    final class EventListener implements Player.EventListener, BandwidthMeter.EventListener, VideoListener,
                                         DefaultDrmSessionEventListener, AudioRendererEventListener, TextOutput, MetadataOutput,
                                         VideoRendererEventListener, MediaSourceEventListener, AnalyticsListener
    {
        /**
         * Runs on every rendered first frame, including after seeks. Only the block guarded by
         * firstFrameEventSent is one-time.
         */
        @Override
        public void onRenderedFirstFrame() {
            if (player != null && !playerReleased) {
                resetFrameBackground();
                discontinuityFlag = false;
                if (seeking) {
                    Util.sendEventNotification(new UVPEvent(playerId, 12, 22));
                    seeking = false;
                }
                long currentTime = System.currentTimeMillis();
                VideoData videoData = Util.getVideoData(playerId);
                if (videoData != null) {
                    // 409 measures time since initTime. initTime is reset just below, so the next
                    // first frame measures from this one.
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 409,
                                          currentTime - initTime);
                    // 418 is written only once, measured from the playlist start time for this
                    // player.
                    if (videoData.getMetadata(Integer.valueOf(418)) == null) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), 418,
                                              currentTime - PlayListManager.getInstance().getStartTime(playerId));
                    }
                }
                initTime = currentTime;
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, "First Frame Rendered");
                }
                if (!firstFrameEventSent) {
                    if (loading) {
                        Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                        loading = false;
                        discontinuityFlag = false;
                        if (videoData != null) {
                            // A bufferingTime of -1 means no buffering start was recorded, so no
                            // duration is stored.
                            if (bufferingTime > -1) {
                                videoData.setMetadata(Util.getInternalMethodKeyTag(), 423,
                                                      System.currentTimeMillis() - bufferingTime);
                            }
                        }
                    }
                    UVPEvent event = new UVPEvent(playerId, 8, 23);
                    // A Set drops duplicate caption formats. A track whose format cannot be read
                    // becomes a warning, and the remaining tracks are still collected.
                    Set captionTracks = new HashSet();
                    for (int i = 0; i < UVPAPI.getInstance().getClosedCaptionTrackCount(playerId); i++) {
                        try {
                            captionTracks.add(UVPAPI.getInstance().getClosedCaptionTrackFormat(playerId, i));
                        } catch (UVPAPIException e) {
                            PlayListManager.getInstance().setWarning(playerId, "Closed Caption Error",
                                                                     e.getMessage(),
                                                                     new PlaybackException("Closed Caption Error", e),
                                                                     53);
                        }
                    }
                    event.setDataSet(Collections.unmodifiableSet(captionTracks));
                    Util.sendEventNotification(event);
                    Util.sendEventNotification(new UVPEvent(playerId, 6, 27));
                    firstFrameEventSent = true;
                }
            }
        }

        /**
         * Content type 2 never reports bitrate. Non-positive bitrates are ignored.
         */
        private void updateBitrate(VideoData data, long bitrate) {
            if (data.getContentType() == 2) {
                return;
            }
            if (bitrate > 0) {
                // Only a value that differs from the last reported bitrate sends event 13 and
                // increments the switch count (426). Repeats only refresh 401.
                if (previousPlaybackBitrate != bitrate) {
                    // Bitrate changed: notify and count the switch
                    UVPEvent event = new UVPEvent(playerId, 13);
                    event.setValue(Util.getInternalMethodKeyTag(), bitrate);
                    Util.sendEventNotification(event);
                    data.setMetadata(Util.getInternalMethodKeyTag(), 401, bitrate);
                    previousPlaybackBitrate = bitrate;
                    long switchCount = data.getMetadata(Integer.valueOf(426)) != null ?
                                       (Long) data.getMetadata(Integer.valueOf(426)) :
                                       0;
                    data.setMetadata(Util.getInternalMethodKeyTag(), 426, switchCount + 1);
                }
                else {
                    data.setMetadata(Util.getInternalMethodKeyTag(), 401, bitrate);
                }
            }
        }

        /**
         * Width and height must both be positive, and an event is sent only when they differ from
         * the stored dimension. Rotation and ratio changes alone are ignored.
         */
        private void setResizeEvent(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            if (width > 0 && height > 0) {
                String vd = Util.concatenate(width, "x", height);
                boolean dimensionBoolean = videoDimension == null ||
                                           (videoDimension != null &&
                                            (videoDimension.getHeight() != height || videoDimension.getWidth() != width));
                if (dimensionBoolean) {
                    if (pixelWidthHeightRatio < 0) {
                        // A negative ratio falls back to width / height, e.g. 1280x720 gives
                        // 1.777…, and 408 becomes "1280x720".
                        pixelWidthHeightRatio = (float)((double)width * 1.0 / (double)height);
                    }
                    // The local variable shadows the field. The field is updated only after the
                    // event is sent, and the constructor takes height before width.
                    VideoDimension videoDimension = new VideoDimension(height, width, unappliedRotationDegrees,
                                                                       pixelWidthHeightRatio);
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 408, vd);
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 502,
                                          videoDimension);
                    // Send configuration event
                    UVPEvent event = new UVPEvent(playerId, 11, 10);
                    event.setValue(Util.getInternalMethodKeyTag(), videoDimension);
                    Util.sendEventNotification(event);
                    VideoPlayer.this.videoDimension = videoDimension;
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, Util.concatenate("Video Dimensions: ",
                                                                             videoDimension.getWidth(), "x",
                                                                             videoDimension.getHeight()));
                    }
                }
            }
        }

        /**
         * Every load completion updates rendition health and load statistics, then forwards the
         * callback to chained MEDIA listeners.
         */
        @Override
        public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                                    MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                    MediaSourceEventListener.MediaLoadData mediaLoadData) {
            if (player != null && !playerReleased) {

                VideoData videoData = Util.getVideoData(playerId);
                if (videoData != null) {
                    if (videoData.getContentType() == 1 ||
                        videoData.getContentType() == 0) {
                        List<Playlist> rl = (List<Playlist>) ObjectStore.getInstance().get("UVP.renditionManifest_" +
                                                                                            playerId);
                        if (rl != null) {
                            for (Playlist playlist : rl) {
                                // A successful load under a rendition's URL clears its blacklist
                                // flag, so a rendition flagged in onLoadError becomes usable again
                                // after any later success.
                                if (loadEventInfo.uri.toString().startsWith(playlist.getUrl())) {
                                    playlist.setBlacklisted(false);
                                }
                            }
                        }
                    }
                    // Segment count (416) and summed load time in ms (417) include only media
                    // loads, not manifest or other data types.
                    if (mediaLoadData.dataType == C.DATA_TYPE_MEDIA) {
                        long loadedSegmentCount =
                                        videoData.getMetadata(Integer.valueOf(416)) != null ?
                                        (Long) videoData.getMetadata(Integer.valueOf(416)) :
                                        0;
                        videoData.setMetadata(Util.getInternalMethodKeyTag(),
                                              416, loadedSegmentCount + 1);
                        long totalSDT = videoData.getMetadata(Integer.valueOf(417)) != null ?
                                        (Long) videoData.getMetadata(Integer.valueOf(417)) :
                                        0;
                        videoData.setMetadata(Util.getInternalMethodKeyTag(),
                                              417,
                                              totalSDT + loadEventInfo.loadDurationMs);
                        // A media segment slower than the per-player timeout stores 4 under
                        // postSeekBitrateAdjustment, which replaces any earlier value.
                        if (loadEventInfo.loadDurationMs > Util.getSegmentLoadTimeout(playerId)) {
                            ObjectStore.getInstance().put("UVP.postSeekBitrateAdjustment_" + playerId, 4);
                        }
                    }
                    // Overwritten on every load, so 610 holds the byte count of the most recent
                    // load, not a running total.
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 610, loadEventInfo.bytesLoaded);

                    if (mediaLoadData.trackFormat != null) {
                        if (mediaLoadData.trackType == C.TRACK_TYPE_DEFAULT || mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) {
                            if (mediaLoadData.trackFormat.frameRate > 0) {
                                videoData.setMetadata(Util.getInternalMethodKeyTag(), 609, (double) mediaLoadData.trackFormat.frameRate);
                            }
                            if (mediaLoadData.trackFormat.bitrate > 0) {
                                videoData.setMetadata(Util.getInternalMethodKeyTag(), 401, (long) mediaLoadData.trackFormat.bitrate);
                                // 401 is set just above, but updateBitrate compares against
                                // previousPlaybackBitrate, so change detection and the switch
                                // count still work.
                                updateBitrate(videoData, mediaLoadData.trackFormat.bitrate);
                            }
                            // C.LENGTH_UNSET (-1) for the pixel ratio makes setResizeEvent derive
                            // the ratio from width and height.
                            setResizeEvent(mediaLoadData.trackFormat.width, mediaLoadData.trackFormat.height, C.LENGTH_UNSET, C.LENGTH_UNSET);
                        }
                    }
                }

                Object nl = ObjectStore.getInstance().get("UVP.chainedEventListener_" + playerId);
                if (nl != null) {
                    Map nlMap = (Map) nl;
                    if (nlMap.get("MEDIA") != null) {
                        List eventListeners = (List) nlMap.get("MEDIA");
                        // Chained listeners run on a separate custom thread, off the player
                        // callback. Each listener's exception becomes its own warning, so one
                        // failing listener does not stop the rest. The thread removes itself once
                        // all have run.
                        PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                            @Override
                            public void run() {
                                for (Object e : eventListeners) {
                                    try {
                                        ((MediaSourceEventListener) e).onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                                    }
                                    catch (Exception ex) {
                                        PlayListManager.getInstance().setWarning(playerId,
                                                                                 "Chained EventListener Error",
                                                                                 Util.concatenate("onLoadCompleted: ",
                                                                                                  ex.getMessage()),
                                                                                 new PlaybackException(ex.getMessage(), ex),
                                                                                 52);
                                    }
                                }
                                PlayListManager.getInstance().removeCustomThread(playerId, this);
                            }
                        }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                    }
                }
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG,
                                                   Util.concatenate("Load Completed: ", loadEventInfo.dataSpec.uri.toString()));
                }
            }
        }

        @Override
        public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                                MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            // Chained listeners are notified even when the URI is null; only the internal error
            // handling needs the URI.
            if (player != null && !playerReleased) {
                if (loadEventInfo.uri != null) {
                    onLoadError(error, loadEventInfo.uri.toString());

                }
                Object nl = ObjectStore.getInstance().get("UVP.chainedEventListener_" + playerId);
                if (nl != null) {
                    Map nlMap = (Map) nl;
                    if (nlMap.get("MEDIA") != null) {
                        List eventListeners = (List) nlMap.get("MEDIA");
                        PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                            @Override
                            public void run() {
                                for (Object e : eventListeners) {
                                    try {
                                        ((MediaSourceEventListener) e).onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
                                    }
                                    catch (Exception ex) {
                                        PlayListManager.getInstance().setWarning(playerId,
                                                                                 "Chained EventListener Error",
                                                                                 Util.concatenate("onLoadError: ",
                                                                                                  ex.getMessage()),
                                                                                 new PlaybackException(ex.getMessage(), ex),
                                                                                 52);
                                    }
                                }
                                PlayListManager.getInstance().removeCustomThread(playerId, this);
                            }
                        }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                    }
                }
            }
        }

        /**
         * Decides whether a failed load ends playback (setException) or only reports a warning.
         * Rendition blacklisting runs first, then the error is classified; every path returns
         * early or reports exactly once.
         */
        private void onLoadError(IOException error, String uri) {
            int errorCode = -1;
            VideoData videoData = Util.getVideoData(playerId);
            if (videoData == null) {
                return;
            }
            // Offline playback reports no load errors at all, not even warnings.
            if (videoData.isOfflinePlayback()) {
                return;
            }
            if (uri != null && (videoData.getContentType() == 1 ||
                                videoData.getContentType() == 0)) {
                List<Playlist> rl = (List<Playlist>) ObjectStore.getInstance().get("UVP.renditionManifest_" + playerId);
                if (rl != null) {
                    for (Playlist playlist : rl) {
                        // Prefix match: a segment URL under a rendition's playlist URL counts as a
                        // failure of that rendition. Only the first matching rendition is flagged,
                        // because of the break below.
                        if (uri.startsWith(playlist.getUrl())) {
                            // The warning fires only on the transition into the blacklisted state,
                            // so repeated failures of the same rendition do not flood warnings.
                            if (!playlist.isBlacklisted()) {
                                RenditionsUnavailableException rue = new RenditionsUnavailableException("Playback Error",
                                                                                                        error);
                                PlayListManager.getInstance().setWarning(playerId,
                                                                         "Playback Error",
                                                                         "Renditions Blacklisted", rue,
                                                                         52);
                            }
                            playlist.setBlacklisted(true);
                            break;
                        }
                    }
                    int flaggedForBlacklistCount = 0;
                    for (Playlist playlist : rl) {
                        if (playlist.isBlacklisted()) {
                            flaggedForBlacklistCount = flaggedForBlacklistCount + 1;
                        }
                    }
                    // An empty list never counts as "all blacklisted"; without the size check, 0
                    // == 0 would trigger it.
                    if (rl.size() > 0 && rl.size() == flaggedForBlacklistCount) {

                        Object bto = ObjectStore.getInstance().get("UVP.bufferingTimeout_" + playerId);
                        // A buffering timeout above -1, or autoReload set to true, turns "all
                        // renditions blacklisted" into a hard exception and skips the
                        // classification below. Otherwise it is only a warning, and classification
                        // still runs and may report again.
                        boolean reload = bto != null && (Long) bto > -1;
                        reload = reload ||
                                 (ObjectStore.getInstance().get("UVP.autoReload_" + playerId) != null &&
                                  (Boolean) ObjectStore.getInstance().get("UVP.autoReload_" + playerId));

                        if (reload) {
                            PlayListManager.getInstance().setException(playerId,
                                                                       "Playback Error",
                                                                       "All Renditions Blacklisted",
                                                                       new RenditionsUnavailableException("Playback Error",
                                                                                                          error),
                                                                       52);
                            return;
                        }
                        else {
                            PlayListManager.getInstance().setWarning(playerId,
                                                                     "Playback Error",
                                                                     "All Renditions Blacklisted",
                                                                     new RenditionsUnavailableException("Playback Error",
                                                                                                        error),
                                                                     52);
                        }
                    }
                }
            }

            boolean critical = false;
            try {
                // The error may be an HttpDataSourceException directly or nested as a cause; both
                // forms are handled alike.
                if (error instanceof HttpDataSource.HttpDataSourceException ||
                    Util.isNestedException(error, HttpDataSource.HttpDataSourceException.class)) {
                    evictConnections(true);
                    HttpDataSource.InvalidResponseCodeException responseCodeException = null;
                    if (error instanceof HttpDataSource.InvalidResponseCodeException) {
                        responseCodeException = (HttpDataSource.InvalidResponseCodeException) error;
                    }
                    else if (Util.isNestedException(error, HttpDataSource.InvalidResponseCodeException.class)) {
                        responseCodeException = (HttpDataSource.InvalidResponseCodeException) Util.getNestedException(
                                error, HttpDataSource.InvalidResponseCodeException.class);
                    }
                    // Holds the matched network-level cause; only its presence matters, not its
                    // value.
                    Object test = null;
                    if (responseCodeException != null) {
                        // errorCode stays -1 for failures without an HTTP response code and is
                        // passed that way into PlaybackException.
                        errorCode = responseCodeException.responseCode;
                        // For live streams, response codes accepted by continuePlaybackResponse
                        // are reported as a warning and the rest of the handling is skipped, so
                        // playback continues.
                        if (Util.continuePlaybackResponse(playerId, responseCodeException.responseCode) &&
                            videoData.getLiveFlag()) {
                            PlayListManager.getInstance().setWarning(playerId,
                                                                     "Playback Error",
                                                                     error.getMessage(),
                                                                     new PlaybackException(error.getMessage(), error,
                                                                                           errorCode),
                                                                     52);
                            return;
                        }
                        // With a response code, the error is critical unless the code counts as a
                        // reload response for this player.
                        critical = !Util.isReloadResponse(playerId, responseCodeException.responseCode);
                    }
                    else {
                        if (error instanceof UnknownHostException) {
                            test = error;
                        }
                        else if (Util.isNestedException(error, UnknownHostException.class)) {
                            test = Util.getNestedException(error, UnknownHostException.class);
                        }
                        else if (Util.isNestedException(error, ConnectException.class)) {
                            test = Util.getNestedException(error, ConnectException.class);
                        }
                        else if (Util.isNestedException(error, ProtocolException.class)) {
                            test = Util.getNestedException(error, ProtocolException.class);
                        }
                        // Without a response code, only unknown host, refused connection or
                        // protocol failures are critical; any other HTTP data source error is a
                        // warning.
                        if (test != null) {
                            critical = true;
                        }
                        else {
                            critical = false;
                        }
                    }
                    // An error can be critical only while networkState is true; otherwise it is
                    // downgraded to a warning.
                    critical &= networkState;
                    Object topLevelPlaylist = ObjectStore.getInstance().get("UVP.topLevelManifest_" + playerId);
                    if (topLevelPlaylist != null) {
                        // When a top-level manifest URL is stored, only a failure of that exact
                        // URL stays critical; failures of renditions or segments become warnings.
                        // When none is stored, this check is skipped.
                        critical = critical && topLevelPlaylist.equals(uri);
                    }
                }
            }
            catch (Exception e) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Exception (151): ", error.getMessage()));
                }
            }

            if (videoData.getMetadata(Integer.valueOf(1000)) != null &&
                critical) {
                // A critical error stays critical only while metadata 1000 is below 500; at 500 or
                // more it becomes a warning. Absent metadata leaves critical unchanged.
                critical = (Long) videoData.getMetadata(Integer.valueOf(1000)) < 500;
            }

            if (critical) {
                PlayListManager.getInstance().setException(playerId, "Playback Error",
                                                           error.getMessage(),
                                                           new PlaybackException(error.getMessage(), error, errorCode),
                                                           52);
            }
            else {
                PlayListManager.getInstance().setWarning(playerId, "Playback Error",
                                                         error.getMessage(),
                                                         new PlaybackException(error.getMessage(), error, errorCode),
                                                         52);
            }
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Load Error: ", error.getMessage()));
            }
        }

        private boolean isDrmStateException(Exception e) {
            return (e instanceof MediaDrm.MediaDrmStateException);
        }
    }
}
