/*
 * Turns events from the grown-ups settings view models into navigation, with observers registered
 * against the injected lifecycle owner. Sign-up and subscribe events either open the parent gate,
 * passing flow data that records which flow was asked for, or go straight to the sign-up flow or
 * the picker screen. Once the gate is passed, resumeAuthenticationFlow reads that flow data and
 * opens the matching screen. The observe overload for account details forwards the event's value
 * to the account details flow.
 */
package com.ralleria.android.neutron.settings.grownups.internal.provider

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.observeEmptyEvent
import com.sybenia.shared.livedata.observeNullable
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthResultArgument
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator
import com.ralleria.android.neutron.modulesapi.parentgate.AuthFlowData
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateConfig
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateNavigator
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel
import com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel
import com.quadafen.playplex.dagger.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class AccountDetailsFragmentNavigationController @Inject constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val authUiNavigator: AuthUiNavigator,
    private val accountNavigator: AccountNavigator,
    private val parentGateConfig: ParentGateConfig,
    private val parentGateNavigator: ParentGateNavigator
) {

    fun observe(viewModel: ProviderSectionViewModel) {
        lifecycleOwner.observeEmptyEvent(viewModel.signUpEvent) {
            // The config flag is read inside the callback, so it is checked each time the event
            // fires rather than once at registration.
            if (parentGateConfig.parentGateEnabledForAuth) {
                parentGateNavigator.showParentGate(
                    1337,
                    AuthFlowData.forAccountFlow()
                )
            } else {
                accountNavigator.showSignUpFlow()
            }
        }
        // Mirrors the sign-up handler; only the flow data and the ungated destination differ.
        lifecycleOwner.observeEmptyEvent(viewModel.subscribeEvent) {
            if (parentGateConfig.parentGateEnabledForAuth) {
                parentGateNavigator.showParentGate(
                    1337,
                    AuthFlowData.forPickerFlow()
                )
            } else {
                showPicker()
            }
        }
    }

    private fun showPicker() {
        authUiNavigator.showPickerScreen(
            authResultArgument = AuthResultArgument(1258)
        )
    }

    /**
     * Opens the screen the gate was guarding, picked by the flow data's type; the when covers both
     * Account and Picker.
     */
    fun resumeAuthenticationFlow(authFlowData: AuthFlowData) {
        when (authFlowData.type) {
            AuthFlowData.Type.Account -> accountNavigator.showSignUpFlow()
            AuthFlowData.Type.Picker -> showPicker()
        }
    }

    fun observe(viewModel: AccountDetailsSectionViewModel) {
        // Passes the event's value to the account details flow without changing it.
        lifecycleOwner.observeNullable(viewModel.openAccountDetailsWithProviderTitleEvent) {
            accountNavigator.showAccountDetailsFlow(it)
        }
    }
}
