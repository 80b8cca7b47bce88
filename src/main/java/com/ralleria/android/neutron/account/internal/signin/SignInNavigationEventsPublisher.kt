/*
 * Five single-fire sign-in navigation events that SignInNavigationController observes; all of them
 * except navigateToContentEvent carry no payload.
 */
package com.ralleria.android.neutron.account.internal.signin

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.modulesapi.account.AccountSignInResult

interface SignInNavigationEventsPublisher {

    val backEvent: SingleLiveEvent<Void>

    val forgotPasswordEvent: SingleLiveEvent<Void>

    val createAccountEvent: SingleLiveEvent<Void>

    val navigateToContentEvent: SingleLiveEvent<AccountSignInResult>

    val navigateToDeviceListEvent: SingleLiveEvent<Void>
}
