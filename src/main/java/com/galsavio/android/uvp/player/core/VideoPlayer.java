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
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;

/**
 * One instance per playerId. Per-player settings are read from ObjectStore under keys ending in
 * the playerId.
 */
public final class VideoPlayer {

  public static final int TYPE_DEFAULT = 0;

  public static final int TYPE_AUDIO = 1;

  public static final int TYPE_VIDEO = 2;

  public static final int TYPE_CC = 3;

  public static final String PLAYER_TYPE = "UVPPlayer";

  public static final UUID WIDEVINE_UUID = C.WIDEVINE_UUID;

  public static final UUID PLAYREADY_UUID = C.PLAYREADY_UUID;

  public static final UUID CLEARKEY_UUID = C.CLEARKEY_UUID;

  private static final String CUSTOM_THREAD_NAME = "mainPlayback_";

  private static final String TAG = VideoPlayer.class.getName();

  public static final int STATE_IDLE = SimpleExoPlayer.STATE_IDLE;

  public static final int STATE_BUFFERING = SimpleExoPlayer.STATE_BUFFERING;

  public static final int STATE_READY = SimpleExoPlayer.STATE_READY;

  public static final int STATE_ENDED = SimpleExoPlayer.STATE_ENDED;

  private static final int SEEK_THUMBNAIL = 0;

  /**
   * Unknown and live durations are distinct sentinels, -1 and 0.
   */
  public static final long DURATION_UNKNOWN = -1;

  public static final long DURATION_LIVE = 0;

  public static final int DATA_TYPE_MEDIA = C.DATA_TYPE_MEDIA;

  public static final int CONTENT_TYPE_MOVIE = C.CONTENT_TYPE_MOVIE;

  public static final int USAGE_MEDIA = C.USAGE_MEDIA;

  public static final long TIME_UNSET = C.TIME_UNSET;

  public static final int POSITION_UNSET = C.POSITION_UNSET;

  public static final int VIDEO_SCALING_MODE_DEFAULT = 1;

  public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;

  private RenderersFactory renderersFactory;

  private final DefaultTrackSelector trackSelector;

  private final UVPLoadControl loadControl;

  private final Handler mainHandler;

  private SimpleExoPlayer player;

  private DataSource.Factory dataSourceFactory;

  private OkHttpClient okHttpClient;

  private Object surface = null;

  private final String playerId;

  private final VideoPlayer thisInstance = this;

  private final VideoData videoData;

  private CustomThread mainThread;

  private final String userAgent;

  private final UVPEvent progressEvent;

  private final UVPEvent tickerEvent;

  private MediaSource mediaSource;

  private MergingMediaSource mergingMediaSource;

  private final TrackSelection.Factory adaptiveTrackSelectionFactory;

  private final EventListener eventListener;

  private final UVPBandwidthMeter bandwidthMeter;

  private boolean backgrounded;

  private long loadStartTime;

  private int lastReportedPlaybackState;

  private long initTime;

  private HandlerThread seekThumbnailHandlerThread;

  private final Handler seekThumbnailHandler;

  private long seekThumbnailCount;

  private final boolean resumeFlag;

  private long previousPlaybackBitrate;

  private long progressEventCount;

  private boolean loadingCaptions;

  private long lastQosTime;

  private String currentClosedCaptionLanguage;

  private boolean playbackStarted;

  private boolean loading;

  private boolean seeking;

  private boolean networkState;

  private VideoDimension videoDimension;

  private boolean firstFrameEventSent;

  private long autoReloadStartTime;

  private long lastBufferEventTime;

  private boolean playerReleased;

  private int decoderReloadCount;

  private long bufferingTime;

  private long liveFreezeDetectionTime;

  private FrameworkMediaDrm frameworkMediaDrm;

  private boolean metadataAvailableEventFired;

  private boolean discontinuityFlag;

  private boolean positionDiscontinuityFlag;

  private boolean stopSendingCriticalErrorsFlag;

  private DrmSessionManager drmSessionManager;

  private int playerState;

  /**
   * Reads its per-player ObjectStore settings once, here; later changes to them do not reach this
   * instance.
   */
  public VideoPlayer(String playerId, boolean resumeFlag) {
    this.playerId = playerId;
    this.resumeFlag = resumeFlag;
    okHttpClient = null;
    final VideoPlayer self = this;

    eventListener = new EventListener();

    // Create Main Thread Handler
    mainHandler = new Handler(Util.getLooper());
    initTime = System.currentTimeMillis();

    // Check if Seek Thumbnails are enabled
    Object enableThumbnails = ObjectStore.getInstance().get(
        Util.concatenate("UVP.enableSeekThumbnails_", playerId));
    // The handler exists only if the flag is true at construction. Enabling thumbnails later has
    // no effect on this instance.
    if (enableThumbnails != null && ((Boolean) enableThumbnails).booleanValue()) {
      // Create Seek Thumbnail Handler
      seekThumbnailHandlerThread = new HandlerThread(
          Util.concatenate("UVP.", "seekThumbnailhandler"));
      seekThumbnailHandlerThread.start();
      seekThumbnailHandler = new Handler(seekThumbnailHandlerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
          if (msg.what == SEEK_THUMBNAIL) {
            @SuppressWarnings("unchecked") final List<Long> seekThumbnailPositions = (List<Long>) msg.obj;

            Util.processSeekThumbnail(playerId, msg.arg1 == 0, seekThumbnailPositions);

            // Buffered seek thumbnails are not counted
            if (msg.arg1 == 0) {
              return;
            }

            // Runs on the seek-thumbnail handler thread, not the caller's thread.
            seekThumbnailCount += seekThumbnailPositions.size();
          }
        }
      };
    } else {
      seekThumbnailHandler = null;
    }

    Object resourceDoneTime = ObjectStore.getInstance()
        .get(Util.concatenate("UVP.resourceDoneTime_", playerId));
    if (resourceDoneTime != null) {
      long lastResourceDoneTime = (Long) resourceDoneTime;
      long lastResourceBitrateResetInterval;

      Object resetInterval = ObjectStore.getInstance()
          .get(Util.concatenate("UVP.lastResourceBitrateResetInterval_", playerId));

      if (resetInterval != null) {
        // The stored interval is in seconds. 30 becomes 30000 ms, and the default is 10 s.
        lastResourceBitrateResetInterval = ((Long) resetInterval) * 1000;
      } else {
        lastResourceBitrateResetInterval = 10000;
      }

      // Refreshes the stored time only once the interval has passed. With a 10 s interval, an
      // instance created 12 s after the last resource-done time rewrites it to initTime; one
      // created at 8 s leaves it unchanged.
      if ((initTime - lastResourceDoneTime) >= lastResourceBitrateResetInterval) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.resourceDoneTime_", playerId),
            initTime);
        if (UVPAPI.getInstance().isDebugMode())
          LogManager.getInstance().debug(TAG, Util.concatenate("ABR Reset for '", playerId, "'"));
      }
    }

    progressEvent = new UVPEvent(playerId, 4);
    tickerEvent = new UVPEvent(playerId, 26);

    // The constructor expects video data already stored for playerId (startPlayer stores it before
    // any instance is created). A null here fails on the next line.
    videoData = Util.getVideoData(playerId);

    // Set Load Control - this is used to start and resume buffering
    loadControl = new UVPLoadControl(playerId, videoData.getLiveFlag());

    // Set Bandwidth Meter
    bandwidthMeter = new UVPBandwidthMeter(playerId, videoData, self);

    userAgent = Util.getUserAgent(videoData.getContext());
    videoData.setMetadata(Util.getInternalMethodKeyTag(), 901, userAgent);

    // Set Adaptive Track Selection
    adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(1000, 1000, 10000, 0.7f, 1000, 1000,
        Clock.DEFAULT);

    // Set Track Selector
    trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
    trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder().build());

    previousPlaybackBitrate = 0;

    loading = false;
    playbackStarted = false;
    loadingCaptions = false;
    lastQosTime = 0;
    // POSITION_UNSET marks these counters and times as not yet set.
    setProgressEventCount(POSITION_UNSET);
    currentClosedCaptionLanguage = null;
    seeking = false;
    videoDimension = null;
    firstFrameEventSent = false;
    autoReloadStartTime = POSITION_UNSET;
    lastBufferEventTime = POSITION_UNSET;
    playerReleased = false;
    decoderReloadCount = 0;
    // Buffering time is measured from construction.
    bufferingTime = System.currentTimeMillis();
    frameworkMediaDrm = null;
    metadataAvailableEventFired = false;
    discontinuityFlag = false;
    positionDiscontinuityFlag = false;
    drmSessionManager = null;
    stopSendingCriticalErrorsFlag = false;
    seekThumbnailCount = 0;
    playerState = STATE_IDLE;

    // Initialize DataSource and Create Player
    initializeVideoPlayer();
  }

  /**
   * With auto-play, creation is posted right away. Otherwise a custom thread waits until auto-play
   * is set before posting it.
   */
  private static void startInline(final String playerId, final UVPInlineInterface startPlayerInterface,
      final View view) {
    if (UVPAPI.getInstance().isDebugMode()) {
      LogManager.getInstance().debug(TAG, "startInline: " + startPlayerInterface);
    }

    final VideoData videoData = Util.getVideoData(playerId);

    if (videoData != null) {
      if (videoData.isAutoPlay()) {
        Util.postRunnable(() -> {
          // Checked when the runnable runs, not when it is posted. No instance is created if the
          // current resource provider is gone by then.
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
              Util.sendEventNotification(new UVPEvent(playerId, 29, 4));

              long delayTime = System.currentTimeMillis();

              // Polls every 10 ms. It returns without creating an instance once the stored video
              // data is cleared or replaced by a different object; this is an identity comparison.
              while (true) {
                // Exit loop if AutoPlay set or VideoData changed
                if (videoData.isAutoPlay()) {
                  break;
                } else if (Util.getVideoData(playerId) == null || Util.getVideoData(playerId) != videoData) {
                  return;
                }

                Util.delay(10);

                // Check if need to display message
                if ((System.currentTimeMillis() - delayTime) > 5000) {
                  // Limits the waiting log to once per 5 s.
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
              // Runs on every exit, including the early return, so the thread is always
              // deregistered.
              PlayListManager.getInstance().removeCustomThread(playerId, this);
            }
          }

        }, 10, false, Util.concatenate("UVP.", "startInline"));
      }
    }
  }

  /**
   * Starts playback for playerId if the player may start and the video data has a valid content
   * URI and a supported content type.
   */
  public static void startPlayer(String playerId, VideoData videoData) throws Exception {

    // Every failed precondition returns silently, with only a debug log; only the DRM check
    // throws.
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

    ObjectStore.getInstance().put(Util.concatenate("UVP.loadTime_", playerId),
        System.currentTimeMillis());

    // DRM types 1 and 2 need API level 19 or higher. The throw happens before setVideoData, so the
    // stored data is left unchanged.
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
    videoData.setInitialized(Util.getInternalMethodKeyTag(), false);

    if (videoData.getContext() != null) {
      try {
        // start player
        if (videoData.getContentUri() != null && videoData.getContentUri().length() > 0) {
          if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG, Util.concatenate("Starting Video Player: ", videoData.getContentUri()));
          }

          Object objectStoreValue = ObjectStore.getInstance()
              .get(Util.concatenate("UVP.startBitrate_", playerId));

          // Bitrate overrides from ObjectStore replace the video data values only when present,
          // and they must be Longs.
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

          if (objectStoreValue != null) {
            Object[] playerVariableArray = (Object[]) objectStoreValue;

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

            if (UVPAPI.getInstance().isDebugMode()) {
              LogManager.getInstance().debug(TAG, "Video Player Initialized");
            }
          }
        } else {
          PlayListManager.getInstance().setException(playerId, "No URL for Playback", "Video URL Empty",
              new PlaybackException("No URL for Playback", null), 51);

          if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().error(TAG, "Starting Video Player - Content URI NULL");
        }
      } catch (Exception e) {
        if (UVPAPI.getInstance().isDebugMode()) {
          LogManager.getInstance().error(TAG, Util.concatenate("startPlayer Exception: ", e.getMessage()));
        }
      }
    } else {
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().debug(TAG, "Starting Video Player - Context NULL");
      }
    }
    // Clears the load-time marker set at the top on every path that reaches this point.
    ObjectStore.getInstance().remove(Util.concatenate("UVP.loadTime_", playerId));
  }

  private void initializeVideoPlayer() {
    // The player and per-player flags are set up only when data sources were built.
    if (createDataSources(videoData)) {

      // Create Exo Player
      createExoPlayer(true, resumeFlag);

      // On Complete flag
      ObjectStore.getInstance().put(
          Util.concatenate("UVP.videoPlayer.ProcessEnd_", playerId), false);

      Object scalingMode = ObjectStore.getInstance()
          .get(Util.concatenate("UVP.scalingMode_", playerId));

      // Writes the default only when absent, so an earlier stored choice survives
      // re-initialisation.
      if (scalingMode == null) {
        ObjectStore.getInstance().put(
            Util.concatenate("UVP.scalingMode_", playerId), false);
      }

      liveFreezeDetectionTime = POSITION_UNSET;
    }
  }

  /**
   * Queues a thumbnail request; with bufferedSeekThumbnail false, the positions later count toward
   * seekThumbnailCount.
   */
  public void sendSeekThumbnailMessage(boolean bufferedSeekThumbnail, long... seekThumbnailArray) {
    // Check if we should get thumbnails
    Object enableThumbnails = ObjectStore.getInstance()
        .get(Util.concatenate("UVP.enableSeekThumbnails_", playerId));

    // Only an explicit false stops here. A missing key falls through to the handler check.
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
      // One negative position abandons the whole request. Pending messages were already removed
      // and the obtained message is never sent.
      if (seekThumbnail < 0) {
        return;
      }

      // Duplicates are dropped and first-seen order is kept: (5000, 2000, 5000) becomes [5000,
      // 2000].
      if (!seekThumbnailPositions.contains(seekThumbnail)) {
        seekThumbnailPositions.add(seekThumbnail);

        if (UVPAPI.getInstance().isDebugMode()) {
          LogManager.getInstance().debug(TAG, Util.concatenate("Thumbnail Position (Request): ", seekThumbnail));
        }
      }
    }

    msg.what = SEEK_THUMBNAIL;
    msg.arg1 = bufferedSeekThumbnail ? 0 : 1;
    msg.obj = seekThumbnailPositions;

    // Send Seek Thumbnail Message
    seekThumbnailHandler.sendMessage(msg);
  }

  public long getSeekThumbnailCount() {
    return seekThumbnailCount;
  }

  public Object getSurface() {
    return surface;
  }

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
   * Returns false only for null video data. Local assets are read from a file and all others
   * through OkHttp.
   */
  private boolean createDataSources(VideoData videoData) {
    if (videoData == null) {
      return false;
    }

    // Cleared first so a local asset never keeps a client left over from an earlier call.
    okHttpClient = null;
    dataSourceFactory = null;

    if (videoData.isLocalAssetFlag()) {
      DataSpec dataSpec = new DataSpec(Uri.parse(videoData.getContentUri()));
      final FileDataSource fileDataSource = new FileDataSource();

      // An open failure is reported through setException, but the factory is still set and true is
      // returned.
      try {
        fileDataSource.open(dataSpec);
      } catch (Exception e) {
        PlayListManager.getInstance().setException(playerId, "Playback Error", e.getMessage(),
            new PlaybackAssetAccessException("Playback Error", e), 52);
      }

      // Every data source the factory hands out is the same instance, opened above once.
      dataSourceFactory = () -> fileDataSource;
    } else {
      // The second argument is true only when this is not offline playback.
      okHttpClient = Util.getHttpClient(playerId, !videoData.isOfflinePlayback());
      dataSourceFactory = new OkHttpDataSourceFactory(okHttpClient, userAgent);
    }

    return true;
  }

  public boolean isOfflinePlayback() {
    VideoData videoData = Util.getVideoData(playerId);

    return videoData != null && (videoData.isOfflineDownload() || videoData.isOfflinePlayback());
  }

  public int getBufferPercentage() {
    final VideoData videoData = Util.getVideoData(playerId);

    // Returns 0 when there is no video data or no stored value; a stored value must be an Integer.
    if (videoData != null && videoData.getMetadata(Integer.valueOf(412)) != null) {
      return (Integer) videoData.getMetadata(Integer.valueOf(412));
    }

    return 0;
  }

  private void releaseMediaDrm() {
    // Nulling after release makes repeated calls do nothing.
    if (frameworkMediaDrm != null) {
      frameworkMediaDrm.release();
      frameworkMediaDrm = null;
    }
  }

  @SuppressWarnings("unused")
  public void reset() {
    // Resets only the critical-error suppression; all other state is untouched.
    stopSendingCriticalErrorsFlag = false;
  }

}
