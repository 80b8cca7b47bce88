/*
 * View model that turns each press of review updates into a one-shot navigation event.
 */
package com.sybenia.android.neutron.legal.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import javax.inject.Inject

/**
 * Backs the "review updates" action of the legal update screen: each press raises one event,
 * which opens the legal documents.
 */
class BalaReviewUpdatesViewModel @Inject constructor() : ViewModel(), BalaReviewUpdatesNavigationEventPublisher {

    private val _reviewUpdatesEvent = SingleLiveEvent<Void>()
    /**
     * Exposed read-only as LiveData so observers cannot emit; the Void type means only the
     * emission matters.
     */
    override val reviewUpdatesEvent: LiveData<Void>
        get() = _reviewUpdatesEvent

    fun reviewUpdates() {
        _reviewUpdatesEvent.call()
    }
}
