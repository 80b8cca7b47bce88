/*
 * Maps player playback callbacks to VideoState updates for a listener and sends loaded and
 * finished reports to a tracker. Stops become PAUSED. Play and the end of a stall become PLAYING.
 * Seeks and stalls become LOADING. Progress passes through as onProgress.
 */
package com.ralleria.android.neutron.player.mediator.delegate

import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateListener
import com.quadafen.android.player.VMNPlayerDelegateBase
import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.model.PlayheadInterval
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.VideoFinishedReport
import com.quadafen.playplex.reporting.reports.VideoLoadedReport

class PlayerEventTracker(
    private val stateListener: VideoStateListener,
    private val tracker: Tracker
) : VMNPlayerDelegateBase() {

    /**
     * Reports each load with the item's full-episode flag and changes no state. The listener hears
     * nothing until play, stop, seek or stall.
     */
    override fun didLoadContentItem(data: PreparedContentItem.Data, startPosition: PlayheadPosition) {
        tracker.report(VideoLoadedReport(data.contentItem.isFullEpisode))
    }

    override fun didStop(data: PreparedContentItem.Data, position: PlayheadPosition) {
        stateListener.onStateChanged(VideoState.PAUSED)
    }
    override fun didPlay(data: PreparedContentItem.Data, position: PlayheadPosition) {
        stateListener.onStateChanged(VideoState.PLAYING)
    }

    /**
     * An ending that is not complete sends neither a report nor a state change, so the listener
     * keeps whatever state it last received.
     */
    override fun didEndContentItem(data: PreparedContentItem.Data, complete: Boolean) {
        if (complete) {
            tracker.report(VideoFinishedReport(data.contentItem.isFullEpisode))
            stateListener.onStateChanged(VideoState.FINISHED)
        }
    }

    /**
     * The end of a seek sends no callback here, so LOADING from a seek holds until the next
     * didPlay, didStop or didEndStall.
     */
    override fun willSeek(data: PreparedContentItem.Data, interval: PlayheadInterval) {
        stateListener.onStateChanged(VideoState.LOADING)
    }

    override fun didStall(data: PreparedContentItem.Data, playheadPosition: PlayheadPosition) {
        stateListener.onStateChanged(VideoState.LOADING)
    }

    override fun didEndStall(data: PreparedContentItem.Data, playheadPosition: PlayheadPosition) {
        stateListener.onStateChanged(VideoState.PLAYING)
    }
    
    /**
     * Progress is forwarded without a state change, so listeners that track only state can ignore
     * it.
     */
    override fun didProgress(data: PreparedContentItem.Data, interval: PlayheadInterval) {
        stateListener.onProgress()
    }
}
