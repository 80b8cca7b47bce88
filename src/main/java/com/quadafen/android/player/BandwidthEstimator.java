/*
 * Keeps one exponential moving average under the object's lock, so samples and reads may come from
 * any thread.
 */
package com.quadafen.android.player;

/**
 * The download speed the device has shown lately, as a smoothed average of the transfers reported
 * to it; shared by every player of a context so a new player starts from what earlier ones saw.
 */
public class BandwidthEstimator {

    /** Weight of the newest sample in the moving average. */
    private static final double SMOOTHING = 0.3;

    private double bitsPerSecond = -1;

    /** A finished transfer of that many bytes that took that many milliseconds. */
    public synchronized void addSample(long bytes, long elapsedMillis) {
        // Empty or zero-length transfers are dropped, which also rules out dividing by zero.
        if (bytes <= 0 || elapsedMillis <= 0) {
            return;
        }
        final double sample = bytes * 8000.0 / elapsedMillis;
        // Bits are bytes times 8000 over milliseconds, so 500 000 bytes in 2 000 ms gives 2 000
        // 000. The first sample is taken as is. After that, an estimate of 2 000 000 and a new
        // sample of 1 000 000 give 0.3×1 000 000 + 0.7×2 000 000 = 1 700 000.
        bitsPerSecond = bitsPerSecond < 0 ? sample : SMOOTHING * sample + (1 - SMOOTHING) * bitsPerSecond;
    }

    /** The estimate in bits per second, or -1 before any transfer was reported. */
    public synchronized long getBitsPerSecond() {
        return Math.round(bitsPerSecond);
    }
}
