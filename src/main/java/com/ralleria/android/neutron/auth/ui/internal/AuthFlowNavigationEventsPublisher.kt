/*
 * The auth flow exposes seven single-delivery events. The Void events only signal that something
 * happened. The others carry a String for the login form, the step after authorisation, or the
 * winback screen data.
 */
package com.ralleria.android.neutron.auth.ui.internal

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.auth.ui.internal.picker.PostAuthorisationStep
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData

/**
 * One-shot events of the whole auth flow (AuthFlowViewModel), routed by AuthFlowNavigationController.
 */
interface AuthFlowNavigationEventsPublisher {
    val showMvpdLoginFormEvent: SingleLiveEvent<String>
    val showGetStartedEvent: SingleLiveEvent<Void>
    val showPickerEvent: SingleLiveEvent<PostAuthorisationStep>
    val showContentEvent: SingleLiveEvent<Void>
    val showWinbackSubscriptionScreenEvent: SingleLiveEvent<WinbackSubscriptionScreenData>
    val navigateBackEvent: SingleLiveEvent<Void>
    val dropFlowEvent: SingleLiveEvent<Void>
}
