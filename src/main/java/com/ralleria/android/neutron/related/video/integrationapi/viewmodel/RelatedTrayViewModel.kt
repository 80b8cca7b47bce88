/*
 * Drives the related-videos tray under the player and keeps it in step with a shared selection
 * state. Videos from the initial-item provider and the collection are passed to the state
 * publisher as selections, with the flag set to false. Paged payloads fill the bindable item list.
 * Selections read back from the publisher are matched to tray indices and passed to the
 * collection. A scan labels user-made moves with a direction and a distance. onStart sets up every
 * subscription before it connects the shared video stream, and onStop clears them all.
 */
package com.ralleria.android.neutron.related.video.integrationapi.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sybenia.android.neutron.bindableadapter.SingleViewTypeHandler
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder
import com.sybenia.playplex.paging.handleLifecycleObservers
import com.ralleria.android.neutron.modulesapi.player.InitialVideoItemProvider
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItem
import com.ralleria.android.neutron.modulesapi.related.video.RelatedPagedList
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState
import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig
import com.ralleria.android.neutron.related.video.integrationapi.ContinuousPlayingCollection
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.databinding.ObservableViewModel
import com.quadafen.playplex.databinding.delegates.bindable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.abs
import timber.log.Timber

@ActivityScope
class RelatedTrayViewModel @Inject constructor(
    private val statePublisher: RelatedSharedState.Publisher,
    private val collection: ContinuousPlayingCollection,
    private val relatedTrayConfig: RelatedTrayConfig,
    initialVideoItemProvider: InitialVideoItemProvider
) : ObservableViewModel(), DefaultLifecycleObserver, LowerVideoControlsViewModel {

    override val binder: BindingRecyclerViewBinder<RelatedAdapterItem> = BindingRecyclerViewBinder(SingleViewTypeHandler())

    /**
     * Touches the bound index in the paged list, so the list can track which elements the view has
     * reached.
     */
    override fun onItemBoundAt(position: Int) {
        pagedList.accessElement(position)
    }

    private val disposables = CompositeDisposable()
    private val pagedList: RelatedPagedList = collection.items
    private var selectionDisposable: Disposable? = null
    /**
     * Emits the initial video first, then the collection's current videos, and drops any video
     * whose mgid matches the one before it. publish() makes the stream connectable, so nothing
     * flows until connect() in onStart.
     */
    private val internalVideoObservable = initialVideoItemProvider.getInitialVideoItem().toObservable()
        .concatWith(collection.currentVideo)
        .distinctUntilChanged { t1, t2 -> t1.mgid == t2.mgid }
        .publish()

    /**
     * Emits only when selectedItem changes. The scan is seeded with a NONE state, and the filter
     * below removes that seed and any NONE selection.
     */
    val relatedSharedStateObservable = statePublisher.getObservable()
        .distinctUntilChanged { t1, t2 ->
            t1.selectedItem == t2.selectedItem
        }
        .scan(
            RelatedSharedState(VideoItem.NONE),
            { prev, current ->
                // Describes how far the selection moved within the tray when the user changed it
                val relatedItems = items
                // Both indices are looked up in the tray list as it is now, so a video missing
                // from the tray gives a null index.
                val previousItem = relatedItems.firstOrNull { it.video.mgid == prev.selectedItem.mgid }
                val previousIndex = if (previousItem == null) null else relatedItems.indexOf(previousItem)
                val currentItem = relatedItems.firstOrNull { it.video.mgid == current.selectedItem.mgid }
                val currentIndex = if (currentItem == null) null else relatedItems.indexOf(currentItem)
                // A move is labelled only when it came from the user and both videos are in the
                // tray; otherwise relatedTrayNav is null. For example, a move from index 2 to
                // index 5 gives "Right 3".
                val indexDescription = if (current.fromUser && previousIndex != null && currentIndex != null) describeIndexChange(previousIndex, currentIndex) else null
                current.copy(relatedTrayNav = indexDescription)
            }
        )
        .filter { it.selectedItem != VideoItem.NONE }
    val videoItemObservable = relatedSharedStateObservable.map { it.selectedItem }

    @get:Bindable
    override var items: List<RelatedAdapterItem> by bindable(emptyList())

    @get:Bindable
    override var visible: Boolean by bindable(false)

    override fun onStart(owner: LifecycleOwner) {
        internalVideoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .apply {
                // Each video is forwarded as a selection with false as the flag, and completion
                // and errors are passed through to the publisher.
                disposables += subscribeBy(
                    onNext = { videoItem -> statePublisher.onItemSelected(videoItem, false) },
                    onComplete = statePublisher::onComplete,
                    onError = statePublisher::onError
                )
            }
        // Each payload rebinds lifecycle observers, replaces items and recomputes visibility. The
        // tray is visible only when the config is enabled and it holds at least two items.
        // Selection tracking is then rebuilt against the new list.
        pagedList.observableChangePayload
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .apply {
                disposables += subscribeBy(
                    onNext = { payload ->
                        handleLifecycleObservers(payload, owner.lifecycle)
                        items = payload.allItems
                        visible = relatedTrayConfig.enabled && items.size > 1
                        observeSelectionChanges(items)
                    },
                    onError = { Timber.e(it) }
                )
            }
        // Errors from initialising the paged list are only logged.
        disposables += pagedList.init()
            .subscribeBy(onError = { Timber.e(it) })
        // Connecting last means the subscriber above is already attached when the initial video is
        // emitted.
        internalVideoObservable.connect()
    }

    override fun onStop(owner: LifecycleOwner) {
        // clear() disposes the subscriptions but leaves the composite usable for the next onStart.
        disposables.clear()
    }

    private fun observeSelectionChanges(items: List<RelatedAdapterItem>) {
        // CompositeDisposable.remove also disposes the old subscription, so only one selection
        // listener is alive, tied to the latest item list.
        selectionDisposable?.let(disposables::remove)
        selectionDisposable = statePublisher.getObservable().subscribe {
            val item = items.firstOrNull { item -> item.video.mgid == it.selectedItem.mgid }
            val index = if (item == null) null else items.indexOf(item)
            // A selected video that is not in this list leaves the collection's selection
            // unchanged.
            if (index != null) {
                collection.selectItem(index)
            }
        }.also(disposables::add)
    }

    private fun describeIndexChange(prevIndex: Int, newIndex: Int): String {
        val diff = newIndex - prevIndex
        // A zero difference falls into the else branch and gives "Left 0". A move from 4 to 1
        // gives "Left 3".
        return if (diff > 0) "Right $diff" else "Left ${abs(diff)}"
    }
}
