/*
 * Tests UVPBandwidthMeter, whose inputs are read from the ObjectStore under keys made of "UVP.", a
 * name and the player id. The tests cover an offline item giving no estimate, the start bitrate
 * standing in until a measurement exists, the division after a seek, the 2 s hold of a computed
 * estimate, and a measured estimate below the start bitrate being kept.
 */
package com.galsavio.android.uvp.player.core.util;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bandwidth estimate the track selector gets: none offline, the start bitrate while nothing
 * is measured, divided after a seek, and kept for 2 s between recomputations.
 */
@RunWith(RobolectricTestRunner.class)
public class UVPBandwidthMeterTest {

    private static final String PLAYER_ID = "meterPlayer";

    private VideoPlayer.VideoData videoData;

    @Before
    public void setUp() {
        videoData = new VideoPlayer.VideoData(3L);
        videoData.setContext(Util.getInternalMethodKeyTag(), RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Removing all four keys for the player keeps one test's stored values from leaking into
        // the next.
        for (String key : new String[] {"bandwidthMeter_", "startBitrate_", "postSeekBitrateAdjustment_", "currentBitrate_"}) {
            ObjectStore.getInstance().remove("UVP." + key + PLAYER_ID);
        }
    }

    @Test
    public void offlinePlaybackHasNoEstimate() {
        videoData.setOfflinePlayback(Util.getInternalMethodKeyTag(), true);

        // Offline playback gives -1 without reading any stored bitrate.
        assertEquals(-1, new UVPBandwidthMeter(PLAYER_ID, videoData, null).getBitrateEstimate());
    }

    @Test
    public void startBitrateStandsInUntilMeasuredAndSeekDividesIt() {
        ObjectStore.getInstance().put("UVP.startBitrate_" + PLAYER_ID, 1_500_000L);
        UVPBandwidthMeter meter = new UVPBandwidthMeter(PLAYER_ID, videoData, null);

        assertEquals(1_500_000L, meter.getBitrateEstimate());
        // The meter also writes its estimate back under the currentBitrate_ key.
        assertEquals(1_500_000L, ObjectStore.getInstance().get("UVP.currentBitrate_" + PLAYER_ID));

        // A post-seek adjustment of 2 divides the held estimate at once: 1_500_000 / 2 = 750_000,
        // even inside the 2 s window.
        ObjectStore.getInstance().put("UVP.postSeekBitrateAdjustment_" + PLAYER_ID, 2);
        assertEquals(750_000L, meter.getBitrateEstimate());
    }

    @Test
    public void estimateIsKeptWithinTwoSeconds() {
        ObjectStore.getInstance().put("UVP.startBitrate_" + PLAYER_ID, 1_500_000L);
        UVPBandwidthMeter meter = new UVPBandwidthMeter(PLAYER_ID, videoData, null);
        assertEquals(1_500_000L, meter.getBitrateEstimate());

        ObjectStore.getInstance().put("UVP.startBitrate_" + PLAYER_ID, 3_000_000L);
        // Within 2 s the estimate is not recomputed, so the new start bitrate of 3_000_000 is not
        // seen yet.
        assertEquals(1_500_000L, meter.getBitrateEstimate());
    }

    @Test
    public void measuredEstimateBelowStartBitrateIsKept() throws InterruptedException {
        ObjectStore.getInstance().put("UVP.startBitrate_" + PLAYER_ID, 1_500_000L);
        // A meter built with an initial estimate of 800_000 stands in for the measured bandwidth.
        ObjectStore.getInstance().put("UVP.bandwidthMeter_" + PLAYER_ID,
                new DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).setInitialBitrateEstimate(800_000L).build());
        UVPBandwidthMeter meter = new UVPBandwidthMeter(PLAYER_ID, videoData, null);
        // The meter's estimate is read from 1 s after the meter was made.
        Thread.sleep(1100);

        // 800_000 is below the start bitrate of 1_500_000 and is still returned rather than being
        // raised to it.
        assertEquals(800_000L, meter.getBitrateEstimate());
    }
}
