/*
 * Replaces the content description of a SeekBar host with "progress of max" as clock times. It
 * reads the bar's progress and max as milliseconds on each node-info request. Hosts that are not
 * seek bars keep the default description.
 */
package com.quadafen.android.player.controls;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import java.util.Locale;

/**
 * Lets a screen reader speak the seek bar's place as times ("02:05 of 07:54") rather than as a
 * raw percentage; the seek bar's progress and max are milliseconds.
 */
class SeekbarAccessibilityDelegate extends View.AccessibilityDelegate {

    @Override
    public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (host instanceof SeekBar) {
            final SeekBar seekBar = (SeekBar) host;
            info.setContentDescription(describe(seekBar.getProgress(), seekBar.getMax()));
        }
    }

    static String describe(final int progressMillis, final int maxMillis) {
        return formatTime(progressMillis) + " of " + formatTime(maxMillis);
    }

    private static String formatTime(final int millis) {
        // Negative values are treated as zero. Examples: 125,000 ms → 125 s → "02:05", and
        // 3,725,000 ms → 1 h 2 min 5 s → "1:02:05". Locale.US keeps the digits ASCII whatever the
        // device language.
        final int totalSeconds = Math.max(0, millis) / 1000;
        final int hours = totalSeconds / 3600;
        final int minutes = totalSeconds / 60 % 60;
        final int seconds = totalSeconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
