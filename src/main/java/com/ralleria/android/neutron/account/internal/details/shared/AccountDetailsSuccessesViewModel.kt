/*
 * Holds two one-shot events that let account detail screens signal a successful password or email
 * change.
 */
package com.ralleria.android.neutron.account.internal.details.shared

import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.commons.ui.ToastDisplaySignal
import javax.inject.Inject

class AccountDetailsSuccessesViewModel @Inject constructor() : ViewModel() {
    val showSuccessfulChangePasswordEvent: SingleLiveEvent<ToastDisplaySignal> = SingleLiveEvent()

    /**
     * Carries no value, so observers only react to the event firing.
     */
    val showSuccessfulChangeEmailEvent: SingleLiveEvent<Void> = SingleLiveEvent()
}
