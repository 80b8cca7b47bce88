package com.galsavio.android.uvp.player.core;

import android.os.Handler;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.UVPMediaCodecSelector;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.Callback;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Wraps one SimpleExoPlayer for a single playerId. VideoData is looked up through Util on each
 * call.
 */
public final class VideoPlayer {

    private final static String TAG = VideoPlayer.class.getName();

    /**
     * {@link UUID} for the Widevine content protection scheme.
     */
    public static final UUID WIDEVINE_UUID = C.WIDEVINE_UUID;
    /**
     * {@link UUID} for the PlayReady content protection scheme.
     */
    public static final UUID PLAYREADY_UUID = C.PLAYREADY_UUID;
    /**
     * {@link UUID} for the Clear Key content protection scheme.
     */
    public static final UUID CLEARKEY_UUID = C.CLEARKEY_UUID;

    private int lastReportedPlaybackState;
    private boolean loading;

    private final UVPLoadControl loadControl;                                           //Controls buffering of media
    private final UVPBandwidthMeter bandwidthMeter;                                     //Estimates the bandwidth
    private DrmSessionManager drmSessionManager;                                              //Manages Digital Rights for the media
    private final DefaultTrackSelector trackSelector;                                   //Chooses 1 or more from those available
    private DataSource.Factory dataSourceFactory;                                             //Factory for data sources
    private RenderersFactory renderersFactory;                                                //Factory for renderers
    private SimpleExoPlayer player;                                                           //Plays the media
    private MediaSource mediaSource;
    private MergingMediaSource mergingMediaSource;                                            //Combines all the media sources
    private final EventListener eventListener;                                          //Listens for media state changes
    private final Handler mainHandler;                                                  //Handles/queues media events
    private boolean playerReleased;

    private String currentClosedCaptionLanguage;
    private long bufferingTime;
    private FrameworkMediaDrm frameworkMediaDrm;
    private boolean discontinuityFlag;

    private boolean stopSendingCriticalErrorsFlag;

    private final VideoData videoData;
    private final String playerId;
    private final VideoPlayer thisInstance = this;

    /**
     * Builds the DRM session manager, renderers and player, then the media source, and prepares.
     * DRM and media-source errors are reported with code 53.
     */
    public void createExoPlayer(boolean bPlayFromReset, boolean bPlayWhenReady) {
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, "*** Creating Exo");
        VideoData vd = Util.getVideoData(playerId);
        if (vd == null) return;
        stopSendingCriticalErrorsFlag = false;
        drmSessionManager = null;

        UUID drmUUID = null;

        //Create DRM session manager for exo player
        if (vd.getDrm().getType() != 0) {
            // 1 is Widevine, 2 is PlayReady and 3 is Clear Key. Any other non-zero type leaves
            // drmUUID null, and the content plays with no session manager.
            switch (vd.getDrm().getType()) {
                case 1:
                    drmUUID = WIDEVINE_UUID;
                    break;
                case 2:
                    drmUUID = PLAYREADY_UUID;
                    break;
                case 3:
                    drmUUID = CLEARKEY_UUID;
                    break;
                default:
                    break;
            }
        }

        if (drmUUID != null) {
            Map<String, String> drmParams = vd.getDrm().getDrmParameters();
            // A copy, so clearing tempKeyParams never touches the map held by VideoData.
            Map<String, String> tempKeyParams = new HashMap<>(drmParams);
            Map<String, String> keyRequestPropertiesFinal = vd.getDrm().getDrmHeaders();
            // Offline DRM playback is allowed only through an external downloader.
            if ((vd.isOfflinePlayback()) && !Util.isExternalDownloader(playerId)) {
                PlayListManager.getInstance().setException(playerId, "Offline Error", "Invalid Offline DRM Key", new PlaybackDRMException("Offline Error", null), 53);
                return;
            }
            // With an external downloader, offline or not, the session manager must already be
            // stored under this key. Without it, playback stops with code 53 before any player
            // exists.
            if ((vd.isOfflinePlayback()) && (Util.isExternalDownloader(playerId))) {
                Object obj = ObjectStore.getInstance().get( Util.concatenate("UVP.externalDrmSessionManager_", playerId));
                if (!(obj instanceof DrmSessionManager)) {
                    PlayListManager.getInstance().setException(playerId, "Offline Error", "External DRM Session Manager NOT defined", new PlaybackDRMException("Offline Error", null), 53);
                    return;
                }
                drmSessionManager = (DrmSessionManager) obj;
            } else if ((!vd.isOfflinePlayback()) && (Util.isExternalDownloader(playerId))) {
                Object obj = ObjectStore.getInstance().get( Util.concatenate("UVP.externalDrmSessionManager_", playerId));
                if (!(obj instanceof DrmSessionManager)) {
                    PlayListManager.getInstance().setException(playerId, "Offline Error", "External DRM Session Manager NOT defined", new PlaybackDRMException("Offline Error", null), 53);
                    return;
                }
                drmSessionManager = (DrmSessionManager) obj;
            } else {
                // A local asset without an external downloader leaves drmSessionManager null, so
                // the player is built without DRM.
                if ((!vd.isOfflinePlayback()) && (!vd.isLocalAssetFlag())) {
                    //Get our media rights manager
                    HttpMediaDrmCallback httpMediaDrmCallback = (dataSourceFactory instanceof OkHttpDataSourceFactory) ?
                            new HttpMediaDrmCallback(vd.getDrm().getUri(), (OkHttpDataSourceFactory) dataSourceFactory) :
                            new HttpMediaDrmCallback(vd.getDrm().getUri(), (HttpDataSource.Factory) dataSourceFactory);
                    // The HTTP callback at this point is built from dataSourceFactory, which must
                    // be an HttpDataSource.Factory or the cast fails. An empty parameter map is
                    // passed on as null.
                    if (tempKeyParams.size() == 0) tempKeyParams = null;
                    if (keyRequestPropertiesFinal != null) {
                        if (keyRequestPropertiesFinal.size() > 0) {
                            // Null header values are sent as empty strings.
                            for (String key : keyRequestPropertiesFinal.keySet())
                                httpMediaDrmCallback.setKeyRequestProperty(key, Util.emptyIfNull(keyRequestPropertiesFinal.get(key)));
                        }
                    }
                    switch (vd.getDrm().getType()) {
                        case 1:
                            try {
                                frameworkMediaDrm = FrameworkMediaDrm.newInstance(drmUUID);
                                Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.useSoftwareDecoder_", playerId));
                                // Only Widevine honours the software-decoder flag, by dropping to
                                // security level L3. A non-Boolean entry throws inside the try and
                                // is reported as a DRM configuration error.
                                if ((o != null) && (((Boolean) o).booleanValue())) {
                                    frameworkMediaDrm.setPropertyString("securityLevel", "L3");
                                }
                                ObjectStore.getInstance().put(Util.concatenate("UVP.drmInstance_", playerId), frameworkMediaDrm);
                            } catch (Exception e) {
                                frameworkMediaDrm = null;
                                PlayListManager.getInstance().setException(playerId, "Unsupported DRM Configuration Error", "Error during DRM Session creation", new PlaybackException("Unsupported DRM Configuration Error", null), 53);
                            }
                            break;
                        case 2:
                            try {
                                frameworkMediaDrm = FrameworkMediaDrm.newInstance(drmUUID);
                                ObjectStore.getInstance().put(Util.concatenate("UVP.drmInstance_", playerId), frameworkMediaDrm);
                            } catch (Exception e) {
                                frameworkMediaDrm = null;
                                PlayListManager.getInstance().setException(playerId, "Unsupported DRM Configuration Error", "Error during DRM Session creation", new PlaybackException("Unsupported DRM Configuration Error", null), 53);
                            }
                            break;
                        case 3:
                            try {
                                frameworkMediaDrm = FrameworkMediaDrm.newInstance(drmUUID);
                                ObjectStore.getInstance().put(Util.concatenate("UVP.drmInstance_", playerId), frameworkMediaDrm);
                            } catch (Exception e) {
                                frameworkMediaDrm = null;
                                PlayListManager.getInstance().setException(playerId, "Unsupported DRM Configuration Error", "Error during DRM Session creation", new PlaybackException("Unsupported DRM Configuration Error", null), 53);
                            }
                            break;
                        default:
                            break;
                    }
                    Object drmKeyRotationObj = ObjectStore.getInstance().get(Util.concatenate("UVP.drmKeyRotation_", playerId));
                    // If present, this entry must be a Boolean; the cast is outside any try, so
                    // any other type throws from here.
                    boolean drmKeyRotation = drmKeyRotationObj != null && ((Boolean) drmKeyRotationObj).booleanValue();
                    // The key-rotation flag becomes the multi-session flag, and 3 is the retry
                    // count for the first DRM request.
                    drmSessionManager = new DefaultDrmSessionManager<>(drmUUID, frameworkMediaDrm, httpMediaDrmCallback, tempKeyParams, drmKeyRotation, 3);
                    ((DefaultDrmSessionManager) drmSessionManager).addListener(mainHandler, eventListener);
                }
            }
        }
        // Must run before createNewExoPlayer, which reads renderersFactory and drmSessionManager
        // from the fields.
        renderersFactory = new DefaultRenderersFactory(vd.getContext());
        ((DefaultRenderersFactory) renderersFactory).setExtensionRendererMode(Util.getRendererMode(playerId));
        ((DefaultRenderersFactory) renderersFactory).setMediaCodecSelector(new UVPMediaCodecSelector(playerId));

        createNewExoPlayer();
        this.player.setPlaybackParameters(PlaybackParameters.DEFAULT);
        // Reset so the next state change of the new player is reported.
        lastReportedPlaybackState = Player.STATE_IDLE;
        currentClosedCaptionLanguage = null;

        //Create the media source
        mediaSource = buildMediaSource(vd);
        if (mediaSource == null) {
            PlayListManager.getInstance().setException(playerId, "UnSupported Media", "Error during Media Source creation", new PlaybackException("UnSupported Media", null), 53);
            return;
        }
        // Cleared so preparePlayer uses the new mediaSource rather than an earlier merged source.
        mergingMediaSource = null;
        preparePlayer(bPlayFromReset, bPlayWhenReady);
        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, Util.concatenate("Created Exo Player Instance"));
    }


    /**
     * Acts only after the player is released. It trims the load control's allocator and asks for
     * garbage collection.
     */
    public synchronized void releaseBuffers() {
        if (playerReleased) {
            if (this.loadControl != null) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Allocator Size=", this.loadControl.getAllocator().getTotalBytesAllocated()));
                this.loadControl.getAllocator().trim();
            }
            System.gc();
        }
    }

    /**
     * The "UVP.scalingMode_" flag selects mode 2 (scale to fit with cropping); otherwise mode 1
     * (scale to fit) is used. The mode is only set when it differs from the current one.
     */
    private void setScalingMode() {
        if ((this.player != null)) {
            int scalingMode = this.player.getVideoScalingMode();
            boolean needChange = true;
            Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.scalingMode_", playerId));
            if ((obj != null) && ((Boolean) obj).booleanValue()) {
                needChange = false;
                if (scalingMode != 2) setVideoScalingMode(2);
            }
            if ((needChange) && (scalingMode != 1)) setVideoScalingMode(1);
        }
    }

    private void setVideoScalingMode(int mode) {
        if (this.player != null) {
            this.player.setVideoScalingMode(mode);
        }
    }

    private void createNewExoPlayer() {
        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, "*** Create New Exoplayer");
        VideoData vd = Util.getVideoData(playerId);
        if (vd == null) return;
        this.player = ExoPlayerFactory.newSimpleInstance(vd.getContext(), this.renderersFactory, this.trackSelector, this.loadControl, this.drmSessionManager, this.bandwidthMeter);
        this.playerReleased = false;
        this.player.setSeekParameters(SeekParameters.EXACT);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build();
        this.player.setAudioAttributes(audioAttributes);
        // Every new player starts muted.
        this.player.setVolume(0.0f);
        // Removing before adding keeps eventListener from being registered twice on this player.
        this.player.removeListener(this.eventListener);
        this.player.removeTextOutput(this.eventListener);
        this.player.removeMetadataOutput(this.eventListener);
        this.player.removeVideoListener(this.eventListener);
        this.player.addListener(this.eventListener);
        this.player.addTextOutput(this.eventListener);
        this.player.addMetadataOutput(this.eventListener);
        this.player.addVideoListener(this.eventListener);
        // Registered before callbacks run, so callbacks can look this instance up by playerId.
        Util.setPlayer(playerId, thisInstance);
        setScalingMode();
        this.player.setRepeatMode(Player.REPEAT_MODE_OFF);

        //Execute Callback
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));
        // Type-1 callbacks each run on their own thread. A run over 5000 ms is only reported as a
        // warning and is not stopped, and exceptions become warnings too.
        if (obj != null) {
            Iterator<Callback> iterator = ((List<Callback>) obj).iterator();
            while (iterator.hasNext()) {
                Callback callback = iterator.next();
                if (callback.getType() == 1) {
                    PlayListManager.getInstance().newCustomThread(
                            playerId,
                            () -> {
                                try {
                                    long currentTime = System.currentTimeMillis();
                                    callback.run(null);
                                    if ((System.currentTimeMillis() - currentTime) > 5000L) {
                                        PlayListManager.getInstance().setWarning(playerId, "Event Handler Error", "Callback.ExoplayerCreation", new PlaybackTimeoutException("Event Handler Error", null), 53);
                                        if (UVPAPI.getInstance().isDebugMode())
                                            LogManager.getInstance().warn(TAG, Util.concatenate("Warning: Timeout Invoking Event Handler for '", "Callback.ExoplayerCreation", "'"));
                                    }
                                } catch (Exception e) {
                                    PlayListManager.getInstance().setWarning(playerId, "Callable Error", e.getMessage(), new PlaybackException("Callable Error", e), 53);
                                    if (UVPAPI.getInstance().isDebugMode())
                                        LogManager.getInstance().error(TAG, Util.concatenate("Exception (", 15, "): ", e.getMessage()));
                                }
                            },
                            10,
                            false,
                            Util.concatenate("UVP.", "callback"));
                }
            }
        }

        // Sent after the callbacks are started, not after they finish.
        Util.sendEventNotification(new UVPEvent(playerId, 18, 1));
        PlayListManager.getInstance().incrementExoplayerCount(playerId);
    }

    /**
     * Reads the position before prepare, because a reset prepare moves the player back to the
     * start. The player is paused during prepare and seek. A non-reset prepare at a known position
     * seeks back to it, and a negative position goes to liveSeek. On a reset prepare, live content
     * goes to liveSeek, or seeks to metadata 602 when metadata 410 is true. Only non-live reset
     * takes the caller's play flag; every other path restores the previous playWhenReady. If a
     * surface entry is stored but its second slot is null, nothing is prepared.
     */
    private void preparePlayerInternal(MediaSource mediaSource, boolean bPlayFromResetFlag, boolean bPlayerReadyFlag) {
        VideoData vd = Util.getVideoData(playerId);
        if (vd == null) return;
        boolean bPlayWhenReady = true;
        long currentPlayerPosition = getCurrentPosition();
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
        if (obj != null) {
            Object[] surface = (Object[]) obj;
            if (surface[1] != null) {
                setSurface(surface[1]);
            } else {
                return;
            }
        }
        if (this.player != null) {
            bPlayWhenReady = this.player.getPlayWhenReady();
            // Paused first so playback cannot start before the seek below.
            setPlayWhenReady(false, false);
            this.player.prepare(mediaSource, bPlayFromResetFlag, false);
            if ((!bPlayFromResetFlag) && (currentPlayerPosition > -1L)) {
                //Seek player to current position
                playerSeekTo(currentPlayerPosition);
            } else if (currentPlayerPosition < 0) {
                liveSeek();
            } else if (vd.getLiveFlag()) {
                if ((vd.getMetadata(410) == null) || (!((Boolean) vd.getMetadata(410)).booleanValue())) {
                    liveSeek();
                } else {
                    playerSeekTo(((Long) vd.getMetadata(602)).longValue());
                }
            } else {
                bPlayWhenReady = bPlayerReadyFlag;
            }
            setPlayWhenReady(bPlayWhenReady, false);
        }
    }

    /**
     * Prefers the merged source over the single one. It resumes at the VideoData position when
     * positive, otherwise at the position saved for this playerId.
     */
    private synchronized void preparePlayer() {
        if (player == null) return;
        MediaSource ms = null;
        if (mergingMediaSource != null) {
            ms = mergingMediaSource;
        } else if (mediaSource != null) {
            ms = mediaSource;
        }

        if (ms != null) {
            player.prepare(ms, false, false);
        }

        long videoPositionMS = videoData.getPlayerPosition();
        //Check if video is a Resume Video
        if (videoPositionMS > 0) {
            playerSeekTo(videoPositionMS);
        } else {
            Long savedPositionMS = Util.getPlayerPosition(playerId);
            if (savedPositionMS > 0) {
                playerSeekTo(savedPositionMS.longValue());
            }
        }
    }

    /**
     * Returns silently when there is no source, or when online, non-local content has no network
     * connection.
     */
    private synchronized void preparePlayer(boolean bPlayFromReset, boolean bPlayWhenReady) {
        MediaSource ms = null;
        if (mergingMediaSource != null) {
            ms = mergingMediaSource;
        } else if (mediaSource != null) {
            ms = mediaSource;
        }
        if (ms == null) return;
        VideoData vd = Util.getVideoData(playerId);
        if (vd == null) return;

        if ((!vd.isOfflinePlayback()) && (!Util.hasNetworkConnection(vd)) && (!vd.isLocalAssetFlag()))
            return;
        // While discontinuityFlag is set, no start event is sent and the flag stays set. If
        // loading is already true, only the end event below is sent.
        if ((!loading) && (!discontinuityFlag)) {
            //Send the buffering event for the new media content
            Util.sendEventNotification(new UVPEvent(playerId, 6, 1));
            loading = true;
            bufferingTime = System.currentTimeMillis();
            discontinuityFlag = false;
        }

        preparePlayerInternal(ms, bPlayFromReset, bPlayWhenReady);

        // The end event goes out as soon as prepare returns, which only starts loading in
        // ExoPlayer. Metadata 423 gets the elapsed milliseconds; a start at 1000 and an end at
        // 1250 store 250.
        if (loading) {
            //Send the end buffering event for the new media content
            Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
            loading = false;
            if (bufferingTime > -1)
                vd.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - bufferingTime);
        }
    }

}
