/*
 * Forwards review-updates events from the publisher to the fragment navigator. Each time the empty
 * event fires, the legal screen is shown, with the observer registered against the given lifecycle
 * owner.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.main

import androidx.lifecycle.LifecycleOwner
import com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesNavigationEventPublisher
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.bala.ui.internal.BalaFragmentNavigator

class BalaMainNavigationController(
    private val lifecycleOwner: LifecycleOwner,
    private val balaFragmentNavigator: BalaFragmentNavigator
) {
    fun observe(publisher: BalaReviewUpdatesNavigationEventPublisher) {
        lifecycleOwner.observeEmptyEvent(publisher.reviewUpdatesEvent) {
            balaFragmentNavigator.showLegal()
        }
    }
}
