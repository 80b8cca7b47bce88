/*
 * Keeps no state beyond the four events and has no dependencies, hence the empty injected
 * constructor. Because it is a ViewModel it outlives configuration changes, and so do its events.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.main

import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import javax.inject.Inject

/**
 * First screen of account connect: a subscriber without an account is offered to create one, to
 * sign in to an existing one, to read why (the legal screen) or to skip to the content. Each click
 * only fires its event; AccountConnectMainNavigationController acts on it.
 */
class AccountConnectMainViewModel @Inject constructor() : ViewModel() {

    val createAccountEvent = SingleLiveEvent<Void>()
    val signInEvent = SingleLiveEvent<Void>()
    val learnMoreEvent = SingleLiveEvent<Void>()
    val skipForNowEvent = SingleLiveEvent<Void>()

    fun onCreateAccountClicked() {
        // call() fires without a value, matching the Void type.
        createAccountEvent.call()
    }

    fun onSignInClicked() {
        signInEvent.call()
    }

    fun onLearnMoreClicked() {
        learnMoreEvent.call()
    }

    fun onSkipForNowClicked() {
        skipForNowEvent.call()
    }
}
