/*
 * Lists the observable state a provider-section delegate exposes to the view: two visibility
 * flags, the error delegate and two one-shot navigation events. The events are typed
 * SingleLiveEvent<Void> and carry no payload, so observers react only to the fact that an event
 * happened.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate

import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate

/**
 * What the provider section shows that depends on whether the account flow is on: which of the
 * sign-in and provider sections is visible, where sign-in leads, and the error dialogs.
 */
interface ProviderSectionViewModelDelegateBase {
    val errorViewModel: ErrorViewModelDelegate
    val isSignInSectionVisible: NonNullMutableLiveData<Boolean>
    val isProviderSectionVisible: NonNullMutableLiveData<Boolean>
    val signUpEvent: SingleLiveEvent<Void>
    val subscribeEvent: SingleLiveEvent<Void>
}
