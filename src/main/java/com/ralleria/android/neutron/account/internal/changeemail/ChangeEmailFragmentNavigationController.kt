/*
 * Turns the change-email view model's one-shot events into navigation, with subscriptions tied to
 * the injected lifecycle owner. A back event only leaves the screen. A process event first fires
 * the success event on the activity-shared view model and then leaves.
 */
package com.ralleria.android.neutron.account.internal.changeemail

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class ChangeEmailFragmentNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val accountNavigator: AccountNavigator
) {

    fun observe(
        viewModel: ChangeEmailViewModel,
        accountDetailsSuccessViewModel: AccountDetailsSuccessesViewModel
    ) {
        with(lifecycleOwner) {
            observeEmptyEvent(viewModel.backEvent) {
                accountNavigator.navigateUp()
            }

            observeEmptyEvent(viewModel.processEvent) {
                // Fired before navigateUp, so the activity-scoped model holds the success signal
                // before this screen closes.
                accountDetailsSuccessViewModel.showSuccessfulChangeEmailEvent.call()
                accountNavigator.navigateUp()
            }
        }
    }
}
