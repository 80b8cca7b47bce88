/*
 * Measures, for each content item, how long video actually played, how long the player buffered
 * and how long the latest seek took. It does this by starting and stopping three Stopwatch
 * instances from the player delegate callbacks. A stall moves timing from the played watch to the
 * buffering watch, and the end of the stall moves it back. willLoadVideo restarts buffering before
 * a load, and didLoadContentItem stops it while clearing the played total. The getters can be read
 * at any moment and return elapsed milliseconds.
 */
package com.quadafen.playplex.player.commons.delegates

import com.sybenia.shared.datetime.Stopwatch
import com.quadafen.android.player.VMNPlayerDelegateBase
import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.model.PlayheadInterval
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.model.VMNContentItem
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TimeTrackerDelegate(
    private val seekTimeWatch: Stopwatch,
    private val videoPlayedTimeWatch: Stopwatch,
    private val bufferingTimeWatch: Stopwatch
) : VMNPlayerDelegateBase() {

    /**
     * Creates fresh stopwatches for injection, while the primary constructor lets callers supply
     * their own.
     */
    @Inject
    constructor() : this(Stopwatch(), Stopwatch(), Stopwatch())

    fun getTotalTimeWatched() = videoPlayedTimeWatch.elapsedInMillis()

    fun getBufferingTime() = bufferingTimeWatch.elapsedInMillis()

    fun getSeekingTime() = seekTimeWatch.elapsedInMillis()

    override fun didLoadContentItem(data: PreparedContentItem.Data, startPosition: PlayheadPosition) {
        videoPlayedTimeWatch.reset()
        bufferingTimeWatch.stop()
    }

    override fun didStall(data: PreparedContentItem.Data, playheadPosition: PlayheadPosition) {
        videoPlayedTimeWatch.stop()
        bufferingTimeWatch.start()
    }

    override fun didEndStall(data: PreparedContentItem.Data, playheadPosition: PlayheadPosition) {
        bufferingTimeWatch.stop()
        videoPlayedTimeWatch.start()
    }

    override fun didPlay(data: PreparedContentItem.Data, position: PlayheadPosition) {
        videoPlayedTimeWatch.start()
    }

    override fun didStop(data: PreparedContentItem.Data, position: PlayheadPosition) {
        videoPlayedTimeWatch.stop()
    }

    /**
     * The seek watch is cleared on every seek, so getSeekingTime reports only the most recent seek
     * and not a running total.
     */
    override fun willSeek(data: PreparedContentItem.Data, interval: PlayheadInterval) {
        seekTimeWatch.reset()
        seekTimeWatch.start()
    }

    /**
     * Played time does not resume here; it starts again only on the next didPlay or didEndStall.
     */
    override fun didSeek(data: PreparedContentItem.Data, interval: PlayheadInterval) {
        seekTimeWatch.stop()
        videoPlayedTimeWatch.stop()
    }

    /**
     * Converts the playhead to an absolute position in milliseconds within the item, or returns 0
     * when there is no item.
     */
    fun calculateCurrentPositionMillis(contentItem: VMNContentItem?, playheadPostion: PlayheadPosition): Long {
        return if (contentItem != null) {
            playheadPostion.asAbsolute(contentItem).getPosition(TimeUnit.MILLISECONDS)
        } else {
            0
        }
    }

    /**
     * The seek watch is left as it is here; only willSeek clears it.
     */
    fun reset() {
        videoPlayedTimeWatch.reset()
        bufferingTimeWatch.reset()
    }

    fun willLoadVideo() {
        bufferingTimeWatch.reset()
        bufferingTimeWatch.start()
    }
}
