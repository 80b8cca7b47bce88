/*
 * Gives every VMNPlayerDelegate callback an empty body that returns Unit, so a subclass overrides
 * only the events it handles and all the others stay silent. The callbacks fall into groups:
 * seeking and stalling pairs, the load, start, end and unload of content items and chapters,
 * temporal tags, errors, ad pods and ad instances, and track lists. Content callbacks carry the
 * item's PreparedContentItem.Data, while the ad playhead callbacks carry only raw Long positions.
 * Adding a member to VMNPlayerDelegate means adding an empty override here, or every subclass has
 * to implement it.
 */
package com.quadafen.android.player

import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.model.Ad
import com.quadafen.android.player.model.AdPod
import com.quadafen.android.player.model.Chapter
import com.quadafen.android.player.model.PlayheadInterval
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.tracks.Track
import com.quadafen.util.PlayerException
import java.net.URI

/**
 * A player delegate that ignores every callback, so a subclass overrides only the callbacks it
 * cares about.
 */
abstract class VMNPlayerDelegateBase : VMNPlayerDelegate {
    /**
     * The will/did pairs for seeks and stalls are independent no-ops, so a subclass may override
     * one half of a pair without the other.
     */
    override fun willSeek(data: PreparedContentItem.Data, interval: PlayheadInterval) = Unit

    override fun didSeek(data: PreparedContentItem.Data, interval: PlayheadInterval) = Unit

    override fun didPlay(data: PreparedContentItem.Data, position: PlayheadPosition) = Unit

    override fun didStop(data: PreparedContentItem.Data, position: PlayheadPosition) = Unit

    override fun didProgress(data: PreparedContentItem.Data, interval: PlayheadInterval) = Unit

    override fun didStall(data: PreparedContentItem.Data, playheadPosition: PlayheadPosition) = Unit

    override fun didEndStall(data: PreparedContentItem.Data, playheadPosition: PlayheadPosition) = Unit

    override fun didLoadContentItem(data: PreparedContentItem.Data, startPosition: PlayheadPosition) = Unit

    override fun didStartContentItem(data: PreparedContentItem.Data) = Unit

    override fun didEndContentItem(data: PreparedContentItem.Data, complete: Boolean) = Unit

    override fun didUnloadContentItem(data: PreparedContentItem.Data) = Unit

    override fun didSeeTemporalTag(data: PreparedContentItem.Data, position: PlayheadPosition, key: String, tagData: ByteArray?) = Unit

    override fun didStartChapter(data: PreparedContentItem.Data, chapter: Chapter) = Unit

    override fun didEndChapter(data: PreparedContentItem.Data, chapter: Chapter, complete: Boolean) = Unit

    override fun didLoadChapter(data: PreparedContentItem.Data, chapter: Chapter) = Unit

    override fun didUnloadChapter(data: PreparedContentItem.Data, chapter: Chapter) = Unit

    /**
     * A subclass that does not override this hears of no player failures through this delegate.
     */
    override fun didEncounterError(exception: PlayerException) = Unit

    override fun contentPrepared(item: PreparedContentItem) = Unit

    /**
     * Ad playhead callbacks get bare longs rather than a PlayheadPosition, and no content data.
     */
    override fun didPlayAd(position: Long) = Unit

    override fun didStopAd(position: Long) = Unit

    override fun didProgressAd(oldPosition: Long, newPosition: Long) = Unit

    override fun didRenderFirstFrame(data: PreparedContentItem.Data) = Unit

    /**
     * The track lists are MutableList by type, so an override that changes them changes the map
     * the caller passed in.
     */
    override fun onAvailableTracks(availableTracks: Map<Track.Type, MutableList<Track>>) = Unit

    override fun willBeginAds() = Unit

    override fun didBeginAds(data: PreparedContentItem.Data, adPod: AdPod) = Unit

    override fun didBeginAdInstance(data: PreparedContentItem.Data, adPod: AdPod, adPlaying: Ad) = Unit

    override fun didEndAdInstance(data: PreparedContentItem.Data, adPod: AdPod, adPlaying: Ad, complete: Boolean) = Unit

    override fun didEndAds(data: PreparedContentItem.Data, adPod: AdPod, didExitAds: Boolean) = Unit

    /**
     * willBeginAds and willReturnToContent take no arguments, unlike the didBeginAds and didEndAds
     * pair that bracket them with the pod.
     */
    override fun willReturnToContent() = Unit

    override fun instanceClickthroughTriggered(url: URI) = Unit

    override fun didStallAd() = Unit

    override fun didEndStallAd() = Unit
}
