/*
 * Keeps a view's accessibility description in step with closed-caption state by resolving the
 * provider's string resource id against the view's resources.
 */
package com.ralleria.android.neutron.player.mediator.accessibility

import android.view.View
import com.ralleria.android.neutron.player.mediator.delegate.state.ClosedCaptionState
import com.ralleria.android.neutron.player.mediator.delegate.state.ClosedCaptionStateListener

class AccessibilityClosedCaptionsStateTracker(
    private val control: View,
    private val provider: ClosedCaptionResourceIdProvider
) : ClosedCaptionStateListener {
    override fun onStateChanged(state: ClosedCaptionState) {
        // The previous description is replaced on every change.
        control.contentDescription = control.resources.getString(provider.provideResourceId(state))
    }
}
