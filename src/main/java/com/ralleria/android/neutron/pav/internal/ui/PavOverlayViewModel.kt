/*
 * Drives the overlay shown over PAV playback. At start, loading is visible and the title is
 * hidden. On each first-frame event from the player stream, loading is hidden. For PAV items with
 * a non-empty title, the title then shows for a fixed number of seconds before a timer hides it
 * again.
 */
package com.ralleria.android.neutron.pav.internal.ui

import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent
import com.quadafen.playplex.domain.model.EntityType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class PavOverlayViewModel @Inject constructor(
    private val pavItem: PavItem,
    playerEventsObservable: Observable<PlayerEvent>
) {
    /**
     * The title is fixed at construction, so later changes to the item do not reach the overlay.
     */
    val title: String = pavItem.shortTitle
    val titleVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(false)
    val loadingVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(true)

    private val disposables = CompositeDisposable()
    private var timerDisposable: Disposable? = null

    init {
        // Only first-frame events matter here. Errors are logged, and they end the subscription.
        disposables += playerEventsObservable
            .filter { it is PlayerEvent.FirstFrameRenderedEvent }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { onFirstFrameRendered() }
            )
    }

    private fun onFirstFrameRendered() {
        loadingVisible.value = false
        // A non-PAV item, or an empty short title, leaves the title hidden and only drops the
        // loading indicator.
        if (pavItem.entityType == EntityType.PAV && title.isNotEmpty()) {
            showTitleForSomeTime()
        }
    }

    private fun showTitleForSomeTime() {
        titleVisible.value = true

        // The timer is switched back to the main thread before hiding the title. With the duration
        // of 5, the title is visible for about five seconds after the first frame.
        timerDisposable = Single.timer(TITLE_VISIBILITY_DURATION_IN_SECONDS,
            TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { titleVisible.value = false },
                { Timber.e(it) }
            )
    }
}
