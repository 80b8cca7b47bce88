/*
 * Exposes the one-off events the winback screen emits for navigation: sign-in, content, get
 * started, auth failure with its data, legal content for a PolicyType, and close with its payload.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.quadafen.playplex.domain.model.PolicyType

internal interface WinbackSubscriptionEventPublisher {
    /**
     * Events typed Void carry no payload.
     */
    val showSignInFlowEvent: SingleLiveEvent<Void>
    val showContentEvent: SingleLiveEvent<Void>
    val showAuthFailEvent: SingleLiveEvent<AuthFailData>
    val closeEvent: SingleLiveEvent<WinbackSubscriptionCloseEvent>
    val showGetStartedEvent: SingleLiveEvent<Void>
    val showLegalContentEvent: SingleLiveEvent<PolicyType>
}
