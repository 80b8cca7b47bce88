/*
 * Turns the change-password screen's events into navigation calls. observe subscribes to the
 * publisher's back and process events through the injected lifecycle owner. A back event only
 * navigates up. A process event first posts a ToastDisplaySignal to the shared success view model
 * and then navigates up.
 */
package com.ralleria.android.neutron.account.internal.changepassword

import androidx.lifecycle.LifecycleOwner

import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel
import com.ralleria.android.neutron.commons.ui.ToastDisplaySignal
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.quadafen.playplex.dagger.scope.FragmentScope

import javax.inject.Inject

@FragmentScope
class ChangePasswordFragmentNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val accountNavigator: AccountNavigator
) {

    fun observe(
        publisher: ChangePasswordNavigationEventsPublisher,
        accountDetailsSuccessesViewModel: AccountDetailsSuccessesViewModel
    ) {
        lifecycleOwner.apply {
            observeEmptyEvent(publisher.backEvent) {
                accountNavigator.navigateUp()
            }
            observeEmptyEvent(publisher.processEvent) {
                // This is set before navigateUp, so the success signal is already on the
                // activity-scoped view model when this screen is left.
                accountDetailsSuccessesViewModel.showSuccessfulChangePasswordEvent.value =
                    ToastDisplaySignal
                accountNavigator.navigateUp()
            }
        }
    }
}
