/*
 * Steps through a paged list of related items and emits the next video to play each time the
 * player reports a finished state. A selected index is pushed into a subject, paired with the
 * latest list snapshot and mapped to its video, with the placeholder video filtered out. When a
 * video finishes, the index moves forward by one. At the end of the list the collection either
 * loops back to the first item or completes the index stream, which also ends `currentVideo`. The
 * instance registers itself with the dispatcher on construction.
 */
package com.ralleria.android.neutron.related.video.integrationapi

import com.sybenia.shared.core.doNothing
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateDispatcher
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateListener
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItem
import com.ralleria.android.neutron.modulesapi.related.video.RelatedPagedList
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.VideoContinuesPlaybackReport
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

/**
 * Continuous playing collection is responsible for traversing through a set list of items -> tracking the currently playing position
 * and emits video to play next based on the implementation details
 */
class ContinuousPlayingCollection private constructor(
    val items: RelatedPagedList,
    private val shouldLoopBackAfterLast: Boolean,
    dispatcher: VideoStateDispatcher,
    private val tracker: Tracker? = null
) : VideoStateListener {

    companion object {
        fun loopPlayingCollection(items: RelatedPagedList, dispatcher: VideoStateDispatcher) =
            ContinuousPlayingCollection(items, true, dispatcher)

        fun noLoopPlayingCollection(items: RelatedPagedList, dispatcher: VideoStateDispatcher, tracker: Tracker) =
            ContinuousPlayingCollection(items, false, dispatcher, tracker)
    }

    /**
     * The subject remembers the last index so `goToNextOrComplete` can read it. A null value means
     * nothing has been selected yet, so the first finish starts at index 0.
     */
    private var selectionIndex = BehaviorSubject.create<Int>()

    private val itemListObservable: Observable<List<RelatedAdapterItem>> = items.observableList

    /**
     * Because this uses `withLatestFrom`, any index emitted before `itemListObservable` has
     * produced a list is dropped rather than buffered.
     */
    private val selectedItem = selectionIndex.withLatestFrom(itemListObservable,
        BiFunction<Int, List<RelatedAdapterItem>, RelatedAdapterItem> { selectedIndex, list ->
            list[selectedIndex]
        })

    val currentVideo: Observable<VideoItem> = selectedItem.map { it.video }
        .filter { it != VideoItem.NONE }

    init {
        dispatcher.addListener(this)
    }

    override fun onProgress() = doNothing

    override fun onStateChanged(state: VideoState) {
        when (state) {
            VideoState.FINISHED -> goToNextOrComplete()
            else -> doNothing
        }
    }

    fun selectItem(int: Int) {
        // Indices at or past the end are ignored, so no element is accessed and no index is
        // emitted for them.
        if (int >= items.size) return

        items.accessElement(int)
        selectionIndex.onNext(int)
    }

    private fun goToNextOrComplete() {
        if (items.size == 0) {
            complete()
            return
        }

        // The selected position is tracked here rather than read from the player
        val currentIndex = selectionIndex.value
        if (currentIndex != null) {
            val newPosition = currentIndex + 1
            // For example, with 5 items and current index 4, the new position is 5, which equals
            // the size, so the end is handled. With current index 2, the tracker reports continued
            // playback and index 3 is selected.
            if (newPosition == items.size) {
                handleCollectionEnd()
            } else {
                tracker?.report(VideoContinuesPlaybackReport())
                selectItem(newPosition)
            }
        } else {
            selectFirstItem()
        }
    }

    private fun selectFirstItem() {
        tracker?.report(VideoContinuesPlaybackReport())
        selectItem(0)
    }

    private fun handleCollectionEnd() {
        if (shouldLoopBackAfterLast) {
            selectFirstItem()
        } else {
            complete()
        }
    }

    private fun complete() {
        // Completing the subject terminates `selectedItem` and `currentVideo` for every
        // subscriber.
        selectionIndex.onComplete()
    }
}
