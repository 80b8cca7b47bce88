/*
 * Handles cancellation by firing events only. Back always navigates back, whatever screen is
 * visible, and skip signals dropping the flow.
 */
package com.ralleria.android.neutron.auth.ui.internal.flow

import com.sybenia.shared.livedata.SingleLiveEvent

internal class DropAuthFlowCancelledStep(
    private val navigateBackEvent: SingleLiveEvent<Void>,
    private val dropFlowEvent: SingleLiveEvent<Void>
) : AuthFlowCancelledStep {

    override fun processBackClicked(isAuthOptionsScreenVisible: Boolean) {
        navigateBackEvent.call()
    }

    override fun processSkipForNowClicked() {
        dropFlowEvent.call()
    }
}
