package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

import static com.galsavio.android.uvp.player.core.util.Util.concatenate;

/**
 * <p>UVPLoadControl Class</p>
 * <p>
 * Keeps loading while the buffered duration is below the configured maximum buffer, unless
 * loading is paused or the bitrate has been adjusted.
 */
public class UVPLoadControl implements LoadControl {

    private static final String TAG = UVPLoadControl.class.getName();

    // Constants
    private final long BACK_BUFFER_DURATION = 10000;

    // Private Members
    private final String playerId;
    private final DefaultAllocator allocator;
    private boolean paused;
    /**
     * Milliseconds, compared against the buffered duration divided by 1000.
     */
    private long minBuffer;
    private long maxBuffer;

    public UVPLoadControl(String playerId, boolean isInitialParams) {
        // Set PlayerId
        this.playerId = playerId;

        // Get Allocator
        this.allocator = Util.getAllocator(playerId);

        // Default Params
        long minVideoBuffer =  20000;
        // Defaults are 20000 ms minimum and 60000 ms maximum.
        long maxVideoBuffer = 60000;
        boolean bufferOverridden = false;

        // Check Override
        Object minBufferObject = ObjectStore.getInstance().get(concatenate("UVP.minVideoBuffer_", playerId));
        if (minBufferObject != null) {
            // Override values must be Long. Any override, even just one bound, turns off the
            // offline halving.
            minVideoBuffer = (long) minBufferObject;
            bufferOverridden = true;
        }

        // Check Override
        Object maxBufferObject = ObjectStore.getInstance().get(concatenate("UVP.maxVideoBuffer_", playerId));
        if (maxBufferObject != null) {
            maxVideoBuffer = (long) maxBufferObject;
            bufferOverridden = true;
        }

        // Calculate Buffer Size
        calculateBufferSize(playerId, minVideoBuffer, maxVideoBuffer, bufferOverridden);

        // Debug
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG, concatenate("LoadControl Buffer: ", minBuffer, " .. ", maxBuffer));
        }

        // Initialize Variables
        this.paused = false;
    }

    // Calculate Buffer Size based on Params
    public void calculateBufferSize(String playerId, long minBufferInit, long maxBufferInit, boolean bufferOverridden) {

        // Get Min/Max Buffer for Player State
        long minVideoBuffer =  minBufferInit;
        long maxVideoBuffer = maxBufferInit;

        // Divide Min/Max by 2 for Offline Playback
        int playerFactor = 1;

        // Check Offline Case
        if (!bufferOverridden) {
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null && videoData.isOfflinePlayback()) {
                // Without overrides, offline playback halves both bounds. Example: 20000/60000
                // becomes 10000/30000 ms.
                playerFactor = 2;
            }
        }

        // Calculate Based on Factors
        minBuffer = (minVideoBuffer * 1) / playerFactor;
        maxBuffer = (maxVideoBuffer * 1) / playerFactor;
    }

    // Get Allocator
    @Override
    public Allocator getAllocator() {
        return Util.getAllocator(playerId);
    }

    // Get Minimum Buffer
    public long getMinimumBuffer() {
        return minBuffer;
    }

    // Get Maximum Buffer
    public long getMaximumBuffer() {
        return maxBuffer;
    }

    // Should Start Playback
    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        long bufferingValue = bufferedDurationUs;

        if (rebuffering) {
            Object bufferingObject = ObjectStore.getInstance().get(concatenate("UVP.startPlaybackAfterBufferVideoBuffer_", playerId));
            if (bufferingObject != null) {
                // Stored thresholds are compared against the raw microsecond duration using a
                // strict greater-than. The same applies to the 1000 and 500 defaults below.
                return bufferingValue > (long) bufferingObject;
            }
        } else {
            Object bufferingObject = ObjectStore.getInstance().get(concatenate("UVP.startPlaybackVideoBuffer_", playerId));
            if (bufferingObject != null) {
                return bufferingValue > (long) bufferingObject;
            }
        }

        // Return Buffered State
        return rebuffering ? bufferingValue > 1000 : bufferingValue > 500;
    }

    // Pause
    public void pause() {
        paused = true;
    }

    // Start
    public void start() {
        paused = false;
    }

    // Check for Paused
    public boolean isPaused() {
        return paused;
    }

    // should Continue Loading
    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {

        // Check Paused State
        if (paused) {
            // A paused control stops loading whatever the buffer level is.
            return false;
        } else {
            // Use the buffer position metadata of VideoData if available,
            // else use bufferedDurationUs
            long bufferDurationMillis = bufferedDurationUs / 1000; // try exoplayer values first
            VideoPlayer.VideoData videoState = Util.getVideoData(playerId);

            // Metadata key 1000 holds the buffer position
            if (videoState != null && videoState.getMetadata(VideoPlayer.VideoData.METADATA_BUFFERED_DURATION) != null) {
                // When present, this metadata value replaces ExoPlayer's figure and is treated as
                // milliseconds. It must be a Long.
                long bufferPosition = (long) videoState.getMetadata(VideoPlayer.VideoData.METADATA_BUFFERED_DURATION);
                bufferDurationMillis = bufferPosition;
            }

            // Check Buffer Duration
            boolean bufferState = bufferDurationMillis < minBuffer || bufferDurationMillis < maxBuffer;

            // Default Buffer
            if (bufferDurationMillis > 0) {
                // When any data is buffered, a true bitrateAdjusted flag stops loading even below
                // the limits. An empty buffer clears the flag so loading can resume.
                Object value = ObjectStore.getInstance().get(concatenate("UVP.bitrateAdjusted_", playerId));
                if (value != null && ((boolean)value)) {
                    return false;
                }
            } else {
                ObjectStore.getInstance().put(concatenate("UVP.bitrateAdjusted_", playerId), false);
            }


            boolean continueLoading = false;
            // let bufferState prevail unless we have a recent jump in
            // position that we can tell about the impending loss of
            // buffered data
            if ( !bufferState ) {
                // Above the limits, a pending discontinuity flag decides whether loading
                // continues. It is removed once read, so it affects a single call.
                Object discontinuity = ObjectStore.getInstance().get( concatenate( "UVP.positionDiscontinuity_", playerId ) );
                if (discontinuity != null) {
                    continueLoading = (boolean) discontinuity;
                    ObjectStore.getInstance().remove( concatenate( "UVP.positionDiscontinuity_", playerId ) );
                }
            }
            else {
                // bufferState is true when the buffer is below either bound, which means below the
                // larger of the two.
                continueLoading = bufferState;
            }


            // Store Buffer State for UI
            ObjectStore.getInstance().put(concatenate("UVP.bufferState_", playerId), continueLoading);

            // Debug
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Should Continue Loading: ", continueLoading, ", Buffer: ", bufferDurationMillis / 1000, "s [", bufferedDurationUs / 1000000, "]"));
            }

            // Return Continue State
            return continueLoading;
        }
    }

    @Override
    public long getBackBufferDurationUs() {
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        // Live streams keep no back buffer.
        if (videoData != null && videoData.getLiveFlag())  {
            return 0;
        } else {
            // The method returns microseconds, so 10000 means 10 ms.
            return BACK_BUFFER_DURATION;
        }
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        // Only non-live streams retain the back buffer from a keyframe.
        if (videoData != null && videoData.getLiveFlag()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onTracksSelected(
            Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
        // Do nothing.
    }

    @Override
    public void onPrepared() {
        // Do nothing.
    }

    @Override
    public void onStopped() {
        // Do nothing.
    }

    @Override
    public void onReleased() {
        // Do nothing.
    }
}
