package com.galsavio.android.uvp.player.core;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.quirks.Quirks;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;

import java.util.Iterator;

public final class VideoPlayer {
    private static final String TAG = VideoPlayer.class.getName();

    private final String playerId;

    private final VideoData videoData;

    private final UVPEvent progressEvent;

    private final UVPLoadControl loadControl;

    private SimpleExoPlayer player;

    private Object surface;

    private boolean playerReleased = false;

    private long progressEventCount;

    private boolean playbackStarted = false;

    private long autoReloadStartTime;

    private int decoderReloadCount = 0;

    private String currentClosedCaptionLanguage;

    private boolean positionDiscontinuityFlag = false;

        private boolean metadataAvailableEventFired = false;





        /**
	 * Set the volume for this video
	 * 
	 * @param left
	 *            , the left speaker volume 0-100
	 * @param right
	 *            , the right speaker volume 0-100
	 */
    public void setVolume(float left, float right) {
        // The two channel volumes are averaged, so left 80 and right 40 give 60, which the player
        // receives as 0.6.
        float volume = (left + right) / 2f;

        try {
            if (player != null && !playerReleased) {
                float volPercent = volume / 100;

                // Valid Range is 0.0 - 1.0
                if (player.getVolume() != volPercent) {
                    player.setVolume(volPercent);

                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG,
                                Util.concatenate("Setting Volume to: ", volume, "%"));
                    }
                }
            }
        } catch (IllegalStateException ex) {
            String err = ex.getMessage();
            PlayListManager.getInstance().setWarning(this.playerId, "Playback Error", err,
                    new PlaybackException("Playback Error", ex),
                    58);

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG,
                        Util.concatenate("Exception (30): ", err));
            }
        } catch (Exception ex) {
            String err = ex.getMessage();
            PlayListManager.getInstance().setWarning(this.playerId, "Playback Error", err,
                    new PlaybackException(err, ex),
                    58);

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG,
                        Util.concatenate("Exception (31): ", err));
            }
        }
    }

    /**
     * get the VideoAd associated with this VideoPlayer
     * 
     * @return VideoAd object or null if no VideoAd is present
     */
    public VideoAd getAd() {
        VideoData vd = Util.getVideoData(this.playerId);

        if (vd != null) {
            return vd.getVideoAd();
        } else {
            return null;
        }
    }

    /**
     * Set the VideoAd under play.
     * 
     * @param ad
     *            the video ad under this player
     * 
     */
    public void setVideoAd(VideoAd ad) {
        // If no VideoData is found for this player, the ad is not stored, but it is still marked
        // as played below.
        VideoData vd = Util.getVideoData(this.playerId);

        if (vd != null) {
            vd.setVideoAd(Util.getInternalMethodKeyTag(), ad);
        }

        if (ad != null) {
            ad.setPlayed(Util.getInternalMethodKeyTag(), true);
        }
    }

    /**
     * Works out the level passed to Util.setVolumeLevel. A global mute forces 0. Otherwise a
     * per-player mute forces 0, or else the stored system volume is used, defaulting to 100. The
     * stored values must be Boolean and Integer, or the casts throw.
     */
    private void setVolumeLevels() {
        Object l = ObjectStore.getInstance().get("UVP.systemVolumeMute");

        int volumeLevel = 100;

        // The global mute flag is only passed on when that flag exists at all. Otherwise mute is
        // reported as false.
        if (l != null) {
            boolean instanceMute = ((Boolean) l).booleanValue();

            if (!instanceMute) {
                l = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_", this.playerId));

                if (l != null && ((Boolean) l).booleanValue()) {
                    volumeLevel = 0;
                } else {
                    l = ObjectStore.getInstance().get("UVP.systemVolume");

                    if (l != null) {
                        volumeLevel = ((Integer) l).intValue();
                    }
                }
            } else {
                volumeLevel = 0;
            }

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG,
                        Util.concatenate("Volume Level: ", volumeLevel,
                                ", Mute: ", instanceMute));
            }

            Util.setVolumeLevel(volumeLevel, instanceMute);
        } else {
            l = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_", this.playerId));
            if (l != null && ((Boolean) l).booleanValue()) {
                volumeLevel = 0;
            } else {
                l = ObjectStore.getInstance().get("UVP.systemVolume");

                if (l != null) {
                    volumeLevel = ((Integer) l).intValue();
                }
            }

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG,
                        Util.concatenate("Volume Level: ", volumeLevel));
            }

            Util.setVolumeLevel(volumeLevel, false);
        }
    }

    /**
     * Only the quartile bucket holding the current position is sent. Its URL list is cleared
     * afterwards, so each bucket fires at most once.
     */
    private void sendQuartileTracking(final VideoData vData) {
        if (vData.getAdFlag() && vData.getVideoAd() != null) {
            VideoAdTracking track = vData.getVideoAd().getTracking();

            if (track != null) {
                // Runtime (605) and position (602) are unboxed directly, so both must be present
                // as Long whenever tracking exists.
                long runTime = ((Long) vData.getMetadata(Integer.valueOf(605))).longValue();
                int quartile = -1;

                // make sure we have a runtime greater than 0
                if (runTime > 0) {
                    long pos = ((Long) vData.getMetadata(Integer.valueOf(602)))
                            .longValue();

                    // For a runtime of 100: position 80 gives 4, 50 gives 3, 25 gives 2, and 10
                    // leaves -1, which is looked up but normally has no URLs.
                    if (pos >= runTime * 3d / 4d) {
                        quartile = 4;
                    } else if (pos >= runTime / 2.0d) {
                        quartile = 3;
                    } else if (pos >= runTime * 1d / 4d) {
                        quartile = 2;
                    }

                    if (track.getUrls(quartile) != null) {
                        boolean sent = false;
                        final Iterator<String> iter = track.getUrls(quartile).iterator();

                        while (iter.hasNext()) {
                            // send quartile request
                            final UVPEvent event = new UVPEvent(this.playerId, 5);
                            event.setValue(Util.getInternalMethodKeyTag(), iter.next());
                            Util.sendEventNotification(event);

                            sent = true;
                        }

                        // remove the urls
                        track.getUrls(quartile).clear();

                        // send notification
                        if (sent) {
                            switch (quartile) {
                                case 2: {
                                    Util.sendAdQuartileEvent(this.playerId,
                                            16);
                                    break;
                                }

                                case 3: {
                                    Util.sendAdQuartileEvent(this.playerId,
                                            17);

                                    break;
                                }
                                case 4: {
                                    Util.sendAdQuartileEvent(this.playerId,
                                            18);

                                    break;
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    public void setProgressEventCount(long progressEventCount) {
        this.progressEventCount = progressEventCount;
    }

    private void pauseIfBackgrounded() {
        if (player == null) {
            return;
        }
        Object bg = ObjectStore.getInstance().get(Util.concatenate("UVP.background_", playerId));

        if (bg != null && ((Boolean) bg).booleanValue() && !playerReleased) {
            setPlayWhenReady(false, false);
        }
    }

    /**
     * Capture Stats event to sent for the current video player
     * 
     * @param vData
     *            The video data for which to send the stats
     */
    private void sendStatsEvent(final VideoData vData) {
        // build stat
        final StatisticData stats = Util.getStatisticData();
        Long l;

        // build the stats
        if (vData.getMetadata(Integer.valueOf(403)) != null) {
            l = ((Long) vData.getMetadata(Integer.valueOf(403)));
            if (l.longValue() > 0) {
                stats.setMetadata(4, l.longValue());
            }
        }

        if (vData.getMetadata(Integer.valueOf(406)) != null) {
            l = ((Long) vData.getMetadata(Integer.valueOf(406)));
            if (l.longValue() > 0) {
                stats.setMetadata(5, l.longValue());
            }
        }

        if (vData.getMetadata(Integer.valueOf(1000)) != null) {
            l = ((Long) vData.getMetadata(Integer.valueOf(1000)));
            if (l.longValue() > 0) {
                stats.setMetadata(6, l.longValue());
            }
        }

        if (vData.getMetadata(Integer.valueOf(421)) != null) {
            l = ((Long) vData.getMetadata(Integer.valueOf(421)));
            if (l.longValue() > 0) {
                stats.setMetadata(7, l.longValue());
            }
        }

        // send event
        final UVPEvent event = new UVPEvent(this.playerId, 36);
        event.setValue(Util.getInternalMethodKeyTag(), stats);
        Util.sendEventNotification(event);
    }

    /**
     * Seek to the default position within the window.
     */
    public void seekToDefault() {
        if (player != null) {
            player.seekToDefaultPosition();

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Live Seek to Default Position");
            }
        }
    }

    /**
     * Live content at the edge jumps to the default position. Otherwise playback restarts from
     * position 0.
     */
    private void liveSeek() {
        if (Util.isAtLiveEdge(this.playerId)) {
            seekToDefault();
        } else {
            playerSeekTo(0L);
        }
    }

    private void setVideoSurface(final Object surface) {
        // The surface is kept even when no player exists yet, so it can be attached later. A
        // SphericalSurfaceView or any unrecognised type is stored but never passed to the player.
        this.surface = surface;
        if (player != null) {
            if (surface instanceof SphericalSurfaceView) {
                // SphericalSurfaceView is not attached to the player
            } else if (surface instanceof SurfaceView) {
                player.setVideoSurfaceView((SurfaceView) surface);
            } else if (surface instanceof Surface) {
                player.setVideoSurface((Surface) surface);
            } else if (surface instanceof TextureView) {
                player.setVideoTextureView((TextureView) surface);
            }
        }
    }
    private void processState(int playbackState, boolean playWhenReady) {
        switch(playbackState) {
            case Player.STATE_IDLE: {
                // The player is only prepared again from idle when playback was requested and a
                // network connection exists.
                if (playWhenReady) {
                    if (Util.hasNetworkConnection(this.videoData)) {
                        this.preparePlayer(false, true);
                    }
                }
                break;
            }
            case Player.STATE_BUFFERING: {
                setMaximumResolution();
                break;
            }
            case Player.STATE_READY: {
                // On every ready state the stored surface is reattached and the volume is
                // reapplied before the start flags are updated.
                Util.setPlayerPosition(playerId, -1L);

                // Set max bitrate on start
                setMaximumResolution();

                // Set volume levels
                setVolumeLevels();

                // Reattach the stored video surface
                Object[] v = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", this.playerId));
                if (v != null && v[1] != null) {
                    setVideoSurface(v[1]);
                }

                Quirks.selectAudioTrack(playerId);
                // Reset decoder reload count on playback restart.
                decoderReloadCount = 0;

                // Playback has started at this point
                this.playbackStarted = true;

                // Check the user CC preference again
                String lang = null;
                Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.ccLanguage_", playerId));
                if (o != null) {
                    lang = (String)o;
                }
                try {
                    // Reapply captions when the language changed, or after a position
                    // discontinuity on on-demand content without a caption URI
                    boolean caption_fallback = lang != null &&
                            (currentClosedCaptionLanguage == null ||
                            !currentClosedCaptionLanguage.equals(lang) ||
                            (positionDiscontinuityFlag &&
                            videoData != null &&
                            videoData.getContentType() == 0 &&
                            videoData.getClosedCaptionUri(lang) == null));

                    if (caption_fallback) {
                        setCaptionSource(lang);
                    }
                } catch (Exception e) {
                    // Remove preference
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", this.playerId));

                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(TAG,
                                Util.concatenate("Exception (32): ", e.getMessage()));
                    }

                    // Log error
                    PlayListManager.getInstance().setWarning(this.playerId,
                            "Closed Caption Error", e.getMessage(),
                            new PlaybackException(e.getMessage(), e),
                            53);
                }

                // Because this runs before the discontinuity flag is cleared, the first ready
                // state after a discontinuity sends no progress event and keeps the current count.
                if (playWhenReady && this.videoData != null) {
                    setProgressEventCount(
                            sendProgressEvent(this.videoData, playbackState));
                }

                // reset
                this.autoReloadStartTime = -1L;

                // Clear the foreground flag
                ObjectStore.getInstance().remove(Util.concatenate("UVP.foreground_", this.playerId));

                // Reset the flag
                positionDiscontinuityFlag = false;
                break;
            }
            default: {
                break;
            }
        }

        // These run for every state, not only for ready.
        reportPlayerState(playbackState);

        // detect if video froze
        detectFreeze();
    }


    private long sendProgressEvent(final VideoData vd, int playbackState) {
        // The metadata-available event fires at most once per player, and only once a track of
        // type 2 or type 1 exists.
        if (!metadataAvailableEventFired)
        {

            if ((getTrackCount(2) > 0) ||
                (getTrackCount(1) > 0)) {
                final UVPEvent event = new UVPEvent(this.playerId, 20,
                        8);
                Util.sendEventNotification(event);
                metadataAvailableEventFired = true;
            }
        }

        if (positionDiscontinuityFlag) {
            return progressEventCount;
        }

        return Util.sendProgressEvent(this.progressEvent, vd,
                playbackState, progressEventCount);
    }

    private void updateVideoBuffers() {
        long minVideoBuffer = -1L;
        Object minVideoBufferObject = ObjectStore.getInstance().get(Util.concatenate("UVP.minVideoBuffer_", this.playerId));
        // Whenever a stored value exists it wins, because both branches end with that stored
        // value. A value of -1 means unset.
        if (minVideoBufferObject != null && loadControl != null) {
            minVideoBuffer = loadControl.getMinimumBuffer();
            if (minVideoBuffer != (Long) minVideoBufferObject) {
                minVideoBuffer = (Long) minVideoBufferObject;
            } else {
                minVideoBuffer = loadControl.getMinimumBuffer();
            }
        }

        long maxVideoBuffer = -1L;
        Object maxVideoBufferObject = ObjectStore.getInstance().get(Util.concatenate("UVP.maxVideoBuffer_", this.playerId));
        if (maxVideoBufferObject != null && loadControl != null) {
            maxVideoBuffer = loadControl.getMaximumBuffer();
            if (maxVideoBuffer != (Long) maxVideoBufferObject) {
                maxVideoBuffer = (Long) maxVideoBufferObject;
            } else {
                maxVideoBuffer = loadControl.getMaximumBuffer();
            }
        }

        // The load control is only used when a value was set, and a value can only be set when the
        // load control is not null.
        if (minVideoBuffer > -1 || maxVideoBuffer > -1) {
            loadControl.calculateBufferSize(playerId, minVideoBuffer, maxVideoBuffer, true);
        }
    }

    private void startCustomThreads() {
        startCustomThreadsInternal();

    }


}
