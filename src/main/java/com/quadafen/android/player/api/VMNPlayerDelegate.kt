/*
 * Extends the ad-pod callbacks with notifications for a content item's load, start, end and
 * unload, plus seeks, play, stop, progress, stalls, temporal tags, chapters, errors, ad playhead
 * positions, first frame and available tracks. Most content callbacks carry the item's
 * PreparedContentItem.Data so a listener can tell which item they refer to.
 */
package com.quadafen.android.player.api

import com.quadafen.android.player.model.Chapter
import com.quadafen.android.player.model.PlayheadInterval
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.tracks.Track
import com.quadafen.util.PlayerException
import com.quadafen.util.Utils

interface VMNPlayerDelegate : PlayerAdPodDelegate {
    /**
     * Notifications about content playback
     */
    fun willSeek(data: PreparedContentItem.Data, interval: PlayheadInterval)
    fun didSeek(data: PreparedContentItem.Data, interval: PlayheadInterval)
    fun didPlay(data: PreparedContentItem.Data, position: PlayheadPosition)
    fun didStop(data: PreparedContentItem.Data, position: PlayheadPosition)
    fun didProgress(data: PreparedContentItem.Data, interval: PlayheadInterval)
    fun didStall(data: PreparedContentItem.Data, playheadPosition: PlayheadPosition)
    fun didEndStall(data: PreparedContentItem.Data, playheadPosition: PlayheadPosition)

    /**
     * Notification about the loading status
     */
    fun didLoadContentItem(data: PreparedContentItem.Data, startPosition: PlayheadPosition)
    fun didStartContentItem(data: PreparedContentItem.Data)
    fun didEndContentItem(data: PreparedContentItem.Data, complete: Boolean)
    fun didUnloadContentItem(data: PreparedContentItem.Data)

    /**
     * tagData is nullable, so a tag may arrive with only a key and a position.
     */
    fun didSeeTemporalTag(
        data: PreparedContentItem.Data,
        position: PlayheadPosition,
        key: String,
        tagData: ByteArray?
    )

    /**
     * Notifications regarding the content chapter player state
     */
    fun didStartChapter(data: PreparedContentItem.Data, chapter: Chapter)
    fun didEndChapter(data: PreparedContentItem.Data, chapter: Chapter, complete: Boolean)
    fun didLoadChapter(data: PreparedContentItem.Data, chapter: Chapter)
    fun didUnloadChapter(data: PreparedContentItem.Data, chapter: Chapter)
    /**
     * Unlike most callbacks here, an error carries no PreparedContentItem.Data, only the
     * exception.
     */
    fun didEncounterError(exception: PlayerException)

    /**
     * A context prepared a session; its content is still loading.
     */
    fun contentPrepared(item: PreparedContentItem)

    /**
     * Notification for ads playback
     */
    fun didPlayAd(position: Long)
    fun didStopAd(position: Long)
    /**
     * Ad positions are raw Long values, whereas content progress uses a PlayheadInterval.
     */
    fun didProgressAd(oldPosition: Long, newPosition: Long)

    /**
     * Video track selection callback
     */
    fun didRenderFirstFrame(data: PreparedContentItem.Data)
    fun onAvailableTracks(availableTracks: Map<Track.Type, MutableList<Track>>)

    companion object {
        // A shared delegate built by Utils.simpleProxy with Utils.emptyInvocationHandler and cast
        // to VMNPlayerDelegate, for use wherever some delegate instance is required.
        val TRIVIAL =
            Utils.simpleProxy(VMNPlayerDelegate::class.java, Utils.emptyInvocationHandler()) as VMNPlayerDelegate
    }
}
