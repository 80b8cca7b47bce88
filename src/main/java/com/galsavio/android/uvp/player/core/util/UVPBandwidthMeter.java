/*
 * Supplies ExoPlayer with one player's bitrate estimate by wrapping a DefaultBandwidthMeter that
 * is shared per playerId through ObjectStore. Listener and transfer calls are forwarded to that
 * meter. getBitrateEstimate recomputes at most once every 2000 ms. It reads the meter, or the
 * network speed, then applies the max, min and start bitrate settings from ObjectStore. It then
 * divides by a post-seek factor and by the active player count, and publishes the result as
 * "UVP.currentBitrate_<playerId>". For offline playback or download no meter is created and the
 * estimate is -1. reset clears the cached values and fetches the meter again.
 */
package com.galsavio.android.uvp.player.core.util;

import android.os.Handler;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

import static com.galsavio.android.uvp.player.core.util.Util.concatenate;

/**
 * <p>UVPBandwidthMeter Class</p>
 */
public final class UVPBandwidthMeter implements BandwidthMeter, TransferListener {

    private static final String TAG = UVPBandwidthMeter.class.getName();

    // Private Members
    private final String playerId;
    /**
     * Left null in offline mode.
     */
    private final VideoPlayer videoPlayer;
    private final VideoPlayer.VideoData videoData;
    /**
     * Taken after the meter is set up; getBitrateEstimate ignores the meter's reading until 1000
     * ms have passed since this time.
     */
    private final long initTime;
    /**
     * Null only in offline mode; otherwise it is the instance stored under
     * "UVP.bandwidthMeter_<playerId>", so every wrapper built for the same player reads the same
     * measurement history.
     */
    private DefaultBandwidthMeter defaultBandwidthMeter;

    // Bitrate Estimate
    private long bitrateEstimate;
    /**
     * Time of the last fresh computation. In online mode it starts at 0, so the first call always
     * recomputes.
     */
    private long lastBitrateTime;
    /**
     * Holds the estimate after the max, min and start rules but before the seek and player-count
     * divisions, so cached calls can apply those divisions afresh without compounding them.
     */
    private long lastBitrateValue;

    /* Constructor */
    public UVPBandwidthMeter(String playerId, VideoPlayer.VideoData videoData, VideoPlayer videoPlayer) {
        this.playerId = playerId;
        this.videoData = videoData;

        // Either offline flag skips the meter entirely; the three values start at -1, the "no
        // estimate" sentinel.
        if (videoData.isOfflinePlayback() || videoData.isOfflineDownload()) {
            this.videoPlayer = null;
            this.bitrateEstimate = -1;
            this.lastBitrateTime = -1;
            this.lastBitrateValue = -1;
            defaultBandwidthMeter = null;
        } else {
            this.videoPlayer = videoPlayer;

            // Create Bandwidth Meter
            createBandwidthMeter();
        }

        // Get Current Time
        initTime = System.currentTimeMillis();
    }

    /* Create Bandwidth Meter */
    private void createBandwidthMeter() {
        // Reuses a meter already stored for this player; otherwise a new one is built with a
        // sliding window max weight of 2000 and stored for later wrappers.
        if (ObjectStore.getInstance().get(concatenate("UVP.bandwidthMeter_", playerId)) != null) {
            defaultBandwidthMeter = (DefaultBandwidthMeter) ObjectStore.getInstance().get(concatenate("UVP.bandwidthMeter_", playerId));
        } else {
            // Create Bandwidth Meter
            defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(videoData.getContext()).setSlidingWindowMaxWeight(2000).build();
            ObjectStore.getInstance().put(concatenate("UVP.bandwidthMeter_", playerId), defaultBandwidthMeter);
        }
    }

    /* Add Event Listener */
    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        // The null checks here and in the transfer callbacks mean that in offline mode listeners
        // and transfer events are silently dropped.
        if (defaultBandwidthMeter != null) {
            defaultBandwidthMeter.addEventListener(eventHandler, eventListener);
        }
    }

    /* Remove Event Listener */
    @Override
    public void removeEventListener(EventListener eventListener) {
        if (defaultBandwidthMeter != null) {
            defaultBandwidthMeter.removeEventListener(eventListener);
        }
    }

    /* getTransferListener */
    @Override
    public TransferListener getTransferListener() {
        if (defaultBandwidthMeter != null) {
            return defaultBandwidthMeter.getTransferListener();
        }

        // Offline mode has no meter, so no transfer listener is offered.
        return null;
    }

    /* getBitrate Estimate */
    @Override
    public long getBitrateEstimate() {
        // Any exception jumps to the catch, which publishes and returns whatever bitrateEstimate
        // holds at that moment.
        try {

            // Check for offline playback
            if (videoData != null && (videoData.isOfflinePlayback() || videoData.isOfflineDownload())) {
                // Returned before the meter is touched, since the meter is null in this mode.
                return -1;
            }

            // Cached Value Flag
            boolean configData = false;
            // Full recomputation runs only when more than 2000 ms have passed since
            // lastBitrateTime; e.g. calls at 10,000 and 11,500 ms give a fresh value and then the
            // cached one.
            long currentTime = System.currentTimeMillis();

            // Determine Current Bitrate
            if (currentTime - lastBitrateTime > 2000) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, concatenate("BandwidthMeter: ", defaultBandwidthMeter));
                }

                // Get DefaultBandwidthMeter Bitrate
                if (currentTime - initTime > 1000) {
                    // The meter's own estimate may be negative; that also falls through to the
                    // network speed below.
                    bitrateEstimate = defaultBandwidthMeter.getBitrateEstimate();
                    lastBitrateTime = currentTime;

                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, concatenate("Exo Bitrate: ", bitrateEstimate));
                    }
                } else {
                    // Ignore Initial Bitrate
                    bitrateEstimate = -1;
                }

                // Check for Bitrate Estimate < 0
                if (bitrateEstimate < 0)  {

                    // Get Network Speed
                    long networkBitrate = Util.getNetworkSpeed();
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, concatenate("Network Bitrate: ", networkBitrate));
                    }

                    // Set Bitrate Estimate
                    bitrateEstimate = networkBitrate > 0 ? networkBitrate : bitrateEstimate;
                    // Set even when the network speed is also unknown, so the next attempt waits
                    // another 2000 ms.
                    lastBitrateTime = currentTime;
                }

                // Get Settings
                Object maxBitrateValue = ObjectStore.getInstance().get(concatenate("UVP.maxBitrate_", playerId));
                // Settings in ObjectStore overwrite videoData's limits on each refresh; the (long)
                // cast needs a boxed Long, and any other type throws into the catch.
                if (videoData != null && maxBitrateValue != null) {
                    videoData.setMaxBitrate((long) maxBitrateValue);
                }

                Object minBitrateValue = ObjectStore.getInstance().get(concatenate("UVP.minBitrate_", playerId));
                if (videoData != null && minBitrateValue != null) {
                    videoData.setMinBitrate((long) minBitrateValue);
                }

                Object startBitrateValue = ObjectStore.getInstance().get(concatenate("UVP.startBitrate_", playerId));
                if (videoData != null && startBitrateValue != null) {
                    videoData.setStartBitrate((long) startBitrateValue);
                }

                // Neither the meter nor the network gave an estimate; read before the min clamp
                // below can raise it.
                boolean noEstimate = bitrateEstimate < 0;

                // Handle Max Bitrate
                long maxVal = -1;

                // maxVal is remembered only when this clamp fires; e.g. 5,000,000 with a max of
                // 3,000,000 becomes 3,000,000.
                if (videoData != null && videoData.getMaxBitrate() > 0 && bitrateEstimate > videoData.getMaxBitrate()) {
                    maxVal = videoData.getMaxBitrate();
                    bitrateEstimate = maxVal;

                    // Debug
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, concatenate("Limiting Max Bitrate to ", bitrateEstimate, " for Player: ", playerId));
                    }
                }

                // Handle Min Bitrate
                long minVal = -1;

                // A missing estimate of -1 is always below a positive minimum, so it is raised
                // here, which is why noEstimate was captured first.
                if (videoData != null && videoData.getMinBitrate() > 0 && bitrateEstimate < videoData.getMinBitrate()) {
                    minVal = videoData.getMinBitrate();
                    bitrateEstimate = minVal;

                    // Debug
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, concatenate("Limiting Min Bitrate to ", bitrateEstimate, " for Player: ", playerId));
                    }
                }

                // Handle Start Bitrate
                if (videoData != null && videoData.getStartBitrate() > 0) {
                    // Stands in for a missing estimate only; a measured estimate below the start
                    // bitrate is kept, so playback can step down.
                    if (noEstimate) {
                        // Example: no estimate, min 500,000, start 2,000,000 gives -1, then
                        // 500,000 from the min clamp, then 2,000,000 here.
                        bitrateEstimate = videoData.getStartBitrate();

                        // Debug
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().debug(TAG, concatenate("Starting Bitrate at ", bitrateEstimate, " for Player: ", playerId));
                        }
                    }
                }

                // Max Bitrate
                if (maxVal > 0 && bitrateEstimate > maxVal) {
                    // maxVal and minVal stay -1 unless the first checks fired, so these re-checks
                    // only act again on a value already clamped once; the later min check wins if
                    // min exceeds max.
                    bitrateEstimate = maxVal;

                    // Debug
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, concatenate("Limiting Max Bitrate to ", bitrateEstimate, " for Player: ", playerId));
                    }
                }

                // Min Bitrate
                if (minVal > 0 && bitrateEstimate < minVal) {
                    bitrateEstimate = minVal;

                    // Debug
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, concatenate("Limiting Min Bitrate to ", bitrateEstimate, " for Player: ", playerId));
                    }
                }

                // Save Current Value
                lastBitrateValue = bitrateEstimate;
            } else {
                // The cached value is pre-division, so the seek factor and player count below are
                // applied to it fresh on each call.
                bitrateEstimate = lastBitrateValue;
                configData = true;
            }

            // Handle Seek Case
            Object seekValue = ObjectStore.getInstance().get(concatenate("UVP.postSeekBitrateAdjustment_", playerId));
            if (seekValue != null) {
                // The (int) cast needs a boxed Integer. A stored 2 turns 4,000,000 into 2,000,000.
                // A stored 0 throws ArithmeticException before assignment, so the catch returns
                // the undivided value.
                bitrateEstimate /= (int) seekValue;
            }

            // Get Active Player Count
            int activePlayers = Util.getActivePlayerCount();
            // A count of 0 is treated as 1 to avoid dividing by zero. With 3 players, 3,000,000
            // becomes 1,000,000. A -1 estimate split among 2 or more players truncates toward zero
            // and becomes 0.
            activePlayers = activePlayers == 0 ? 1 : activePlayers;

            // Debug
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Computed Bitrate at ", bitrateEstimate, " for Player: ", playerId, ", Active: ", activePlayers));
            }

            // Get Calculated Bitrate
            bitrateEstimate /= activePlayers;

            // Debug - (Note: '[Calculated Bitrate]' indicates a cached value)
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, configData ?
                        concatenate("[Calculated Bitrate: ", bitrateEstimate, "]") :
                        concatenate("Calculated Bitrate: ", bitrateEstimate));
            }

            // Save Current Bitrate
            ObjectStore.getInstance().put(concatenate("UVP.currentBitrate_", playerId), bitrateEstimate);

            // Return Bitrate Estimate
            return bitrateEstimate;
        } catch (Exception e) {
            // Debug
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Calculated Bitrate with Exception (", e.getMessage(), "): ", bitrateEstimate));
            }

            // Save Current Bitrate
            ObjectStore.getInstance().put(concatenate("UVP.currentBitrate_", playerId), bitrateEstimate);

            // Return Default Value
            return bitrateEstimate;
        }
    }

    /////////////////////////////////////
    // TransferListener Implementation
    /////////////////////////////////////

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // Each transfer callback forwards unchanged to the shared meter; that is how the meter
        // gathers the samples getBitrateEstimate reads.
        if (defaultBandwidthMeter != null) {
            defaultBandwidthMeter.onTransferInitializing(source, dataSpec, isNetwork);
        }
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (defaultBandwidthMeter != null) {
            defaultBandwidthMeter.onTransferStart(source, dataSpec, isNetwork);
        }
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        if (defaultBandwidthMeter != null) {
            defaultBandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
        }
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (defaultBandwidthMeter != null) {
            defaultBandwidthMeter.onTransferEnd(source, dataSpec, isNetwork);
        }
    }

    /* Reset */
    public void reset() {
        // Setting lastBitrateTime to -1 forces the next getBitrateEstimate call to recompute.
        // createBandwidthMeter returns the meter already stored for this player if one is still in
        // ObjectStore.
        bitrateEstimate = -1;
        lastBitrateTime = -1;
        lastBitrateValue = -1;

        // Create Bandwidth Meter
        createBandwidthMeter();
    }
}
