/*
 * Builds a ContinuousPlayingCollection over a fixed tray of videos and feeds it player states
 * through a VideoStateDispatcherImpl, recording currentVideo with a TestObserver. The collection
 * reacts to FINISHED by emitting the next tray video and to selectItem by emitting the chosen one.
 * The non-looping variant completes its stream after the last video; the looping one wraps to the
 * first and never completes.
 */
package com.ralleria.android.neutron.related.video.integrationapi

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.Tracker
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItem
import com.ralleria.android.neutron.modulesapi.related.video.RelatedPagedList
import com.ralleria.android.neutron.player.mediator.delegate.state.VideoStateDispatcherImpl
import com.sybenia.playplex.paging.PagedList
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Test

/**
 * Continuous play through the related tray: when a video finishes the next one in the tray plays;
 * after the last one the tray either starts over or ends.
 */
class ContinuousPlayingCollectionTest {

    /**
     * Minimal adapter item: only video is read, the layout and binding ids are zero, and there is
     * nothing to bind.
     */
    private class Item(override val video: VideoItem) : RelatedAdapterItem {
        override val layoutId = 0
        override val bindingId = 0
        override val bindableItem: Any? = null
    }

    /**
     * Static related list: observableList replays the whole list to each subscriber, change
     * payloads never arrive, and paging calls do nothing.
     */
    private class Tray(videos: List<VideoItem>) : RelatedPagedList {
        private val items = videos.map { Item(it) }
        override val observableChangePayload: Observable<PagedList.ChangePayload<RelatedAdapterItem>> = Observable.never()
        override val observableList: Observable<List<RelatedAdapterItem>> = BehaviorSubject.createDefault(items)
        override fun accessElement(index: Int) = Unit
        override fun init(): Completable = Completable.complete()
        override val size: Int get() = items.size
    }

    /**
     * Episode item in series-1, told apart only by the given mgid.
     */
    private fun video(mgid: String) = VideoItem(mgid, "series-1", "mgid:series-1", mgid, "", false, EntityType.EPISODE)

    private val a = video("a")
    private val b = video("b")
    private val c = video("c")

    @Test
    fun finishedVideosMoveToTheNextAndTheEndLoopsOrCompletes() {
        val dispatcher = VideoStateDispatcherImpl()
        val noLoop = ContinuousPlayingCollection.noLoopPlayingCollection(Tray(listOf(a, b, c)), dispatcher, Tracker())
        // Subscribing before any event records every video the collection moves to.
        val played = noLoop.currentVideo.test()

        // Nothing selected yet: the first finish starts the tray from its first video.
        dispatcher.onStateChanged(VideoState.FINISHED)
        // Index 5 is past the end of a three-item tray; the expected values show that it emits
        // nothing, and selecting 1 then plays b.
        noLoop.selectItem(5)
        noLoop.selectItem(1)
        // Only FINISHED advances, so a pause leaves b current and the next finish moves to c.
        dispatcher.onStateChanged(VideoState.PAUSED)
        dispatcher.onStateChanged(VideoState.FINISHED)
        // Finishing c, the last video, completes the stream instead of emitting, giving a, b, c
        // then completion.
        dispatcher.onStateChanged(VideoState.FINISHED)
        played.assertValues(a, b, c).assertComplete()

        val loopDispatcher = VideoStateDispatcherImpl()
        // The looping variant is built without a tracker.
        val loop = ContinuousPlayingCollection.loopPlayingCollection(Tray(listOf(a, b)), loopDispatcher)
        val looped = loop.currentVideo.test()
        // Selecting index 1 plays b; the next finish wraps past the end to a, and the one after
        // returns to b, with no completion.
        loop.selectItem(1)
        loopDispatcher.onStateChanged(VideoState.FINISHED)
        loopDispatcher.onStateChanged(VideoState.FINISHED)
        looped.assertValues(b, a, b).assertNotComplete()
    }
}
