/*
 * Exposes six payload-free events, typed with Void, for the sign-up screen's exits: back, sign in,
 * privacy policy, terms of use, subscription and content.
 */
package com.ralleria.android.neutron.account.internal.signup

import com.sybenia.shared.livedata.SingleLiveEvent

interface SignUpNavigationEventsPublisher {

    val backEvent: SingleLiveEvent<Void>

    val signInEvent: SingleLiveEvent<Void>

    val privacyPolicyEvent: SingleLiveEvent<Void>

    val termsOfUseEvent: SingleLiveEvent<Void>

    val navigateToSubscriptionEvent: SingleLiveEvent<Void>

    val navigateToContentEvent: SingleLiveEvent<Void>
}
