package com.galsavio.android.uvp.player.core;
import android.view.SurfaceView;
import android.view.TextureView;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * Drives one SimpleExoPlayer for a single player id and turns its state changes and errors into
 * UVPEvents and metadata on that id's VideoData.
 */
public final class VideoPlayer {
    private static final String TAG = VideoPlayer.class.getName();

    private final VideoData videoData;
    private SimpleExoPlayer player;
    private boolean networkState;
    private final String playerId;
    private boolean discontinuityFlag;
    private long initTime;
    private boolean loading;
    private long loadStartTime;
    private boolean playbackStarted;
    /**
     * Start time of the open buffering span, or -1 when none is open.
     */
    private long bufferingTime;
    private Object surface;
    private boolean firstFrameEventSent;
    private boolean playerReleased;
    private int lastReportedPlaybackState;

    private void onRenderersError(Exception e) {
        boolean networkError = false;
        if (UVPUtil.doAnalyticsLogging()) {
            UVPUtil.analyticsLogging("event", Util.concatenate("Renderer Error:", e.getMessage(), "->", Util.getCallStack(e)));
        }
        // Playback and DRM errors are only logged. networkError stays false, so they never reload
        // the renderers.
        if ((e instanceof ExoPlaybackException) || (e instanceof UnsupportedDrmException)) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Playback Error", e.getMessage()));
            }
            networkError = false;
        } else {
            // InvalidResponseCodeException is a subclass of HttpDataSourceException, so this check
            // must stay ahead of the HttpDataSourceException branch, or response codes would be
            // judged by type alone. The nested checks below keep the same order.
            if (e instanceof HttpDataSource.InvalidResponseCodeException) {
                int responseCode = ((HttpDataSource.InvalidResponseCodeException) e).responseCode;
                // A 301 or 302 only raises a warning and returns before the reload check, so a
                // redirect never reloads the renderers.
                if (responseCode == 301 || responseCode == 302) {
                    PlayListManager.getInstance().setWarning(this.playerId, "Renderer Not Ready", e.getMessage(), e, 56);
                    return;
                }
                networkError = true;
            } else {
                if (e instanceof HttpDataSource.HttpDataSourceException) {
                    int type = ((HttpDataSource.HttpDataSourceException) e).type;
                    // Other types leave networkError false, so no connections are evicted and no
                    // reload follows.
                    if (type == 1 || type == 2 || type == 3) {
                        evictConnections(true);
                        networkError = true;
                    }
                } else if ((e instanceof SocketTimeoutException) || Util.isNestedException(e, SocketTimeoutException.class)) {
                    evictConnections(true);
                    networkError = true;
                } else if ((e instanceof PlaybackTimeoutException) || Util.isNestedException(e, PlaybackTimeoutException.class)) {
                    // A timeout before playback has started is not treated as a network error, so
                    // it does not trigger a reload.
                    if (this.playbackStarted) {
                        networkError = true;
                    }
                } else if (Util.isNestedException(e, HttpDataSource.InvalidResponseCodeException.class)) {
                    Exception nested = Util.getNestedException(e, HttpDataSource.InvalidResponseCodeException.class);
                    int code = ((HttpDataSource.InvalidResponseCodeException) nested).responseCode;
                    if (code == 301 || code == 302) {
                        PlayListManager.getInstance().setWarning(this.playerId, "Playback Error", nested.getMessage(), nested, 56);
                        return;
                    } else {
                        // A nested response code other than a redirect is judged by
                        // Util.isReloadResponse. A top-level InvalidResponseCodeException always
                        // counts as a network error.
                        networkError = Util.isReloadResponse(this.playerId, code);
                    }
                } else if (Util.isNestedException(e, HttpDataSource.HttpDataSourceException.class)) {
                    Exception nested = Util.getNestedException(e, HttpDataSource.HttpDataSourceException.class);
                    int code = ((HttpDataSource.HttpDataSourceException) nested).type;
                    if (code == 1 || code == 2 || code == 3) {
                        evictConnections(true);
                        networkError = true;
                    }
                }
            }

        }
        // The && order means reloadRenderers is called only when networkState is set and the error
        // was classed as network related.
        if (this.networkState && networkError && reloadRenderers()) {
            return;
        }
    }

    public boolean hasCaptionsAvailable()
    {
        boolean hasCaptions = false;
        VideoData video = Util.getVideoData(this.playerId);
        if (video != null)
        {
            if ( (video.getClosedCaptionLanguages() != null) && (video.getClosedCaptionLanguages().size() > 0) )
            {
                hasCaptions = true;
            }
            else
            {
                hasCaptions = hasTrack(3);
            }
        }
        return hasCaptions;
    }    

    private void processEnd() {
        // Runs once per player id. The flag is stored before any event is sent and is not cleared
        // here, so a second end report, or one re-entered through an event listener, skips all of
        // this, including the thread reset at the end.
        Object processEndFlag = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", this.playerId));
        boolean skipProcessing = processEndFlag != null && (Boolean) processEndFlag;
        if (!skipProcessing) {
            ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.ProcessEnd_", this.playerId), true);
            VideoData video = Util.getVideoData(this.playerId);
            if (video != null) {
                video.setPlaying(Util.getInternalMethodKeyTag(), false);
                if (video.getAdFlag() && video.getVideoAd() != null) {
                    VideoAdTracking tracking = video.getVideoAd().getTracking();
                    if (tracking != null) {
                        // Each URL from lists 4 and 5 goes out as its own event 5, with list 4
                        // first.
                        for (String url : tracking.getUrls(4)) {
                            UVPEvent event = new UVPEvent(this.playerId, 5);
                            event.setValue(Util.getInternalMethodKeyTag(), url);
                            Util.sendEventNotification(event);
                        }
                        for (String url : tracking.getUrls(5)) {
                            UVPEvent event = new UVPEvent(this.playerId, 5);
                            event.setValue(Util.getInternalMethodKeyTag(), url);
                            Util.sendEventNotification(event);
                        }
                    }
                }
                // If playback ends while still loading, the loading span is closed here the same
                // way a ready state closes it, so 409 and 423 still get their elapsed times.
                if (this.loading) {
                    video.setMetadata(Util.getInternalMethodKeyTag(), 409, Long.valueOf(System.currentTimeMillis() - this.loadStartTime));
                    Util.sendEventNotification(new UVPEvent(this.playerId, 6, 2));
                    this.loading = false;
                    this.discontinuityFlag = false;
                    if (this.bufferingTime > -1) {
                        video.setMetadata(Util.getInternalMethodKeyTag(), 423, Long.valueOf(System.currentTimeMillis() - this.bufferingTime));
                    }
                }
                // With no reason in 903, no done or end event is sent. Only the 602 copy and the
                // thread reset below run.
                if (video.getMetadata(903) != null) {
                    int reason = ((Integer) video.getMetadata(903)).intValue();
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, Util.concatenate("Process End RP: ", Integer.valueOf(reason)));
                    }
                    // Reasons 4 and 6 go on to the handling by media type below
                    boolean handleByMediaType = false;
                    switch (reason) {
                        case 1:
                        case 2:
                        case 3:
                            Util.sendEventNotification(new UVPEvent(this.playerId, 2, 2));
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", this.playerId));
                            Util.clearCaptions(this.playerId);
                            Util.sendEventNotification(new UVPEvent(this.playerId, 10, Util.getEventDoneSubType(this.playerId)));
                            ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", this.playerId), true);
                            break;
                        case 4:
                            handleByMediaType = true;
                            break;
                        case 5:
                            if (Util.emptyIfNull((String) video.getMetadata(400)).equals("AD")) {
                                boolean adOnly = video.getMetadata(202) != null && (Boolean) video.getMetadata(202);
                                if (UVPAPI.getInstance().isDebugMode()) {
                                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Only Flag: ", Boolean.valueOf(adOnly)));
                                }
                                // Unlike the handling for reasons 4 and 6, reason 5 also checks
                                // Util.isEndOfContent before sending event 2.
                                if (!video.getAdFlag() && !adOnly && !Util.isEndOfContent(this.playerId)) {
                                    Util.sendEventNotification(new UVPEvent(this.playerId, 2, 2));
                                    ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", this.playerId));
                                }
                                if (!adOnly) {
                                    Util.clearCaptions(this.playerId);
                                    Util.sendEventNotification(new UVPEvent(this.playerId, 10, Util.getEventDoneSubType(this.playerId)));
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", this.playerId), true);
                                }
                            } else if (Util.emptyIfNull((String) video.getMetadata(400)).equals("CONTENT")) {
                                if (!Util.isEndOfContent(this.playerId)) {
                                    Util.sendEventNotification(new UVPEvent(this.playerId, 2, 2));
                                    ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", this.playerId));
                                }
                                Util.clearCaptions(this.playerId);
                                Util.sendEventNotification(new UVPEvent(this.playerId, 10, Util.getEventDoneSubType(this.playerId)));
                                ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", this.playerId), true);
                            }
                            break;
                        case 6:
                            handleByMediaType = true;
                            try {
                                long time = UVPAPI.getInstance().getPlayerPosition(this.playerId);
                                List<VideoAd> ads = video.getAdList(Util.getInternalMethodKeyTag());
                                if (ads != null) {
                                    for (VideoAd ad : ads) {
                                        // The window allows 1000 ms on either side of the ad.
                                        // Example: an ad from 30000 to 45000 ms matches any
                                        // position from 29000 to 46000 ms. Only the first matching
                                        // ad gets its duration set to 0.
                                        if (time >= ad.getStartTime() - 1000 && time <= ad.getEndTime() + 1000) {
                                            ad.setDuration(Util.getInternalMethodKeyTag(), 0L);
                                            break;
                                        }
                                    }
                                }
                                if (video.getAdFlag()) {
                                    Util.sendEventNotification(new UVPEvent(this.playerId, 1, 2));
                                    UVPEvent event = new UVPEvent(this.playerId, 28, 19);
                                    event.setValue(Util.getInternalMethodKeyTag(), video.getVideoAd().getPod());
                                    Util.sendEventNotification(event);
                                    Util.sendEventNotification(new UVPEvent(this.playerId, 28, 2));
                                }
                            } catch (UVPAPIException uvpApiEx) {
                                PlayListManager.getInstance().setWarning(this.playerId, "Ad Error", uvpApiEx.getMessage(), new PlaybackException("Ad Error", uvpApiEx), 57);
                            }
                            break;
                        case 7:
                            Util.clearCaptions(this.playerId);
                            Util.sendEventNotification(new UVPEvent(this.playerId, 10, Util.getEventDoneSubType(this.playerId)));
                            ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", this.playerId), true);
                            break;
                        default:
                            break;
                    }
                    if (handleByMediaType) {
                        if (Util.emptyIfNull((String) video.getMetadata(400)).equals("AD")) {
                            boolean adOnly = video.getMetadata(202) != null && (Boolean) video.getMetadata(202);
                            if (UVPAPI.getInstance().isDebugMode()) {
                                LogManager.getInstance().debug(TAG, Util.concatenate("Ad Only Flag: ", Boolean.valueOf(adOnly)));
                            }
                            if (!video.getAdFlag() && !adOnly) {
                                Util.sendEventNotification(new UVPEvent(this.playerId, 2, 2));
                                ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", this.playerId));
                            }
                            if (adOnly) {
                                Util.sendEventNotification(new UVPEvent(this.playerId, 1, 2));
                                UVPEvent event = new UVPEvent(this.playerId, 28, 19);
                                event.setValue(Util.getInternalMethodKeyTag(), 0);
                                Util.sendEventNotification(event);
                                Util.sendEventNotification(new UVPEvent(this.playerId, 28, 2));
                                Util.clearCaptions(this.playerId);
                                Util.sendEventNotification(new UVPEvent(this.playerId, 10, Util.getEventDoneSubType(this.playerId)));
                                ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", this.playerId), true);
                            } else {
                                Util.sendEventNotification(new UVPEvent(this.playerId, 1, 2));
                            }
                        } else if (Util.emptyIfNull((String) video.getMetadata(400)).equals("CONTENT")) {
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", this.playerId));
                            try {
                                boolean moreAds = false;
                                List<VideoAd> ads = UVPAPI.getInstance().getAds(this.playerId);
                                if (ads != null) {
                                    for (VideoAd ad : ads) {
                                        // An ad starting at or beyond the content duration means a
                                        // trailing ad still has to play, so event 24 is sent
                                        // instead of the done event.
                                        if (ad.getStartTime() >= UVPAPI.getInstance().getDuration(this.playerId)) {
                                            moreAds = true;
                                            break;
                                        }
                                    }
                                }
                                Util.sendEventNotification(new UVPEvent(this.playerId, 2, 2));
                                if (!moreAds) {
                                    Util.clearCaptions(this.playerId);
                                    Util.sendEventNotification(new UVPEvent(this.playerId, 10, Util.getEventDoneSubType(this.playerId)));
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", this.playerId), true);
                                } else {
                                    Util.sendEventNotification(new UVPEvent(this.playerId, 24, 2));
                                }
                            } catch (UVPAPIException uvpApiEx) {
                                Util.clearCaptions(this.playerId);
                                Util.sendEventNotification(new UVPEvent(this.playerId, 10, Util.getEventDoneSubType(this.playerId)));
                                ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", this.playerId), true);
                            }
                        }
                    }
                }
                // Live streams skip copying 605 into 602.
                if (!video.getLiveFlag()) {
                    video.setMetadata(Util.getInternalMethodKeyTag(), 602, video.getMetadata(605));
                }
            }
            // Runs even when no video data is found, but only on the first call.
            Util.setThreadActive(this.playerId, Util.concatenate("mainPlayback_", this.playerId), false);
        }
    }

    private void reportPlayerState(int state) {
        boolean processEndCalled;
        Boolean done;
        Boolean processEndCalled2 = (Boolean) ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", this.playerId));
        if (processEndCalled2 != null) {
            processEndCalled = processEndCalled2;
        } else {
            processEndCalled = false;
        }
        Boolean done2 = (Boolean) ObjectStore.getInstance().get(Util.concatenate("UVP.playbackDone_", this.playerId));
        if (done2 != null) {
            done = done2;
        } else {
            done = false;
        }
        // Once end processing has run or playback is marked done, later state reports are dropped,
        // so no state events follow the done event.
        if (processEndCalled || done.booleanValue()) {
            return;
        }
        // Only a change of state is processed here. A repeated report of state 2 or 1 falls to the
        // buffering timeout check below instead.
        if (this.lastReportedPlaybackState != state) {
            this.lastReportedPlaybackState = state;
            boolean event = false;
            switch (state) {
                case 2:
                    // A new loading span starts only if none is open and no discontinuity is
                    // pending. Counter 421 goes up by one per span, starting at 1, and 409 is
                    // reset to 0 until the span closes.
                    if (!this.loading && !this.discontinuityFlag) {
                        this.loading = true;
                        this.loadStartTime = System.currentTimeMillis();
                        this.initTime = this.loadStartTime;
                        Long dataRetryCount = null;
                        VideoData video = Util.getVideoData(this.playerId);
                        if (video != null) {
                            dataRetryCount = (Long) video.getMetadata(421);
                            if (dataRetryCount == null) {
                                video.setMetadata(Util.getInternalMethodKeyTag(), 421, 1L);
                            } else {
                                video.setMetadata(Util.getInternalMethodKeyTag(), 421, Long.valueOf(dataRetryCount.longValue() + 1));
                            }
                            video.setMetadata(Util.getInternalMethodKeyTag(), 409, 0L);
                        }
                        Util.sendEventNotification(new UVPEvent(this.playerId, 6, 1));
                        this.firstFrameEventSent = false;
                        this.bufferingTime = System.currentTimeMillis();
                    }
                    event = true;
                    break;
                case 3:
                    VideoData video2 = Util.getVideoData(this.playerId);
                    if (this.loading) {
                        this.discontinuityFlag = false;
                        Util.sendEventNotification(new UVPEvent(this.playerId, 6, 2));
                        if (video2 != null) {
                            video2.setMetadata(Util.getInternalMethodKeyTag(), 409, Long.valueOf(System.currentTimeMillis() - this.loadStartTime));
                            if (this.bufferingTime > -1) {
                                video2.setMetadata(Util.getInternalMethodKeyTag(), 423, Long.valueOf(System.currentTimeMillis() - this.bufferingTime));
                            }
                        }
                    }
                    // -1 marks that no buffering span is open. This turns off the timeout check
                    // and the 423 figure until the next state 2.
                    this.bufferingTime = -1;
                    this.loading = false;
                    Long initTime = (Long) ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", this.playerId));
                    if (initTime != null) {
                        // The key is removed so the first-frame time is logged only once per load.
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.loadTime_", this.playerId));
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().debug(TAG, Util.concatenate("Processing Time (First Frame): ", (System.currentTimeMillis() - initTime), " mSecs"));
                        }
                    }
                    event = true;
                    break;
                // End is reported through processEnd, not as a state event. event stays false
                // here, but counter 404 below still goes up.
                case 4:
                    processEnd();
                    break;
                default:
                    event = true;
                    break;
            }
            // 404 counts every state change, end included. A missing value starts from 0.
            Long updateCount = null;
            VideoData video3 = Util.getVideoData(this.playerId);
            if (video3 != null) {
                if (video3.getMetadata(404) != null) {
                    updateCount = (Long) video3.getMetadata(404);
                }
                if (updateCount == null) {
                    updateCount = 0L;
                }
                video3.setMetadata(Util.getInternalMethodKeyTag(), 404, Long.valueOf(updateCount.longValue() + 1));
            }
            if (event) {
                UVPEvent uvpEvent = new UVPEvent(this.playerId, 14);
                uvpEvent.setValue(Util.getInternalMethodKeyTag(), state);
                Util.sendEventNotification(uvpEvent);
                return;
            }
            return;
        } else if (state == 2 || state == 1) {
            Long bufTimeout = (Long) ObjectStore.getInstance().get(Util.concatenate("UVP.bufferingTimeout_", this.playerId));
            if (bufTimeout != null) {
                long timeout = bufTimeout.longValue();
                // A timeout of -1 turns the check off. Example: buffering began at 1000 ms with a
                // timeout of 5000. A repeated report at 6001 ms gives a diff of 5001 and raises
                // the exception.
                if (this.bufferingTime > -1 && timeout > -1) {
                    long diff = System.currentTimeMillis() - this.bufferingTime;
                    if (diff > timeout) {
                        PlayListManager.getInstance().setException(this.playerId, "Buffering Timeout", Util.concatenate("Buffering Timeout Reached (", Long.valueOf(timeout), " ms)"), new PlaybackTimeoutException("Buffering Timeout", null), 53);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    private void clearSurface() {
        if (this.player != null && !this.playerReleased) {
            // A surface object of any other type is left attached.
            if (this.surface instanceof SurfaceView) {
                this.player.clearVideoSurfaceView((SurfaceView) this.surface);
            } else if (this.surface instanceof TextureView) {
                this.player.clearVideoTextureView((TextureView) this.surface);
            }
        }
    }

    private void pushSurface(boolean clear) {
        // With no surface, the current one is detached only when clear is requested.
        if (this.surface == null) {
            if (this.player != null && !this.playerReleased && clear) {
                clearSurface();
                return;
            }
            return;
        }
        try {
            if (this.player != null && !this.playerReleased) {
                // Playback is paused while the surface is swapped, and the previous playWhenReady
                // value is put back afterwards.
                boolean playWhenReady = this.player.getPlayWhenReady();
                setPlayWhenReady(false, false);
                clearSurface();
                if (this.surface instanceof SphericalSurfaceView) {
                    SphericalSurfaceView sv = (SphericalSurfaceView) this.surface;
                    sv.setBackgroundColor(-16777216);
                    sv.setVideoComponent(this.player);
                    VideoData videoData = Util.getVideoData(this.playerId);
                    if (videoData == null) {
                        sv.setDefaultStereoMode(0);
                    } else if (videoData.getMetadata(703) != null) {
                        if (((Boolean) videoData.getMetadata(703)).booleanValue()) {
                            sv.setDefaultStereoMode(1);
                        } else {
                            sv.setDefaultStereoMode(0);
                        }
                    }
                    sv.onResume();
                } else {
                    setVideoSurface(this.surface);
                }
                setPlayWhenReady(playWhenReady, false);
            }
        } catch (IllegalStateException ex) {
            PlayListManager.getInstance().setWarning(this.playerId, "Playback Error", ex.getMessage(), new PlaybackException("Playback Error", ex), 53);
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (20): ", ex.getMessage()));
            }
        } catch (Exception ex2) {
            PlayListManager.getInstance().setWarning(this.playerId, "Playback Error", ex2.getMessage(), new PlaybackException(ex2.getMessage(), ex2), 53);
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (124): ", ex2.getMessage()));
            }
        }
    }
}
