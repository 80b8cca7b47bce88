/*
 * Contract for the roadblock's get-started action. Callers invoke onGetStarted, observe the
 * one-shot picker and sign-up events to learn where to go next, and call dispose when they are
 * done.
 */
package com.ralleria.android.neutron.auth.ui.integrationapi

import com.sybenia.shared.livedata.SingleLiveEvent

/**
 * What "get started" on the roadblock leads to (age gate, consent, then the picker or the sign-up flow);
 * the app supplies it through AuthRoadblockFlowControllerFactory.
 */
interface AuthRoadblockFlowController {
    val showPickerEvent: SingleLiveEvent<Void>
    val showSignUpFlowEvent: SingleLiveEvent<Void>

    fun onGetStarted()

    fun dispose()
}
