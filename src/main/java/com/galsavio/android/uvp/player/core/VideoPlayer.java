/*
 * Wraps one ExoPlayer SimpleExoPlayer per player id: the constructor reads options from
 * ObjectStore, builds file or OkHttp data sources, an optional DRM session manager, renderers and
 * a DASH, HLS or progressive media source, then prepares the player. State is shared through
 * ObjectStore entries keyed by name plus player id and through the VideoData from
 * Util.getVideoData. A main playback thread, started by enable(), polls the player every 500 ms
 * and calls processState, which reports state changes and end of playback. The inner EventListener
 * records player, media and DRM callbacks, forwards them to chained listeners and sends errors to
 * reset or reload. Playlist and VideoData hold rendition blacklisting and per-video settings.
 */
package com.galsavio.android.uvp.player.core;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import com.galsavio.android.uvp.player.core.dao.UVPInlineInterface;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoDimension;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import com.galsavio.android.uvp.player.core.util.UVPMediaCodecSelector;
import com.galsavio.android.uvp.player.dao.Callback;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.galsavio.android.uvp.player.core.util.FilteringDashParser;
import com.galsavio.android.uvp.player.core.util.FilteringHlsParser;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.IOException;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import java.net.SocketTimeoutException;
import android.view.Surface;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.quirks.Quirks;
import com.galsavio.android.uvp.player.controls.dao.VideoPlayerControl;
import com.galsavio.android.uvp.player.exception.NetworkConnectivityException;
import com.galsavio.android.uvp.player.statistics.PlaybackStatistics;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.exception.PlaybackDecoderException;
import com.galsavio.android.uvp.player.exception.PlaybackFreezeException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import android.graphics.Color;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.ID3Metadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import android.media.MediaDrm;
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import android.content.Context;
import java.io.Serializable;

public final class VideoPlayer {

  /**
   * Track-type codes 0 to 3 for callers; they equal ExoPlayer's C.TRACK_TYPE_DEFAULT, AUDIO, VIDEO
   * and TEXT values, which the track methods below compare against.
   */
  public static final int TYPE_DEFAULT = 0;

  public static final int TYPE_AUDIO = 1;

  public static final int TYPE_VIDEO = 2;

  public static final int TYPE_CC = 3;

  public static final String PLAYER_TYPE = "UVPPlayer";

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

  /**
   * Same text as the literal prefix of the thread-activity key 'mainPlayback_' + playerId used
   * throughout this class; Util.isThreadActive and Util.setThreadActive only see one thread when
   * the key text matches exactly.
   */
  private static final String CUSTOM_THREAD_NAME = "mainPlayback_";

  private static final String TAG = VideoPlayer.class.getName();

  /**
   * Mirrors ExoPlayer's playback states (IDLE 1, BUFFERING 2, READY 3, ENDED 4); reportPlayerState
   * and the main loop compare against those integers directly, so these must stay equal to the
   * library constants.
   */
  public static final int STATE_IDLE = SimpleExoPlayer.STATE_IDLE;

  public static final int STATE_BUFFERING = SimpleExoPlayer.STATE_BUFFERING;

  public static final int STATE_READY = SimpleExoPlayer.STATE_READY;

  public static final int STATE_ENDED = SimpleExoPlayer.STATE_ENDED;

  /**
   * The 'what' code of every seek-thumbnail message; the main loop clears pending thumbnail work
   * with removeMessages(0), which relies on this value being 0.
   */
  private static final int SEEK_THUMBNAIL = 0;

  /**
   * Sentinels seen in total-time metadata: setDuration stores -1 while an on-demand duration is
   * unknown and 0 for live streams, the values of these two constants.
   */
  public static final long DURATION_UNKNOWN = -1;

  public static final long DURATION_LIVE = 0;

  public static final int DATA_TYPE_MEDIA = C.DATA_TYPE_MEDIA;

  public static final int CONTENT_TYPE_MOVIE = C.CONTENT_TYPE_MOVIE;

  public static final int USAGE_MEDIA = C.USAGE_MEDIA;

  public static final long TIME_UNSET = C.TIME_UNSET;

  /**
   * C.POSITION_UNSET is -1; the constructor seeds progressEventCount, autoReloadStartTime and
   * lastBufferEventTime with it, and later code tests those fields against -1.
   */
  public static final int POSITION_UNSET = C.POSITION_UNSET;

  /**
   * Modes 1 and 2 are ExoPlayer's scale-to-fit and scale-to-fit-with-cropping; setScalingMode uses
   * the literals 1 and 2 for the same two modes.
   */
  public static final int VIDEO_SCALING_MODE_DEFAULT = 1;

  public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;
    /**
     * Rebuilt by createExoPlayer with the current context, the renderer extension mode from
     * Util.getRendererMode and a per-player codec selector; createNewExoPlayer reuses it unchanged
     * when reloadRenderersInternal recreates the player.
     */
    private RenderersFactory renderersFactory;                                                //Factory for renderers
    /**
     * Final and shared by every SimpleExoPlayer this object creates, so selection overrides from
     * setSelectedTrack survive player recreation; its current MappedTrackInfo is what all the
     * track-query methods walk.
     */
    private final DefaultTrackSelector trackSelector;                                   //Chooses 1 or more from those available

    /**
     * Shared by every player instance this object creates; updateVideoBuffers resizes it from
     * stored limits and releaseBuffers trims its allocator after a release.
     */
    private final UVPLoadControl loadControl;                                           //Controls buffering of media
    /**
     * Bound to Util.getLooper(); buildMediaSource registers eventListener for media-source and DRM
     * events with this handler, so those callbacks arrive on that looper.
     */
    private final Handler mainHandler;                                                  //Handles/queues media events

  /**
   * Null before the first createNewExoPlayer and after releaseInternal; most methods also check
   * playerReleased, because releasePlayer sets that flag before this field is cleared.
   */
  private SimpleExoPlayer player;
    /**
     * Set by createDataSources: a factory making a fresh FileDataSource per loader for local
     * assets, an OkHttpDataSourceFactory otherwise. Media sources, side-loaded caption sources and
     * the DRM license callback all read from it.
     */
    private DataSource.Factory dataSourceFactory;                                             //Factory for data sources

  /**
   * Null for local assets, which makes evictConnections a no-op there; otherwise the client whose
   * connection pool is evicted after network errors.
   */
  private OkHttpClient okHttpClient;

  /**
   * Holds whichever output the host supplied: SurfaceView, TextureView, Surface or
   * SphericalSurfaceView. setVideoSurface, clearSurface and pushSurface dispatch on its runtime
   * type.
   */
  private Object surface = null;

    private final String playerId;

  /**
   * Handed to Util.setPlayer each time a player is created, so other code can look this
   * VideoPlayer up by player id.
   */
  private final VideoPlayer thisInstance = this;

  /**
   * Captured once at construction. Several methods read this field while others call
   * Util.getVideoData(playerId) again; after a new start the two can refer to different VideoData
   * objects.
   */
  private final VideoData videoData;

	// running thread
	private CustomThread mainThread;

  /**
   * Built once from the video's context and also stored as user-agent metadata; every OkHttp data
   * source factory is created with it.
   */
  private final String userAgent;

  /**
   * A single event object reused for every progress notification; Util.sendProgressEvent receives
   * it together with the current tick count.
   */
  private final UVPEvent progressEvent;

	// notifications
	private final UVPEvent tickerEvent;

  /**
   * The plain media source from buildMediaSource; preparePlayer uses it whenever
   * mergingMediaSource is null.
   */
  private MediaSource mediaSource;
    /**
     * Non-null only after setCaptionSource merged a side-loaded caption source; createExoPlayer,
     * release and the caption error paths set it back to null so the plain source is used.
     */
    private MergingMediaSource mergingMediaSource;                                            //Combines all the media sources

  /**
   * Built in the constructor with fixed timing and bandwidth-fraction arguments and passed to the
   * DefaultTrackSelector, which keeps it for every later player.
   */
  private final ExoTrackSelection.Factory adaptiveTrackSelectionFactory;
    /**
     * One listener instance reused across player recreations; createNewExoPlayer removes and
     * re-adds it on each new player.
     */
    private final EventListener eventListener;                                          //Listens for media state changes
    /**
     * Given this VideoPlayer at construction and passed to every new SimpleExoPlayer, so bandwidth
     * estimates carry on across reloads.
     */
    private final UVPBandwidthMeter bandwidthMeter;                                     //Estimates the bandwidth

  /**
   * Changed only through setBackgrounded, which stops or starts the main playback thread on each
   * change.
   */
  private boolean backgrounded;

  /**
   * Set when a buffering start is reported; processEnd subtracts it from the current time for the
   * time-to-first-frame metadata.
   */
  private long loadStartTime;

  /**
   * reportPlayerState only acts when the new state differs from this; createExoPlayer resets it to
   * IDLE so the first state of a new player is reported.
   */
  private int lastReportedPlaybackState;
	// the time the custom threads were started
	private long initTime;

  /**
   * Created only when seek thumbnails are enabled at construction; its looper runs
   * seekThumbnailHandler.
   */
  private HandlerThread seekThumbnailHandlerThread;

  /**
   * Null when seek thumbnails were disabled at construction; every user checks for null first.
   */
  private final Handler seekThumbnailHandler;

  /**
   * Counts thumbnail positions from non-buffered requests only; incremented on the handler thread
   * after each message is processed.
   */
  private long seekThumbnailCount;

  /**
   * Passed as the play-when-ready argument to createExoPlayer by initializeVideoPlayer, both at
   * construction and on resetPlayer.
   */
  private final boolean resumeFlag;

  /**
   * Last bitrate seen by updateBitrate; a different positive bitrate triggers a change event and
   * bumps the switch count.
   */
  private long previousPlaybackBitrate;
	// the number of 500 millisecond progress ticks
	private long progressEventCount;

  /**
   * Re-entrancy guard for setCaptionSource: set while captions load and cleared on every exit
   * path, so a second call during loading does nothing.
   */
  private boolean loadingCaptions;

  /**
   * Time of the previous computeMetrics pass, the divisor base for the frame rate; it starts at 0,
   * so the first computed rate is close to zero.
   */
  private long lastQosTime;

  /**
   * Language of the captions currently applied; processState compares it with the stored
   * preference and reloads captions when they differ. Cleared whenever a media source is rebuilt.
   */
  private String currentClosedCaptionLanguage;

  /**
   * Set on the first READY state; afterwards onRenderersError treats a PlaybackTimeoutException as
   * a network error that can trigger a reload.
   */
  private boolean playbackStarted;

  /**
   * True between the buffering-start event (6, 1) and its closing event (6, 2); the flag keeps
   * either event from being sent twice in a row.
   */
  private boolean loading;
    /**
     * Set by seekTo when it reports a seek event; onLoadStarted or onRenderedFirstFrame clears it,
     * whichever runs first.
     */
    private boolean seeking;

    /**
     * Updated by the main playback thread from Util.hasNetworkConnection. It starts false, so
     * reloadRenderers, reloadDecoder and the error paths refuse to reload until the thread has
     * checked once.
     */
    private boolean networkState;

  /**
   * Last dimensions reported by setResizeEvent; a new event is only sent when width or height
   * differ from these.
   */
  private VideoDimension videoDimension;

  /**
   * Makes onRenderedFirstFrame send its one-time events once per buffering cycle;
   * reportPlayerState clears it when a buffering period opens.
   */
  private boolean firstFrameEventSent;

  /**
   * Start of the current automatic-reload window, -1 when none is open. The first reload sets it,
   * later reloads give up once the configured retry interval has passed, and a READY pass resets
   * it.
   */
  private long autoReloadStartTime;

  /**
   * Last time computeMetrics sent its low-buffer event; the event is throttled to one per 5000 ms.
   */
  private long lastBufferEventTime;

  /**
   * Set by releasePlayer before the player is stopped and cleared by createNewExoPlayer; listener
   * callbacks check it so late events from a released player are ignored.
   */
  private boolean playerReleased;

  /**
   * Decoder reloads since the last READY; reloadDecoder proceeds while it is at most 2, so three
   * reloads are tried before it stops.
   */
  private int decoderReloadCount;
    /**
     * Start of the current buffering period, or -1 when not buffering; the buffering-time metadata
     * and the buffering timeout in reportPlayerState subtract it from now.
     */
    private long bufferingTime;

  /**
   * Time when detectFreeze first saw both decoder counters missing on a playing live stream, or
   * -1.
   */
  private long liveFreezeDetectionTime;

  /**
   * Created by createExoPlayer for online DRM playback and released by releaseMediaDrm;
   * reloadRenderersInternal keeps it alive across its own release.
   */
  private FrameworkMediaDrm frameworkMediaDrm;

  /**
   * Makes sendProgressEvent send the metadata-available event only once, on the first pass that
   * finds an audio or video track.
   */
  private boolean metadataAvailableEventFired;

  /**
   * While set, new buffering starts are not reported; set on automatic period transitions or by
   * setOnDiscontinuity, and cleared when a frame renders or a buffering period closes.
   */
  private boolean discontinuityFlag;

  /**
   * Set on every position discontinuity and cleared at the end of READY handling in processState;
   * while set, sendProgressEvent keeps the tick count unchanged and caption re-application is
   * considered.
   */
  private boolean positionDiscontinuityFlag;
    /**
     * Lets onDrmSessionManagerError report a no-reload response code as an exception only once;
     * createExoPlayer and reset() clear it.
     */
    private boolean stopSendingCriticalErrorsFlag;
    /**
     * Null without DRM; otherwise an external manager taken from ObjectStore or a
     * DefaultDrmSessionManager built in createExoPlayer. createNewExoPlayer passes it to each new
     * player.
     */
    private DrmSessionManager drmSessionManager;                                              //Manages Digital Rights for the media

    /*
     * Last playback state reported through onPlayerStateChanged().
     */
    private int playerState;

  /**
   * Sets up everything the first player needs and ends by calling initializeVideoPlayer, so every
   * field read by createExoPlayer and buildMediaSource must be assigned before that call.
   * Util.getVideoData(playerId) must already hold data for this id; a null result makes the
   * load-control construction throw.
   */
  public VideoPlayer(String playerId, boolean resumeFlag) {
    this.playerId = playerId;
    this.resumeFlag = resumeFlag;
    okHttpClient = null;
    // Alias passed to the bandwidth meter while the constructor is still running.
    final VideoPlayer self = this;

    // Created first, since buildMediaSource and createNewExoPlayer register it.
    eventListener = new EventListener();

    // Create Main Thread Handler
    mainHandler = new Handler(Util.getLooper());
    // Construction time; the bitrate reset check below compares it with the stored resource-done
    // time.
    initTime = System.currentTimeMillis();

    // Check if Seek Thumbnails are enabled
    Object enableThumbnails = ObjectStore.getInstance().get(
        Util.concatenate("UVP.enableSeekThumbnails_", playerId));
    // Thumbnail support is fixed here: when the stored value is absent or false, no handler is
    // created and sendSeekThumbnailMessage returns early. A stored value that is not a Boolean
    // throws ClassCastException.
    if (enableThumbnails != null && ((Boolean) enableThumbnails).booleanValue()) {
      // Create Seek Thumbnail Handler
      seekThumbnailHandlerThread = new HandlerThread(
          Util.concatenate("UVP.", "seekThumbnailhandler"));
      // The thread must run before getLooper is called; HandlerThread.getLooper returns null for a
      // thread that has not been started.
      seekThumbnailHandlerThread.start();
      seekThumbnailHandler = new Handler(seekThumbnailHandlerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
          // arg1 is 0 for buffered requests and 1 otherwise, as set by sendSeekThumbnailMessage;
          // obj is the de-duplicated position list.
          if (msg.what == SEEK_THUMBNAIL) {
            @SuppressWarnings("unchecked") final List<Long> seekThumbnailPositions = (List<Long>) msg.obj;

            // Util.processSeekThumbnail gets true for buffered requests.
            Util.processSeekThumbnail(playerId, msg.arg1 == 0, seekThumbnailPositions);

            // Buffered seek thumbnails are not counted
            if (msg.arg1 == 0) {
              return;
            }

            // Runs on the handler thread; a non-buffered request for [5000, 10000] adds 2.
            seekThumbnailCount += seekThumbnailPositions.size();
          }
        }
      };
    } else {
      seekThumbnailHandler = null;
    }

    // When a previous resource finished for this player, its stored time decides whether the
    // adaptive bitrate state is reset.
    Object resourceDoneTime = ObjectStore.getInstance()
        .get(Util.concatenate("UVP.resourceDoneTime_", playerId));
    if (resourceDoneTime != null) {
      long lastResourceDoneTime = (Long) resourceDoneTime;
      long lastResourceBitrateResetInterval;

      Object resetInterval = ObjectStore.getInstance()
          .get(Util.concatenate("UVP.lastResourceBitrateResetInterval_", playerId));

      if (resetInterval != null) {
        // The stored interval is in seconds; 15 becomes 15000 ms.
        lastResourceBitrateResetInterval = ((Long) resetInterval) * 1000;
      } else {
        // Default interval of 10 seconds when none is stored.
        lastResourceBitrateResetInterval = 10000;
      }

      // Example: resource done at T, player built at T + 12000 ms, default interval 10000 → 12000
      // ≥ 10000, so the stored time moves to this player's creation time and the reset is logged;
      // within the interval nothing changes.
      if ((initTime - lastResourceDoneTime) >= lastResourceBitrateResetInterval) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.resourceDoneTime_", playerId),
            initTime);
        if (UVPAPI.getInstance().isDebugMode())
          LogManager.getInstance().debug(TAG, Util.concatenate("ABR Reset for '", playerId, "'"));
      }
    }

    progressEvent = new UVPEvent(playerId, 4);
    tickerEvent = new UVPEvent(playerId, 26);

    // The same VideoData object as the videoData field; it must be non-null for the lines below.
    videoData = Util.getVideoData(playerId);

    // Set Load Control - this is used to start and resume buffering
    loadControl = new UVPLoadControl(playerId, videoData.getLiveFlag());

    // Set Bandwidth Meter
    bandwidthMeter = new UVPBandwidthMeter(playerId, videoData, self);

    // Derived from the video's context; stored as metadata so it is reported with the other
    // playback data.
    userAgent = Util.getUserAgent(videoData.getContext());
    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_USER_AGENT, userAgent);

    // Set Adaptive Track Selection
    adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(1000, 1000, 10000, 0.7f, 1000,
        Clock.DEFAULT);

    // Set Track Selector
    trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
    // Starts from default parameters; overrides are added later through applyTrackSelection.
    trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder().build());

    previousPlaybackBitrate = 0;

    loading = false;
    playbackStarted = false;
    loadingCaptions = false;
    lastQosTime = 0;
    // -1 ticks until the main thread seeds the count from a stored live position.
    setProgressEventCount(POSITION_UNSET);
    currentClosedCaptionLanguage = null;
    seeking = false;
    videoDimension = null;
    firstFrameEventSent = false;
    // No reload window is open yet.
    autoReloadStartTime = POSITION_UNSET;
    lastBufferEventTime = POSITION_UNSET;
    playerReleased = false;
    decoderReloadCount = 0;
    // Buffering is timed from construction until a buffering start resets it.
    bufferingTime = System.currentTimeMillis();
    frameworkMediaDrm = null;
    metadataAvailableEventFired = false;
    discontinuityFlag = false;
    positionDiscontinuityFlag = false;
    drmSessionManager = null;
    stopSendingCriticalErrorsFlag = false;
    seekThumbnailCount = 0;
    // Idle until onPlayerStateChanged records the first real state.
    playerState = STATE_IDLE;

    // Initialize DataSource and Create Player
    initializeVideoPlayer();
  }

  /**
   * Schedules creation of the inline player through startPlayerInterface.createInstance. With
   * auto-play, creation is posted at once; otherwise a custom thread polls every 10 ms until
   * auto-play is turned on, and abandons the start if the stored VideoData is removed or replaced.
   * Creation is skipped if no current resource provider exists by the time the runnable runs.
   */
  private static void startInline(final String playerId, final UVPInlineInterface startPlayerInterface,
      final View view) {
    if (UVPAPI.getInstance().isDebugMode()) {
      LogManager.getInstance().debug(TAG, "startInline: " + startPlayerInterface);
    }

    // Captured once; the wait loop compares later lookups with this exact instance.
    final VideoData videoData = Util.getVideoData(playerId);

    if (videoData != null) {
      if (videoData.isAutoPlay()) {
        Util.postRunnable(() -> {
          // Checked when the runnable runs, not when it is posted, so a playlist that ended in
          // between creates nothing.
          if (PlayListManager.getInstance().getCurrentResourceProvider(playerId) != null) {

            // Create VideoInstance
            startPlayerInterface.createInstance(playerId, view);
          }
        }, false);
        return;
      } else {
        // Setup new event loop for Start Player
        PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {

          @Override
          public void run() {
            try {
              // Event (29, 4) opens the wait; the matching (29, 3) below is sent only when
              // auto-play is enabled, not when the data changes.
              Util.sendEventNotification(new UVPEvent(playerId, 29, 4));

              long delayTime = System.currentTimeMillis();

              // Exits by break when auto-play is turned on, or by return when the player's
              // VideoData is removed or replaced by a different object; identity, not equality, is
              // compared.
              while (true) {
                // Exit loop if AutoPlay set or VideoData changed
                if (videoData.isAutoPlay()) {
                  break;
                } else if (Util.getVideoData(playerId) == null || Util.getVideoData(playerId) != videoData) {
                  return;
                }

                // Polls every 10 ms.
                Util.delay(10);

                // Check if need to display message
                if ((System.currentTimeMillis() - delayTime) > 5000) {
                  // Because delayTime restarts here, only the wait since the last restart is added
                  // to the start time below; after a 12 s wait, restarts at about 5 s and 10 s
                  // leave about 2 s to add.
                  delayTime = System.currentTimeMillis();

                  if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, "Waiting for Auto-Play");
                  }
                }
              }

              // Update PlaybackStartTime
              PlayListManager.getInstance().setStartTime(playerId,
                  PlayListManager.getInstance().getStartTime(playerId) + (System.currentTimeMillis() - delayTime));

              Util.sendEventNotification(new UVPEvent(playerId, 29, 3));

              Util.postRunnable(() -> {
                if (PlayListManager.getInstance().getCurrentResourceProvider(playerId) != null) {
                  // Create VideoInstance
                  startPlayerInterface.createInstance(playerId, view);
                }
              }, false);
            } finally {
              // Removes this runnable from the player's thread registry on every exit, including
              // the early return.
              PlayListManager.getInstance().removeCustomThread(playerId, this);
            }
          }

        }, 10, false, Util.concatenate("UVP.", "startInline"));
      }
    }
  }

  /**
   * Validates the data, records a load timestamp, checks the API level for DRM types 1 and 2,
   * stores the VideoData for the player and applies stored bitrate limits, then starts the inline
   * player when a surface array is registered. Invalid input only logs in debug mode and returns;
   * the API-level check throws PlaybackAssetAccessException; exceptions after the data is stored
   * are logged, not thrown.
   */
  public static void startPlayer(String playerId, VideoData videoData) throws Exception {

    // Returns when Util.isStartPlayer reports that the previous player has not been released.
    if (!Util.isStartPlayer(playerId)) {
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().debug(TAG, "Exiting Player Start - Player not released");
      }
      return;
    }

    if (videoData == null) {
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().debug(TAG, "Exiting Player Start - No Video Data");
      }
      return;
    } else if (videoData.getContentUri() == null) {
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().debug(TAG, "Exiting Player Start - No Content URL");
      }
      return;
    } else if (videoData.getContentType() == -1) {
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().debug(TAG, "Exiting Player Start - Unsupported Content Type");
      }
      return;
    } else if (!Util.isValidUrl(videoData.getContentUri())) {
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().debug(TAG, "Exiting Player Start - Unsupported Content Type");
      }
      return;
    }

    // Timestamp for measuring processing time to the first frame; reportPlayerState logs and
    // removes it on READY, and the end of this method removes it as well.
    ObjectStore.getInstance().put(Util.concatenate("UVP.loadTime_", playerId),
        System.currentTimeMillis());

    // DRM types 1 and 2 need API level 19, the DRM.MIN_SDK value; type 3 has no check here.
    switch (videoData.getDrm().getType()) {
      case 1:
      case 2:
        if (Util.getAPILevel() < 19) {
          throw new PlaybackAssetAccessException("Unsupported DRM Configuration Error", null);
        }
        break;
    }

    // Store the new video data for this player
    Util.setVideoData(playerId, videoData);
    // The newly stored data starts uninitialized; setVideoData above ran only after every check
    // passed, so rejected data never replaces stored data.
    videoData.setInitialized(Util.getInternalMethodKeyTag(), false);

    if (videoData.getContext() != null) {
      try {
        // start player
        if (videoData.getContentUri() != null && videoData.getContentUri().length() > 0) {
          if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG, Util.concatenate("Starting Video Player: ", videoData.getContentUri()));
          }

          // Each stored bitrate override, when present, must be a Long and replaces the value in
          // the VideoData.
          Object objectStoreValue = ObjectStore.getInstance()
              .get(Util.concatenate("UVP.startBitrate_", playerId));

          if (objectStoreValue != null) {
            videoData.setStartBitrate((Long) objectStoreValue);
          }

          objectStoreValue = ObjectStore.getInstance()
              .get(Util.concatenate("UVP.maxBitrate_", playerId));

          if (objectStoreValue != null) {
            videoData.setMaxBitrate((Long) objectStoreValue);
          }

          objectStoreValue = ObjectStore.getInstance()
              .get(Util.concatenate("UVP.minBitrate_", playerId));

          if (objectStoreValue != null) {
            videoData.setMinBitrate((Long) objectStoreValue);
          }

          objectStoreValue = ObjectStore.getInstance()
              .get(Util.concatenate("UVP.playerSurface_", playerId));

          // The stored array holds the inline interface at index 0 and the view at index 1.
          if (objectStoreValue != null) {
            Object[] playerVariableArray = (Object[]) objectStoreValue;

            // All three branches make the same startInline call; only a SphericalSurfaceView,
            // SurfaceView or TextureView paired with an interface starts anything, other
            // combinations start nothing.
            if (playerVariableArray[0] instanceof UVPInlineInterface
                && playerVariableArray[1] instanceof SphericalSurfaceView) {
              startInline(playerId, (UVPInlineInterface) playerVariableArray[0],
                  (SphericalSurfaceView) playerVariableArray[1]);
            } else if (playerVariableArray[0] instanceof UVPInlineInterface
                && playerVariableArray[1] instanceof SurfaceView) {
              startInline(playerId, (UVPInlineInterface) playerVariableArray[0],
                  (SurfaceView) playerVariableArray[1]);
            } else if (playerVariableArray[0] instanceof UVPInlineInterface
                && playerVariableArray[1] instanceof TextureView) {
              startInline(playerId, (UVPInlineInterface) playerVariableArray[0],
                  (TextureView) playerVariableArray[1]);
            }

            // Logged whenever a surface array exists, whether or not a branch matched.
            if (UVPAPI.getInstance().isDebugMode()) {
              LogManager.getInstance().debug(TAG, "Video Player Initialized");
            }
          }
        } else {
          // An empty content URL is reported as an exception for the player.
          PlayListManager.getInstance().setException(playerId, "No URL for Playback", "Video URL Empty",
              new PlaybackException("No URL for Playback", null), 51);

          if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().error(TAG, "Starting Video Player - Content URI NULL");
        }
      } catch (Exception e) {
        // Errors are swallowed here and only logged in debug mode.
        if (UVPAPI.getInstance().isDebugMode()) {
          LogManager.getInstance().error(TAG, Util.concatenate("startPlayer Exception: ", e.getMessage()));
        }
      }
    } else {
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().debug(TAG, "Starting Video Player - Context NULL");
      }
    }
    // Removed on normal exit so the timestamp does not outlive this call; READY may already have
    // removed it.
    ObjectStore.getInstance().remove(Util.concatenate("UVP.loadTime_", playerId));
  }

  /**
   * Builds data sources and, only when that succeeds, creates and prepares the player, re-arms end
   * processing for the new player and fills a default scaling mode. Used by the constructor and by
   * resetPlayer.
   */
  private void initializeVideoPlayer() {
    // createDataSources returns false only when videoData is null.
    if (createDataSources(videoData)) {

      // Create Exo Player
      createExoPlayer(true, resumeFlag);

      // On Complete flag
      ObjectStore.getInstance().put(
          Util.concatenate("UVP.videoPlayer.ProcessEnd_", playerId), false);

      // The process-end flag stored just above is false, so processEnd and reportPlayerState act
      // again for this player. A scaling preference already stored is kept; only a missing one
      // becomes false, which selects fit mode.
      Object scalingMode = ObjectStore.getInstance()
          .get(Util.concatenate("UVP.scalingMode_", playerId));

      if (scalingMode == null) {
        ObjectStore.getInstance().put(
            Util.concatenate("UVP.scalingMode_", playerId), false);
      }

      // No freeze detection is in progress for the new player.
      liveFreezeDetectionTime = POSITION_UNSET;
    }
  }

  /**
   * Queues a thumbnail request for the handler thread, replacing any request still pending so only
   * the latest is processed. Returns without sending when thumbnails are disabled, no handler
   * exists or any position is negative; in the negative case the pending request has already been
   * removed. Example: (false, 5000, 5000, 10000) sends [5000, 10000] with arg1 = 1.
   */
  public void sendSeekThumbnailMessage(boolean bufferedSeekThumbnail, long... seekThumbnailArray) {
    // Check if we should get thumbnails
    Object enableThumbnails = ObjectStore.getInstance()
        .get(Util.concatenate("UVP.enableSeekThumbnails_", playerId));

    // An absent value passes this check; the handler test below still stops requests when
    // thumbnails were off at construction.
    if (enableThumbnails != null && !((Boolean) enableThumbnails)) {
      return;
    }

    // No handler when seek thumbnails were not enabled at creation
    if (seekThumbnailHandler == null) {
      return;
    }

    // Remove Pending Recalls and Messages
    seekThumbnailHandler.removeMessages(SEEK_THUMBNAIL);

    final Message msg = seekThumbnailHandler.obtainMessage();
    final List<Long> seekThumbnailPositions = new ArrayList<>();

    for (long seekThumbnail : seekThumbnailArray) {
      // A single negative position rejects the whole request.
      if (seekThumbnail < 0) {
        return;
      }

      // contains compares boxed Longs with equals, so repeated positions are dropped and
      // first-seen order is kept.
      if (!seekThumbnailPositions.contains(seekThumbnail)) {
        seekThumbnailPositions.add(seekThumbnail);

        if (UVPAPI.getInstance().isDebugMode()) {
          LogManager.getInstance().debug(TAG, Util.concatenate("Thumbnail Position (Request): ", seekThumbnail));
        }
      }
    }

    msg.what = SEEK_THUMBNAIL;
    // 0 marks a buffered request, which the handler does not count.
    msg.arg1 = bufferedSeekThumbnail ? 0 : 1;
    msg.obj = seekThumbnailPositions;

    // Send Seek Thumbnail Message
    seekThumbnailHandler.sendMessage(msg);
  }

  /**
   * Written on the handler thread; the running total of positions from non-buffered requests.
   */
  public long getSeekThumbnailCount() {
    return seekThumbnailCount;
  }

  public Object getSurface() {
    return surface;
  }

  /**
   * Does nothing for null or for the surface already in use; otherwise clears the old output,
   * stores the new one and attaches it through pushSurface(true).
   */
  private void setSurface(Object playerSurface) {
    // Set Surface
    if (playerSurface != null && surface != playerSurface) {
      // Clear Old Surface
      blockingClearSurface();

      surface = playerSurface;

      pushSurface(true);
    }
  }

  /**
   * Chooses the data source factory and returns true for any non-null data. For local assets it
   * opens and closes the file once to check access; a failure is reported through setException but
   * the file factory is still installed and true returned.
   */
  private boolean createDataSources(VideoData videoData) {
    if (videoData == null) {
      return false;
    }

    // Both are cleared first so a client from an earlier build is not evicted or reused.
    okHttpClient = null;
    dataSourceFactory = null;

    if (videoData.isLocalAssetFlag()) {
      DataSpec dataSpec = new DataSpec(Uri.parse(videoData.getContentUri()));
      final FileDataSource fileDataSource = new FileDataSource();

      try {
        // Opening throws when the file cannot be read, which lands in the catch.
        fileDataSource.open(dataSpec);
        fileDataSource.close();
      } catch (Exception e) {
        PlayListManager.getInstance().setException(playerId, "Playback Error", e.getMessage(),
            new PlaybackAssetAccessException("Playback Error", e), 52);
      }

      // Every loader gets its own data source; the one opened above only checks access.
      dataSourceFactory = () -> new FileDataSource();
    } else {
      // Util.getHttpClient receives the negation of the offline-playback flag.
      okHttpClient = Util.getHttpClient(playerId, !videoData.isOfflinePlayback());
      dataSourceFactory = new OkHttpDataSourceFactory(okHttpClient, userAgent);
    }

    return true;
  }

  /**
   * Reads the currently stored VideoData, not the constructor's; true for either offline download
   * or offline playback.
   */
  public boolean isOfflinePlayback() {
    VideoData videoData = Util.getVideoData(playerId);

    return videoData != null && (videoData.isOfflineDownload() || videoData.isOfflinePlayback());
  }

  /**
   * Returns the percentage computeMetrics last stored from the player, or 0 when none is stored or
   * there is no VideoData; the stored value must be an Integer.
   */
  public int getBufferPercentage() {
    final VideoData videoData = Util.getVideoData(playerId);

    if (videoData != null && videoData.getMetadata(VideoData.METADATA_BUFFERED_PERCENTAGE) != null) {
      return (Integer) videoData.getMetadata(VideoData.METADATA_BUFFERED_PERCENTAGE);
    }

    return 0;
  }

  /**
   * Nulls the field after release, so a second call does nothing.
   */
  private void releaseMediaDrm() {
    if (frameworkMediaDrm != null) {
      frameworkMediaDrm.release();
      frameworkMediaDrm = null;
    }
  }

  /**
   * Only re-arms one-time DRM error reporting.
   */
  @SuppressWarnings("unused")
  public void reset() {
    stopSendingCriticalErrorsFlag = false;
  }

    /**
     * Builds a new player for the current VideoData: picks a DRM session manager, creates the
     * renderer factory and SimpleExoPlayer, builds the media source and prepares it.
     * bPlayFromReset resets the position on prepare and bPlayWhenReady is the start flag for a
     * fresh on-demand start. DRM and media-source failures are reported with setException and end
     * the method; a DRM failure leaves no new player, a media-source failure leaves an unprepared
     * one.
     */
    public void createExoPlayer(boolean bPlayFromReset, boolean bPlayWhenReady) {
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, "*** Creating Exo");
        VideoData vd = Util.getVideoData(playerId);
        // Nothing is built without stored VideoData.
        if (vd == null) return;
        // A new player may report one no-reload DRM error again.
        stopSendingCriticalErrorsFlag = false;
        drmSessionManager = null;

        UUID drmUUID = null;

        //Create DRM session manager for exo player
        if (vd.getDrm().getType() != 0) {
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
            // Copied into a HashMap, the parameter type the session manager takes; an empty copy
            // becomes null below.
            HashMap<String, String> tempKeyParams = new HashMap<>(drmParams);
            Map<String, String> keyRequestPropertiesFinal = vd.getDrm().getDrmHeaders();
            // Offline DRM content needs an external downloader; without one the start fails.
            if ((vd.isOfflinePlayback()) && !Util.isExternalDownloader(playerId)) {
                PlayListManager.getInstance().setException(playerId, "Offline Error", "Invalid Offline DRM Key", new PlaybackDRMException("Offline Error", null), 53);
                return;
            }
            // With an external downloader, offline or online, the DRM session manager must be
            // supplied in ObjectStore as externalDrmSessionManager_<playerId>; a missing or
            // wrong-typed entry fails the start.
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
                // Online, non-local DRM builds its own manager; a local asset that reaches this
                // branch gets no manager and plays without DRM.
                if ((!vd.isOfflinePlayback()) && (!vd.isLocalAssetFlag())) {
                    //Get our media rights manager
                    HttpMediaDrmCallback httpMediaDrmCallback = (dataSourceFactory instanceof OkHttpDataSourceFactory) ?
                            new HttpMediaDrmCallback(vd.getDrm().getUri(), (OkHttpDataSourceFactory) dataSourceFactory) :
                            new HttpMediaDrmCallback(vd.getDrm().getUri(), (HttpDataSource.Factory) dataSourceFactory);
                    // Null tells the session manager there are no optional key-request parameters.
                    if (tempKeyParams.size() == 0) tempKeyParams = null;
                    // Each DRM header becomes a key-request property; a null value is sent as an
                    // empty string.
                    if (keyRequestPropertiesFinal != null) {
                        if (keyRequestPropertiesFinal.size() > 0) {
                            for (String key : keyRequestPropertiesFinal.keySet())
                                httpMediaDrmCallback.setKeyRequestProperty(key, Util.emptyIfNull(keyRequestPropertiesFinal.get(key)));
                        }
                    }
                    // Each type creates a FrameworkMediaDrm for its UUID and stores it as
                    // drmInstance_<playerId>; a creation failure is reported and leaves
                    // frameworkMediaDrm null, which stops the build below.
                    switch (vd.getDrm().getType()) {
                        case 1:
                            try {
                                frameworkMediaDrm = FrameworkMediaDrm.newInstance(drmUUID);
                                Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.useSoftwareDecoder_", playerId));
                                // With the software-decoder option set, the DRM plugin is asked
                                // for security level L3 before any session opens.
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
                    boolean drmKeyRotation = drmKeyRotationObj != null && ((Boolean) drmKeyRotationObj).booleanValue();
                    // DRM creation failed and was reported above, so no player is built.
                    if (frameworkMediaDrm == null) return;
                    // Constructor arguments in order: scheme UUID, media DRM, license callback,
                    // optional parameters (possibly null), the key-rotation option as the
                    // multi-session flag, and an initial DRM request retry count of 3.
                    drmSessionManager = new DefaultDrmSessionManager(drmUUID, frameworkMediaDrm, httpMediaDrmCallback, tempKeyParams, drmKeyRotation, 3);
                }
            }
        }
        // A new renderer factory for every build, using Util's extension renderer mode and a codec
        // selector bound to this player id.
        renderersFactory = new DefaultRenderersFactory(vd.getContext());
        ((DefaultRenderersFactory) renderersFactory).setExtensionRendererMode(Util.getRendererMode(playerId));
        ((DefaultRenderersFactory) renderersFactory).setMediaCodecSelector(new UVPMediaCodecSelector(playerId));

        // Playback speed and pitch return to the defaults on each new player.
        createNewExoPlayer();
        this.player.setPlaybackParameters(PlaybackParameters.DEFAULT);
        // Reset so the new player's first state is reported even if it equals the old player's
        // last one.
        lastReportedPlaybackState = Player.STATE_IDLE;
        currentClosedCaptionLanguage = null;

        //Create the media source
        mediaSource = buildMediaSource(vd);
        // A null source means an unsupported or undetermined content type, or offline content
        // without an external downloader; the new player stays unprepared.
        if (mediaSource == null) {
            PlayListManager.getInstance().setException(playerId, "UnSupported Media", "Error during Media Source creation", new PlaybackException("UnSupported Media", null), 53);
            return;
        }
        // Captions merged into the previous source are dropped; preparePlayer uses the plain
        // source.
        mergingMediaSource = null;
        preparePlayer(bPlayFromReset, bPlayWhenReady);
        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, Util.concatenate("Created Exo Player Instance"));
    }


    /**
     * Acts only while playerReleased is true: logs the allocator size in debug mode, trims the
     * shared load control's allocator and asks for garbage collection.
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
     * Applies the stored scaling preference: true selects mode 2 (crop), absent or false selects
     * mode 1, and the player is only called when its mode differs. Example: preference absent,
     * player in mode 2 → switched to 1. Runs on each main-loop pass and on downstream format
     * changes.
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

    /**
     * Creates the SimpleExoPlayer from the shared renderer factory, track selector, load control,
     * DRM manager and bandwidth meter, clears playerReleased, applies fixed settings, attaches
     * eventListener, registers with Util and runs creation callbacks. Sends event (18, 1) and
     * increments the player count; releasePlayer sends (18, 2) and decrements it, so the two stay
     * paired.
     */
    private void createNewExoPlayer() {
        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, "*** Create New Exoplayer");
        VideoData vd = Util.getVideoData(playerId);
        if (vd == null) return;
        this.player = ExoPlayerFactory.newSimpleInstance(vd.getContext(), this.renderersFactory, this.trackSelector, this.loadControl, this.drmSessionManager, this.bandwidthMeter);
        this.playerReleased = false;
        // Exact seeks: the player lands on the requested position rather than a nearby sync point.
        this.player.setSeekParameters(SeekParameters.EXACT);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build();
        // Media usage and movie content type; false means the player does not manage audio focus
        // itself.
        this.player.setAudioAttributes(audioAttributes, false);
        // Starts silent; the volume is raised later through setVolume or the stored volume levels.
        this.player.setVolume(0.0f);
        // Removing first keeps exactly one registration of the shared listener for each output
        // type.
        this.player.removeListener(this.eventListener);
        this.player.removeTextOutput(this.eventListener);
        this.player.removeMetadataOutput(this.eventListener);
        this.player.removeVideoListener(this.eventListener);
        this.player.addListener(this.eventListener);
        this.player.addTextOutput(this.eventListener);
        this.player.addMetadataOutput(this.eventListener);
        this.player.addVideoListener(this.eventListener);
        // Other code can now find this VideoPlayer by player id.
        Util.setPlayer(playerId, thisInstance);
        setScalingMode();
        // No repeat; reaching the end produces STATE_ENDED, which reportPlayerState turns into
        // processEnd.
        this.player.setRepeatMode(Player.REPEAT_MODE_OFF);

        //Execute Callback
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));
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
                                    // A callback taking more than 5000 ms is reported as a timeout
                                    // warning but not interrupted.
                                    if ((System.currentTimeMillis() - currentTime) > 5000L) {
                                        PlayListManager.getInstance().setWarning(playerId, "Event Handler Error", "Callback.ExoplayerCreation", new PlaybackTimeoutException("Event Handler Error", null), 53);
                                        if (UVPAPI.getInstance().isDebugMode())
                                            LogManager.getInstance().warn(TAG, Util.concatenate("Warning: Timeout Invoking Event Handler for '", "Callback.ExoplayerCreation", "'"));
                                    }
                                } catch (Exception e) {
                                    // Callback failures become warnings and do not affect player
                                    // creation.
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

        Util.sendEventNotification(new UVPEvent(playerId, 18, 1));
        PlayListManager.getInstance().incrementExoplayerCount(playerId);
    }

    /**
     * Prepares the player with the chosen source and restores a position. It reads the position
     * first, pauses, prepares (resetting position only with bPlayFromResetFlag), then seeks: back
     * to the old position when not resetting, to the live edge for a negative position, to the
     * stored resume position for live content that asks for it; otherwise bPlayerReadyFlag becomes
     * the play flag. Returns without preparing when a stored surface array has no view.
     */
    private void preparePlayerInternal(MediaSource mediaSource, boolean bPlayFromResetFlag, boolean bPlayerReadyFlag) {
        VideoData vd = Util.getVideoData(playerId);
        if (vd == null) return;
        boolean bPlayWhenReady = true;
        long currentPlayerPosition = getCurrentPosition();
        // A registered surface array must hold a view at index 1; one without a view stops
        // preparation entirely.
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
            // The previous play flag is kept for every branch except the fresh on-demand start.
            bPlayWhenReady = this.player.getPlayWhenReady();
            setPlayWhenReady(false, false);
            this.player.prepare(mediaSource, bPlayFromResetFlag, false);
            // Example: not resetting, old position 42,700 ms → playerSeekTo(42700) seeks to 42,000
            // unless the player already sits in that second.
            if ((!bPlayFromResetFlag) && (currentPlayerPosition > -1L)) {
                //Seek player to current position
                playerSeekTo(currentPlayerPosition);
            } else if (currentPlayerPosition < 0) {
                // A negative position, such as the -500 a live player reports before its first
                // tick, goes through liveSeek.
                liveSeek();
            } else if (vd.getLiveFlag()) {
                // Live content resumes at the stored playback position only when the
                // resume-position metadata is true; otherwise it seeks live.
                if ((vd.getMetadata(VideoData.METADATA_RESUME_POSITION) == null) || (!((Boolean) vd.getMetadata(VideoData.METADATA_RESUME_POSITION)).booleanValue())) {
                    liveSeek();
                } else {
                    playerSeekTo(((Long) vd.getMetadata(VideoData.METADATA_PLAYBACK_POSITION)).longValue());
                }
            } else {
                // Fresh on-demand start: the caller's flag decides whether playback begins.
                bPlayWhenReady = bPlayerReadyFlag;
            }
            setPlayWhenReady(bPlayWhenReady, false);
        }
    }

    /**
     * Re-prepares the current player without resetting position or state, preferring the merged
     * caption source, then seeks to the VideoData player position or, if that is not positive, to
     * the position saved through Util.setPlayerPosition. Used by processFatalError after a caption
     * merge failure.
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

        // Uses the VideoData captured at construction.
        long videoPositionMS = videoData.getPlayerPosition();
        //Check if video is a Resume Video
        if (videoPositionMS > 0) {
            playerSeekTo(videoPositionMS);
        } else {
            Long savedPositionMS = Util.getPlayerPosition(playerId);
            // Zero or negative saved positions are ignored; -1 is what processState stores once
            // playback is ready.
            if (savedPositionMS > 0) {
                playerSeekTo(savedPositionMS.longValue());
            }
        }
    }

    /**
     * Synchronized entry used by createExoPlayer, reloads, caption loading and idle recovery.
     * Picks the merged caption source over the plain one, skips preparation when online, non-local
     * content has no network, and wraps preparePlayerInternal with a buffering start and end.
     * Because ExoPlayer's prepare returns before loading finishes, the end event and buffering
     * time here cover the prepare call itself.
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

        // Without a connection only offline or local content is prepared; the IDLE handling in
        // processState calls this again later.
        if ((!vd.isOfflinePlayback()) && (!Util.hasNetworkConnection(vd)) && (!vd.isLocalAssetFlag()))
            return;
        // The start event is skipped while a buffering period is already open or a discontinuity
        // is being handled.
        if ((!loading) && (!discontinuityFlag)) {
            //Send the buffering event for the new media content
            Util.sendEventNotification(new UVPEvent(playerId, 6, 1));
            loading = true;
            bufferingTime = System.currentTimeMillis();
            discontinuityFlag = false;
        }

        preparePlayerInternal(ms, bPlayFromReset, bPlayWhenReady);

        // Also closes a buffering period opened earlier by reportPlayerState, since loading may
        // already have been true on entry.
        if (loading) {
            //Send the end buffering event for the new media content
            Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
            loading = false;
            // Example: period opened at 10:00:00.000 and closed 180 ms later → buffering time 180.
            if (bufferingTime > -1)
                vd.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BUFFERING_TIME, System.currentTimeMillis() - bufferingTime);
        }
    }

	/**
	 * Builds the media source for content type 0 (DashMediaSource), 1 (HlsMediaSource) or 2
	 * (ProgressiveMediaSource) with the shared data source factory, DRM manager and a fixed error
	 * policy, registering eventListener on mainHandler. Returns null for type -1 (warning), other
	 * types, or offline content without an external downloader (exception). Every built source
	 * also reports DRM events to eventListener.
	 */
	private MediaSource buildMediaSource(VideoData videoData){
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG,	Util.concatenate("Reloading Media Sources: ", videoData.getContentUri()));
		}
		MediaSource retva=null;
		// Every failed load waits 10 s before retrying, at least 2 retries are made, and a failing
		// track is blacklisted for 60 s, whatever the data type, load duration or error count.
		LoadErrorHandlingPolicy loadErrorHandlingPolicy=new LoadErrorHandlingPolicy() {
			public long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
				return 10*1000;
			}
			public int getMinimumLoadableRetryCount(int dataType) {
				return 2;
			}
			public long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
				return 60*1000;
			}
		};
		switch (videoData.getContentType()) {
			case 0:
				// Local assets are always built; the local check comes before the offline check.
				if(videoData.isLocalAssetFlag()) {
					DashMediaSource.Factory dashTmp=new DashMediaSource.Factory(dataSourceFactory);
					// The filtering manifest parser gets the player id and VideoData.
					dashTmp.setManifestParser(new FilteringDashParser(playerId, videoData)).setDrmSessionManager(drmSessionManager);
					retva=dashTmp.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				} else if(videoData.isOfflinePlayback() && !Util.isExternalDownloader(playerId)){
					PlayListManager.getInstance().setException(playerId, "Not Supported", null, new PlaybackAssetAccessException("Not Supported", null), 52);
				} else {
					DashMediaSource.Factory dashTmp=new DashMediaSource.Factory(dataSourceFactory);
					dashTmp.setManifestParser(new FilteringDashParser(playerId, videoData)).setDrmSessionManager(drmSessionManager);
					retva=dashTmp.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				}
				// Any caption language applied to the old source is forgotten, so processState
				// applies captions again.
				this.currentClosedCaptionLanguage = null;
				break;
			case 1:
				if(videoData.isLocalAssetFlag()) {
					HlsMediaSource.Factory hlsTmp=new HlsMediaSource.Factory(dataSourceFactory);
					hlsTmp.setPlaylistParserFactory(new FilteringHlsParser(playerId, videoData)).setDrmSessionManager(drmSessionManager);
					// Chunkless preparation is allowed only for non-live HLS.
					retva=hlsTmp.setAllowChunklessPreparation(!videoData.getLiveFlag()).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				} else if(videoData.isOfflinePlayback() && !Util.isExternalDownloader(playerId)){
					PlayListManager.getInstance().setException(playerId, "Not Supported", null, new PlaybackAssetAccessException("Not Supported", null), 52);
				} else {
					HlsMediaSource.Factory hlsTmp=new HlsMediaSource.Factory(dataSourceFactory);
					hlsTmp.setPlaylistParserFactory(new FilteringHlsParser(playerId, videoData)).setDrmSessionManager(drmSessionManager);
					retva=hlsTmp.setAllowChunklessPreparation(!videoData.getLiveFlag()).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				}
				this.currentClosedCaptionLanguage = null;
				break;
			case 2:
				if(videoData.isLocalAssetFlag()) {
					// Progressive sources get the same DRM manager and error policy but no
					// manifest parser.
					retva=new ProgressiveMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				} else if(videoData.isOfflinePlayback() && !Util.isExternalDownloader(playerId)){
					PlayListManager.getInstance().setException(playerId, "Not Supported", null, new PlaybackAssetAccessException("Not Supported", null), 52);
				} else {
					retva=new ProgressiveMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				}
				this.currentClosedCaptionLanguage = null;
				break;
			// Type -1 only warns; null is returned.
			case -1:
				// Media type could not be determined
				PlayListManager.getInstance().setWarning(playerId, "Media Type cannot be Inferred from URL", Util.concatenate("Media Type NOT Determined: ", videoData.getContentUri()), new PlaybackAssetAccessException("Media Type cannot be Inferred from URL", null), 52);
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(TAG,Util.concatenate("Media Type NOT Determined: ",videoData.getContentUri()));
				}
				break;
			default:
				// Other content types get no media source
				break;
			}
		// DRM events from the source reach eventListener on mainHandler.
		if (retva != null) retva.addDrmEventListener(mainHandler, eventListener);
		return retva;
	}
	/**
	 * Applies captions for a language. With a caption URI and online playback, the file is fetched
	 * as a check, built as a WebVTT or TTML side-loaded source, merged with the media source and
	 * the player re-prepared. Without a URI, an in-stream text track whose language starts with
	 * the requested code is selected. Success records the language and sends (8, 8); every other
	 * path only clears loadingCaptions.
	 */
	private void setCaptionSource(String language){
		if(!loadingCaptions) {
			VideoData videoData=Util.getVideoData(playerId);
			if(videoData!=null) {
				loadingCaptions = true;
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(TAG, Util.concatenate("Loading Captions for '", language, "'"));
				}
				boolean success = true;
				Exception sourceError = null;
				// Offline playback with a caption URI loads nothing and falls through to the end.
				if (videoData.getClosedCaptionUri(language) != null) {
					// Add a text source to the existing MediaSource
					String ccURL = videoData.getClosedCaptionUri(language);
					// Test to make sure we don't have a bad url
					if (!videoData.isOfflinePlayback()) {
						String content = null;
						try {
							// The fetch doubles as a reachability test; a failure removes the
							// stored preference so processState does not retry on every READY
							// pass.
							content = Util.loadContentFromUrl(playerId, videoData.getContext(), ccURL, null, 100L);
						} catch (Exception e) {
							PlayListManager.getInstance().setWarning(playerId,"Closed Caption Error", e.getMessage(), new PlaybackAssetAccessException("Closed Caption Error", e), 54);
							loadingCaptions = false;
							ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", playerId));
							return;
						}
						// Blank or empty content also loads nothing.
						if (content != null && content.trim().length() > 0) {
							try {
								// First try the captions as 'vtt'; the header check
								// throws if the data is not vtt (e.g. 'ttml')
								WebvttParserUtil.validateWebvttHeaderLine(new ParsableByteArray(content.getBytes()));
								// Reached only when the header check passed.
								Format textFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, -1, language);
								SingleSampleMediaSource textMediaSource = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(ccURL), textFormat, C.TIME_UNSET);
								// Merged with the plain source, never with an earlier merged one,
								// so previous captions are replaced.
								mergingMediaSource = new MergingMediaSource(mediaSource, textMediaSource);
							} catch (Exception e) {
								// Fall back to 'ttml'
								try {
									// TTML is used for anything that fails the WebVTT header
									// check; its content is not validated here.
									Format textFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_TTML, -1, language);
									SingleSampleMediaSource textMediaSource = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(ccURL), textFormat, C.TIME_UNSET);
									mergingMediaSource = new MergingMediaSource(mediaSource, textMediaSource);
								} catch (Exception ttmlException) {
									sourceError=ttmlException;

									// Unsupported Caption URL
									videoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), language, null);
									
									// The caption URI for the language was removed just above, so
									// later attempts take the in-stream path.
									PlayListManager.getInstance().setWarning(playerId,"Closed Caption Error", sourceError.getMessage(), new PlaybackAssetAccessException("Closed Caption Error", sourceError), 54);
									success=false;
								}
							}
							
							if (success) {
								try {
									// Re-prepares with the merged source at the current position
									// and play flag; a failure is only a warning, after which
									// loadingCaptions is cleared at the end.
									preparePlayer(false, player.getPlayWhenReady());
									loadingCaptions = false;
									currentClosedCaptionLanguage = language;
									UVPEvent e = new UVPEvent(playerId, 8, 8);
									Util.sendEventNotification(e);
									return;
								} catch (Exception e) {
									PlayListManager.getInstance().setWarning(playerId,"Closed Caption Error", e.getMessage(), e, 54);
								}
							}
						}
					}
				} else {
					// Handle Closed Captions from the stream's own text tracks
					int trackCount = getTrackCount(C.TRACK_TYPE_TEXT);
					if (trackCount > 0) {
						for (int c = 0; c < trackCount; c++) {
							Format fmt = getTrackFormat(C.TRACK_TYPE_TEXT, c);
							// Case-insensitive prefix match: 'en' selects a track tagged 'en-US'
							// or 'eng'. The first match in track order wins, and numbering follows
							// getTrackCount, which setSelectedTrack relies on.
							if (fmt.language != null && language != null && fmt.language.toLowerCase().startsWith(language.toLowerCase())) {
								UVPEvent e = new UVPEvent(playerId, 8, 8);
								Util.sendEventNotification(e);
								setSelectedTrack(C.TRACK_TYPE_TEXT, c);
								// The matched language becomes the stored preference.
								ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_", playerId), language);
								loadingCaptions = false;
								currentClosedCaptionLanguage = language;
								return;
							}
						}
						// With no prefix match, 'en' falls back to the first text track.
						if (language.toLowerCase().equals("en")) {
							UVPEvent e = new UVPEvent(playerId, 8, 8);
							Util.sendEventNotification(e);
							setSelectedTrack(C.TRACK_TYPE_TEXT, 0);
							ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_", playerId), "en");
							loadingCaptions = false;
							currentClosedCaptionLanguage = language;
							return;
						}
					}
				}
				// Cleared on every path that did not return above.
				loadingCaptions = false;
			}
		}
	}
	/**
	 * Returns the id of the player.
	 * @return The id of the player.
	 */
	public String getPlayerId() {
		return playerId;
	}
	/**
	 * This removes the surface associated with the player and then pushes
	 * the cleared surface to the player.
	 */
	public void blockingClearSurface() {
		// The stored surface is dropped before pushSurface, so pushSurface takes its null-surface
		// branch.
		if (surface != null) {
			if (surface instanceof SphericalSurfaceView) {
				((SphericalSurfaceView)surface).onPause();
			}
			surface = null;
		}
		pushSurface(true);
	}
	
	/** 
	 * Identifies if the provided TrackType is available.
	 * @param trackType Tracktype uses the C.TRACK_TYPE_... Options are [Audio, Video, or Text].
	 *
	 * @return True if the trackType exists and false otherwise.
	 */
	public boolean hasTrack(int trackType) {
		// Walks every renderer's mapped track groups and returns at the first match: video and
		// audio tracks count only when the MIME type is recognized and a decoder is available,
		// text tracks only when the MIME type is a caption type. Unmapped groups are not visited
		// and any other trackType returns false. Before tracks are known MappedTrackInfo is null
		// and the result is false.
		MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
		if (mappedTrackInfo != null) {
			for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
				TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
				for (int g = 0; g < trackGroups.length; g++) {
					TrackGroup group = trackGroups.get(g);
					for (int i = 0; i < group.length; i++) {
						Format format = group.getFormat(i);
						switch (trackType) {
							case C.TRACK_TYPE_VIDEO:
								if (Util.isVideoMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
									return true;
								}
								break;
							case C.TRACK_TYPE_AUDIO:
								if (Util.isAudioMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
									return true;
								}
								break;
							case C.TRACK_TYPE_TEXT:
								if (Util.isCaptionMimeType(format.sampleMimeType)) {
									return true;
								}
								break;
						}
					}
				}
			}
		}
		return false;
	}
	
	/** 
	 * Returns the number of tracks supported for the TrackType provided
	 * @param trackType Tracktype uses the C.TRACK_TYPE_... Options are [Audio, Video, or Text].
	 *
	 * @return The number of tracks supported for the TrackType provided.
	 */
	public int getTrackCount(int trackType) {
		// Counts with the same filter and walk order as hasTrack, so getTrackFormat(type, i) and
		// setSelectedTrack(type, i) address the i-th counted track. Example: one video group of
		// three decodable tracks → 3, addressed as 0, 1 and 2.
		int count = 0;
		MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
		if (mappedTrackInfo != null) {
			for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
				TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
				for (int g = 0; g < trackGroups.length; g++) {
					TrackGroup group = trackGroups.get(g);
					for (int i = 0; i < group.length; i++) {
							Format format = group.getFormat(i);
							switch (trackType) {
								case C.TRACK_TYPE_VIDEO:
									if (Util.isVideoMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
										count++;
									}
									break;
								case C.TRACK_TYPE_AUDIO:
									if (Util.isAudioMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
										count++;
									}
									break;
								case C.TRACK_TYPE_TEXT:
									if (Util.isCaptionMimeType(format.sampleMimeType)) {
										count++;
									}
									break;
							}
					}
				}
			}
		}
		return count;
	}
	
	/** 
	 * Returns Format object that maps the selected Track Index and Track Type.
	 * @param trackType Tracktype uses the C.TRACK_TYPE_... Options are [Audio, Video, or Text].
	 * @param trackIndex Trackindex refers to the index relative the available tracks of the provided track type.
	 *
	 * @return The format of the specified track.
	 */
	public Format getTrackFormat(int trackType, int trackIndex) {
		// Walks in the same order as getTrackCount, numbering matching tracks from 0, and returns
		// the one at trackIndex. Null when there is no player, no mapped info or the index is out
		// of range; a failure on one track is logged and that track is skipped without a number.
		if (player != null) {
			MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
			if (mappedTrackInfo != null) {
				int index = -1;
				for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
					TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
					for (int g = 0; g < trackGroups.length; g++) {
						TrackGroup group = trackGroups.get(g);
						for (int i = 0; i < group.length; i++) {
							try {
								Format format = group.getFormat(i);
								if (format != null) {
									switch (trackType) {
										case C.TRACK_TYPE_VIDEO:
											if (Util.isVideoMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
												index++;
												if (index == trackIndex) {
													return format;
												}
											}
											break;
										case C.TRACK_TYPE_AUDIO:
											if (Util.isAudioMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
												index++;
												if (index == trackIndex) {
													return format;
												}
											}
											break;
										case C.TRACK_TYPE_TEXT:
											if (Util.isCaptionMimeType(format.sampleMimeType)) {
												index++;
												if (index == trackIndex) {
													return format;
												}
											}
											break;
									}
								}
							} catch (Exception ex) {
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (18): ", ex.getMessage()));
								}
							}
						}
					}
				}
			}
			return null;
		}
		return null;
	}
	
	/** 
	 * Returns the index of the audio track that matches the provided format.
	 * @param format The format of the audio track the caller wants the index for.
	 *
	 * @return The index of the track that matches the provided format.
	 */
	public int getAudioTrackIndex(Format format) {
		// Returns the position of the first audio track matching MIME type, bitrate and channel
		// count inside its own group, or -1. Decoder availability is not checked, and the position
		// equals getTrackFormat's flat index only when all counted audio tracks are in one group;
		// with two one-track groups, a match in the second returns 0.
		MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
		if (mappedTrackInfo != null) {
			for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
				TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
				for (int g = 0; g < trackGroups.length; g++) {
					TrackGroup group = trackGroups.get(g);
					for (int i = 0; i < group.length; i++) {
						try {
							Format ci = group.getFormat(i);
							if (ci != null) {
								if (Util.isAudioMimeType(ci.sampleMimeType)) {
									// format must be non-null; a track matches only when both MIME
									// types are set and equal.
									if (format.sampleMimeType != null && ci.sampleMimeType != null && format.sampleMimeType.equals(ci.sampleMimeType) && format.bitrate == ci.bitrate && format.channelCount == ci.channelCount) {
										return i;
									}
								}
							}
						} catch (Exception ex) {
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(TAG, Util.concatenate("Exception (17): ", ex.getMessage()));
							}
						}
					}
				}
			}
		}
		return -1;
	}
	
	/**
	 * Builds on the current selector parameters: with a format, overrides the renderer's selection
	 * to that format's position in the given group; with null, clears every override for the
	 * renderer. If the format is not in the group, the parameters are set back unchanged.
	 */
	private void applyTrackSelection(int rendererIndex, int group, Format format, TrackGroupArray trackgroupsArray) {
		DefaultTrackSelector.ParametersBuilder parameters=null;
		parameters=trackSelector.buildUponParameters();
		
		if(format!=null) {
			TrackGroup tgroup = trackgroupsArray.get(group);
			for (int i = 0; i < tgroup.length; i++) {
				Format f=tgroup.getFormat(i);
				if(format.equals(f)) {
					parameters.setSelectionOverride(rendererIndex, trackgroupsArray, new DefaultTrackSelector.SelectionOverride(group, i));
					break;
				}
			}
		} else {
			parameters.clearSelectionOverrides(rendererIndex);
		}
		trackSelector.setParameters(parameters);
	}

	/**
	 * Selects the index-th decodable track of a type, counted as in getTrackCount, by overriding
	 * the player's first renderer of that type. A negative index clears that renderer's overrides
	 * instead, at the first matching track. Unknown types, a missing player or missing mapped info
	 * do nothing. Example: video tracks v0, v1, v2 in group 0 and index 1 → override (group 0,
	 * track 1).
	 */
	public void setSelectedTrack(final int type, final int index) {
		if (player == null) {
			return;
		}
		MappingTrackSelector.MappedTrackInfo trackInfo = null;
		TrackGroupArray trackGroups = null;
		TrackGroup trackGroup = null;
		Format trackFormat = null;
		switch (type) {
			case C.TRACK_TYPE_VIDEO:
				trackInfo = trackSelector.getCurrentMappedTrackInfo();
				if (trackInfo == null) {
					return;
				}
				// Index of the last matching track seen, so the first match is index 0
				int tcount = -1;
				for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
					trackGroups = trackInfo.getTrackGroups(rendererIndex);
					for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
						trackGroup = trackGroups.get(groupIndex);
						for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
							try {
								trackFormat = trackGroup.getFormat(trackIndex);
								if (trackFormat != null && Util.isVideoMimeType(trackFormat.sampleMimeType) && Util.isDecoderAvailable(trackFormat.sampleMimeType)) {
									// tcount starts at -1, so the first match becomes 0.
									if (index > -1) {
										tcount++;
										if (tcount == index) {
											// The override goes to the player's first video
											// renderer, found by renderer type.
											for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
												if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_VIDEO) {
													applyTrackSelection(playerRendererIndex, groupIndex, trackFormat, trackGroups);
													return;
												}
											}
										}
									} else {
										for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
											if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_VIDEO) {
												applyTrackSelection(playerRendererIndex, groupIndex, null, trackGroups);
												return;
											}
										}
									}
								}
							} catch (final Exception e) {
								if (UVPAPI.getInstance().isDebugMode() == true) {
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (28): ", e.getMessage()));
								}
							}
						}
					}
				}
				break;
			// Audio follows the same steps as video.
			case C.TRACK_TYPE_AUDIO:
				trackInfo = trackSelector.getCurrentMappedTrackInfo();
				if (trackInfo == null) {
					return;
				}
				tcount = -1;
				for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
					trackGroups = trackInfo.getTrackGroups(rendererIndex);
					for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
						trackGroup = trackGroups.get(groupIndex);
						for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
							try {
								trackFormat = trackGroup.getFormat(trackIndex);
								if (trackFormat != null && Util.isAudioMimeType(trackFormat.sampleMimeType) && Util.isDecoderAvailable(trackFormat.sampleMimeType)) {
									if (index > -1) {
										tcount++;
										if (tcount == index) {
											for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
												if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_AUDIO) {
													applyTrackSelection(playerRendererIndex, groupIndex, trackFormat, trackGroups);
													return;
												}
											}
										}
									} else {
										for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
											if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_AUDIO) {
												applyTrackSelection(playerRendererIndex, groupIndex, null, trackGroups);
												return;
											}
										}
									}
								}
							} catch (final Exception e) {
								if (UVPAPI.getInstance().isDebugMode() == true) {
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (29): ", e.getMessage()));
								}
							}
						}
					}
				}
				break;
			// Text tracks need only a caption MIME type, no decoder check.
			case C.TRACK_TYPE_TEXT:
				trackInfo = trackSelector.getCurrentMappedTrackInfo();
				if (trackInfo == null) {
					return;
				}
				tcount = -1;
				for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
					trackGroups = trackInfo.getTrackGroups(rendererIndex);
					for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
						trackGroup = trackGroups.get(groupIndex);
						for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
							try {
								trackFormat = trackGroup.getFormat(trackIndex);
								if (trackFormat != null && Util.isCaptionMimeType(trackFormat.sampleMimeType)) {
									if (index > -1) {
										tcount++;
										if (tcount == index) {
											for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
												if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_TEXT) {
													applyTrackSelection(playerRendererIndex, groupIndex, trackFormat, trackGroups);
													return;
												}
											}
										}
									} else {
										for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
											if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_TEXT) {
												applyTrackSelection(playerRendererIndex, groupIndex, null, trackGroups);
												return;
											}
										}
									}
								}
							} catch (final Exception e) {
								if (UVPAPI.getInstance().isDebugMode() == true) {
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (27): ", e.getMessage()));
								}
							}
						}
					}
				}
				break;
		}
	}

	public boolean getBackgrounded() {
		return backgrounded;
	}

	/**
	 * No-op when unchanged; entering the background stops the main playback thread, leaving it
	 * starts a new one.
	 */
	public void setBackgrounded(final boolean bvalue) {
		if (backgrounded == bvalue) {
			return;
		}
		backgrounded = bvalue;
		if (backgrounded == true) {
			disable();
		} else {
			enable();
		}
	}

	/**
	 * Sets the player's play flag, swallowing player exceptions; when sendEvent is true it sends
	 * (12, 3) for play or (12, 4) for pause carrying the current position. The event is sent even
	 * when there is no player.
	 */
	public void setPlayWhenReady(final boolean enabled, final boolean sendEvent) {
		try {
			if (player != null) {
				player.setPlayWhenReady(enabled);
			}
		} catch (final Exception e) {
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (26): ", e.getMessage()));
			}
		}
		if (enabled == true && sendEvent) {
			final UVPEvent event = new UVPEvent(playerId, 12, 3);
			event.setValue(Util.getInternalMethodKeyTag(), getCurrentPosition());
			Util.sendEventNotification(event);
		} else if (sendEvent) {
			final UVPEvent event = new UVPEvent(playerId, 12, 4);
			event.setValue(Util.getInternalMethodKeyTag(), getCurrentPosition());
			Util.sendEventNotification(event);
		}
	}

	/**
	 * Seeks only when the target lies in a different whole second from the current position,
	 * truncating the target to its second. Example: at 12,345 ms, a target of 12,900 does nothing
	 * and 13,100 seeks to 13,000. Pauses first; callers restore the play flag.
	 */
	private void playerSeekTo(final Long seekPosition) {
		final SimpleExoPlayer exoPlayer = player;
		if (exoPlayer != null) {
			// Compare at whole-second granularity
			final Long d1 = (exoPlayer.getCurrentPosition() / 1000) * 1000;
			final Long d2 = (seekPosition / 1000) * 1000;
			if (!d1.equals(d2)) {
				setPlayWhenReady(false, false);
				player.seekTo(d2);
			}
		}
	}

	/**
	 * Synchronized on this player. Seeks only when Util.performSeek allows it: a negative position
	 * goes to the default (live) position, others through playerSeekTo, then play resumes
	 * according to the VideoData auto-play flag. With seekEvent, seeking is set and (12, 5)
	 * carries the requested position, whether or not a seek happened.
	 */
	public void seekTo(final long position, final boolean seekEvent) {
		synchronized (VideoPlayer.this) {
			if (player != null) {
				if (Util.performSeek(playerId, position)) {
					setPlayWhenReady(false, false);
					if (position < 0L) {
						seekToDefault();
					} else {
						playerSeekTo(position);
					}
					VideoData toPlay = Util.getVideoData(playerId);
					if (toPlay != null) {
						setPlayWhenReady(toPlay.isAutoPlay(), false);
					}
				}
			}
			if (seekEvent) {
				seeking = true;
				final UVPEvent event = new UVPEvent(playerId, 12, 5);
				event.setValue(Util.getInternalMethodKeyTag(), position);
				Util.sendEventNotification(event);
			}
		}
	}

	/**
	 * Pauses, stops and detaches every kind of output, then releases the player, each step in its
	 * own try so one failure does not stop the rest. Afterwards sources, player and surface are
	 * null; nothing happens when already released.
	 */
	private void releaseInternal() {
		if (player != null && !playerReleased) {
			try {
				setPlayWhenReady(false, false);
				player.stop(false);
				player.setVideoSurface(null);
				player.setVideoSurfaceHolder(null);
				player.setVideoSurfaceView(null);
				player.setVideoTextureView(null);
				player.clearVideoSurface();
			} catch (final Exception e) {
				if (UVPAPI.getInstance().isDebugMode() == true) {
					LogManager.getInstance().error(TAG, Util.concatenate("Exception (23): ", e.getMessage()));
				}
			}
			try {
				releasePlayer(player);
			} catch (final Exception e) {
				if (UVPAPI.getInstance().isDebugMode() == true) {
					LogManager.getInstance().error(TAG, Util.concatenate("Exception (23): ", e.getMessage()));
				}
			}
			mediaSource = null;
			mergingMediaSource = null;
			player = null;
			surface = null;
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().debug(TAG, "*** Releasing Exo");
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void releasePlayer(final SimpleExoPlayer exoPlayer) {
		try {
			if (UVPUtil.doAnalyticsLogging()) {
				UVPUtil.analyticsLogging("event", Util.concatenate("Release Player->", Util.getCallerMethod()));
			}
			final Object callables = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));
			if (callables != null) {
				for (com.galsavio.android.uvp.player.dao.Callback callback : (List<com.galsavio.android.uvp.player.dao.Callback>) callables) {
					if (callback.getType() == 2) {
						PlayListManager.getInstance().newCustomThread(playerId, () -> {
							try {
								final long temp = System.currentTimeMillis();
								callback.run(null);
								// Callbacks over 5000 ms only produce a timeout warning.
								if (System.currentTimeMillis() - temp > 5000L) {
									PlayListManager.getInstance().setWarning(playerId, "Event Handler Error", "Callback.ExoplayerRelease", new PlaybackTimeoutException("Event Handler Error", null), 55);
									if (UVPAPI.getInstance().isDebugMode() == true) {
										LogManager.getInstance().warn(TAG, "Warning: Timeout Invoking Event Handler for 'Callback.ExoplayerRelease'");
									}
								}
							} catch (final Exception e) {
								PlayListManager.getInstance().setWarning(playerId, "Callable Error", e.getMessage(), new PlaybackException("Callable Error", e), 55);
								if (UVPAPI.getInstance().isDebugMode() == true) {
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (15): ", e.getMessage()));
								}
							}
						}, 10, false, Util.concatenate("UVP.", "callback"));
					}
				}
			}

			// Set before stop and release, so listener callbacks fired during the release see the
			// player as released and return early.
			playerReleased = true;

			Util.sendEventNotification(new UVPEvent(playerId, 18, 2));

			exoPlayer.stop();
			exoPlayer.release();

			if (mediaSource != null) {
				mediaSource = null;
			}
			if (mergingMediaSource != null) {
				mergingMediaSource = null;
			}

			// reloadRenderersInternal nulls frameworkMediaDrm before calling release, so its
			// instance survives this call.
			releaseMediaDrm();

			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().debug(TAG, "*** Release Exoplayer");
			}

		} finally {
			PlayListManager.getInstance().decrementExoplayerCount(playerId);
		}
	}

	public UVPBandwidthMeter getBandwidthMeter() {
		return bandwidthMeter;
	}

	public boolean isReleased() {
		return playerReleased;
	}

	/**
	 * Synchronized wrapper; exceptions are logged in debug mode only.
	 */
	public synchronized void release() {
		try {
			releaseInternal();
		} catch (final Exception e) {
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (21): ", e.getMessage()));
			}
		}
	}

	/**
	 * IDLE when there is no player or it is released; otherwise the state last recorded by
	 * onPlayerStateChanged, which the main loop polls.
	 */
	private int getPlaybackState() {
		if (player == null || playerReleased) {
			return Player.STATE_IDLE;
		}
		return playerState;
	}

	/**
	 * Live content (or no VideoData) uses ticks: position = progressEventCount × 500, so 120 ticks
	 * give 60,000 ms and the initial -1 gives -500. On-demand content prefers a stored background
	 * position, then the player's position. Without a player, or for released on-demand content,
	 * the stored playback-position metadata or 0 is returned.
	 */
	public long getCurrentPosition() {
		if (player != null) {
			long result;
			if (videoData == null || videoData.getLiveFlag() == true) {
				result = progressEventCount * 500L;
			} else {
				final Object backgroundPosition = ObjectStore.getInstance().get(Util.concatenate("UVP.backgroundPosition_", playerId));
				if (backgroundPosition != null) {
					result = (Long) backgroundPosition;
				} else if (!playerReleased) {
					result = player.getCurrentPosition();
				} else {
					result = -1L;
				}
			}
			if (result != -1L) {
				return result;
			}
		}
		// Fall back to the stored playhead metadata
		if (videoData != null && videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION) != null) {
			return (Long) videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION);
		}
		return 0L;
	}

	public SimpleExoPlayer getInternalPlayer() {
		return player;
	}

	/**
	 * Player duration in ms; 0 when there is no player, it is released or the duration is unset,
	 * and -1 if the player throws.
	 */
	public long getDuration() {
		long result = 0;
		if (player == null || playerReleased) {
			return result;
		}
		try {
			result = player.getDuration();
			if (result == C.TIME_UNSET) {
				result = 0;
			}
		} catch (final Exception e) {
			return -1;
		}
		return result;
	}

	/**
	 * Reports the play-when-ready flag, so a player buffering with play requested counts as
	 * playing.
	 */
	public boolean isPlaying() {
		if (player == null || playerReleased) {
			return false;
		}
		return player.getPlayWhenReady();
	}

	/**
	 * Stops without resetting, so the media source is kept for a later prepare; (12, 6) is sent
	 * when asked, even if nothing was stopped.
	 */
	public void stop(final boolean sendEvent) {
		try {
			if (player != null && !playerReleased) {
				setPlayWhenReady(false, false);
				player.stop(false);
			}
		} catch (final Exception e) {
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().warn(TAG, Util.concatenate("Exception (33): ", e.getMessage()));
			}
		}
		if (sendEvent) {
			final UVPEvent event = new UVPEvent(playerId, 12, 6);
			Util.sendEventNotification(event);
		}
	}

	/**
	 * Attempts an automatic reload only when the main thread has seen a network, auto-reload is
	 * enabled (an absent entry counts as enabled), a player exists and there is a connection now.
	 * Returns true only when reloadRenderersInternal succeeds; its exceptions are logged and give
	 * false.
	 */
	private boolean reloadRenderers() {
		if (!networkState) {
			return false;
		}
		final Object autoReload = ObjectStore.getInstance().get(Util.concatenate("UVP.autoReload_", playerId));
		if ((autoReload != null ? (Boolean) autoReload : true) && player != null) {
			if (Util.hasNetworkConnection(Util.getVideoData(playerId))) {
				try {
					if (reloadRenderersInternal()) {
						return true;
					}
				} catch (final Exception e) {
					if (UVPAPI.getInstance().isDebugMode() == true) {
						LogManager.getInstance().error(TAG, Util.concatenate("Exception (24): ", e.getMessage()));
					}
				}
			}
		}
		return false;
	}

	/**
	 * Rebuilds the player in place, at most twice. It keeps the play flag and, for on-demand
	 * content, the saved or current position, then per attempt pauses, counts the reload, sends
	 * event 19, releases the old player while keeping its media DRM, waits 500 ms, creates a new
	 * player and source, reattaches output, seeks and prepares. Returns true after a rebuild or at
	 * once when the main thread is inactive; false when the retry window has passed or both
	 * attempts fail.
	 */
	private synchronized boolean reloadRenderersInternal() throws Exception {

		// An inactive main thread means playback was stopped; nothing is rebuilt and true is
		// returned.
		if (!Util.isThreadActive(playerId, Util.concatenate("mainPlayback_", playerId))) {
			return true;
		}

		long playerPosition = 0;
		VideoData toPlay = null;
		boolean autoPlay = false;
		if (player != null && !playerReleased) {
			autoPlay = player.getPlayWhenReady();
			toPlay = Util.getVideoData(playerId);
			if (toPlay != null && !toPlay.getLiveFlag()) {
				// A saved position from Util takes precedence; -1 means none, so the current
				// position is used.
				playerPosition = Util.getPlayerPosition(playerId);
				if (playerPosition < 0) {
					playerPosition = getCurrentPosition();
				}
			}
		}
		for (int i = 0; i < 2; i++) {
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().debug(TAG, "Reloading Renderers");
			}
			if (player == null || playerReleased || toPlay == null) {
				return false;
			}
			try {
				final long currentTime = System.currentTimeMillis();
				// The first reload opens the window; later ones check it. Example: retry interval
				// 30 → once more than 30,000 ms have passed since the first reload, give up.
				if (autoReloadStartTime == -1) {
					autoReloadStartTime = currentTime;
				} else {
					// Give up once the configured retry interval (seconds) has elapsed
					final Object retryInterval = ObjectStore.getInstance().get(Util.concatenate("UVP.retryInterval_", playerId));
					if (retryInterval != null && (currentTime - autoReloadStartTime) > ((Integer) retryInterval * 1000)) {
						return false;
					}
				}

				if (UVPAPI.getInstance().isDebugMode() == true) {
					LogManager.getInstance().debug(TAG, "*** Reload Renderers");
				}
				if (!playerReleased) {
					setPlayWhenReady(false, false);
				}
				Util.incrementAutoReloadCount(playerId);
				final UVPEvent event = new UVPEvent(playerId, 19);
				// Speed and pitch carry over to the new player.
				final PlaybackParameters playbackParameters = player.getPlaybackParameters();
				Util.sendEventNotification(event);
				currentClosedCaptionLanguage = null;
				// The DRM instance is kept across the release, because the new player reuses
				// drmSessionManager, which holds it.
				final FrameworkMediaDrm keptMediaDrm = frameworkMediaDrm;
				frameworkMediaDrm = null;
				release();
				frameworkMediaDrm = keptMediaDrm;
				// Live streams always resume playing after a reload.
				if (toPlay.getLiveFlag() == true) {
					autoPlay = true;
				}
				// Pause between releasing the old player and creating the new one.
				Util.delay(500L);
				createNewExoPlayer();
				// A null source skips to the back-off delay and the next attempt.
				if ((mediaSource = buildMediaSource(toPlay)) != null) {
					pushSurface(false);
					if (!playerReleased) {
						setPlayWhenReady(false, false);
						player.setPlaybackParameters(playbackParameters);
						if (toPlay.getLiveFlag()) {
							liveSeek();
						} else {
							if (playerPosition < 0)
								playerPosition = 0;
							playerSeekTo(playerPosition);
						}
					}
					// Prepared without resetting position, so the seek above is kept.
					preparePlayer(false, autoPlay);
					if (!playerReleased) {
						setPlayWhenReady(autoPlay, false);
					}
					return true;
				}
			} catch (final Exception e) {
				if (UVPAPI.getInstance().isDebugMode() == true) {
					LogManager.getInstance().error(TAG, Util.concatenate("Exception (25): ", e.getMessage()));
				}
			}
			Util.delay((i + 1) * 500 * 10);
		}
		return false;
	}

	private synchronized void evictConnections(final boolean countFlag) {
		if (okHttpClient != null) {
			PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
				@Override
				public void run() {
					try {
						okHttpClient.connectionPool().evictAll();
						if (countFlag) {
							VideoData toPlay = Util.getVideoData(playerId);
							if (toPlay != null) {
								if (toPlay.getMetadata(VideoData.METADATA_CONNECTION_POOL_EVICT_COUNT) == null) {
									toPlay.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_CONNECTION_POOL_EVICT_COUNT, 0L);
								} else {
									toPlay.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_CONNECTION_POOL_EVICT_COUNT, (Long) toPlay.getMetadata(VideoData.METADATA_CONNECTION_POOL_EVICT_COUNT) + 1L);
								}
							}
						}
					} catch (final Exception e) {
						if (UVPAPI.getInstance().isDebugMode() == true) {
							LogManager.getInstance().error(TAG, Util.concatenate("Exception (16): ", e.getMessage()));
						}
					} finally {
						PlayListManager.getInstance().removeCustomThread(playerId, this);
					}
				}
			}, 1, true, Util.concatenate("UVP.", "evictConnections_", playerId));
		}
	}

    private void onRenderersError(Exception e) {
        boolean networkError = false;
        if (UVPUtil.doAnalyticsLogging()) {
            UVPUtil.analyticsLogging("event", Util.concatenate("Renderer Error:", e.getMessage(), "->", Util.getCallStack(e)));
        }
        if ((e instanceof ExoPlaybackException) || (e instanceof UnsupportedDrmException)) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Playback Error", e.getMessage()));
            }
            networkError = false;
        } else {
            if (e instanceof HttpDataSource.InvalidResponseCodeException) {
                int responseCode = ((HttpDataSource.InvalidResponseCodeException) e).responseCode;
                if (responseCode == 301 || responseCode == 302) {
                    PlayListManager.getInstance().setWarning(this.playerId, "Renderer Not Ready", e.getMessage(), e, 56);
                    return;
                }
                networkError = true;
            } else {
                if (e instanceof HttpDataSource.HttpDataSourceException) {
                    int type = ((HttpDataSource.HttpDataSourceException) e).type;
                    if (type == 1 || type == 2 || type == 3) {
                        evictConnections(true);
                        networkError = true;
                    }
                } else if ((e instanceof SocketTimeoutException) || Util.isNestedException(e, SocketTimeoutException.class)) {
                    evictConnections(true);
                    networkError = true;
                } else if ((e instanceof PlaybackTimeoutException) || Util.isNestedException(e, PlaybackTimeoutException.class)) {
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
                if (this.loading) {
                    video.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_TIME_TO_FIRST_FRAME, Long.valueOf(System.currentTimeMillis() - this.loadStartTime));
                    Util.sendEventNotification(new UVPEvent(this.playerId, 6, 2));
                    this.loading = false;
                    this.discontinuityFlag = false;
                    if (this.bufferingTime > -1) {
                        video.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BUFFERING_TIME, Long.valueOf(System.currentTimeMillis() - this.bufferingTime));
                    }
                }
                if (video.getMetadata(VideoData.METADATA_RESOURCE_PROVIDER) != null) {
                    int reason = ((Integer) video.getMetadata(VideoData.METADATA_RESOURCE_PROVIDER)).intValue();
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
                            if (Util.emptyIfNull((String) video.getMetadata(VideoData.METADATA_PLAYBACK_TYPE)).equals("AD")) {
                                boolean adOnly = video.getMetadata(VideoData.METADATA_AD_ONLY) != null && (Boolean) video.getMetadata(VideoData.METADATA_AD_ONLY);
                                if (UVPAPI.getInstance().isDebugMode()) {
                                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Only Flag: ", Boolean.valueOf(adOnly)));
                                }
                                if (!video.getAdFlag() && !adOnly && !Util.isEndOfContent(this.playerId)) {
                                    Util.sendEventNotification(new UVPEvent(this.playerId, 2, 2));
                                    ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", this.playerId));
                                }
                                if (!adOnly) {
                                    Util.clearCaptions(this.playerId);
                                    Util.sendEventNotification(new UVPEvent(this.playerId, 10, Util.getEventDoneSubType(this.playerId)));
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", this.playerId), true);
                                }
                            } else if (Util.emptyIfNull((String) video.getMetadata(VideoData.METADATA_PLAYBACK_TYPE)).equals("CONTENT")) {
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
                        if (Util.emptyIfNull((String) video.getMetadata(VideoData.METADATA_PLAYBACK_TYPE)).equals("AD")) {
                            boolean adOnly = video.getMetadata(VideoData.METADATA_AD_ONLY) != null && (Boolean) video.getMetadata(VideoData.METADATA_AD_ONLY);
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
                        } else if (Util.emptyIfNull((String) video.getMetadata(VideoData.METADATA_PLAYBACK_TYPE)).equals("CONTENT")) {
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", this.playerId));
                            try {
                                boolean moreAds = false;
                                List<VideoAd> ads = UVPAPI.getInstance().getAds(this.playerId);
                                if (ads != null) {
                                    for (VideoAd ad : ads) {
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
                if (!video.getLiveFlag()) {
                    video.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_POSITION, video.getMetadata(VideoData.METADATA_TOTAL_TIME));
                }
            }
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
        if (processEndCalled || done.booleanValue()) {
            return;
        }
        if (this.lastReportedPlaybackState != state) {
            this.lastReportedPlaybackState = state;
            boolean event = false;
            switch (state) {
                case 2:
                    if (!this.loading && !this.discontinuityFlag) {
                        this.loading = true;
                        this.loadStartTime = System.currentTimeMillis();
                        this.initTime = this.loadStartTime;
                        Long dataRetryCount = null;
                        VideoData video = Util.getVideoData(this.playerId);
                        if (video != null) {
                            dataRetryCount = (Long) video.getMetadata(VideoData.METADATA_BUFFERING_COUNT);
                            if (dataRetryCount == null) {
                                video.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BUFFERING_COUNT, 1L);
                            } else {
                                video.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BUFFERING_COUNT, Long.valueOf(dataRetryCount.longValue() + 1));
                            }
                            video.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_TIME_TO_FIRST_FRAME, 0L);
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
                            video2.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_TIME_TO_FIRST_FRAME, Long.valueOf(System.currentTimeMillis() - this.loadStartTime));
                            if (this.bufferingTime > -1) {
                                video2.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BUFFERING_TIME, Long.valueOf(System.currentTimeMillis() - this.bufferingTime));
                            }
                        }
                    }
                    this.bufferingTime = -1;
                    this.loading = false;
                    Long initTime = (Long) ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", this.playerId));
                    if (initTime != null) {
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.loadTime_", this.playerId));
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().debug(TAG, Util.concatenate("Processing Time (First Frame): ", (System.currentTimeMillis() - initTime), " mSecs"));
                        }
                    }
                    event = true;
                    break;
                case 4:
                    processEnd();
                    break;
                default:
                    event = true;
                    break;
            }
            Long updateCount = null;
            VideoData video3 = Util.getVideoData(this.playerId);
            if (video3 != null) {
                if (video3.getMetadata(VideoData.METADATA_PLAYBACK_STATE_CHANGES) != null) {
                    updateCount = (Long) video3.getMetadata(VideoData.METADATA_PLAYBACK_STATE_CHANGES);
                }
                if (updateCount == null) {
                    updateCount = 0L;
                }
                video3.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_STATE_CHANGES, Long.valueOf(updateCount.longValue() + 1));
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
            if (this.surface instanceof SurfaceView) {
                this.player.clearVideoSurfaceView((SurfaceView) this.surface);
            } else if (this.surface instanceof TextureView) {
                this.player.clearVideoTextureView((TextureView) this.surface);
            }
        }
    }

    private void pushSurface(boolean clear) {
        if (this.surface == null) {
            if (this.player != null && !this.playerReleased && clear) {
                clearSurface();
                return;
            }
            return;
        }
        try {
            if (this.player != null && !this.playerReleased) {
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
                    } else if (videoData.getMetadata(VideoData.METADATA_VR360_3D) != null) {
                        if (((Boolean) videoData.getMetadata(VideoData.METADATA_VR360_3D)).booleanValue()) {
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





        /**
	 * Set the volume for this video
	 * 
	 * @param left
	 *            , the left speaker volume 0-100
	 * @param right
	 *            , the right speaker volume 0-100
	 */
    public void setVolume(float left, float right) {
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
        VideoData vd = Util.getVideoData(this.playerId);

        if (vd != null) {
            vd.setVideoAd(Util.getInternalMethodKeyTag(), ad);
        }

        if (ad != null) {
            ad.setPlayed(Util.getInternalMethodKeyTag(), true);
        }
    }

    private void setVolumeLevels() {
        Object l = ObjectStore.getInstance().get("UVP.systemVolumeMute");

        int volumeLevel = 100;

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

    private void sendQuartileTracking(final VideoData vData) {
        if (vData.getAdFlag() && vData.getVideoAd() != null) {
            VideoAdTracking track = vData.getVideoAd().getTracking();

            if (track != null) {
                long runTime = ((Long) vData.getMetadata(VideoData.METADATA_TOTAL_TIME)).longValue();
                int quartile = -1;

                // make sure we have a runtime greater than 0
                if (runTime > 0) {
                    long pos = ((Long) vData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION))
                            .longValue();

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
        if (vData.getMetadata(VideoData.METADATA_PLAYBACK_DROPPED_FRAMES) != null) {
            l = ((Long) vData.getMetadata(VideoData.METADATA_PLAYBACK_DROPPED_FRAMES));
            if (l.longValue() > 0) {
                stats.setMetadata(4, l.longValue());
            }
        }

        if (vData.getMetadata(VideoData.METADATA_AUTO_RELOAD_COUNT) != null) {
            l = ((Long) vData.getMetadata(VideoData.METADATA_AUTO_RELOAD_COUNT));
            if (l.longValue() > 0) {
                stats.setMetadata(5, l.longValue());
            }
        }

        if (vData.getMetadata(VideoData.METADATA_BUFFERED_DURATION) != null) {
            l = ((Long) vData.getMetadata(VideoData.METADATA_BUFFERED_DURATION));
            if (l.longValue() > 0) {
                stats.setMetadata(6, l.longValue());
            }
        }

        if (vData.getMetadata(VideoData.METADATA_BUFFERING_COUNT) != null) {
            l = ((Long) vData.getMetadata(VideoData.METADATA_BUFFERING_COUNT));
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

    private void liveSeek() {
        if (Util.isAtLiveEdge(this.playerId)) {
            seekToDefault();
        } else {
            playerSeekTo(0L);
        }
    }

    private void setVideoSurface(final Object surface) {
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

        reportPlayerState(playbackState);

        // detect if video froze
        detectFreeze();
    }


    private long sendProgressEvent(final VideoData vd, int playbackState) {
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

        if (minVideoBuffer > -1 || maxVideoBuffer > -1) {
            loadControl.calculateBufferSize(playerId, minVideoBuffer, maxVideoBuffer, true);
        }
    }

    private void startCustomThreads() {
        startCustomThreadsInternal();

    }

	private void startCustomThreadsInternal() {
		if(UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("Starting Custom Threads for Player: ", playerId));
		}

		PlaybackStatistics playbackStatistics = null;
		mainThread = null;

		// record the start time
		initTime = System.currentTimeMillis();

		VideoData videoData = Util.getVideoData(playerId);

		if(videoData != null) {
			// pause if this video doesn't autoplay
			if(videoData.isAutoPlay() == false) {
				try {
					UVPAPI.getInstance().pause(playerId, false);
				} catch (UVPAPIException ue) {
					if(UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().debug(TAG, Util.concatenate("Exception: ", ue.getMessage()));
					}
				}
			}

			// finish a pending load event
			if(ObjectStore.getInstance().get(Util.concatenate("UVP.eventLoad_", this.playerId)) != null) {
				Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
				ObjectStore.getInstance().remove(Util.concatenate("UVP.eventLoad_", this.playerId));
				// record how long playback buffered prior to starting
				if(bufferingTime > -1) {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BUFFERING_TIME, System.currentTimeMillis() - bufferingTime);
				}
				this.discontinuityFlag = false;
			}

			Object objStats = ObjectStore.getInstance().get(Util.concatenate("UVP.playbackStatistics_", this.playerId)); 

			if (objStats == null) {
				playbackStatistics = new PlaybackStatistics();
				ObjectStore.getInstance().put(Util.concatenate("UVP.playbackStatistics_", this.playerId), playbackStatistics);

			} else {
				playbackStatistics = (PlaybackStatistics)objStats;
				Util.updatePlaybackStatistics(videoData, playbackStatistics);
			}

			// set the initial mute and audio levels
			setVolumeLevels();

			// make sure player is not playing
			if(playerReleased == false) {
				setPlayWhenReady(false, false);
			}

			// is there a saved position for the main content
			if(videoData.getAdFlag() == false && videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION) != null) {
				long resumePoint = (Long) videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION);
				VideoPlayerControl controlLogic = null;
				Object objControlLogic = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.controlLogic_", this.playerId)); 

				if (objControlLogic != null) {
					controlLogic = (VideoPlayerControl)objControlLogic;

				} else {
					controlLogic = new VideoPlayerControl(playerId);
					ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.controlLogic_", this.playerId), controlLogic);
				}

				controlLogic.resume((int) resumePoint);

				// set the new player control position
				Util.setPlayerPosition(playerId, resumePoint);
			}

			// load the configurations if not loaded yet
			if (!videoData.isConfigLoaded()){
				Util.loadConfigurations(playerId, videoData);
			}

			// stop a previous main thread
			if(Util.isThreadActive(playerId, Util.concatenate("mainPlayback_", this.playerId))) {
				// set the thread to inactive
				Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", this.playerId), false);
				// give the previous thread time to stop
				Util.delay(1000);
			}

			// mark the custom threads as started
			ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.CustomThread_", this.playerId), System.currentTimeMillis());
		}

		final PlaybackStatistics statistics = playbackStatistics;

		// start the main playback thread
		mainThread = PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
			@Override
			public void run() {
				int mediaPlayerState;
				VideoData videoData = null;
				long s = -1;
				boolean adShown = false;

				try {
					videoData = Util.getVideoData(playerId);

					if(videoData != null) {
						// return the progress count to the stored live position
						if (videoData.getLiveFlag() && videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION) != null) {
							s = ((Long)videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION)) * 2 / 1000L;
						}

						// either set the content duration or the postroll duration
						setDuration(videoData);

						if(!videoData.getAdFlag()) {
							videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_INIT_TIME, System.currentTimeMillis());
							// set the duration to unknown if not set
							if(videoData.getMetadata(VideoData.METADATA_TOTAL_TIME) == null) {
								videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_TOTAL_TIME, -1L);
							}
						}

						if(!videoData.getAdFlag()) {
							setVideoAd(null);
						}
						// remove from the store
						ObjectStore.getInstance().remove(Util.concatenate("UVP.", "playbackDone_", playerId));

						// are we starting at a non-zero position
						if(videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION) != null) {
							videoData.setPlayerPosition(Util.getInternalMethodKeyTag(), (Long) videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION));
						}
					}

					Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", playerId), true);

					// set Player Thread Flag to false
					Util.setPlayerThreadFlag(playerId, false);

					// set the initial progress event count
					setProgressEventCount(s);

					// run a network check
					networkState = Util.hasNetworkConnection(videoData);

					while (true) {
						if(!Util.isThreadActive(playerId, Util.concatenate("mainPlayback_", playerId))) {
							Util.setPlayerThreadFlag(playerId, true);
							if(UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().debug(TAG, Util.concatenate("Exited VideoPlayer Custom Thread for '", (videoData != null) ? videoData.getContentUri() : null, "'"));
							}
							return;
						}

						Exception warning = null;
						try {
							try {
								if(playerReleased)  {
									Util.delay(500);
									continue;
								}

								if(UVPAPI.getInstance().isBackgrounded(playerId)) {
									if(!Util.delay(500)) {
										if(seekThumbnailHandler != null) {
											seekThumbnailHandler.removeMessages(0);
										}
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(TAG, Util.concatenate("Main Thread Interrupted: ", playerId));
										}
									}
									continue;
								}

								// send the update check notification
								Util.sendEventNotification(tickerEvent);

								// ensure the player is paused if the delay hasn't completed
								Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.paused_", playerId));
								if(obj != null && 
										player != null && playerReleased == false && 
										((Boolean) obj).booleanValue() == true) {
									if(player.getPlayWhenReady() == true) {
										setPlayWhenReady(false, false);
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(TAG, "Delayed Pause");
										}
									}
								}

								// run the Garbage Collector
								Util.gc(playerId);

								// update the scaling mode
								setScalingMode();

								// if backgrounded, pause playback
								pauseIfBackgrounded();

								// apply any pending video buffers
								updateVideoBuffers();

								if(isPlaying() == false) {
									if(seekThumbnailHandler != null) {
										seekThumbnailHandler.removeMessages(0);
									}

									videoData =  Util.getVideoData(playerId);
									if(videoData != null) {

										if((videoData.getContentType() == 2) && (videoData.getAdFlag() == false)) {
											videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_BITRATE, null);
										}
										if (videoData.getLiveFlag()) {
											videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_POSITION, (progressEventCount * 500L));
										}
										else {
											if(player != null) {
												videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_POSITION, getCurrentPosition());
											}
										}
										videoData.setPlayerPosition(Util.getInternalMethodKeyTag(), (Long) videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION));
									}

									if(Util.delay(500) == false) {
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(TAG, Util.concatenate("Main Thread Interrupted: ", playerId));
										}
									}
									mediaPlayerState = getPlaybackState();

									// check for various pause states
									processState(mediaPlayerState, false);

									continue;
								}
							} catch (Exception e) {
								warning = e;
							}

							if(warning == null) {
								try {
									long currentTime = System.currentTimeMillis();

									if(videoData != null) {
										// on the first pass into playback, track the audio format
										if(!playerReleased && ObjectStore.getInstance().get(Util.concatenate("UVP.initialAudioSelection_", playerId)) == null) {
											ObjectStore.getInstance().put(Util.concatenate("UVP.initialAudioSelection_", playerId), player.getAudioFormat());
										}

										// compute dropped frames, bandwidth estimate and latency
										Util.updatePlaybackStatistics(videoData, statistics);
										computeMetrics();

										// either set the content duration or the postroll duration
										setDuration(videoData);

										// update the current position
										if(videoData.getLiveFlag()) {
											videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_POSITION, (progressEventCount * 500L));
										}
										else {
											long currentPosition = getCurrentPosition();

											videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_POSITION, currentPosition);

											// send quartiles
											sendQuartileTracking(videoData);
										}

										videoData.setPlayerPosition(Util.getInternalMethodKeyTag(), (Long) videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION));

										mediaPlayerState = getPlaybackState();

										// check the network connectivity
										networkState = Util.hasNetworkConnection(videoData);
										videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_NETWORK_STATE, networkState);

										// no network for an online resource
										if((networkState == false) && (videoData.isOfflinePlayback() == false)) { 
											PlayListManager.getInstance().setWarning(playerId, "No Network Connection", "No Network Connection detected for Online Resource", new NetworkConnectivityException("No Network Connection", null), 59);
											boolean processNow;
											// 3 = ready, 4 = ended
											if (mediaPlayerState == 3) {
												setProgressEventCount(sendProgressEvent(videoData, mediaPlayerState));
												processNow = true;
											} else if (mediaPlayerState == 4) {
												processNow = false;
											} else {
												// report buffering once while the connection is lost
												if(!loading && !discontinuityFlag) {
													loading = true;
													Util.sendEventNotification(new UVPEvent(playerId, 6, 1));
													bufferingTime = System.currentTimeMillis();
												}
												processNow = true;
											}

											if(Util.delay(500 - (System.currentTimeMillis() - currentTime)) == false) {
												if(UVPAPI.getInstance().isDebugMode()) {
													LogManager.getInstance().debug(TAG, Util.concatenate("Main Thread Interrupted: ", playerId));
												}
											}
											if(processNow) {
												processState(mediaPlayerState, true);
												continue;
											}
										}

										// log operation of the main playback thread
										if(UVPAPI.getInstance().isDebugMode()) {
											String licenseUrl = "";
											if(videoData.getDrm().getUri() != null) {
												licenseUrl = videoData.getDrm().getUri();
											}
											LogManager.getInstance().debug(TAG, Util.concatenate("In VideoPlayer (", playerId, ") Custom Thread for '", videoData.getContentUri(), " /DRM LA=", licenseUrl, "' -> ", videoData.getMetadata(VideoData.METADATA_PLAYBACK_POSITION), "/", videoData.getMetadata(VideoData.METADATA_TOTAL_TIME), " State=", videoData.getMetadata(VideoData.METADATA_PLAYBACK_STATE), ", Buffer=", videoData.getMetadata(VideoData.METADATA_BUFFERED_DURATION), ", Captions=", UVPAPI.getInstance().hasCaptions(playerId), ", Discontinuity=", discontinuityFlag, ", Playing=", (player.getPlayWhenReady()) ? "Y" : "N"));
										}

										// run post-process checks for stats
										sendStatsEvent(videoData);

										if(adShown == false && videoData.getAdFlag() && videoData.getVideoAd() != null) {
											Util.fireImpressions(playerId, videoData);
											adShown = true;
										}
										videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_STATE, mediaPlayerState);
										// check for various pause states
										processState(mediaPlayerState, true);
									}

									// delay the next pass to keep a 500 millisecond cycle
									if(Util.delay(500 - (System.currentTimeMillis() - currentTime)) == false) {
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(TAG, Util.concatenate("Main Thread Interrupted: ", playerId));
										}
									}
								} catch (Exception e) {
									try {
										// register the exception
										PlayListManager.getInstance().setException(playerId, "Playback Main Thread Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 60);
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().error(TAG, Util.concatenate("Custom Thread Exception: ", e.getMessage()));
										}
									} catch (Exception e2) {
										warning = e2;
									}
								}
							}
						} catch (Throwable t) {
							if(UVPUtil.doAnalyticsLogging() == true) {
								UVPUtil.analyticsLogging("event", Util.concatenate("Throwable:", t.getMessage(), "->", Util.getCallStack(t)));
							}
							// register the exception
							PlayListManager.getInstance().setException(playerId, "Playback Main Thread Error", t.getMessage(), new PlaybackException(t.getMessage(), null), 60);
							if(UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(TAG, Util.concatenate("Custom Thread Exception: ", t.getMessage()));
							}

							// must release the player due to the exception
							release();
							Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", playerId), false);
						}

						if(warning != null) {
							PlayListManager.getInstance().setWarning(playerId, "Playback Main Thread Error", warning.getMessage(), new PlaybackException(warning.getMessage(), warning), 60);
							if(UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().warn(TAG, Util.concatenate("Custom Thread Exception: ", warning.getMessage()));
							}
						}
					}
				} finally {
					// remove from the active thread pool
					PlayListManager.getInstance().removeCustomThread(playerId, this);
				}
			}
		}, 10, false, Util.concatenate("UVP.", "mainPlayback_", this.playerId));
	}

	/**
	 * sets the max duration
	 * 
	 * @param videoData the current videoData
	 * 
	 * @return long the final value in milliseconds
	 */

	private long setDuration(VideoData videoData) {
		long currentDuration = -1L;
		Object existingDuration = null;
		if(videoData != null) {
			currentDuration = getDuration();

			if(videoData.getLiveFlag()) {
				existingDuration = videoData.getMetadata(VideoData.METADATA_TOTAL_TIME);
				videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_TOTAL_TIME, 0L);

				// send duration changed notification
				if((existingDuration == null) || (((Long) existingDuration).longValue() != 0L)) {
					Util.sendEventNotification(new UVPEvent(playerId, 34, 8));
				}
			}
			else if(currentDuration == 0L) {
				if(videoData.getMetadata(VideoData.METADATA_TOTAL_TIME) == null) {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_TOTAL_TIME, -1L);
				}
			}
			else if(currentDuration > 0L) { 
				existingDuration = videoData.getMetadata(VideoData.METADATA_TOTAL_TIME);
				if(videoData.getMetadata(VideoData.METADATA_TOTAL_TIME) == null) {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_TOTAL_TIME, currentDuration);
				}
				else if(((Long) videoData.getMetadata(VideoData.METADATA_TOTAL_TIME)).longValue() == -1) {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_TOTAL_TIME, currentDuration);
				}
				// send duration changed notification
				if((existingDuration == null) || (((Long) existingDuration).longValue() != currentDuration)) {
					Util.sendEventNotification(new UVPEvent(playerId, 34, 8));
				}
			}
			else if(videoData.getMetadata(VideoData.METADATA_TOTAL_TIME) == null) {
				videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_TOTAL_TIME, currentDuration);
			}

			// store the content duration
			if(videoData.getAdFlag() == false && currentDuration > 0L) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.contentDuration_", playerId), currentDuration);
			}
			currentDuration = (Long) videoData.getMetadata(VideoData.METADATA_TOTAL_TIME);
		}
		return currentDuration;
	}

	/**
	 * stops custom threads where supported
	 */

	private void stopCustomThreads() {
		if(ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.CustomThread_", playerId)) != null) {
			ObjectStore.getInstance().remove(Util.concatenate("UVP.videoPlayer.CustomThread_", playerId));

			// set the main thread inactive
			Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", playerId), false);

			// stop the thread if it is blocking
			if(mainThread != null) {
				mainThread.interrupt();
			}

			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Stopping Custom Threads for Player: ", playerId));
			}
		}
	}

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
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BUFFERED_DURATION, 0L);
                } else {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BUFFERED_DURATION, player.getTotalBufferedDuration());
                }

                // If in Debug Mode, check to see if there has been an automated bitrate adjustment
                if (UVPAPI.getInstance().isDebugMode()) {
                    Object flag = ObjectStore.getInstance().get(Util.concatenate("UVP.bitrateAdjusted_", playerId));
                    LogManager.getInstance().debug(TAG, Util.concatenate("Bitrate Adjustment Status: " + (flag != null ? "Y" : "N") + ", " + ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", playerId))));
                }

                // Store Memory Usage - BEGIN
                Runtime runtime = Runtime.getRuntime();
                long memoryUsage = runtime.totalMemory() - runtime.freeMemory();
                videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_MEMORY_USAGE, memoryUsage);
                // Store Memory Usage - END

                videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_IS_PLAYING, player.getPlayWhenReady());
                videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_IS_MUTED, player.getVolume() == 0);

                // If buffered duration is less than threshold, reduce next bitrate
                if (videoData.getMetadata(VideoData.METADATA_BUFFERED_DURATION) != null &&
                    videoData.getMetadata(VideoData.METADATA_BUFFERED_PERCENTAGE) != null) {

                    long bufferedDuration = (Long) videoData.getMetadata(VideoData.METADATA_BUFFERED_DURATION);
                    int bufferPercentage = (Integer) videoData.getMetadata(VideoData.METADATA_BUFFERED_PERCENTAGE);
                    if (bufferedDuration >= 1000) {
                        boolean bitrateAdjustmentFlag = ObjectStore.getInstance().get(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId)) != null;
                        if (bitrateAdjustmentFlag) {
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId));
                        }
                    }
                    boolean bufferedFlag = videoData.getLiveFlag() || bufferPercentage < 100;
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
                        long renderedCount = decoderCounters.renderedOutputBufferCount - decoderCounters.skippedOutputBufferCount - decoderCounters.droppedBufferCount;
                        long prvRenderedCount = videoData.getMetadata(VideoData.METADATA_PLAYBACK_FRAMES_COUNT) != null ? (Long) videoData.getMetadata(VideoData.METADATA_PLAYBACK_FRAMES_COUNT) : 0;
                        // set rendered frame count
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_FRAMES_COUNT, renderedCount);
                        // set frameRate
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_FRAMERATE, ((renderedCount - prvRenderedCount) * 1000d) / timeDelta);
                    }

                    Format videoFormat = player.getVideoFormat();
                    if (videoFormat != null) {
                        String mimeType = videoFormat.sampleMimeType;
                        if (mimeType != null) {
                            if (mimeType.contains("/")) {
                                mimeType = mimeType.substring(mimeType.indexOf("/") + 1);
                            }
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_VIDEO_CODEC, mimeType);
                        }
                    }
                    Format audioFormat = player.getAudioFormat();
                    if (audioFormat != null) {
                        String mimeType = audioFormat.sampleMimeType;
                        if (mimeType != null) {
                            if (mimeType.contains("/")) {
                                mimeType = mimeType.substring(mimeType.indexOf("/") + 1);
                            }
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_AUDIO_CODEC, mimeType);
                        }
                    }
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BUFFERED_PERCENTAGE, player.getBufferedPercentage());
                }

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
        SimpleExoPlayer player = this.player;
        if (player != null && !playerReleased) {
            return player.getPlaybackParameters();
        }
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
            if ((decoderCounters == null ? player.getAudioDecoderCounters() : decoderCounters) == null) {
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

            release();
            Util.delay(500);
            evictConnections(true);
            initializeVideoPlayer();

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
            UVPEvent uvpEvent = new UVPEvent(playerId, 41, flag ? 3 : 4);
            Util.sendEventNotification(uvpEvent);
        }

        public void onMediaPeriodCreated(int i, MediaSource.MediaPeriodId mediaPeriodId) {
            UVPEvent uvpEvent = new UVPEvent(playerId, 41, 32);
            uvpEvent.setValue(Util.getInternalMethodKeyTag(), "CREATE");
            Util.sendEventNotification(uvpEvent);
        }

        public void onMediaPeriodReleased(int i, MediaSource.MediaPeriodId mediaPeriodId) {
            UVPEvent uvpEvent = new UVPEvent(playerId, 41, 32);
            uvpEvent.setValue(Util.getInternalMethodKeyTag(), "RELEASE");
            Util.sendEventNotification(uvpEvent);
        }

        // MediaSourceEventListener Implementation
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

                int flag = 8;

                switch (reason) {
                    case Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED:
                        flag = 24;
                        break;
                    case Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE:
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
                if (ObjectStore.getInstance().get(Util.concatenate("UVP.userSeek_", playerId)) != null) {
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.userSeek_", playerId));
                    UVPEvent uvpEvent = new UVPEvent(playerId, 12, 22);
                    Util.sendEventNotification(uvpEvent);
                }
                try {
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
            switch (reason) {
                case Player.DISCONTINUITY_REASON_AUTO_TRANSITION:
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
                case Player.DISCONTINUITY_REASON_INTERNAL:
                    discontinuityReason = "INTERNAL";
                    break;
                default:
                    discontinuityReason = String.valueOf(reason);
            }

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

                        if (videoData.getLiveFlag()) {
                            playerPosition = -1;
                        }

                        if (!playerReleased) {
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

                VideoData videoData = Util.getVideoData(playerId);
                if (videoData != null) {
                    isLiveStream = videoData.getLiveFlag();
                    boolean offlineSpot = videoData.isOfflinePlayback();
                    // Without a network connection only offline playback errors are handled here.
                    if (!networkState && !offlineSpot) {
                        return;
                    }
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
                if (val != null && (Boolean) val) {
                    return;
                }
                VideoData videoData = Util.getVideoData(playerId);
                if (videoData != null) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_CALCULATED_BITRATE, bitrate);
                }
            }
        }

        @Override
        public void onAudioUnderrun(final int bufferSize, final long bufferSizeMs, final long elapsedSinceLastFeedMs) {
            if (player != null && !playerReleased) {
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
                                        listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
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

        public void onAudioSessionId(final int audioSessionId) {
            if (player != null && !playerReleased) {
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
                                        if (listener instanceof AudioListener) ((AudioListener) listener).onAudioSessionIdChanged(audioSessionId);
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
                if (ccLock == null) {
                    return;
                }

                /**
                 * These cues, where possible, will be merged into a single cue.
                 */
                List<Cue> convertedCues = cues;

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
                boolean id3Enabled = false;

                Object id3EnableVal = ObjectStore.getInstance().get(
                        Util.concatenate("UVP.id3Enable_", playerId));
                if (id3EnableVal != null) {
                    id3Enabled = (Boolean) id3EnableVal;
                }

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
        public void onRenderedFirstFrame(Object surface, long renderTimeMs) {
            if (player != null && !playerReleased) {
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
                                        listener.onRenderedFirstFrame(surface, renderTimeMs);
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
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_TIME_TO_FIRST_FRAME,
                                          currentTime - initTime);
                    if (videoData.getMetadata(VideoData.METADATA_RESOURCE_PROVIDER_LOAD_TIME) == null) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_RESOURCE_PROVIDER_LOAD_TIME,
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
                            if (bufferingTime > -1) {
                                videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BUFFERING_TIME,
                                                      System.currentTimeMillis() - bufferingTime);
                            }
                        }
                    }
                    UVPEvent event = new UVPEvent(playerId, 8, 23);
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

        private void updateBitrate(VideoData data, long bitrate) {
            if (data.getContentType() == 2) {
                return;
            }
            if (bitrate > 0) {
                if (previousPlaybackBitrate != bitrate) {
                    // Bitrate changed: notify and count the switch
                    UVPEvent event = new UVPEvent(playerId, 13);
                    event.setValue(Util.getInternalMethodKeyTag(), bitrate);
                    Util.sendEventNotification(event);
                    data.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_BITRATE, bitrate);
                    previousPlaybackBitrate = bitrate;
                    long switchCount = data.getMetadata(VideoData.METADATA_BITRATE_SWITCH_COUNT) != null ?
                                       (Long) data.getMetadata(VideoData.METADATA_BITRATE_SWITCH_COUNT) :
                                       0;
                    data.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_BITRATE_SWITCH_COUNT, switchCount + 1);
                }
                else {
                    data.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_BITRATE, bitrate);
                }
            }
        }

        private void setResizeEvent(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            if (width > 0 && height > 0) {
                String vd = Util.concatenate(width, "x", height);
                boolean dimensionBoolean = videoDimension == null ||
                                           (videoDimension != null &&
                                            (videoDimension.getHeight() != height || videoDimension.getWidth() != width));
                if (dimensionBoolean) {
                    if (pixelWidthHeightRatio < 0) {
                        pixelWidthHeightRatio = (float)((double)width * 1.0 / (double)height);
                    }
                    VideoDimension videoDimension = new VideoDimension(height, width, unappliedRotationDegrees,
                                                                       pixelWidthHeightRatio);
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_DIMENSIONS, vd);
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_DIMENSIONS,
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

        @Override
        public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                                    LoadEventInfo loadEventInfo,
                                    MediaLoadData mediaLoadData) {
            if (player != null && !playerReleased) {

                VideoData videoData = Util.getVideoData(playerId);
                if (videoData != null) {
                    if (videoData.getContentType() == 1 ||
                        videoData.getContentType() == 0) {
                        List<Playlist> rl = (List<Playlist>) ObjectStore.getInstance().get("UVP.renditionManifest_" +
                                                                                            playerId);
                        if (rl != null) {
                            for (Playlist playlist : rl) {
                                if (loadEventInfo.uri.toString().startsWith(playlist.getUrl())) {
                                    playlist.setBlacklisted(false);
                                }
                            }
                        }
                    }
                    if (mediaLoadData.dataType == C.DATA_TYPE_MEDIA) {
                        long loadedSegmentCount =
                                        videoData.getMetadata(VideoData.METADATA_SEGMENT_COUNT) != null ?
                                        (Long) videoData.getMetadata(VideoData.METADATA_SEGMENT_COUNT) :
                                        0;
                        videoData.setMetadata(Util.getInternalMethodKeyTag(),
                                              VideoData.METADATA_SEGMENT_COUNT, loadedSegmentCount + 1);
                        long totalSDT = videoData.getMetadata(VideoData.METADATA_SEGMENT_LOAD_TIME) != null ?
                                        (Long) videoData.getMetadata(VideoData.METADATA_SEGMENT_LOAD_TIME) :
                                        0;
                        videoData.setMetadata(Util.getInternalMethodKeyTag(),
                                              VideoData.METADATA_SEGMENT_LOAD_TIME,
                                              totalSDT + loadEventInfo.loadDurationMs);
                        if (loadEventInfo.loadDurationMs > Util.getSegmentLoadTimeout(playerId)) {
                            ObjectStore.getInstance().put("UVP.postSeekBitrateAdjustment_" + playerId, 4);
                        }
                    }
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_BYTES_LOADED, loadEventInfo.bytesLoaded);

                    if (mediaLoadData.trackFormat != null) {
                        if (mediaLoadData.trackType == C.TRACK_TYPE_DEFAULT || mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) {
                            if (mediaLoadData.trackFormat.frameRate > 0) {
                                videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_FRAMERATE, (double) mediaLoadData.trackFormat.frameRate);
                            }
                            if (mediaLoadData.trackFormat.bitrate > 0) {
                                videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_BITRATE, (long) mediaLoadData.trackFormat.bitrate);
                                updateBitrate(videoData, mediaLoadData.trackFormat.bitrate);
                            }
                            setResizeEvent(mediaLoadData.trackFormat.width, mediaLoadData.trackFormat.height, C.LENGTH_UNSET, C.LENGTH_UNSET);
                        }
                    }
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
                                LoadEventInfo loadEventInfo,
                                MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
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

        private void onLoadError(IOException error, String uri) {
            int errorCode = -1;
            VideoData videoData = Util.getVideoData(playerId);
            if (videoData == null) {
                return;
            }
            if (videoData.isOfflinePlayback()) {
                return;
            }
            if (uri != null && (videoData.getContentType() == 1 ||
                                videoData.getContentType() == 0)) {
                List<Playlist> rl = (List<Playlist>) ObjectStore.getInstance().get("UVP.renditionManifest_" + playerId);
                if (rl != null) {
                    for (Playlist playlist : rl) {
                        if (uri.startsWith(playlist.getUrl())) {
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
                    if (rl.size() > 0 && rl.size() == flaggedForBlacklistCount) {

                        Object bto = ObjectStore.getInstance().get("UVP.bufferingTimeout_" + playerId);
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
                    Object test = null;
                    if (responseCodeException != null) {
                        errorCode = responseCodeException.responseCode;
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
                        if (test != null) {
                            critical = true;
                        }
                        else {
                            critical = false;
                        }
                    }
                    critical &= networkState;
                    Object topLevelPlaylist = ObjectStore.getInstance().get("UVP.topLevelManifest_" + playerId);
                    if (topLevelPlaylist != null) {
                        critical = critical && topLevelPlaylist.equals(uri);
                    }
                }
            }
            catch (Exception e) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Exception (151): ", error.getMessage()));
                }
            }

            if (videoData.getMetadata(VideoData.METADATA_BUFFERED_DURATION) != null &&
                critical) {
                critical = (Long) videoData.getMetadata(VideoData.METADATA_BUFFERED_DURATION) < 500;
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

        @Override
        public void onDroppedFrames(final int count, final long elapsedMs) {
            if (player != null && !playerReleased) {
                // track dropped frames
                VideoData vd = Util.getVideoData(playerId);
                if (vd != null) {
                    long currentDroppedFrames;

                    currentDroppedFrames =  (vd.getMetadata(VideoData.METADATA_PLAYBACK_DROPPED_FRAMES) != null ? (Long)vd.getMetadata(VideoData.METADATA_PLAYBACK_DROPPED_FRAMES) : 0L);
                    vd.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_DROPPED_FRAMES, (currentDroppedFrames + count));
                }

                // toggle play-when-ready off and back on to its previous state
                if (player != null && !playerReleased) {
                    boolean replay = player.getPlayWhenReady();
                    VideoPlayer.this.setPlayWhenReady(false, false);
                    VideoPlayer.this.setPlayWhenReady(replay, false);
                }

                // support chain event listener(s), if there are any
                final Map chainedEventListeners = (Map)ObjectStore.getInstance().get( Util.concatenate("UVP.chainedEventListener_", playerId) );
                if (chainedEventListeners != null && chainedEventListeners.get("VIDEO") != null) {
                    final List<VideoRendererEventListener> eventListeners = (List<VideoRendererEventListener>)chainedEventListeners.get("VIDEO");

                    PlayListManager.getInstance().newCustomThread(VideoPlayer.this.playerId, new Runnable() {
                        public void run() {
                            for (VideoRendererEventListener eventListener : eventListeners) {
                                try {
                                   eventListener.onDroppedFrames(count, elapsedMs);
                                }
                                catch (Exception eventListenerEx) {
                                    PlayListManager.getInstance().setWarning( VideoPlayer.this.playerId, "Chained EventListener Error", Util.concatenate("onDroppedFrames: ", eventListenerEx.getMessage()), new PlaybackException(eventListenerEx.getMessage(), eventListenerEx), 53);
                                }
                            }

                            PlayListManager.getInstance().removeCustomThread(VideoPlayer.this.playerId, this);
                        }  // end run()
                    },1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.this.playerId) ); // end newCustomThread()
                }  // end if
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            VideoListener.super.onVideoSizeChanged(videoSize);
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
                                    eventListener.onVideoSizeChanged(new VideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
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

                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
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

                for (int i = 0; i < UVPAPI.getInstance().getAudioTrackCount(playerId); i++) {
                    try {
                        audioTrackFormats.add(UVPAPI.getInstance().getAudioTrackFormat(playerId, i));
                    }
                    catch (UVPAPIException apiEx) {
                        PlayListManager.getInstance().setWarning(playerId, "Audio Error", apiEx.getMessage(), new PlaybackException("Audio Error", apiEx), 53);
                    }
                }

                uvpEvent.setDataSet(Collections.unmodifiableSet(audioTrackFormats));
                Util.sendEventNotification(uvpEvent);

                // report the selected caption and audio track formats
                for (int i = 0; i < trackSelections.length; i++) {
                    TrackSelection trackSelection = trackSelections.get(i);
                    if (trackSelection != null) {
                        Format format = ((ExoTrackSelection) trackSelection).getSelectedFormat();
                        if ( format != null && ( Util.isCaptionMimeType(format.sampleMimeType) || Util.isAudioMimeType(format.sampleMimeType) ) ) {
                            TrackFormat trackFormat = Util.mapTrackFormat(playerId, format);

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
        public void onLoadStarted(final int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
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
            if (UVPUtil.doAnalyticsLogging()) {
                UVPUtil.analyticsLogging("error", Util.concatenate("DRMException:", e.getMessage(), "->[", UVPAPI.getInstance().getDebugInfoAsJSON(playerId), "]"));
            }

            // make sure the player is valid
            if (player != null && !playerReleased) {
                if ((Util.getAPILevel() >= 21 && isDrmStateException(e)) || e instanceof HttpDataSource.InvalidResponseCodeException) {

                    // response codes that must not trigger a decoder reload
                    if( e instanceof HttpDataSource.InvalidResponseCodeException) {
                        int responseCode = ((HttpDataSource.InvalidResponseCodeException)e).responseCode;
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

                        decoderReloadCount = 0;
                    }
                }
                else {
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

        @Override
        public void onVideoDisabled(final DecoderCounters decoderCounters)   {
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
                                    eventListener.onVideoDisabled(decoderCounters);
                                } catch (Exception e) {
                                    PlayListManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onVideoDisabled: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                }
                            }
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
            if (videoData != null) {
                if (format.frameRate > 0) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_FRAMERATE, (double)format.frameRate);
                }
                if (format.bitrate > 0) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_BITRATE, (long)format.bitrate);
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
        public void onUpstreamDiscarded(final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId, final MediaLoadData mediaLoadData) {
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
        public void onLoadCanceled(final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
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
        public void onDownstreamFormatChanged(final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId, final MediaLoadData mediaLoadData) {
            if (player == null || playerReleased) {
                return;
            }

            setScalingMode();
            // update tracking metadata
            if (mediaLoadData.trackFormat != null) {
                final VideoData videoData = Util.getVideoData(playerId);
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
        }}

    public static class Playlist {

        private final String url;
        private long bitrate;
        private boolean blacklistFlag;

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

    public static final class VideoData implements Serializable  {

        private static final String TAG = VideoData.class.getName();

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

            if (this.isClone) {
                return this;
            }

            VideoData clone = new VideoData(this.resourceId);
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
        public static final class DRM {
            public static final int MIN_SDK = 19;
            public static final int DRM_TYPE_STANDARD = 0;
            public static final int DRM_TYPE_WIDEVINE = 1;
            public static final int DRM_TYPE_PLAYREADY = 2;
            public static final int DRM_TYPE_CLEARKEY = 3;
            public static final int DRM_TYPE_WIDEVINE_SECURITY_LEVEL = 101;
            public static final int DRM_TYPE_WIDEVINE_HDCP_LEVEL = 102;
            public static final int DRM_TYPE_WIDEVINE_MAX_HDCP_LEVEL = 103;

            private String uri = null;
            private int type = DRM_TYPE_STANDARD;
            private final Map<String, String> drmParameterMap = new HashMap<String, String>();
            private final Map<String, String> drmHeaderMap = new HashMap<String, String>();

            DRM() {}

            @Override
            public DRM clone() {
                final DRM drm = new DRM();
                drm.uri = uri;
                drm.type = type;
                synchronized (drmParameterMap) {
                    for (final String key : drmParameterMap.keySet()) {
                        drm.drmParameterMap.put(key, drmParameterMap.get(key));
                    }
                }
                synchronized (drmHeaderMap) {
                    for (final String key : drmHeaderMap.keySet()) {
                        drm.drmHeaderMap.put(key, drmHeaderMap.get(key));
                    }
                }
                return drm;
            }

            /**
             * Gets the DRM resource uri
             */
            public String getUri() {
                return uri;
            }

            /**
             * Sets the DRM resources uri
             */
            public void setUri(final String internalKey, final String uri) {
                if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                    this.uri = uri;
                }
            }

            public int getType() {
                return type;
            }

            public void setType(final String internalKey, final int type) {
                if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                    this.type = type;
                }
            }

            /**
             * adds DRM parameters
             *
             * @param name  parameter name
             * @param value parameter value
             */
            public void addDRMParameter(final String name, final String value) {
                synchronized (drmParameterMap) {
                    drmParameterMap.put(name, value);
                }
            }

            public void removeDRMParameters() {
                synchronized (drmParameterMap) {
                    drmParameterMap.clear();
                }
            }

            public void removeDRMHeaders() {
                synchronized (drmHeaderMap) {
                    drmHeaderMap.clear();
                }
            }

            public Map<String, String> getDrmParameters() {
                synchronized (drmParameterMap) {
                    return drmParameterMap;
                }
            }

            /**
             * adds DRM header
             *
             * @param name  header name
             * @param value header value
             */
            public void addDRMHeader(final String name, final String value) {
                synchronized (drmHeaderMap) {
                    drmHeaderMap.put(name, value);
                }
            }

            public Map<String, String> getDrmHeaders() {
                synchronized (drmHeaderMap) {
                    return drmHeaderMap;
                }
            }

            @Override
            public String toString() {
                String drmTypeString = "";
                switch (type) {
                    case DRM_TYPE_STANDARD:
                        drmTypeString = "STANDARD";
                        break;
                    case DRM_TYPE_WIDEVINE:
                        drmTypeString = "WIDEVINE";
                        break;
                    case DRM_TYPE_PLAYREADY:
                        drmTypeString = "PLAYREADY";
                        break;
                    case DRM_TYPE_CLEARKEY:
                        drmTypeString = "CLEARKEY";
                        break;
                }
                return "Type=" + drmTypeString + ",Uri=" + uri;
            }
        }

        /**
         * Is config loaded
         */
        public boolean isConfigLoaded() {
            return configLoadedFlag;
        }

        public void setConfigLoaded(final boolean configLoadedFlag) {
            this.configLoadedFlag = configLoadedFlag;
        }

        /**
         * Sets player identifier that is playing this video
         *
         * @param playerId player identifier
         */
        public void setPlayerId(final String internalKey, final String playerId) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.playerId = playerId;
            }
        }

        /**
         * Gets player identifier that is playing this video
         *
         * @return player identifier
         */
        public String getPlayerId() {
            return playerId;
        }

        /**
         * Gets local asset flag
         */
        public boolean isLocalAssetFlag() {
            return localAssetFlag;
        }

        /**
         * Sets local asset flag
         */
        public void setLocalAssetFlag(final boolean localAssetFlag) {
            this.localAssetFlag = localAssetFlag;
        }

        /**
         * Sets whether the DRM initialization keys are downloaded or persisted locally
         */
        public void setOnlineDrmKeys(final String internalKey, final boolean onlineDrmKeys) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.onlineDrmKeysFlag = onlineDrmKeys;
            }
        }

        /**
         * Gets the value whether the DRM initialization keys are downloaded or persisted locally
         */
        public boolean isOnlineDrmKeys() {
            return onlineDrmKeysFlag;
        }

        /**
         * Is offline playback
         */
        public boolean isOfflinePlayback() {
            return offlinePlayback;
        }

        /**
         * Sets offline playback flag
         */
        public void setOfflinePlayback(final String internalKey, final boolean offlinePlayback) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.offlinePlayback = offlinePlayback;
            }
        }

        /**
         * Is offline download
         */
        public boolean isOfflineDownload() {
            return offlineDownload;
        }

        /**
         * Sets offline download flag
         */
        public void setOfflineDownload(final String internalKey, final boolean offlineDownload) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.offlineDownload = offlineDownload;
            }
        }

        /**
         * Gets autoPlay flag
         */
        public boolean isAutoPlay() {
            return autoPlayFlag;
        }

        /**
         * Sets autoPlay flag. This defaults to true.
         */
        public void setAutoPlay(final String internalKey, final boolean autoPlay) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.autoPlayFlag = autoPlay;
            }
        }

        /**
         * Gets the value of a custom metadata with the provided name
         */
        public Object getCustomMetadata(final String name) {
            synchronized (customMetadata) {
                return customMetadata.get(name);
            }
        }

        /**
         * Sets the value of custom metadata parameter with the provided name
         */
        public void setCustomMetadata(final String name, final Object value) {
            synchronized (customMetadata) {
                customMetadata.put(name, value);
            }
        }

        /**
         * Gets the content source identifier
         */
        public String getContentSourceId() {
            return contentSourceId;
        }

        /**
         * Sets the content source identifier
         */
        public void setContentSourceId(final String internalKey, final String contentSourceId) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.contentSourceId = contentSourceId;
            }
        }

        /**
         * Gets resource identifier
         */
        public long getResourceId() {
            return resourceId;
        }

        /**
         * Sets whether this media should be rendered in a 360 format
         */
        public void setVR360Flag(final String internalKey, final boolean flag) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.vr360Flag = flag;
            }
        }

        /**
         * Gets whether this media is a 360 video
         */
        public boolean isVR360() {
            return vr360Flag;
        }

        /**
         * Sets whether this media is a live stream, requires internal key
         */
        public void setLive(final String internalKey, final boolean live) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.liveFlag = live;
            }
        }

        /**
         * Gets playing state of the media
         */
        public boolean isPlaying() {
            return playingFlag;
        }

        /**
         * Sets playing state of the media, requires internal key
         */
        public void setPlaying(final String internalKey, final boolean playing) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.playingFlag = playing;
            }
        }

        /**
         * Sets the player metadata value for the metadata type, requires internal key
         */
        public void setMetadata(final String internalKey, final Integer metadataType, final Object value) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                synchronized (metadataMap) {
                    metadataMap.put(metadataType, value);
                }
            }
        }

        /**
         * Sets the parameter with the provided name and value
         */
        public void setParameter(final String name, final String value) {
            synchronized (parameterMap) {
                parameterMap.put(name, value);
            }
        }

        /**
         * Gets the parameters set on this media
         */
        public Map<String, String> getParameters() {
            synchronized (parameterMap) {
                return parameterMap;
            }
        }

        /**
         * Gets the custom metadata set on this media
         */
        public Map<String, Object> getCustomMetadata() {
            synchronized (customMetadata) {
                return customMetadata;
            }
        }

        /**
         * Clears the subtitle uri for the provided language code requires internal key
         */
        public void clearSubtitle(final String internalKey, final String languageCode) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                synchronized (subtitleUriMap) {
                    if (languageCode != null) {
                        subtitleUriMap.remove(languageCode);
                    }
                }
            }
        }

        /**
         * Sets the subtitle uri for the provided language code requires internal key
         */
        public void setClosedCaptionUri(final String internalKey, final String languageCode, final String closedCaptionUri) {
            if (languageCode == null) {
                return;
            }
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                synchronized (subtitleUriMap) {
                    if (closedCaptionUri != null && closedCaptionUri.length() > 0) {
                        subtitleUriMap.put(languageCode, closedCaptionUri);
                    } else {
                        subtitleUriMap.remove(languageCode);
                    }
                }
            }
        }

        /**
         * Gets the current video ad
         */
        public VideoAd getVideoAd() {
            return currentAd;
        }

        /**
         * Sets the current video ad
         */
        public void setVideoAd(final String internalKey, final VideoAd videoAd) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.currentAd = videoAd;
            }
        }

        /**
         * Gets the player position
         */
        public long getPlayerPosition() {
            return playerPosition;
        }

        /**
         * Sets the player position
         */
        public void setPlayerPosition(final String internalKey, final long playerPosition) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.playerPosition = playerPosition;
            }
        }

        /**
         * Gets the video title
         */
        public String getTitle() {
            return title;
        }

        /**
         * Sets the video title
         */
        public void setTitle(final String title) {
            this.title = title;
        }

        /**
         * Gets the maximum bit rate for adaptive streams during this video
         */
        public long getMaxBitrate() {
            return maxBitrate;
        }

        /**
         * Sets the maximum bit rate allowed for this video
         *
         * @param maxBitrate bit rate
         */
        public void setMaxBitrate(final long maxBitrate) {
            this.maxBitrate = maxBitrate;
        }

        /**
         * Gets the minimum bit rate for adaptive streams during this video
         */
        public long getMinBitrate() {
            return minBitrate;
        }

        /**
         * Sets the minimum bit rate allowed for this video
         *
         * @param minBitrate bit rate
         */
        public void setMinBitrate(final long minBitrate) {
            this.minBitrate = minBitrate;
        }

        /**
         * Gets the start bit rate requested for this video
         */
        public long getStartBitrate() {
            return startBitrate;
        }

        /**
         * Sets the start bit rate for this video
         *
         * @param startBitrate bit rate
         */
        public void setStartBitrate(final long startBitrate) {
            this.startBitrate = startBitrate;
        }

        /**
         * Gets the metadata map
         */
        public Map<Integer, Object> getMetadata(final String internalKey) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                synchronized (metadataMap) {
                    return metadataMap;
                }
            } else {
                return null;
            }
        }

        /**
         * Gets a metadata value
         *
         * @param metadataType metadata type
         */
        public Object getMetadata(final Integer metadataType) {
            synchronized (metadataMap) {
                return metadataMap.get(metadataType);
            }
        }

        /**
         * Gets the ad flag
         */
        public boolean getAdFlag() {
            return adFlag;
        }

        /**
         * Sets whether the current video being played is an ad
         */
        public void setAdFlag(final String internalKey, final boolean adFlag) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.adFlag = adFlag;
            }
        }

        /**
         * Gets the live flag
         */
        public boolean getLiveFlag() {
            return liveFlag;
        }

        /**
         * Gets the video name
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the video name
         */
        public void setName(final String name) {
            this.name = name;
        }

        /**
         * Gets a list of available subtitle language codes
         */
        public List<String> getClosedCaptionLanguages() {
            synchronized (subtitleUriMap) {
                return new ArrayList<String>(subtitleUriMap.keySet());
            }
        }

        /**
         * Gets the list of ads associated with this content
         */
        public List<VideoAd> getAdList(final String internalKey) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                synchronized (adList) {
                    return adList;
                }
            } else {
                return null;
            }
        }

        /**
         * Adds the provided ads to the list of ads associated with this content
         */
        public void setAdList(final String internalKey, final List<VideoAd> adList) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                synchronized (this.adList) {
                    this.adList.addAll(adList);
                }
            }
        }

        /**
         * Gets the closed caption uri for the provided language code
         */
        public String getClosedCaptionUri(final String languageCode) {
            synchronized (subtitleUriMap) {
                return subtitleUriMap.get(languageCode);
            }
        }

        /**
         * Gets the map of subtitle uris by language code
         */
        public Map<String, String> getClosedCaptionUriMap() {
            synchronized (subtitleUriMap) {
                return subtitleUriMap;
            }
        }

        /**
         * Gets the context
         */
        public Context getContext() {
            return this.context;
        }

        /**
         * Sets the context
         */
        public void setContext(final String internalKey, final Context context) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.context = context;
            }
        }

        /**
         * Gets the content identifier
         */
        public String getContentId() {
            return contentId;
        }

        /**
         * Sets the content identifier
         */
        public void setContentId(final String internalKey, final String contentId) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.contentId = contentId;
            }
        }

        /**
         * Gets the content external identifier
         */
        public String getContentExternalId() {
            return contentExternalId;
        }

        /**
         * Sets the external content identifier
         */
        public void setContentExternalId(final String internalKey, final String contentExternalId) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.contentExternalId = contentExternalId;
            }
        }

        /**
         * Gets the content url for this video data
         */
        public String getContentUri() {
            return contentUri;
        }

        /**
         * Sets the content url for this video data
         */
        public void setContentUri(final String internalKey, final String contentUri) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.contentUri = contentUri;
            }
        }

        /**
         * Gets the seek thumbnail uri
         */
        public String getSeekThumbnailUri() {
            return thumbnailUri;
        }

        /**
         * Sets the seek thumbnail uri
         */
        public void setSeekThumbnailUri(final String internalKey, final String thumbnailUri) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.thumbnailUri = thumbnailUri;
            }
        }

        /**
         * Gets the DRM content protection details
         */
        public DRM getDrm() {
            return drm;
        }

        /**
         * Gets the content type for this video data
         */
        public int getContentType() {
            return contentType;
        }

        /**
         * Sets the content type for this video data
         */
        public void setContentType(final String internalKey, final int contentType) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.contentType = contentType;
            }
        }

        /**
         * Gets the current bit rate
         */
        public long getCurrentBitrate() {
            return currentBitrate;
        }

        /**
         * Sets the current bitrate
         */
        public void setCurrentBitrate(final long currentBitrate) {
            this.currentBitrate = currentBitrate;
        }

        /**
         * Gets the initialized flag
         */
        public boolean getInitialized() {
            return initializedFlag;
        }

        /**
         * Sets the initialized flag
         */
        public void setInitialized(final String internalKey, final boolean initializedFlag) {
            if (internalKey.equals(Util.getInternalMethodKeyTag())) {
                this.initializedFlag = initializedFlag;
            }
        }

        @Override
        public String toString() {
            final StringBuilder strBuilder = new StringBuilder();
            strBuilder.append("ResourceId=").append(getResourceId());
            strBuilder.append(",PlayerId=").append(getPlayerId());
            strBuilder.append(",Id=").append(Util.emptyIfNull(getContentId()));
            strBuilder.append(",ExtId=").append(Util.emptyIfNull(getContentExternalId()));
            strBuilder.append(",Type=").append(Util.getContentTypeString(getContentType()));
            strBuilder.append(",Live=").append(getLiveFlag());
            strBuilder.append(",Name=(").append(Util.emptyIfNull(getName())).append(")");
            strBuilder.append(",Title=(").append(Util.emptyIfNull(getTitle())).append(")");
            strBuilder.append(",VR360=").append(isVR360());
            strBuilder.append(",ContentUri=(").append(Util.emptyIfNull(getContentUri())).append(")");
            strBuilder.append(",ContentSourceId=").append(Util.emptyIfNull(getContentSourceId()));
            strBuilder.append(",DRM=(").append(Util.emptyIfNull(getDrm() != null ? getDrm().toString() : "")).append(")");
            strBuilder.append(",Bitrates=");
            strBuilder.append("(Max=").append(maxBitrate);
            strBuilder.append(",Min=").append(minBitrate);
            strBuilder.append(",Start=").append(startBitrate);
            strBuilder.append(",Current=").append(currentBitrate);
            strBuilder.append(")");
            strBuilder.append(",IsPlaying=").append(isPlaying());
            strBuilder.append(",PlayerPosition=").append(getPlayerPosition());
            strBuilder.append(",IsAd=").append(getAdFlag());
            strBuilder.append(",IsInitialized=").append(getInitialized());
            if (getVideoAd() != null) {
                strBuilder.append(",CurrentAd=(").append(getVideoAd().toString()).append(")");
            } else {
                strBuilder.append(",CurrentAd=(null)");
            }
            strBuilder.append(",IsAutoPlay=").append(isAutoPlay());
            strBuilder.append(",IsOfflinePlayback=").append(isOfflinePlayback());
            strBuilder.append(",IsOfflineDownload=").append(isOfflineDownload());
            strBuilder.append(",IsOnlineDrmKeys=").append(isOnlineDrmKeys());
            strBuilder.append(",IsLocalAsset=").append(isLocalAssetFlag());
            if (getAdList(Util.getInternalMethodKeyTag()) != null) {
                strBuilder.append(",AdList=[");
                for (final VideoAd ad : getAdList(Util.getInternalMethodKeyTag())) {
                    if (ad != null) {
                        strBuilder.append("(").append(ad.toString()).append(")");
                    } else {
                        strBuilder.append("(null)");
                    }
                }
                strBuilder.append("]");
            }
            if (getClosedCaptionUriMap() != null) {
                strBuilder.append(",CaptionUri=[");
                for (final String key : getClosedCaptionUriMap().keySet()) {
                    strBuilder.append("(Language=").append(key).append(",Uri=(").append(getClosedCaptionUri(key)).append("))");
                }
                strBuilder.append("]");
            }
            if (getParameters() != null) {
                strBuilder.append(",Parameters=[");
                for (final String key : getParameters().keySet()) {
                    strBuilder.append("(Name=(").append(key).append("),Value=(").append(getParameters().get(key)).append(")");
                }
                strBuilder.append("]");
            }
            if (getCustomMetadata() != null) {
                strBuilder.append(",CustomParameters=[");
                for (final String key : getCustomMetadata().keySet()) {
                    strBuilder.append("(Name=(").append(key).append("),Value=(").append(getCustomMetadata(key)).append(")");
                }
                strBuilder.append("]");
            }
            if (getMetadata(Util.getInternalMethodKeyTag()) != null) {
                strBuilder.append(",Metadata=[");
                for (final int key : getMetadata(Util.getInternalMethodKeyTag()).keySet()) {
                    // maps the metadata type code to its display name
                    String metaName = "";
                    switch (key) {
                        case 400:
                            metaName = "PLAYBACK_TYPE";
                            break;
                        case 401:
                            metaName = "BITRATE";
                            break;
                        case 402:
                            metaName = "CALC_BITRATE";
                            break;
                        case 403:
                            metaName = "DROPPED_FRAMES";
                            break;
                        case 404:
                            metaName = "STATE_CHANGES";
                            break;
                        case 405:
                            metaName = "STATE";
                            break;
                        case 406:
                            metaName = "AUTO_RELOAD_COUNT";
                            break;
                        case 408:
                            metaName = "DIMENSIONS";
                            break;
                        case 409:
                            metaName = "TIME_TO_FIRST_FRAME";
                            break;
                        case 410:
                            metaName = "RESUME_POSITION";
                            break;
                        case 411:
                            metaName = "FRAME_COUNT";
                            break;
                        case 412:
                            metaName = "BUFFERED_PERCENT";
                            break;
                        case 413:
                            metaName = "VIDEO_CODEC";
                            break;
                        case 414:
                            metaName = "AUDIO_CODEC";
                            break;
                        case 415:
                            metaName = "CPU_USAGE";
                            break;
                        case 416:
                            metaName = "SEGMENT_COUNT";
                            break;
                        case 417:
                            metaName = "SEGMENT_LOAD_TIME";
                            break;
                        case 418:
                            metaName = "RESOURCE_PROVIDER_LOAD_TIME";
                            break;
                        case 419:
                            metaName = "CONNECTION_POOL_EVICT_COUNT";
                            break;
                        case 421:
                            metaName = "BUFFERING_COUNT";
                            break;
                        case 422:
                            metaName = "NETWORK_REQUEST_TIME";
                            break;
                        case 423:
                            metaName = "BUFFERING_TIME";
                            break;
                        case 600:
                            metaName = "PAUSE_DURATION";
                            break;
                        case 601:
                            metaName = "SEEK_DURATION";
                            break;
                        case 602:
                            metaName = "POSITION";
                            break;
                        case 603:
                            metaName = "PAUSE_TIME";
                            break;
                        case 604:
                            metaName = "INIT_TIME";
                            break;
                        case 605:
                            metaName = "TOTAL_TIME";
                            break;
                        case 608:
                            metaName = "SELECTED_TRACKS";
                            break;
                        case 609:
                            metaName = "FRAME_RATE";
                            break;
                        case 610:
                            metaName = "BYTES_LOADED";
                            break;
                        case 1000:
                            metaName = "BUFFERED_DURATION";
                            break;
                        case 200:
                            metaName = "AD_PODS";
                            break;
                        case 202:
                            metaName = "AD_ONLY";
                            break;
                        case 501:
                            metaName = "MEMORY_USAGE";
                            break;
                        case 703:
                            metaName = "VR360_3D";
                            break;
                        case 900:
                            metaName = "PID";
                            break;
                        case 901:
                            metaName = "USER_AGENT";
                            break;
                        case 902:
                            metaName = "NETWORK_STATE";
                            break;
                        case 903:
                            metaName = "RESOURCE_PROVIDER";
                            break;
                    }
                    strBuilder.append("(Name=").append(metaName).append(",Value=").append(getMetadata(key)).append(")");
                }
                strBuilder.append("]");
            }
            return strBuilder.toString();
        }}}
