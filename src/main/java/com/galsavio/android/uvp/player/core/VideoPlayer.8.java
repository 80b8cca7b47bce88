package com.galsavio.android.uvp.player.core;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackDecoderException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackFreezeException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.quirks.Quirks;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoPlayer {
    private static final String TAG = VideoPlayer.class.getName();
    private final String playerId;
    private final VideoData videoData;
    private boolean discontinuityFlag;

    private final UVPLoadControl loadControl;
    private SimpleExoPlayer player;
    private boolean positionDiscontinuityFlag;
    private final EventListener eventListener;
    private boolean playerReleased;
    private long lastBufferEventTime;
    private MergingMediaSource mergingMediaSource;
    private long liveFreezeDetectionTime;
    private String currentClosedCaptionLanguage;
    private int decoderReloadCount;
    private long autoReloadStartTime;
    private boolean networkState;

    private long lastQosTime;

    private void computeMetrics() {
        try {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Compute Metrics for '", playerId));
            }

            long qosTime = System.currentTimeMillis();
            long timeDelta = qosTime - lastQosTime;

            VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null) {
                if (player == null || playerReleased) {
                    // With no live player, the buffered duration is recorded as 0. The low-buffer
                    // check below then treats this like an empty buffer.
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 1000, 0L);
                } else {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 1000, player.getTotalBufferedDuration());
                }

                // If in Debug Mode, check to see if there has been an automated bitrate adjustment
                if (UVPAPI.getInstance().isDebugMode()) {
                    Object flag = ObjectStore.getInstance().get(Util.concatenate("UVP.bitrateAdjusted_", playerId));
                    LogManager.getInstance().debug(TAG, Util.concatenate("Bitrate Adjustment Status: " + (flag != null ? "Y" : "N") + ", " + ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", playerId))));
                }

                // Store Memory Usage - BEGIN
                Runtime runtime = Runtime.getRuntime();
                long memoryUsage = runtime.totalMemory() - runtime.freeMemory();
                videoData.setMetadata(Util.getInternalMethodKeyTag(), 501, memoryUsage);
                // Store Memory Usage - END

                videoData.setMetadata(Util.getInternalMethodKeyTag(), 424, player.getPlayWhenReady());
                videoData.setMetadata(Util.getInternalMethodKeyTag(), 425, player.getVolume() == 0);

                // If buffered duration is less than threshold, reduce next bitrate
                if (videoData.getMetadata(Integer.valueOf(1000)) != null &&
                    videoData.getMetadata(Integer.valueOf(412)) != null) {

                    long bufferedDuration = (Long) videoData.getMetadata(Integer.valueOf(1000));
                    int bufferPercentage = (Integer) videoData.getMetadata(Integer.valueOf(412));
                    // At least one second of buffer means the stream has recovered after a seek,
                    // so the pending post-seek bitrate flag is consumed.
                    if (bufferedDuration >= 1000) {
                        boolean bitrateAdjustmentFlag = ObjectStore.getInstance().get(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId)) != null;
                        if (bitrateAdjustmentFlag) {
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId));
                        }
                    }
                    // Live streams always count as still buffering. On-demand content counts only
                    // while the buffered percentage is below 100, so a fully loaded video never
                    // triggers a bitrate cut.
                    boolean bufferedFlag = videoData.getLiveFlag() || bufferPercentage < 100;
                    // Less than 500 ms of buffer lowers the next bitrate on every call. Event 25
                    // is sent at most once per 5000 ms. For example, with the last event at 9000
                    // and qosTime 12000, the gap is 3000, so only the bitrate changes.
                    if (bufferedDuration < 500 && bufferedFlag) {
                        // adjust Bitrate
                        Util.adjustBitrate(playerId);
                        if ((qosTime - lastBufferEventTime) > 5000) {
                            UVPEvent uvpEvent = new UVPEvent(playerId, 25);
                            uvpEvent.setValue(Util.getInternalMethodKeyTag(), bufferedDuration);
                            Util.sendEventNotification(uvpEvent);
                            lastBufferEventTime = qosTime;
                            if (videoData.isVR360()) {
                                if (videoData.isAutoPlay()) {
                                    UVPAPI.getInstance().play(playerId, false);
                                }
                            }
                        }
                    }
                }

                if (player != null && !playerReleased) {
                    DecoderCounters decoderCounters = player.getVideoDecoderCounters();
                    if (decoderCounters != null) {
                        // Skipped and dropped buffers are taken out so that only frames actually
                        // shown count toward the frame rate.
                        long renderedCount = decoderCounters.renderedOutputBufferCount - decoderCounters.skippedOutputBufferCount - decoderCounters.droppedBufferCount;
                        // Before the first stored count, the previous count is taken as 0, so the
                        // first rate covers every frame rendered so far.
                        long prvRenderedCount = videoData.getMetadata(Integer.valueOf(411)) != null ? (Long) videoData.getMetadata(Integer.valueOf(411)) : 0;
                        // set rendered frame count
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), 411, renderedCount);
                        // set frameRate
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), 609, ((renderedCount - prvRenderedCount) * 1000d) / timeDelta);
                    }

                    Format videoFormat = player.getVideoFormat();
                    if (videoFormat != null) {
                        String mimeType = videoFormat.sampleMimeType;
                        if (mimeType != null) {
                            // Keeps only the subtype of the MIME type. For example, "video/avc" is
                            // stored as "avc".
                            if (mimeType.contains("/")) {
                                mimeType = mimeType.substring(mimeType.indexOf("/") + 1);
                            }
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 413, mimeType);
                        }
                    }
                    Format audioFormat = player.getAudioFormat();
                    if (audioFormat != null) {
                        String mimeType = audioFormat.sampleMimeType;
                        if (mimeType != null) {
                            if (mimeType.contains("/")) {
                                mimeType = mimeType.substring(mimeType.indexOf("/") + 1);
                            }
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 414, mimeType);
                        }
                    }
                    // The buffer percentage is stored last, so the check that reads key 412 near
                    // the top of the next call uses this call's value, one interval old. Key 1000
                    // is written at the start of each call, so that check sees the current
                    // buffered duration.
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 412, player.getBufferedPercentage());
                }

                // Only updated when video data exists and no exception was thrown. Otherwise the
                // next timeDelta spans several intervals.
                lastQosTime = qosTime;
            }
        } catch (Exception e) {
            PlaybackException playbackException = new PlaybackException("Metrics Error", e);
            PlayListManager.getInstance().setWarning(playerId, "Metrics Error", e.getMessage(), playbackException, 61);
        }
    }

    public boolean enable() {
        startCustomThreads();
        return true;
    }

    public void disable() {
        stopCustomThreads();
    }

    public PlaybackParameters getPlaybackParameters() {
        // The field is read once, so the null check and the call act on the same player instance.
        SimpleExoPlayer player = this.player;
        if (player != null && !playerReleased) {
            return player.getPlaybackParameters();
        }
        // Returns null once the player is released or was never created.
        return null;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        SimpleExoPlayer player = this.player;
        if (player != null && !playerReleased) {
            player.setPlaybackParameters(playbackParameters);
        }
    }

    public void clearVideoSurface() {
        SimpleExoPlayer player = this.player;
        if (player != null) {
            player.clearVideoSurface();
        }
    }

    private void setMaximumResolution() {
        // A stored maximum bitrate takes priority, so the resolution limit is applied only when
        // none is set. The stored resolution is removed only after it has been applied, so a
        // failed attempt is tried again on the next call.
        if (ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", playerId)) == null) {
            Object maxResolution = ObjectStore.getInstance().get(Util.concatenate("UVP.maxResolution_", playerId));
            if (maxResolution != null) {
                try {
                    Util.setMaximumResolution(playerId, (Long) maxResolution);
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.maxResolution_", playerId));
                } catch (UVPAPIException ae) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(TAG, Util.concatenate("Exception (158): ", ae.getMessage()));
                    }
                }
            }
        }
    }

    /**
     * Sets onDiscontinuity event Flag
     *
     * @param eventFlag onDiscontinuity event flag
     */
    public void setOnDiscontinuity(boolean eventFlag) {
        discontinuityFlag = eventFlag;
    }

    public void sendLoadError(int responseCode) {
        if (eventListener != null) {
            // A load error is built from the response code alone and reported against the content
            // URI. Nothing happens when there is no listener.
            HttpDataSource.InvalidResponseCodeException httpError = new HttpDataSource.InvalidResponseCodeException(responseCode, null, null, null);
            eventListener.onLoadError(httpError, videoData.getContentUri());
        }
    }

    // Resets a live player whose decoders have stayed unavailable for longer than the freeze timeout
    private synchronized void detectFreeze() {
        if (videoData != null && videoData.getLiveFlag() && Util.hasNetworkConnection(videoData) && player != null
                && !playerReleased && player.getPlayWhenReady()) {
            long currentTime = System.currentTimeMillis();
            DecoderCounters decoderCounters = player.getVideoDecoderCounters();
            // Video decoder counters are preferred. Audio counters are checked only when video has
            // none, so a freeze is timed only while neither decoder is available.
            if ((decoderCounters == null ? player.getAudioDecoderCounters() : decoderCounters) == null) {
                // A value of -1 means no freeze window is open. The first call with no decoders
                // opens one, and a call that finds decoders closes it.
                if (liveFreezeDetectionTime == -1) {
                    liveFreezeDetectionTime = currentTime;
                } else if (currentTime - liveFreezeDetectionTime > 10000) {
                    UVPEvent uvpEvent = new UVPEvent(playerId, 9);
                    UVPError uvpError = new UVPError(101, "Playback Freeze Error",
                            Util.concatenate("Freeze Detection Timeout Exceeded", 10000, " ms"),
                            new PlaybackFreezeException("Playback Freeze Error", null), 53);
                    uvpEvent.setValue(Util.getInternalMethodKeyTag(), uvpError);
                    Util.sendEventNotification(uvpEvent);
                    if (UVPUtil.doAnalyticsLogging()) {
                        UVPUtil.analyticsLogging("event",
                                Util.concatenate("Freeze Detect Player Reset:", currentTime, ",", liveFreezeDetectionTime));
                    }
                    // The window is closed before the reset, so the recreated player gets a fresh
                    // 10000 ms before it can be reset again.
                    liveFreezeDetectionTime = -1;
                    resetPlayer();
                    releaseBuffers();
                }
            } else {
                liveFreezeDetectionTime = -1;
            }
        }
    }

    public synchronized void resetPlayer() {
        try {
            Util.incrementAutoReloadCount(playerId);
            VideoData videoData = Util.getVideoData(playerId);

            // Store Position
            long currentPosition;
            if (videoData != null && !videoData.getLiveFlag()) {
                currentPosition = player.getCurrentPosition();
            } else {
                currentPosition = -1;
            }

            // The order matters here: tear down, pause 500 ms, drop pooled connections, rebuild,
            // and only then seek on the new player.
            release();
            Util.delay(500);
            evictConnections(true);
            initializeVideoPlayer();

            // An on-demand position of 0 still seeks, because only -1 selects the live path.
            if (currentPosition > -1) {
                seekTo(currentPosition, false);
            } else {
                liveSeek();
            }
            player.setPlayWhenReady(true);

            if (UVPUtil.doAnalyticsLogging()) {
                UVPUtil.analyticsLogging("event",
                        Util.concatenate("ResetPlayer->[", UVPAPI.getInstance().getDebugInfoAsJSON(playerId), "]"));
            }
        } catch (Exception e) {
            // Every reset failure is swallowed and logged only in debug mode. The caller cannot
            // tell whether the player came back.
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (163): ", e.getMessage()));
            }
        }
    }

    public UVPLoadControl getLoadControl() {
        return loadControl;
    }

    /* package */ final class EventListener implements com.google.android.exoplayer2.Player.EventListener, BandwidthMeter.EventListener,
            VideoListener, DefaultDrmSessionEventListener, AudioRendererEventListener,
            TextOutput, MetadataOutput, VideoRendererEventListener, MediaSourceEventListener, AnalyticsListener {

        // Is Player Playing
        @Override
        public void onIsPlayingChanged(boolean flag) {
            // Event 41 carries 3 when playback starts and 4 when it stops.
            UVPEvent uvpEvent = new UVPEvent(playerId, 41, flag ? 3 : 4);
            Util.sendEventNotification(uvpEvent);
        }

        @Override
        public void onMediaPeriodCreated(int i, MediaSource.MediaPeriodId mediaPeriodId) {
            UVPEvent uvpEvent = new UVPEvent(playerId, 41, 32);
            uvpEvent.setValue(Util.getInternalMethodKeyTag(), "CREATE");
            Util.sendEventNotification(uvpEvent);
        }

        @Override
        public void onMediaPeriodReleased(int i, MediaSource.MediaPeriodId mediaPeriodId) {
            UVPEvent uvpEvent = new UVPEvent(playerId, 41, 32);
            uvpEvent.setValue(Util.getInternalMethodKeyTag(), "RELEASE");
            Util.sendEventNotification(uvpEvent);
        }

        // MediaSourceEventListener Implementation
        @Override
        public void onReadingStarted(int i, MediaSource.MediaPeriodId mediaPeriodId) {
            UVPEvent uvpEvent = new UVPEvent(playerId, 41, 32);
            uvpEvent.setValue(Util.getInternalMethodKeyTag(), "READ");
            Util.sendEventNotification(uvpEvent);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            if (player != null && !playerReleased) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Timeline Change: Periods=", timeline.getPeriodCount(), ", Windows=", timeline.getWindowCount()));
                }

                // Any reason other than prepared, reset or dynamic is reported with flag 8.
                int flag = 8;

                switch (reason) {
                    case Player.TIMELINE_CHANGE_REASON_PREPARED:
                        flag = 24;
                        break;
                    case Player.TIMELINE_CHANGE_REASON_RESET:
                        flag = 25;
                        break;
                    case Player.TIMELINE_CHANGE_REASON_DYNAMIC:
                        flag = 26;
                        break;
                }

                UVPEvent uvpEvent = new UVPEvent(playerId, 31, flag);
                Util.sendEventNotification(uvpEvent);
            }
        }

        @Override
        public void onSeekProcessed() {
            if (player != null && !playerReleased) {
                Quirks.selectAudioTrack(playerId);
                // The user-seek marker is consumed here, so event 12/22 fires once per user seek
                // and not for seeks the player makes itself.
                if (ObjectStore.getInstance().get(Util.concatenate("UVP.userSeek_", playerId)) != null) {
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.userSeek_", playerId));
                    UVPEvent uvpEvent = new UVPEvent(playerId, 12, 22);
                    Util.sendEventNotification(uvpEvent);
                }
                try {
                    // Playback resumes after every processed seek. The pending seek positions and
                    // the seek count are updated only after that attempt.
                    UVPAPI.getInstance().play(playerId, false);
                } catch (UVPAPIException ae) {
                    PlayListManager.getInstance().setException(playerId, "Playback Error", ae.getMessage(), new PlaybackException(ae.getMessage(), ae), 52);
                }

                ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingSeekPositions_", playerId));
                Util.incrementSeekCount(playerId);
            }
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            if (player == null || playerReleased) {
                return;
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Ensure that the player is initialized
            if (player == null || playerReleased) {
                return;
            }

            String discontinuityReason = null;
            positionDiscontinuityFlag = true;
            // Every reason sets positionDiscontinuityFlag. Period transitions and ad insertions
            // also set discontinuityFlag. Seeks only mark the store, and INTERNAL marks neither.
            switch (reason) {
                case Player.DISCONTINUITY_REASON_PERIOD_TRANSITION:
                    discontinuityFlag = true;
                    ObjectStore.getInstance().put(Util.concatenate("UVP.positionDiscontinuity_", playerId), true);
                    discontinuityReason = "PERIOD_TRANSITION";
                    break;
                case Player.DISCONTINUITY_REASON_SEEK:
                    ObjectStore.getInstance().put(Util.concatenate("UVP.positionDiscontinuity_", playerId), true);
                    discontinuityReason = "SEEK";
                    break;
                case Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT:
                    ObjectStore.getInstance().put(Util.concatenate("UVP.positionDiscontinuity_", playerId), true);
                    discontinuityReason = "SEEK_ADJUSTMENT";
                    break;
                case Player.DISCONTINUITY_REASON_AD_INSERTION:
                    discontinuityFlag = true;
                    ObjectStore.getInstance().put(Util.concatenate("UVP.positionDiscontinuity_", playerId), true);
                    discontinuityReason = "AD_INSERTION";
                    break;
                case Player.DISCONTINUITY_REASON_INTERNAL:
                    discontinuityReason = "INTERNAL";
                    break;
                default:
                    discontinuityReason = String.valueOf(reason);
            }

            // discontinuityFlag is only cleared through setOnDiscontinuity. Once set, every later
            // discontinuity reselects the audio track, even an internal one.
            if (discontinuityFlag) {
                Quirks.selectAudioTrack(playerId);
            }

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Position Discontinuity: ", discontinuityReason));
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            // Ensure that the player is initialized
            if (player == null || playerReleased) {
                return;
            }
        }

        public synchronized boolean reloadDecoder(boolean reloadRenderers, Exception exception) {
            if (networkState) {
                // The count is checked before it is increased, so starting from 0 it allows three
                // reloads: 0, 1 and 2. Nothing here lowers it again. With no network, no reload is
                // tried.
                if (decoderReloadCount <= 2) {
                    decoderReloadCount++;
                    PlayListManager.getInstance().setWarning(playerId, "Decoder Error", exception.getMessage(), new PlaybackDecoderException("Decoder Error", exception), 56);
                    try {
                        boolean playing = true;
                        if (player != null && !playerReleased) {
                            playing = player.getPlayWhenReady();
                        }

                        VideoData videoData = Util.getVideoData(playerId);

                        // Store Position
                        long playerPosition = videoData.getPlayerPosition();
                        Util.setPlayerPosition(playerId, playerPosition);

                        release();
                        Util.delay(500);
                        createExoPlayer(false, true);

                        if (reloadRenderers) {
                            reloadRenderersInternal();
                        } else {
                            long currentTime = System.currentTimeMillis();
                            // The first automatic reload starts the retry window. Later ones fail
                            // once it has run longer than the configured interval. For example, an
                            // interval of 30 gives 30000 ms. That false return comes after the
                            // player has already been recreated.
                            if (autoReloadStartTime == -1) {
                                autoReloadStartTime = currentTime;
                            } else {
                                Object timeout = ObjectStore.getInstance().get(Util.concatenate("UVP.retryInterval_", playerId));
                                if (timeout != null) {
                                    int intervalTimeout = ((Integer) timeout).intValue();
                                    long retryInterval = (intervalTimeout * 1000);
                                    if ((currentTime - autoReloadStartTime) > retryInterval) {
                                        return false;
                                    }
                                }
                            }
                            Util.incrementAutoReloadCount(playerId);
                        }

                        // Live streams never seek to a stored offset. They go to the live edge and
                        // always resume playing.
                        if (videoData.getLiveFlag()) {
                            playerPosition = -1;
                        }

                        if (!playerReleased) {
                            // Playback is paused during the seek and then restored to its earlier
                            // play-when-ready state. A stored position of 0 skips the seek.
                            if (playerPosition > 0 && player != null) {
                                setPlayWhenReady(false, false);
                                playerSeekTo(playerPosition);
                                player.setPlayWhenReady(playing);
                            } else if (videoData.getLiveFlag() && player != null) {
                                setPlayWhenReady(false, false);
                                liveSeek();
                                setPlayWhenReady(true, false);
                            }
                        }
                        return true;
                    } catch (Exception ex) {
                        return false;
                    }
                }
            }
            return false;
        }

        private boolean processFatalError(ExoPlaybackException error) {
            if (error != null) {
                // Only a failure to merge sources is handled. The caption URI for the current
                // language is cleared and the merged source dropped, so the player is prepared
                // again without the side-loaded captions. A true result means the error was
                // consumed.
                if (Util.isNestedException(error, MergingMediaSource.IllegalMergeException.class)) {
                    PlayListManager.getInstance().setWarning(playerId, "UnSupported Media", error.getMessage(), error, 52);
                    videoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), currentClosedCaptionLanguage, null);
                    mergingMediaSource = null;

                    Util.incrementAutoReloadCount(playerId);
                    // call reset flow
                    preparePlayer();
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            onPlayerErrorInternal(e);
        }
    }

}
