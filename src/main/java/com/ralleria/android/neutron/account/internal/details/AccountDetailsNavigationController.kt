/*
 * Maps the account details view model's one-shot events onto navigation. Back goes up through the
 * account navigator. Password change, email change and the logged-in device list open through the
 * account fragment navigator, while the roadblock opens through the content navigation controller.
 * Every observation is registered against the injected lifecycle owner.
 */
package com.ralleria.android.neutron.account.internal.details

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.account.internal.AccountFragmentNavigator
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceConcurrencyInitiatedScreen
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class AccountDetailsNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val accountNavigator: AccountNavigator,
    private val fragmentNavigator: AccountFragmentNavigator,
    private val contentNavigationController: ContentNavigationController
) {

    fun observe(viewModel: AccountDetailsViewModel) {
        lifecycleOwner.observeEmptyEvent(viewModel.backEvent) {
            accountNavigator.navigateUp()
        }
        lifecycleOwner.observeEmptyEvent(viewModel.changePasswordEvent) {
            fragmentNavigator.showPasswordChange(false)
        }
        lifecycleOwner.observeEmptyEvent(viewModel.changeEmailEvent) {
            fragmentNavigator.showEmailChange()
        }

        lifecycleOwner.observeEmptyEvent(viewModel.openRoadblockEvent) {
            contentNavigationController.navigateToRoadblock()
        }

        lifecycleOwner.observeEmptyEvent(viewModel.managedeviceEvent) {
            // This tells the device list that it was opened from the settings screen.
            fragmentNavigator.showLoggedInDeviceList(DeviceConcurrencyInitiatedScreen.SettingsScreen)
        }
    }
}
