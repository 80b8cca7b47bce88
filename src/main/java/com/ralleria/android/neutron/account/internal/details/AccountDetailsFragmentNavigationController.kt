/*
 * Turns provider-section view model events into screens. Sign-up and subscribe requests both open
 * the auth picker tagged with ACCOUNT_DETAILS_AUTH_REQUEST_CODE, whose result
 * AccountDetailsFragment handles. The manage-subscriptions event opens the subscription page
 * through the offline in-app-purchase operations, using the link the event carries. All
 * observations are registered against the injected lifecycle owner.
 */
package com.ralleria.android.neutron.account.internal.details

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthResultArgument
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class AccountDetailsFragmentNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val authUiNavigator: AuthUiNavigator,
    private val androidUiComponent: AndroidUiComponent
) {

    /**
     * AccountDetailsFragment calls this once, from its onCreate.
     */
    fun observe(viewModel: ProviderSectionViewModel, inAppPurchaseOfflineOperations: InAppPurchaseOfflineOperations) {
        lifecycleOwner.observeEmptyEvent(viewModel.signUpEvent) {
            callAuthOptionsScreen()
        }

        lifecycleOwner.observeEmptyEvent(viewModel.subscribeEvent) {
            callAuthOptionsScreen()
        }

        // Unlike the two events above, this one carries a value: the link passed straight to
        // openSubscriptionManagePage together with the UI component.
        lifecycleOwner.observe(viewModel.openSubscriptionsManagePageEvent) { eulaLink ->
            inAppPurchaseOfflineOperations.openSubscriptionManagePage(androidUiComponent, eulaLink)
        }
    }

    private fun callAuthOptionsScreen() {
        // The request code lets the returned auth result be routed back here.
        authUiNavigator.showPickerScreen(
            authResultArgument = AuthResultArgument(ACCOUNT_DETAILS_AUTH_REQUEST_CODE)
        )
    }
}
