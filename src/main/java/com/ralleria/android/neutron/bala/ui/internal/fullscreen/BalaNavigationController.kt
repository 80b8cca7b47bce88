/*
 * Finishes the hosting activity whenever the publisher's acceptBalaEvent is delivered, observed
 * through the given lifecycle owner.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.sybenia.android.neutron.legal.viewmodels.BalaAcceptNavigationEventPublisher
import com.sybenia.shared.livedata.observeEmptyEvent

internal class BalaNavigationController(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: FragmentActivity
) {
    fun observe(publisher: BalaAcceptNavigationEventPublisher) {
        lifecycleOwner.observeEmptyEvent(publisher.acceptBalaEvent) {
            // The handler takes no argument, so every delivered event finishes the activity
            // whatever caused it.
            activity.finish()
        }
    }
}
