/*
 * Feeds a paged list of content blocks into a RecyclerView binding. One subscription pushes each
 * emitted list into items and works out the loading flag from it. A second subscription refetches
 * the paged list whenever the authorized state or profile id changes. The diff callbacks treat any
 * two loading rows as the same item with the same contents. Bound positions go back to the paged
 * list through onItemBoundAt. Every subscription, including each fetch's disposable, is dropped
 * when the ViewModel is cleared.
 */
package com.ralleria.android.neutron.contentblocks

import androidx.lifecycle.ViewModel
import com.sybenia.android.neutron.bindableadapter.DefaultAreItemsTheSame
import com.sybenia.android.neutron.bindableadapter.defaultAreContentsSame
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemLayoutAdjuster
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockViewTypeHandler
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlocksRecyclerViewAdapter
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.ContentLoadingRow
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EmptyTileViewModel
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEventsPublisher
import com.quadafen.playplex.dagger.scope.ViewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@ViewModelScope
class ContentBlocksViewModel @Inject constructor(
    private val pagedList: ContentBlocksPagedList,
    tileNavigationEventsPublisher: TileNavigationEventsPublisher,
    authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher
) : ViewModel(), TileNavigationEventsPublisher by tileNavigationEventsPublisher {

    /**
     * Starts true so loading shows before the first list arrives; error or completion sets it
     * false.
     */
    val loading = mutableLiveData(true)

    /**
     * Two ContentLoadingRow items always compare equal, whatever their positions, so diffing does
     * not rebind placeholder rows.
     */
    val areContentsTheSame = { old: ContentBlockAdapterItem, new: ContentBlockAdapterItem, oldPosition: Int, newPosition: Int ->
        if (old.bindableItem is ContentLoadingRow && new.bindableItem is ContentLoadingRow) {
            true
        } else {
            defaultAreContentsSame.invoke(old, new, oldPosition, newPosition)
        }
    }

    /**
     * This default identity check is built with the content check above.
     */
    val defaultAreItemsTheSame = DefaultAreItemsTheSame<ContentBlockAdapterItem>(areContentsTheSame)

    /**
     * Loading rows also count as the same item, so a placeholder is kept in place rather than
     * removed and inserted again.
     */
    val areItemsTheSame = { old: ContentBlockAdapterItem, new: ContentBlockAdapterItem, oldPosition: Int, newPosition: Int ->
        if (old.bindableItem is ContentLoadingRow && new.bindableItem is ContentLoadingRow) {
            true
        } else {
            defaultAreItemsTheSame.invoke(old, new, oldPosition, newPosition)
        }
    }

    /**
     * The binder and the layout adjuster share one view-type handler, so both see the same view
     * types.
     */
    val binder = ContentBlockViewTypeHandler().let { handler ->
        BindingRecyclerViewBinder(
            handler,
            areContentsTheSame = areContentsTheSame,
            areItemsTheSame = areItemsTheSame
        ) { builder ->
            ContentBlocksRecyclerViewAdapter(
                builder,
                ContentBlockItemLayoutAdjuster(handler)
            )
        }
    }

    val items = mutableLiveData(emptyList<ContentBlockAdapterItem>())

    private val disposables = CompositeDisposable()

    init {
        // Lists are observed on the main thread because LiveData's value setter needs it. Loading
        // stays true while every item is an EmptyTileViewModel, and also for an empty list. For
        // example, [empty, empty] gives true and [empty, tile] gives false.
        disposables += pagedList.observableListNonNull
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { loading.value = false },
                onComplete = { loading.value = false },
                onNext = { list ->
                    items.value = list
                    loading.value = list.filter { it.bindableItem !is EmptyTileViewModel }.isEmpty()
                }
            )

        // Refetch content whenever the auth status or the profile changes
        disposables += authCheckInfoSharedStatePublisher.latestAuthCheckInfoObservable
            .whenProfileOrAuthStatusChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { pagedList.fetch().addTo(disposables) }
            )
    }

    override fun onCleared() {
        // Clearing disposes every held subscription but keeps the composite usable, and it runs
        // before the superclass cleanup.
        disposables.clear()
        super.onCleared()
    }

    fun onItemBoundAt(position: Int) {
        pagedList.accessElement(position)
    }
}
