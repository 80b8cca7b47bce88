/*
 * Three payload-free events, each only signalling which flow the roadblock opens next: the picker,
 * sign-up or sign-in.
 */
package com.ralleria.android.neutron.auth.ui.internal

import com.sybenia.shared.livedata.SingleLiveEvent

/**
 * One-shot events of the roadblock screen, routed by AuthRoadblockNavigationController.
 */
internal interface AuthRoadblockNavigationEventsPublisher {
    val showPickerEvent: SingleLiveEvent<Void>
    val showSignUpFlowEvent: SingleLiveEvent<Void>
    val showSignInFlowEvent: SingleLiveEvent<Void>
}
