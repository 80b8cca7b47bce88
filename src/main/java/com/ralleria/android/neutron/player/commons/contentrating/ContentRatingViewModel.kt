/*
 * Shows a content-rating badge once per video. Each new RatedItem resets the state and fills in
 * the description and icon, the first rendered frame after that shows the badge, and a 15-second
 * timer hides it again. Views observe the three LiveData fields. The two streams come in through
 * the assisted Factory, while the config and icon provider come from injection. When the config
 * disables content rating nothing is subscribed, so the LiveData keep their defaults of hidden, 0
 * and empty.
 */
package com.ralleria.android.neutron.player.commons.contentrating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.ContentRatingConfig
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ContentRatingViewModel @AssistedInject constructor(
    @Assisted private val videoObservable: Observable<out RatedItem>,
    private val contentRatingConfig: ContentRatingConfig,
    private val contentRatingIconProvider: ContentRatingIconProvider,
    @Assisted private val playerEventsObservable: Observable<PlayerEvent>
) : ViewModel() {

    /**
     * Stops the badge from showing more than once for the same item, and only onContentUpdated
     * clears it.
     */
    private var contentRatingWasShown: Boolean = false
    /**
     * Kept apart from disposables so that a new item can cancel a pending hide without dropping
     * the stream subscriptions, and so it has to be disposed separately in onCleared.
     */
    private var timerDisposable: Disposable? = null

    private val _contentRatingVisible = MutableLiveData(false)
    val contentRatingVisible: LiveData<Boolean> = _contentRatingVisible

    private val _contentRatingImageResId = MutableLiveData(0)
    val contentRatingImageResId: LiveData<Int> = _contentRatingImageResId

    private val _contentRatingDescription = MutableLiveData("")
    val contentRatingDescription: LiveData<String> = _contentRatingDescription

    private val disposables = CompositeDisposable()

    init {
        if (contentRatingConfig.showContentRating) {
            // Both callbacks set LiveData values directly with no observeOn, so both streams have
            // to emit on the main thread.
            disposables += videoObservable
                .subscribe(
                    { onContentUpdated(it) },
                    Timber::e
                )

            disposables += playerEventsObservable
                .subscribe(
                    { onPlayerEvent(it) },
                    Timber::e
                )
        }
    }

    override fun onCleared() {
        disposables.clear()
        timerDisposable?.dispose()
    }

    private fun onPlayerEvent(it: PlayerEvent) {
        if (it is PlayerEvent.FirstFrameRenderedEvent) {
            onFirstFrameRendered()
        }
    }

    private fun onContentUpdated(ratedItem: RatedItem) {
        // Cancels a hide still pending from the previous item, so that timer cannot cut short a
        // badge shown for this one.
        timerDisposable?.dispose()
        resetContentRatingShownState()

        val contentRatingType = ratedItem.contentRatingType
        _contentRatingDescription.value = contentRatingType ?: ""
        // The icon id is set only for a recognised type and otherwise stays 0 from the reset,
        // while the description keeps the raw string: null gives "" and 0, and "TV-Y" gives "TV-Y"
        // and its drawable.
        contentRatingIconProvider.get(contentRatingType)?.let { _contentRatingImageResId.value = it }
    }

    private fun onFirstFrameRendered() {
        // Needs a non-empty description, so an item whose rating type is null or empty never shows
        // the badge, and later first-frame events for the same item are ignored.
        if (!contentRatingWasShown && !_contentRatingDescription.value.isNullOrEmpty()) {
            contentRatingWasShown = true
            showContentRating()
        }
    }

    private fun resetContentRatingShownState() {
        contentRatingWasShown = false
        _contentRatingImageResId.value = 0
        _contentRatingVisible.value = false
    }

    private fun showContentRating() {
        _contentRatingVisible.value = true
        // Single.timer emits on a background scheduler and LiveData.value may only be set on the
        // main thread, so observeOn is needed before hiding.
        timerDisposable = Single.timer(15, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _contentRatingVisible.value = false },
                Timber::e
            )
    }

    @AssistedInject.Factory
    interface Factory : AssistedViewModelFactory {
        /**
         * Takes only the two streams, and Dagger supplies the config and icon provider.
         */
        fun create(
            videoObservable: Observable<out RatedItem>,
            playerEventsObservable: Observable<PlayerEvent>
        ): ContentRatingViewModel
    }
}
