/*
 * Animates a progress value toward each new target and calls the redraw callback on every
 * animation frame. The first update after attaching jumps straight to the target. Later updates
 * run a ValueAnimator whose length comes from how fast recent updates arrived, measured in
 * milliseconds per percent. Detaching restores the initial-jump state and cancels any running
 * animation, and updates made while detached are ignored.
 */
package com.ralleria.android.neutron.contentblocks.tiles.components.downloadprogress

import android.animation.ValueAnimator
import android.os.SystemClock
import kotlin.math.max

class DownloadProgressUpdater(private val redraw: () -> Unit) {
    private var lastProgressUpdateTime: Long? = null
    private var isInitialProgressUpdate: Boolean = true
    private var animator: ValueAnimator? = null
    private var averageDurationPerPercent: Long = DEFAULT_MS_DURATION_PER_ONE_PERCENT

    var attached: Boolean = false
        set(value) {
            field = value
            if (value.not()) {
                isInitialProgressUpdate = true
                lastProgressUpdateTime = null
                animator?.cancel()
            }
        }
    var progress: Float = 0f

    fun updateProgress(newProgress: Float) {
        if (attached.not()) return

        if (isInitialProgressUpdate) {
            progress = newProgress
            redraw.invoke()
            isInitialProgressUpdate = false
            return
        }

        // The delta is at least 1, so the duration is never zero and the later division is safe:
        // 40 to 45 gives 5, and a drop in progress gives 1.
        val progressDeltaTemp = max(newProgress - progress, 1f).toLong()
        val animationDurationTemp = getMostRecentDurationPerPercent(newProgress) * progressDeltaTemp

        // Cancelling first keeps two animators from writing progress at once.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(progress, newProgress).apply {
            duration = animationDurationTemp
            addUpdateListener {
                progress = it.animatedValue as Float
                redraw.invoke()
            }
            start()
        }

        updateDuration(progressDeltaTemp)
    }

    @Suppress("MagicNumber")
    private fun getMostRecentDurationPerPercent(progress: Float): Long {
        return if (progress.toInt() == MAX_PERCENT_VALUE) {
            // On the final update, animate quickly to reach 100 percent.
            10
        } else {
            averageDurationPerPercent
        }
    }

    private fun updateDuration(progressDelta: Long) {
        val currentTime = SystemClock.uptimeMillis()
        // For example, 500 ms between updates that spanned 5 percent gives 100 ms per percent;
        // until a prior time exists, the default is used.
        averageDurationPerPercent = lastProgressUpdateTime?.let {
            (currentTime - it) / progressDelta
        } ?: DEFAULT_MS_DURATION_PER_ONE_PERCENT

        lastProgressUpdateTime = currentTime
    }
}
