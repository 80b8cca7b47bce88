/*
 * Backs one row of the related tray. It exposes the title, background and a lazily formatted
 * duration, plus a bindable `selected` flag. While the lifecycle is started, the flag follows the
 * shared selection state, because `onStart` subscribes and `onStop` drops the subscription.
 * `onSelected` publishes this row's video as the selection.
 */
package com.ralleria.android.neutron.related.video.integrationapi.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sybenia.playplex.databinding.recyclerview.ObservableItemViewModel
import com.ralleria.android.neutron.commons.ui.DurationFormatter
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState
import com.ralleria.android.neutron.modulesapi.related.video.model.RelatedItem
import com.quadafen.playplex.databinding.delegates.bindable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class RelatedItemViewModel(
    item: RelatedItem,
    private val sharedStatePublisher: RelatedSharedState.Publisher
) : ObservableItemViewModel(), DefaultLifecycleObserver {

    private val disposables: CompositeDisposable = CompositeDisposable()

    val videoItem = item.videoItem

    val title: String = videoItem.title
    val background: String = item.background
    /**
     * Written only from the shared-state subscription, so the flag stops updating after `onStop`.
     */
    @get:Bindable var selected by bindable(false)
    /**
     * A missing duration becomes 0 through the extension below, which hides the label.
     */
    val durationVisible = item.duration > 0
    /**
     * The label is formatted anew on each call instead of being stored.
     */
    val formattedDurationProvider: () -> String = { DurationFormatter.formatToTimeLabelWithColon(item.duration.toLong()) }

    override fun onStart(owner: LifecycleOwner) {
        // Selection is matched by `mgid`, so every row whose video has the selected `mgid` is
        // marked selected, and all others are cleared.
        disposables += sharedStatePublisher.getObservable()
            .subscribeBy(
                onNext = {
                    selected = it.selectedItem.mgid == videoItem.mgid
                }
            )
    }

    override fun onStop(owner: LifecycleOwner) {
        // `clear` rather than `dispose` keeps the composite usable for the next `onStart`.
        disposables.clear()
    }

    fun onSelected() {
        sharedStatePublisher.onItemSelected(videoItem, true)
    }

    private val RelatedItem.duration: Int
        get() = this.videoItem.durationInMillis ?: 0
}
