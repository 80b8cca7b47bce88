/*
 * Maps each closed-caption state to an accessibility string resource id, with one shared mapping
 * kept in the companion for trackers to use.
 */
package com.ralleria.android.neutron.player.mediator.accessibility

import com.ralleria.android.neutron.player.R
import com.ralleria.android.neutron.player.mediator.delegate.state.ClosedCaptionState

interface ClosedCaptionResourceIdProvider {
    fun provideResourceId(closedCaptionState: ClosedCaptionState): Int

    companion object {
        val CLOSED_CAPTIONS_RESOURCE_ID_PROVIDER = object : ClosedCaptionResourceIdProvider {
            // The when has no else branch, so it must cover every state; adding a new state fails
            // to compile until it gets a string here.
            override fun provideResourceId(closedCaptionState: ClosedCaptionState) = when (closedCaptionState) {
                ClosedCaptionState.ON -> R.string.accessibility_closed_captions_on
                ClosedCaptionState.OFF -> R.string.accessibility_closed_captions_off
                ClosedCaptionState.LOADING -> R.string.accessibility_closed_captions_loading
                ClosedCaptionState.UNAVAILABLE -> R.string.accessibility_closed_captions_unavailable
            }
        }
    }
}
