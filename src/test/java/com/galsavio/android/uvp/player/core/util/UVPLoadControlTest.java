/*
 * Drives the load control's start and loading decisions with buffered amounts and reads its
 * thresholds. The thresholds come from defaults or from ObjectStore entries keyed "UVP." plus a
 * name plus the player id. Entries put after construction still change shouldStartPlayback's
 * answer, so the start thresholds are read on each call. Minimum and maximum buffers are stored
 * before the control is built. tearDown removes all seven keys, including bufferState_, which the
 * control writes itself.
 */
package com.galsavio.android.uvp.player.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Buffering thresholds of the load control: when playback may start or restart, and when loading
 * goes on or stops.
 */
@RunWith(RobolectricTestRunner.class)
public class UVPLoadControlTest {

    private static final String PLAYER_ID = "loadPlayer";

    @After
    public void tearDown() {
        for (String key : new String[] {"startPlaybackVideoBuffer_", "startPlaybackAfterBufferVideoBuffer_", "minVideoBuffer_",
                "maxVideoBuffer_", "bitrateAdjusted_", "positionDiscontinuity_", "bufferState_"}) {
            ObjectStore.getInstance().remove("UVP." + key + PLAYER_ID);
        }
    }

    @Test
    public void playbackStartsAboveDefaultOrStoredBufferThresholds() {
        UVPLoadControl control = new UVPLoadControl(PLAYER_ID, true);

        // Starting needs strictly more than the threshold. At a first start 500 fails and 501
        // passes. After a rebuffer (third argument true) the bar is 1000.
        assertFalse(control.shouldStartPlayback(500, 1f, false, 0));
        assertTrue(control.shouldStartPlayback(501, 1f, false, 0));
        assertFalse(control.shouldStartPlayback(1000, 1f, true, 0));
        assertTrue(control.shouldStartPlayback(1001, 1f, true, 0));

        // Stored values replace both defaults: 2000 for a first start and 3000 after a rebuffer,
        // again as strict lower bounds.
        ObjectStore.getInstance().put("UVP.startPlaybackVideoBuffer_" + PLAYER_ID, 2000L);
        ObjectStore.getInstance().put("UVP.startPlaybackAfterBufferVideoBuffer_" + PLAYER_ID, 3000L);
        assertFalse(control.shouldStartPlayback(2000, 1f, false, 0));
        assertTrue(control.shouldStartPlayback(2001, 1f, false, 0));
        assertFalse(control.shouldStartPlayback(3000, 1f, true, 0));
    }

    @Test
    public void loadingContinuesBelowMaximumBufferUnlessPaused() {
        UVPLoadControl control = new UVPLoadControl(PLAYER_ID, true);
        assertEquals(20000, control.getMinimumBuffer());
        assertEquals(60000, control.getMaximumBuffer());

        // The buffered amount is compared with the maximum times 1000. 59,999,000 keeps loading,
        // and 60,000,000 (60000 × 1000) stops it.
        assertTrue(control.shouldContinueLoading(0, 59_999_000L, 1f));
        assertFalse(control.shouldContinueLoading(0, 60_000_000L, 1f));
        // Stopping records false under bufferState_.
        assertEquals(false, ObjectStore.getInstance().get("UVP.bufferState_" + PLAYER_ID));

        // Pausing stops loading even with an empty buffer, and start lets it go on again.
        control.pause();
        assertFalse(control.shouldContinueLoading(0, 0, 1f));
        control.start();
        assertTrue(control.shouldContinueLoading(0, 0, 1f));
    }

    @Test
    public void bitrateAdjustmentAndDiscontinuityOverrideTheBufferRule() {
        // With these stored before construction, the maximum becomes 10000, so the limit on the
        // buffered amount is 10,000,000.
        ObjectStore.getInstance().put("UVP.minVideoBuffer_" + PLAYER_ID, 5000L);
        ObjectStore.getInstance().put("UVP.maxVideoBuffer_" + PLAYER_ID, 10000L);
        UVPLoadControl control = new UVPLoadControl(PLAYER_ID, true);

        // A pending bitrate switch stops loading at 1,000,000, though that is below the maximum.
        // Only a zero buffer lets loading go on, and that call resets the flag to false.
        ObjectStore.getInstance().put("UVP.bitrateAdjusted_" + PLAYER_ID, true);
        assertFalse("a bitrate switch stops loading while data is buffered", control.shouldContinueLoading(0, 1_000_000L, 1f));
        assertTrue("an empty buffer clears the switch", control.shouldContinueLoading(0, 0, 1f));
        assertEquals(false, ObjectStore.getInstance().get("UVP.bitrateAdjusted_" + PLAYER_ID));

        // A discontinuity allows one call to load at 12,000,000, above the 10,000,000 limit. The
        // identical second call stops, so a single call uses up the allowance.
        ObjectStore.getInstance().put("UVP.positionDiscontinuity_" + PLAYER_ID, true);
        assertTrue("a position jump loads once above the maximum", control.shouldContinueLoading(0, 12_000_000L, 1f));
        assertFalse(control.shouldContinueLoading(0, 12_000_000L, 1f));
    }
}
