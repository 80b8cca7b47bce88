/*
 * Shows a row of download tiles. When bound, it watches download metadata on an io thread and
 * keeps only entries of the configured entity type, or all entries when the type is UNDEFINED. It
 * then runs them through the visible-downloads filter and pads the list with placeholder tiles up
 * to a minimum that depends on the device. The result reaches the main thread only after a 500 ms
 * quiet period. The subscription is the only writer of items and noPlaceholders; onUnBound ends
 * it, so updates resume only after another onBound.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import androidx.databinding.Bindable
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder
import com.sybenia.playplex.databinding.recyclerview.ObservableItemViewModel
import com.sybenia.shared.android.device.type.DeviceType
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.ralleria.android.neutron.contentblocks.data.DownloadItemMapper
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemViewModel
import com.ralleria.android.neutron.contentblocks.tiles.downloads.DownloadRowAdapter
import com.ralleria.android.neutron.contentblocks.tiles.downloads.DownloadRowAdapterItem
import com.ralleria.android.neutron.contentblocks.tiles.downloads.DownloadRowItemLayoutAdjuster
import com.ralleria.android.neutron.contentblocks.tiles.downloads.DownloadRowItemViewModelFactory
import com.ralleria.android.neutron.modulesapi.pav.DownloadItemMetadata
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.pav.UserVisibleDownloadsProvider
import com.quadafen.playplex.databinding.delegates.bindable
import com.quadafen.playplex.domain.model.EntityType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

private const val MIN_DOWNLOAD_ROW_ITEM_COUNT_TABLET = 4

private const val MIN_DOWNLOAD_ROW_ITEM_COUNT_PHONE = 3

private const val ITEMS_BIND_DEBOUNCE_MILLIS = 500L

class DownloadRowViewModel(
    private val pavFilesManager: PavFilesManager,
    private val userVisibleDownloadsProvider: UserVisibleDownloadsProvider,
    private val tileViewModelFactory: DownloadRowItemViewModelFactory,
    private val downloadItemMapper: DownloadItemMapper,
    deviceTypeResolver: DeviceTypeResolver,
    private val showOnlyType: EntityType
) : ObservableItemViewModel(), ContentBlockItemViewModel {

    /**
     * Phones need at least 3 tiles and every other device type at least 4; shorter lists are
     * padded with placeholders.
     */
    private val minimalItemsCount =
        if (deviceTypeResolver.deviceType == DeviceType.PHONE) {
            MIN_DOWNLOAD_ROW_ITEM_COUNT_PHONE
        } else {
            MIN_DOWNLOAD_ROW_ITEM_COUNT_TABLET
        }

    private val disposables = CompositeDisposable()

    @get:Bindable
    var items by bindable(emptyList<DownloadRowAdapterItem>())
        private set

    @get:Bindable
    var noPlaceholders by bindable(true)
        private set

    val contentDescriptionForDebug: String = "DownloadsRow"

    /**
     * Two items count as the same when their bindableItem values are equal, so the adapter can
     * diff rows instead of rebuilding them.
     */
    val binder = BindingRecyclerViewBinder<DownloadRowAdapterItem>(
        isItemsTheSameFunc = { oldItem, newItem, _, _ -> oldItem.bindableItem == newItem.bindableItem },
        adapterFactory = { DownloadRowAdapter(it, DownloadRowItemLayoutAdjuster()) }
    )

    override fun onBound() {
        super<ContentBlockItemViewModel>.onBound()

        // Each emission is paired with the unpadded size, so the subscriber can tell real tiles
        // from padding. Because of the debounce, a burst of emissions less than 500 ms apart binds
        // only the last one.
        disposables += pavFilesManager.getDownloadsMetadata()
            .subscribeOn(Schedulers.io())
            .filterByEntityType()
            .flatMapSingle { userVisibleDownloadsProvider.visibleMetadataOnly(it) }
            .map { downloadedItems ->
                ensureMinimumCount(downloadedItems) to downloadedItems.size
            }
            .map { (items, realCount) -> items.toBindableItems() to realCount }
            .debounce(ITEMS_BIND_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (items, realCount) ->
                this.items = items
                // For example, on a phone with 1 download the list is padded to 3 and realCount is
                // 1, so this is false. With 5 downloads nothing is added and it is true.
                noPlaceholders = realCount == this.items.size
            }
    }

    /**
     * UNDEFINED disables filtering; any other type keeps only exactly matching entries.
     */
    private fun Observable<List<DownloadItemMetadata>>.filterByEntityType() =
        map { list ->
            if (showOnlyType != EntityType.UNDEFINED) {
                list.filter { it.entityType == showOnlyType }
            } else {
                list
            }
        }

    // Pads the list with null placeholders up to the minimal row size
    private fun ensureMinimumCount(items: List<DownloadItemMetadata?>): List<DownloadItemMetadata?> {
        // A list longer than the minimum gives a negative count: 6 items against a minimum of 4
        // gives -2, which becomes 0, so no padding is added.
        val itemsToAddCount = (minimalItemsCount - items.size).coerceAtLeast(0)
        return items + List(itemsToAddCount) { null }
    }

    private fun List<DownloadItemMetadata?>.toBindableItems() =
        mapIndexed { index, item ->
            if (item == null) {
                // The index is the position in the padded list; for 1 download on a phone, the
                // placeholders get indices 1 and 2.
                DownloadRowAdapterItem.Placeholder(tileViewModelFactory.createEmpty(showOnlyType, index))
            } else {
                val videoGame = downloadItemMapper.mapToVideoGame(item)
                DownloadRowAdapterItem.Download(tileViewModelFactory.create(videoGame))
            }
        }

    override fun onUnBound() {
        // clear disposes the subscription but leaves the container usable, so a later onBound can
        // add a new one.
        disposables.clear()
    }

    /**
     * Two rows are equal when they show the same entity type, regardless of their current items;
     * hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        return other is DownloadRowViewModel &&
                other.showOnlyType == showOnlyType
    }

    override fun hashCode(): Int {
        return showOnlyType.hashCode()
    }

    /**
     * Builds one row per entity type; the other dependencies come from the implementation.
     */
    interface Factory {
        fun create(showOnlyType: EntityType): DownloadRowViewModel
    }
}
