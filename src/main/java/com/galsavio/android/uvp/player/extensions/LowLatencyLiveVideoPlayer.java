/*
 * Adapts a low-latency live stream MediaPlayer to the CustomPlayerInterface of the UVP framework.
 * initialize builds the player, attaches it to a SurfaceView taken from the ObjectStore, applies
 * bitrate, buffer and low-latency settings, loads the content URI and starts a custom thread.
 * About every 500 ms that thread sends a ticker event, syncs mute and the bitrate cap from the
 * ObjectStore and writes playback metrics into the VideoData metadata. The inner EventListener
 * turns player callbacks into playerState, loading and counter updates, captions, ID3 metadata and
 * bitrate events. These fields are shared by the polling thread, the callbacks and the public
 * methods. release drops the player and clears activeFlag, which ends the polling loop;
 * setBackground releases and later reinitializes.
 */
package com.galsavio.android.uvp.player.extensions;

import android.net.Uri;
import android.text.Layout;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.dao.CustomPlayerInterface;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.ID3Metadata;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoDimension;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.text.Cue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.twitch.android.player.ErrorType;
import tv.twitch.android.player.MediaPlayer;
import tv.twitch.android.player.Player;
import tv.twitch.android.player.PlayerException;
import tv.twitch.android.player.Quality;
import tv.twitch.android.player.Statistics;
import tv.twitch.android.player.TextCue;

/**
 * Low latency live video player.
 */
public class LowLatencyLiveVideoPlayer implements CustomPlayerInterface
{
    private static final String TAG = LowLatencyLiveVideoPlayer.class.getName();
    /**
     * Reported unchanged by getMinSdk.
     */
    private final static int MIN_SDK = 21;
    /**
     * Prefix of the string built by getVersion, followed by "-" and the player's own version when
     * a player exists.
     */
    private final static String VERSION = "IVS";
    private String playerId;
    /**
     * getSupportedContentTypes copies this into a new ArrayList, so callers that change the list
     * leave the array untouched.
     */
    private final Integer[] SUPPORTED_CONTENT_TYPES = {1};

    // internal properties
    private SurfaceView surfaceView;
    /**
     * Null before initialize and after release; most accessors check it and fall back to -1, null
     * or false.
     */
    private MediaPlayer player;
    private VideoPlayer.VideoData videoData;
    /**
     * Published as METADATA_PLAYBACK_STATE: 1 after initialize or on IDLE, 2 on BUFFERING, 3 on
     * READY or PLAYING, 4 on ENDED.
     */
    private int playerState;
    /**
     * Requested play state from setPlayWhenReady; the loop uses it to choose metrics or closing a
     * loading period, and READY uses it to call play.
     */
    private boolean playingFlag;
    /**
     * Keeps the polling loop running; only release clears it, so the loop stops after its current
     * pass.
     */
    private boolean activeFlag;
    /**
     * True between a loading-start event (6, 1) and its loading-end event (6, 2), so each is sent
     * once per loading period.
     */
    private boolean loading = false;
    /**
     * Counts BUFFERING or IDLE transitions that opened a new loading period, not every such
     * callback.
     */
    private long bufferingCount = 0;
    private long stateChangeCount = 0;
    private boolean muteFlag = false;
    /**
     * Grows by 500 on each metrics pass and is reset by release; getPosition returns it instead of
     * the player's position.
     */
    private long totalPosition = 0;
    /**
     * Last averaged channel volume from setVolume(int, int), on a 0–100 scale.
     */
    private long volumeLevel = 100;
    /**
     * Built once per initialize and resent on every loop pass that is not in the background.
     */
    private UVPEvent tickerEvent;
    /**
     * Last cap applied by setMaximumBitrate; starts at 0, so the first stored cap always differs
     * and is applied.
     */
    private long maxBitrate = 0;
    /**
     * While true, the loop skips the ticker event and the muted and playing metadata.
     */
    private boolean backgroundFlag = false;
    /**
     * One instance, so the removeListener in release detaches the same object initialize added.
     */
    private final EventListener eventListener = new EventListener();
    /**
     * Needs videoData to be set, since the new player is built from its context; any earlier
     * player is released first.
     */
    private void createPlayer() {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer(videoData.getContext());
    }
    private void setSurface() {
        // attempt to get the surface view from the object store
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
        if (obj instanceof Object[]) {
            Object[] objs = (Object[]) obj;
            if (objs[1] instanceof SurfaceView) {
                surfaceView = (SurfaceView) objs[1];
            }
        }

        // wait for the surface to be created
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // Blocks the calling thread in 10 ms steps until the holder has finished creating its
        // surface.
        while (surfaceHolder.isCreating()) {
            Util.delay(10);
        }
        if (player != null) {
            player.setSurface(surfaceHolder.getSurface());
        }
    }
    /**
     * Order matters: videoData must be set before createPlayer reads its context, and setSurface
     * runs after createPlayer so the surface goes to the new player.
     */
    @Override
    public void initialize(String playerId, VideoPlayer.VideoData videoData) {
        this.playerId = playerId;
        // send a loading signal
        loading = true;
        // Opens a loading period that READY, PLAYING or a paused loop pass closes with a (6, 2)
        // event.
        Util.sendEventNotification(new UVPEvent(playerId, 6, 1));

        // get the video data
        if (videoData == null) {
            this.videoData = Util.getVideoData(playerId);
        } else {
            this.videoData = videoData;
        }

        createPlayer();
        tickerEvent = new UVPEvent(playerId, 26);
        Util.sendEventNotification(new UVPEvent(playerId, 2, 1));
        // Marks content as started for this player; release removes the same key.
        ObjectStore.getInstance().put(Util.concatenate("UVP.contentStart_", playerId), Boolean.valueOf(true));
        setSurface();
        // The flags are set before the thread starts, so its loop runs and begins in the playing
        // branch.
        playerState = 1;
        activeFlag = true;
        playingFlag = true;
        try {
            // Only positive bitrates are passed on, narrowed to int; zero or less leaves the
            // player's defaults.
            if (this.videoData.getStartBitrate() > 0) {
                player.setAutoInitialBitrate((int) this.videoData.getStartBitrate());
            }
            if (this.videoData.getMaxBitrate() > 0) {
                player.setAutoMaxBitrate((int) this.videoData.getMaxBitrate());
            }
            player.setMuted(muteFlag);
            player.setAutoQualityMode(true);
            // Fixed minimum and maximum buffer values, not taken from videoData.
            player.setMinBuffer(20000);
            player.setMaxBuffer(60000);
            player.setLooping(false);
            player.setLiveLowLatencyEnabled(true);
            // The listener is attached before load, so state callbacks triggered by loading are
            // received.
            player.addListener(eventListener);
            player.load(Uri.parse(this.videoData.getContentUri()));
            PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
                public void run() {
                    while (activeFlag) {
                        try {
                            long time = System.currentTimeMillis();
                            // When PlayListManager no longer has a resource provider for this
                            // player, the loop releases the player and exits.
                            if (PlayListManager.getInstance().getCurrentResourceProvider(playerId) != null) {
                                if (!backgroundFlag) {
                                    Util.sendEventNotification(tickerEvent);
                                    LowLatencyLiveVideoPlayer.this.videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_IS_MUTED, isMuted());
                                    LowLatencyLiveVideoPlayer.this.videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_IS_PLAYING, isPlaying());
                                }
                                if (playingFlag) {
                                    if (UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().debug(TAG, Util.concatenate("In LowLatencyLiveVideoPlayer (", playerId, ") Custom Thread for '", LowLatencyLiveVideoPlayer.this.videoData.getContentUri(), "'"));
                                    }
                                    // set mute
                                    setMute();

                                    // set max bitrate
                                    setMaximumBitrate();

                                    // send metrics
                                    computeMetrics();

                                    // gc
                                    Util.gc(playerId);
                                } else {
                                    // A paused player still closes any open loading period, so it
                                    // does not stay in the loading state.
                                    if (loading) {
                                        loading = false;
                                        Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                                    }
                                }
                            } else {
                                release();
                                break;
                            }
                            // The wait subtracts the time the pass took, so a pass of 120 ms is
                            // followed by a 380 ms delay.
                            Util.delay(500L - (System.currentTimeMillis() - time));
                        } catch (Exception e) {
                            // A failing pass is reported with code 45, but the loop keeps running
                            // while activeFlag is true.
                            PlayListManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new PlaybackException("Playback Error", e), 45);
                        }
                    }
                    // Runs once the loop ends, whether by release or by the break above.
                    PlayListManager.getInstance().removeCustomThread(playerId, this);
                }
            }, 1, false, Util.concatenate("UVP.", "lowLatencyVideoPlayer"));
        } catch (Exception e) {
            // Failures while configuring or loading are reported as an asset access error with
            // code 45.
            PlayListManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new PlaybackAssetAccessException("Playback Error", e), 45);
        }
    }
    /**
     * When "UVP.systemVolumeMute" holds a Boolean, it overrides the player's mute on every loop
     * pass; the local muteFlag shadows the field, which keeps the value last given to
     * setMute(boolean).
     */
    private void setMute() {
        // sync the player mute state with the system volume mute setting, if present
        Object obj = ObjectStore.getInstance().get("UVP.systemVolumeMute");
        if (obj != null && player != null) {
            boolean muteFlag = (Boolean) obj;
            if (player.isMuted() && !muteFlag) {
                player.setMuted(false);
            } else if (!player.isMuted() && muteFlag) {
                player.setMuted(true);
            }
        }
    }
    private void computeMetrics() {
        // update system memory
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free memory of this runtime.
        long memoryAmount = (runtime.totalMemory() - runtime.freeMemory());
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_MEMORY_USAGE, memoryAmount);

        // set up and send the position event
        UVPEvent event = new UVPEvent(playerId, 4, 31);
        // The event carries half of totalPosition before the increment, so pass n sends (n-1)*250;
        // pass 3 sends 500, while METADATA_PLAYBACK_POSITION in the same pass, read after the
        // increment, is 1500.
        event.setValue(Util.getInternalMethodKeyTag(), (totalPosition / 2));
        Util.sendEventNotification(event);
        totalPosition += 500L;

        // state changes
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_STATE_CHANGES, getStateChanges());

        // dimensions
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_DIMENSIONS, getDimensions());

        // buffer duration
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_BUFFERED_DURATION, getBufferDuration());

        // codec
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_VIDEO_CODEC, getCodec());

        // buffer count
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_BUFFERING_COUNT, getBufferingCount());

        // position
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_POSITION, getPosition());

        // frame rate
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_FRAMERATE, getFrameRate());

        // frames dropped
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_DROPPED_FRAMES, getDroppedFrames());

        // bandwidth
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_BITRATE, getBandwidth());

        // state
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_STATE, playerState);

        // frame count
        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_FRAMES_COUNT, getFrameCount());
    }
    @Override
    public List<Integer> getSupportedContentTypes() {
        // Returns a new mutable list on each call.
        return new ArrayList<Integer> (Arrays.asList(SUPPORTED_CONTENT_TYPES));
    }
    /**
     * getFrameCount, getFrameRate and getDroppedFrames read the player's Statistics and return -1
     * when there is no player or no statistics.
     */
    private long getFrameCount() {
        if (player != null) {
            Statistics statistics = player.getStatistics();
            if (statistics != null) {
                return statistics.getRenderedFrames();
            }
        }
        return -1;
    }
    private float getFrameRate() {
        if (player != null) {
            Statistics statistics = player.getStatistics();
            if (statistics != null) {
                return statistics.getFrameRate();
            }
        }
        return -1;
    }
    private long getDroppedFrames() {
        if (player != null) {
            Statistics statistics = player.getStatistics();
            if (statistics != null) {
                return statistics.getDroppedFrames();
            }
        }
        return -1;
    }
    /**
     * getCodec and getDimensions return null without a player or quality; dimensions take the form
     * "1280x720".
     */
    private String getCodec() {
        if (player != null) {
            Quality quality = player.getQuality();
            if (quality != null) {
                return quality.getCodecs();
            }
        }
        return null;
    }
    private String getDimensions() {
        if (player != null) {
            Quality quality = player.getQuality();
            if (quality != null) {
                return Util.concatenate(quality.getWidth(), "x", quality.getHeight());
            }
        }
        return null;
    }
    /**
     * Bitrate of the player's current quality, or -1 when there is none.
     */
    private long getBandwidth() {
        if (player != null) {
            Quality quality = player.getQuality();
            if (quality != null) {
                return quality.getBitrate();
            }
        }
        return -1;
    }
    @Override
    public long getDuration() {
        if (player != null) {
            return (player.getDuration());
        }
        return -1;
    }
    @Override
    public long getPosition() {
        if (player != null) {
            return (totalPosition);
        }
        return -1;
    }
    /**
     * Buffer ahead of the play head; a buffered position of 12000 with a position of 9000 gives
     * 3000.
     */
    private long getBufferDuration() {
        if (player != null) {
            return (player.getBufferedPosition() - player.getPosition());
        }
        return -1;
    }
    @Override
    public void setMute(boolean mute) {
        if (player != null) {
            muteFlag = mute;
            player.setMuted(mute);
        }
    }
    @Override
    public boolean isMuted() {
        if (player != null) {
            return (player.isMuted());
        }
        return false;
    }
    @Override
    public void setPlayWhenReady(boolean play) {
        if (player != null) {
            if (play) {
                player.play();
                if (videoData.getMetadata(VideoPlayer.VideoData.METADATA_PAUSE_TIME) != null) {
                    long time = (long) videoData.getMetadata(VideoPlayer.VideoData.METADATA_PAUSE_TIME);
                    if (time > -1) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PAUSE_DURATION, (System.currentTimeMillis() - time));
                    }
                }
            } else {
                player.pause();
                videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PAUSE_TIME, System.currentTimeMillis());
            }
            playingFlag = play;
        }
    }
    @Override
    public void setBackground(boolean background) {
        backgroundFlag = background;
        if (background) {
            setPlayWhenReady(false);
            release();
        } else {
            createPlayer();
            initialize(playerId, videoData);
        }
    }
    @Override
    public boolean isPlaying() {
        return (playingFlag);
    }
    private long getBufferingCount() {
        return (bufferingCount);
    }
    @Override
    public void setVolume(int left, int right) {
        long v = ((left + right) / 2);
        volumeLevel = v;
        setVolume((float) v / 100f);
    }
    private void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }
    private long getStateChanges() {
        return (stateChangeCount);
    }
    @Override
    public void seekTo(long seekpoint) {
        if (player != null) {
            setPlayWhenReady(false);
            if (seekpoint > 0) {
                player.seekTo(seekpoint);
                Util.incrementSeekCount(playerId);
            }
            setPlayWhenReady(true);
        }
    }
    @Override
    public boolean hasCaptions() {
        return true;
    }
    /**
     * A null cue clears the captions. Otherwise a positioned cue is built only when line, size and
     * position are all positive: START maps to ALIGN_NORMAL, END to ALIGN_OPPOSITE, and other
     * alignments to ALIGN_CENTER. The one-cue list is sent as a (8, 7) event.
     */
    private void sendCaption(TextCue textCue) {
        if (textCue != null) {
            List<Cue> cues = new ArrayList();
            Cue cue;

            if (textCue.line > 0 && textCue.size > 0 && textCue.position > 0) {
                Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
                if (textCue.textAlign.name().equals(TextCue.TextAlignment.START.name())) {
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                } else if (textCue.textAlign.name().equals(TextCue.TextAlignment.MIDDLE.name())) {
                    alignment = Layout.Alignment.ALIGN_CENTER;
                } else if (textCue.textAlign.name().equals(TextCue.TextAlignment.END.name())) {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                }

                // line type and anchors are left unset
                cue = new Cue(textCue.text, alignment,
                        textCue.line, Integer.MIN_VALUE, Integer.MIN_VALUE,
                        textCue.position, Integer.MIN_VALUE, textCue.size);
            } else {
                cue = new Cue(textCue.text);
            }
            cues.add(cue);
            UVPEvent ce = new UVPEvent(playerId, 8, 7);
            ce.setValue(Util.getInternalMethodKeyTag(), new ClosedCaptionCue(cues));
            Util.sendEventNotification(ce);
        } else {
            Util.clearCaptions(playerId);
        }
    }
    @Override
    public synchronized void release() {
        if (player != null) {
            activeFlag = false;
            totalPosition = 0;
            playingFlag = false;
            Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
            ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
            player.setMuted(true);
            player.setSurface(null);
            player.removeListener(eventListener);
            player.release();

            // drop the player
            player = null;
            Util.gc(playerId);
        }
    }
    /**
     * Runs only when the stored "UVP.maxBitrate_" value, which must be a Long, differs from the
     * last cap. With qualities of 800k, 2500k and 1200k and a cap of 2000k, 800k is chosen first
     * and then replaced by 1200k. If no quality fits, nothing changes, but the cap is still
     * recorded and not retried until it changes.
     */
    private void setMaximumBitrate() {
        if (player != null) {
            // pick the highest quality within the configured max bitrate
            Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", playerId));
            if (obj != null && maxBitrate != (long) obj) {
                maxBitrate = (long) obj;
                Quality bitRate = null;
                for (Quality option : player.getQualities()) {
                    // The first listed quality within maxBitrate seeds the choice. A later one
                    // replaces it only when it is within maxBitrate and has a higher bitrate.
                    if (bitRate == null && option.getBitrate() <= maxBitrate) {
                        bitRate = option;
                    } else if (option.getBitrate() <= maxBitrate) {
                        if (bitRate.getBitrate() < option.getBitrate()) {
                            bitRate = option;
                        }
                    }
                }
                if (bitRate != null) {
                    player.setQuality(bitRate, true);
                }
            }
        }
    }
    /**
     * Turns player callbacks into UVP state, events and metadata for the enclosing player.
     */
    class EventListener extends Player.Listener {

        @Override
        public void onSeekCompleted(long position) {
            setPlayWhenReady(true);
        }

        @Override
        public void onAnalyticsEvent(String eventName, String eventMessage) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Analytics: ", eventName, "=", eventMessage));
            }
        }

        @Override
        public void onStateChanged(Player.State state) {
            switch (state) {
                case BUFFERING:
                    playerState = 2;
                    stateChangeCount++;
                    if (!loading) {
                        bufferingCount++;
                        loading = true;
                        Util.sendEventNotification(new UVPEvent(playerId, 6, 1));
                    }
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, "Low Latency Player: BUFFERING");
                    }
                    break;
                case IDLE:
                    playerState = 1;
                    stateChangeCount++;
                    if (!loading) {
                        bufferingCount++;
                        loading = true;
                        Util.sendEventNotification(new UVPEvent(playerId, 6, 1));
                    }
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, "Low Latency Player: IDLE");
                    }
                    break;
                case READY:
                    playerState = 3;
                    stateChangeCount++;
                    if (loading) {
                        loading = false;
                        Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                    }
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, "Low Latency Player: READY");
                    }
                    if (playingFlag) {
                        player.play();
                    }
                    break;
                case PLAYING:
                    playerState = 3;
                    if (loading) {
                        loading = false;
                        Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                    }
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, "Low Latency Player: PLAYING");
                    }
                    break;
                case ENDED:
                    playerState = 4;
                    release();
                    break;
            }
        }

        @Override
        public void onDurationChanged(long duration) {

        }

        @Override
        public void onCue(tv.twitch.android.player.Cue cue) {
            if (UVPAPI.getInstance().isCaptionsEnabled(playerId) && cue instanceof TextCue) {
                sendCaption((TextCue) cue);
            }
        }

        @Override
        public void onError(PlayerException error) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Low Latency Player Exception: ", error.getErrorMessage()));
            }
            if (error.getErrorType().equals(ErrorType.OK)) {
                PlayListManager.getInstance().setWarning(playerId, "Playback Error", error.getErrorMessage(), new PlaybackException("Playback Error", error), 46);
            } else {
                PlayListManager.getInstance().setException(playerId, "Playback Error", error.getErrorMessage(), new PlaybackException("Playback Error", error), 46);
            }
        }

        @Override
        public void onRebuffering() {
            // Counts as a state change only; bufferingCount and the loading period are left
            // unchanged.
            stateChangeCount++;
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Low Latency Player: REBUFFERING");
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            String dims = Util.concatenate(width, "x", height);
            VideoDimension videoDimension = new VideoDimension(height, width, 0, (float) ((double) width * 1.0 / (double) height));
            videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_DIMENSIONS, dims);
            videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_DIMENSIONS, videoDimension);
            UVPEvent ev = new UVPEvent(playerId, 11, 10);
            ev.setValue(Util.getInternalMethodKeyTag(), videoDimension);
            Util.sendEventNotification(ev);

        }

        @Override
        public void onMetadata(String id, ByteBuffer buffer) {
            // send the metadata
            UVPEvent event = new UVPEvent(playerId, 3);
            // Decodes the whole backing array with the platform charset, regardless of the
            // buffer's position and limit.
            ID3Metadata metadata = new ID3Metadata(1, new ID3Metadata.TxxxMetadata(id, new String(buffer.array())));
            event.setValue(Util.getInternalMethodKeyTag(), metadata);
            Util.sendEventNotification(event);
        }

        @Override
        public void onQualityChanged(Quality quality) {
            if (quality != null) {
                // update the bitrate
                long bitRate = quality.getBitrate();
                videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_PLAYBACK_BITRATE, bitRate);
                UVPEvent event = new UVPEvent(playerId, 13);
                event.setValue(Util.getInternalMethodKeyTag(), bitRate);
                Util.sendEventNotification(event);

                // update the bitrate changes
                long bitRateChanges = videoData.getMetadata(VideoPlayer.VideoData.METADATA_BITRATE_SWITCH_COUNT) != null ? (long) videoData.getMetadata(VideoPlayer.VideoData.METADATA_BITRATE_SWITCH_COUNT) : 0;
                videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoPlayer.VideoData.METADATA_BITRATE_SWITCH_COUNT, (bitRateChanges + 1));
            }
        }
    }
    @Override
    public String getVersion()
    {
        return Util.concatenate(VERSION, (player != null ? "-" + player.getVersion() : ""));
    }
    @Override
    public int getMinSdk()
    {
        return MIN_SDK;
    }
}
