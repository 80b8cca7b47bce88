/*
 * Builds closed-caption accessibility trackers for a view, always pairing it with the shared
 * closed-caption provider, so callers supply only the control.
 */
package com.ralleria.android.neutron.player.mediator.accessibility

import android.view.View
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccessibilityClosedCaptionsStateTrackerFactory @Inject constructor() {
    fun create(control: View): AccessibilityClosedCaptionsStateTracker {
        return AccessibilityClosedCaptionsStateTracker(
            control,
            ClosedCaptionResourceIdProvider.CLOSED_CAPTIONS_RESOURCE_ID_PROVIDER
        )
    }
}
