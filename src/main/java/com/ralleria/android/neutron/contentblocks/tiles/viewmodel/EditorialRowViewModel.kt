/*
 * Turns a paged list of core models into the adapter items of one titled editorial row. Between
 * onBound and onUnBound, a subscription to the list's change payloads drops Empty placeholders and
 * skips empty or unchanged lists. It maps each remaining model through BlockItem into an adapter
 * item, publishes the result in items and sets visible. onUnBound clears that subscription.
 * onItemBoundAt passes in-range positions on to pagedList.accessElement.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import androidx.databinding.Bindable
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder
import com.sybenia.playplex.databinding.recyclerview.ObservableItemViewModel
import com.sybenia.playplex.paging.PagedList
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.contentblocks.data.ContentBlocksAdapterItemMapper
import com.ralleria.android.neutron.contentblocks.data.getName
import com.ralleria.android.neutron.contentblocks.entity.BlockItem
import com.ralleria.android.neutron.contentblocks.entity.toBlockItems
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemViewModel
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockViewTypeHandler
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlocksRecyclerViewAdapter
import com.ralleria.android.neutron.contentblocks.tiles.downloads.EditorialRowItemLayoutAdjuster
import com.quadafen.playplex.domain.model.Empty
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class EditorialRowViewModel(
    val title: String,
    private val pagedList: PagedList<CoreModel>,
    private val coreModelItemViewMapper: ContentBlocksAdapterItemMapper,
) : ObservableItemViewModel(),
    ContentBlockItemViewModel,
    ContentLoadingRow {

    /**
     * Starts as an empty list, and its setter is private, so only the onBound subscription
     * replaces it.
     */
    @get:Bindable
    var items = mutableLiveData<List<ContentBlockAdapterItem>>(listOf())
        private set

    /**
     * Stays false until the first non-empty list arrives, and nothing here sets it back to false.
     */
    val visible = mutableLiveData(false)

    val contentDescriptionForDebug = "Editorial Row"

    val binder = BindingRecyclerViewBinder<ContentBlockAdapterItem>(
        ContentBlockViewTypeHandler(),
        itemIdentifierComparator = { oldItem: ContentBlockAdapterItem, newItem: ContentBlockAdapterItem, _: Int, _: Int ->
            if (oldItem.bindableItem !is CoreTileViewModel<*> || newItem.bindableItem !is CoreTileViewModel<*>) {
                false
            } else (oldItem.bindableItem as CoreTileViewModel<*>).coreModel.id == (newItem.bindableItem as CoreTileViewModel<*>).coreModel.id
        },
        adapterFactory = { builder ->
            ContentBlocksRecyclerViewAdapter(builder, EditorialRowItemLayoutAdjuster())
        }
    )

    private val disposables = CompositeDisposable()
    override fun onBound() {
        disposables += pagedList
            .observableChangePayload
            .map { it.allItems.filterNot { it is Empty } }
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()
            .subscribe { coreModels ->
                items.value = coreModels.toBlockItems().mapIndexed { position, blockItem ->
                    coreModelItemViewMapper.mapToRowAdapterItem(position, blockItem, coreModels.size, blockItem.getContentDescriptionForDebug())
                }
                visible.value = true
            }
    }

    override fun onUnBound() {
        // The explicit supertype picks the onUnBound inherited from ContentBlockItemViewModel
        // before the subscriptions are disposed.
        super<ContentBlockItemViewModel>.onUnBound()
        disposables.clear()
    }

    fun onItemBoundAt(position: Int) {
        if (pagedList.indexInBounds(position)) {
            pagedList.accessElement(position)
        }
    }

    interface Factory {
        fun create(title: String, pagedList: PagedList<CoreModel>): EditorialRowViewModel
    }
}

/**
 * A Tile yields its model's name plus "-editorial_row", and any other block item yields an empty
 * string.
 */
fun BlockItem.getContentDescriptionForDebug(): String {
    return when (this) {
        is BlockItem.Tile -> {
            model.getName() + "-editorial_row"
        }
        else -> {
            ""
        }
    }
}
